/*
 * Holds one user record as Gson reads it from JSON. Each @SerializedName ties a JSON key to a
 * private field, and each field has a plain getter and setter pair. Gson fills the fields straight
 * from the JSON. Code that builds a record by hand uses the eleven-argument constructor, which
 * leaves the other ten fields at their defaults. Values such as active, deleted and blocked are
 * held as ints, and three fields are typed Object so they accept whatever JSON value arrives.
 */
package com.elrania.tig.model.response.common.userdata;

import com.google.gson.annotations.SerializedName;

public class UserData{

	/**
	 * A key missing from the JSON leaves an int field like this one at 0, which looks the same as
	 * an explicit 0 in the data.
	 */
	@SerializedName("createdByUserId")
	private int createdByUserId;

	public void setCreatedByUserId(int createdByUserId){
		this.createdByUserId = createdByUserId;
	}

	public int getCreatedByUserId() {
		return createdByUserId;
	}

	@SerializedName("lastName")
	private String lastName;

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	/**
	 * Role is read as a nested JSON object through its own Gson mapping; a missing key or a JSON
	 * null leaves this field null.
	 */
	@SerializedName("role")
	private Role role;

	public void setRole(Role role){
		this.role = role;
	}

	public Role getRole(){
		return role;
	}

	@SerializedName("address")
	private String address;

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	@SerializedName("altMobileNo")
	private String altMobileNo;

	public void setAltMobileNo(String altMobileNo){
		this.altMobileNo = altMobileNo;
	}

	public String getAltMobileNo(){
		return altMobileNo;
	}

	@SerializedName("walletCommissionBalance")
	private double walletCommissionBalance;

	public void setWalletCommissionBalance(double walletCommissionBalance){
		this.walletCommissionBalance = walletCommissionBalance;
	}

	public double getWalletCommissionBalance(){
		return walletCommissionBalance;
	}

	@SerializedName("mobile")
	private String mobile;

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	/**
	 * Held as an int rather than a boolean, so whatever number the JSON carries is kept as it is,
	 * and callers decide which values count as set.
	 */
	@SerializedName("mobileVerified")
	private int mobileVerified;

	public void setMobileVerified(int mobileVerified){
		this.mobileVerified = mobileVerified;
	}

	public int getMobileVerified(){
		return mobileVerified;
	}

	@SerializedName("active")
	private int active;

	public void setActive(int active){
		this.active = active;
	}

	public int getActive(){
		return active;
	}

	/**
	 * Typed Object, so Gson stores whatever JSON value appears: a String, a Double for any number,
	 * a map for an object, a list for an array, or null. Callers must check the runtime type
	 * before casting.
	 */
	@SerializedName("profileImage")
	private Object profileImage;

	public void setProfileImage(Object profileImage){
		this.profileImage = profileImage;
	}

	public Object getProfileImage(){
		return profileImage;
	}

	@SerializedName("lastLoginDate")
	private Object lastLoginDate;

	public void setLastLoginDate(Object lastLoginDate){
		this.lastLoginDate = lastLoginDate;
	}

	public Object getLastLoginDate(){
		return lastLoginDate;
	}

	@SerializedName("updatedDate")
	private Object updatedDate;

	public void setUpdatedDate(Object updatedDate){
		this.updatedDate = updatedDate;
	}

	public Object getUpdatedDate(){
		return updatedDate;
	}

	@SerializedName("firstName")
	private String firstName;

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	@SerializedName("passwordChanged")
	private int passwordChanged;

	public void setPasswordChanged(int passwordChanged){
		this.passwordChanged = passwordChanged;
	}

	public int getPasswordChanged(){
		return passwordChanged;
	}

	@SerializedName("deleted")
	private int deleted;

	public void setDeleted(int deleted){
		this.deleted = deleted;
	}

	public int getDeleted(){
		return deleted;
	}

	/**
	 * Unlike the two Object date fields, this one is a long, so it holds a whole number rather
	 * than a free-form value.
	 */
	@SerializedName("createdDate")
	private long createdDate;

	public void setCreatedDate(long createdDate){
		this.createdDate = createdDate;
	}

	public long getCreatedDate(){
		return createdDate;
	}

	@SerializedName("walletBalance")
	private double walletBalance;

	public void setWalletBalance(double walletBalance){
		this.walletBalance = walletBalance;
	}

	public double getWalletBalance(){
		return walletBalance;
	}

	@SerializedName("blocked")
	private int blocked;

	public void setBlocked(int blocked){
		this.blocked = blocked;
	}

	public int getBlocked(){
		return blocked;
	}

	@SerializedName("id")
	private int id;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	@SerializedName("userType")
	private String userType;

	public void setUserType(String userType){
		this.userType = userType;
	}

	public String getUserType(){
		return userType;
	}

	@SerializedName("email")
	private String email;

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	/**
	 * Fills eleven of the twenty-one fields. createdByUserId, role, mobileVerified, active,
	 * lastLoginDate, updatedDate, passwordChanged, deleted, createdDate and blocked stay at 0 or
	 * null. The String profileImage goes into the Object field, so getProfileImage hands it back
	 * as a String.
	 */
	public UserData(int id, String email, String mobile, String userType, String firstName, String lastName, String address, String altMobileNo, String profileImage, double walletBalance, double walletCommissionBalance) {
		this.id = id;
		this.email = email;
		this.mobile = mobile;
		this.userType = userType;
		this.firstName = firstName;
		this.lastName = lastName;
		this.address = address;
		this.altMobileNo = altMobileNo;
		this.profileImage = profileImage;
		this.walletBalance = walletBalance;
		this.walletCommissionBalance = walletCommissionBalance;
	}

	@Override
 	public String toString(){
		// Every value is wrapped in single quotes, numbers and nulls included. For example, id 7
		// with a null lastName prints as lastName = 'null' and id = '7'. The quotes alone do not
		// show whether a value was a string.
		return 
			"UserData{" +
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
