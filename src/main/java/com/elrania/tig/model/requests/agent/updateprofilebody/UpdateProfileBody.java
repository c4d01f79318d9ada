/*
 * Carries the editable profile fields as a JSON request body. There are no setters, so values are
 * set once through the constructor.
 */
package com.elrania.tig.model.requests.agent.updateprofilebody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileBody{

    /**
     * With a Gson instance left at its default of not serializing nulls, a null passed here is
     * dropped from the JSON instead of being sent as null.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("altMobileNo")
    @Expose
    private String altMobileNo;

    /**
     * The only non-String field; it is written as a JSON number.
     */
    @SerializedName("roleId")
    @Expose
    private int roleId;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Seven arguments, six of them Strings; mobileNo follows roleId while altMobileNo comes before
     * it, so keeping the two numbers apart depends on argument position alone.
     */
    public UpdateProfileBody(String firstName, String lastName, String address, String altMobileNo, int roleId, String mobileNo, String email){
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.altMobileNo = altMobileNo;
        this.roleId = roleId;
        this.mobileNo = mobileNo;
        this.email = email;
    }

    @Override
    public String toString(){
        return
                "UpdateProfileBody{" +
                        "firstName = '" + firstName + '\'' +
                        ",lastName = '" + lastName + '\'' +
                        ",address = '" + address + '\'' +
                        ",altMobileNo = '" + altMobileNo + '\'' +
                        ",roleId = '" + roleId + '\'' +
                        ",mobileNo = '" + mobileNo + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }
}
