/*
 * Holds the three password fields of a change-password request, serialized under the JSON keys
 * confirmPassword, oldPassword and password.
 */
package com.elrania.tig.model.requests.agent.changepasswordbody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestBody{

    /**
     * The Java field is confirmPassowrd, but the JSON key comes from the annotation, so renaming
     * the field does not change the request.
     */
    @SerializedName("confirmPassword")
    @Expose
    String confirmPassowrd;

    @SerializedName("oldPassword")
    @Expose
    String oldPassword;

    @SerializedName("password")
    @Expose
    String password;

    /**
     * All three parameters are Strings, so the compiler cannot catch a caller passing them in an
     * order other than confirm, old, new.
     */
    public ChangePasswordRequestBody(String confirmPassword, String oldPassword, String password){
        this.confirmPassowrd = confirmPassword;
        this.oldPassword = oldPassword;
        this.password = password;
    }

    @Override
    public String toString(){
        return
                "ChangePasswordRequestBody{" +
                        "password = '" + password + '\'' +
                        ",oldPassword = '" + oldPassword + '\'' +
                        ",confirmPassword = '" + confirmPassowrd + '\'' +
                        "}";
    }
}
