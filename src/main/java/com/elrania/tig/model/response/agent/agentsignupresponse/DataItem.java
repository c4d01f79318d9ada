/*
 * Maps one JSON user record: names, contact numbers, email, address, a nested Role, wallet and
 * commission balances, a frozen amount, several int status fields and three timestamps. Gson fills
 * the fields by reflection through the @SerializedName keys, and each field has a plain getter and
 * setter with no checks. The nested role object is filled through Role's own fields, and toString
 * prints it by calling Role.toString.
 */
package com.elrania.tig.model.response.agent.agentsignupresponse;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Int fields stay 0 when their key is missing or null in the JSON, so a 0 here may also mean
	 * the value was absent.
	 */
	@SerializedName("createdByUserId")
	private int createdByUserId;

	@SerializedName("lastName")
	private String lastName;

	/**
	 * A missing or null role leaves this field null. getRole() can then return null, so callers
	 * need a null check before reading from it.
	 */
	@SerializedName("role")
	private Role role;

	@SerializedName("address")
	private String address;

	/**
	 * Balances and amounts are int, so a JSON value like 150.75 makes Gson's int parsing fail
	 * instead of being truncated.
	 */
	@SerializedName("freezedAmount")
	private int freezedAmount;

	@SerializedName("altMobileNo")
	private String altMobileNo;

	@SerializedName("walletCommissionBalance")
	private int walletCommissionBalance;

	@SerializedName("mobile")
	private String mobile;

	@SerializedName("mobileVerified")
	private int mobileVerified;

	/**
	 * The fields active, mobileVerified, passwordChanged, deleted and blocked are ints rather than
	 * booleans. A JSON true or false for any of them cannot be parsed into these fields.
	 */
	@SerializedName("active")
	private int active;

	/**
	 * profileImage, lastLoginDate and updatedDate are declared as Object, so their runtime type
	 * follows the JSON: null, a Double for numbers, a String for text, or a map for an object.
	 */
	@SerializedName("profileImage")
	private Object profileImage;

	@SerializedName("lastLoginDate")
	private Object lastLoginDate;

	@SerializedName("updatedDate")
	private Object updatedDate;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("passwordChanged")
	private int passwordChanged;

	@SerializedName("deleted")
	private int deleted;

	/**
	 * Unlike the Object-typed dates, createdDate is a long and defaults to 0 when absent. A value
	 * like 1600000000000 exceeds int's limit of 2147483647 but fits here.
	 */
	@SerializedName("createdDate")
	private long createdDate;

	@SerializedName("walletBalance")
	private int walletBalance;

	@SerializedName("blocked")
	private int blocked;

	@SerializedName("id")
	private int id;

	/**
	 * userType is kept as raw text, and this class does not map it to any fixed set of values.
	 */
	@SerializedName("userType")
	private String userType;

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

	public void setFreezedAmount(int freezedAmount){
		this.freezedAmount = freezedAmount;
	}

	public int getFreezedAmount(){
		return freezedAmount;
	}

	public void setAltMobileNo(String altMobileNo){
		this.altMobileNo = altMobileNo;
	}

	public String getAltMobileNo(){
		return altMobileNo;
	}

	public void setWalletCommissionBalance(int walletCommissionBalance){
		this.walletCommissionBalance = walletCommissionBalance;
	}

	public int getWalletCommissionBalance(){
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

	public void setWalletBalance(int walletBalance){
		this.walletBalance = walletBalance;
	}

	public int getWalletBalance(){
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

	/**
	 * Every field is quoted, ints included, for example walletBalance = '250'. The role prints
	 * through Role.toString(), and a null role or any other null field prints as 'null'.
	 */
	@Override
	public String toString(){
		return "DataItem{" +
				"createdByUserId = '" + createdByUserId + '\'' +
				",lastName = '" + lastName + '\'' +
				",role = '" + role + '\'' +
				",address = '" + address + '\'' +
				",freezedAmount = '" + freezedAmount + '\'' +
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
