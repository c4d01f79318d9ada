/*
 * Holds one user record that Gson reads from JSON by the keys in @SerializedName, including a
 * nested role object that the same pass maps into a Role instance. Every field except
 * mobileVerified carries @Expose, which matters only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; in that case mobileVerified is skipped both when reading
 * and when writing. The getters and setters map one to one onto the fields, and toString prints
 * all of them, including the role's own text.
 */
package com.elrania.tig.model.response.common.loginresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class User {

    @Expose
    @SerializedName("createdByUserId")
    private int createdByUserId;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * Gson builds this from the nested JSON object using the same key rules, and it stays null
     * when the key is missing.
     */
    @Expose
    @SerializedName("role")
    private Role role;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("altMobileNo")
    private String altMobileNo;

    /**
     * Parsed as double, so an amount such as 1250.75 keeps its fraction, though a double cannot
     * hold every decimal fraction exactly, 0.1 for example; walletBalance is read the same way.
     */
    @Expose
    @SerializedName("walletCommissionBalance")
    private double walletCommissionBalance;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("mobileVerified")
    private int mobileVerified;

    /**
     * Kept as an int rather than a boolean, so a JSON number such as 1 reads fine but a JSON true
     * or false makes Gson throw JsonSyntaxException; passwordChanged, deleted and blocked behave
     * the same.
     */
    @Expose
    @SerializedName("active")
    private int active;

    /**
     * Object-typed, so Gson stores whatever the JSON holds here, such as a String, a Double for a
     * number or a map for a nested object, and null when the key is absent; lastLoginDate and
     * updatedDate follow the same rule.
     */
    @Expose
    @SerializedName("profileImage")
    private Object profileImage;

    @Expose
    @SerializedName("lastLoginDate")
    private Object lastLoginDate;

    @Expose
    @SerializedName("updatedDate")
    private Object updatedDate;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("passwordChanged")
    private int passwordChanged;

    @Expose
    @SerializedName("deleted")
    private int deleted;

    /**
     * A primitive long, unlike the Object-typed date fields above, so a JSON null here leaves 0
     * instead of null.
     */
    @Expose
    @SerializedName("createdDate")
    private long createdDate;

    @Expose
    @SerializedName("walletBalance")
    private double walletBalance;

    @Expose
    @SerializedName("blocked")
    private int blocked;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("userType")
    private String userType;

    @Expose
    @SerializedName("email")
    private String email;

    public void setCreatedByUserId(int createdByUserId){
        this.createdByUserId = createdByUserId;
    }

    public int getCreatedByUserId(){
        return createdByUserId;
    }

    public void setLastName(String lastName){
        this.lastName = lastName;
    }

    public String getLastName(){
        return lastName;
    }

    /**
     * Stores the caller's Role reference as it is, so later changes made through that reference
     * show up here too.
     */
    public void setRole(Role role){
        this.role = role;
    }

    public Role getRole(){
        return role;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public String getAddress(){
        return address;
    }

    public void setAltMobileNo(String altMobileNo){
        this.altMobileNo = altMobileNo;
    }

    public String getAltMobileNo(){
        return altMobileNo;
    }

    public void setWalletCommissionBalance(double walletCommissionBalance){
        this.walletCommissionBalance = walletCommissionBalance;
    }

    public double getWalletCommissionBalance(){
        return walletCommissionBalance;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public String getMobile(){
        return mobile;
    }

    public void setMobileVerified(int mobileVerified){
        this.mobileVerified = mobileVerified;
    }

    public int getMobileVerified(){
        return mobileVerified;
    }

    public void setActive(int active){
        this.active = active;
    }

    public int getActive(){
        return active;
    }

    public void setProfileImage(Object profileImage){
        this.profileImage = profileImage;
    }

    public Object getProfileImage(){
        return profileImage;
    }

    public void setLastLoginDate(Object lastLoginDate){
        this.lastLoginDate = lastLoginDate;
    }

    public Object getLastLoginDate(){
        return lastLoginDate;
    }

    public void setUpdatedDate(Object updatedDate){
        this.updatedDate = updatedDate;
    }

    public Object getUpdatedDate(){
        return updatedDate;
    }

    public void setFirstName(String firstName){
        this.firstName = firstName;
    }

    public String getFirstName(){
        return firstName;
    }

    public void setPasswordChanged(int passwordChanged){
        this.passwordChanged = passwordChanged;
    }

    public int getPasswordChanged(){
        return passwordChanged;
    }

    public void setDeleted(int deleted){
        this.deleted = deleted;
    }

    public int getDeleted(){
        return deleted;
    }

    public void setCreatedDate(long createdDate){
        this.createdDate = createdDate;
    }

    public long getCreatedDate(){
        return createdDate;
    }

    public void setWalletBalance(double walletBalance){
        this.walletBalance = walletBalance;
    }

    public double getWalletBalance(){
        return walletBalance;
    }

    public void setBlocked(int blocked){
        this.blocked = blocked;
    }

    public int getBlocked(){
        return blocked;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setUserType(String userType){
        this.userType = userType;
    }

    public String getUserType(){
        return userType;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public String getEmail(){
        return email;
    }

    @Override
    public String toString(){
        // Quotes each value and prints nulls as the text null. The role is printed through Role's
        // toString, and the doubles print with a decimal point, for example walletBalance =
        // '100.0'.
        return
                "User{" +
                        "createdByUserId = '" + createdByUserId + '\'' +
                        ",lastName = '" + lastName + '\'' +
                        ",role = '" + role + '\'' +
                        ",address = '" + address + '\'' +
                        ",altMobileNo = '" + altMobileNo + '\'' +
                        ",walletCommissionBalance = '" + walletCommissionBalance + '\'' +
                        ",mobile = '" + mobile + '\'' +
                        ",mobileVerified = '" + mobileVerified + '\'' +
                        ",active = '" + active + '\'' +
                        ",profileImage = '" + profileImage + '\'' +
                        ",lastLoginDate = '" + lastLoginDate + '\'' +
                        ",updatedDate = '" + updatedDate + '\'' +
                        ",firstName = '" + firstName + '\'' +
                        ",passwordChanged = '" + passwordChanged + '\'' +
                        ",deleted = '" + deleted + '\'' +
                        ",createdDate = '" + createdDate + '\'' +
                        ",walletBalance = '" + walletBalance + '\'' +
                        ",blocked = '" + blocked + '\'' +
                        ",id = '" + id + '\'' +
                        ",userType = '" + userType + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }
}
