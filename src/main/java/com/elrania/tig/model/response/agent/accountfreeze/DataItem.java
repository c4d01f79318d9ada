/*
 * Maps one JSON record that links an agent and an admin, each with an id, first and last name and
 * email, to an amount, a reason, an int status and two timestamps. Gson fills the fields by
 * reflection using the @SerializedName keys. Each field has a plain setter and getter with no
 * checks. toString lists all fourteen fields in declaration order.
 */
package com.elrania.tig.model.response.agent.accountfreeze;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("reason")
	private String reason;

	/**
	 * A missing key or JSON null leaves int fields at 0, so an id of 0 cannot be told apart from
	 * an absent one.
	 */
	@SerializedName("agentId")
	private int agentId;

	@SerializedName("amount")
	private int amount;

	@SerializedName("agentLastName")
	private String agentLastName;

	@SerializedName("agentEmail")
	private String agentEmail;

	/**
	 * Declared as Object, so Gson stores whatever JSON arrives: null stays null, a number becomes
	 * a Double and a string stays a String. Callers need to check the runtime type before using
	 * it.
	 */
	@SerializedName("updatedDate")
	private Object updatedDate;

	/**
	 * As a long, a 13-digit number such as 1600000000000 fits here, although it exceeds int's
	 * maximum of 2147483647.
	 */
	@SerializedName("createdDate")
	private long createdDate;

	@SerializedName("agentFirstName")
	private String agentFirstName;

	@SerializedName("adminId")
	private int adminId;

	@SerializedName("adminFirstName")
	private String adminFirstName;

	@SerializedName("id")
	private int id;

	@SerializedName("adminLastName")
	private String adminLastName;

	@SerializedName("adminEmail")
	private String adminEmail;

	/**
	 * Status is an int here, not a String as in the request bodies. Gson's int parsing still
	 * accepts a quoted number like "1", but text such as "abc" fails.
	 */
	@SerializedName("status")
	private int status;

	public void setReason(String reason){
		this.reason = reason;
	}

	public String getReason(){
		return reason;
	}

	public void setAgentId(int agentId){
		this.agentId = agentId;
	}

	public int getAgentId(){
		return agentId;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setAgentLastName(String agentLastName){
		this.agentLastName = agentLastName;
	}

	public String getAgentLastName(){
		return agentLastName;
	}

	public void setAgentEmail(String agentEmail){
		this.agentEmail = agentEmail;
	}

	public String getAgentEmail(){
		return agentEmail;
	}

	public void setUpdatedDate(Object updatedDate){
		this.updatedDate = updatedDate;
	}

	public Object getUpdatedDate(){
		return updatedDate;
	}

	public void setCreatedDate(long createdDate){
		this.createdDate = createdDate;
	}

	public long getCreatedDate(){
		return createdDate;
	}

	public void setAgentFirstName(String agentFirstName){
		this.agentFirstName = agentFirstName;
	}

	public String getAgentFirstName(){
		return agentFirstName;
	}

	public void setAdminId(int adminId){
		this.adminId = adminId;
	}

	public int getAdminId(){
		return adminId;
	}

	public void setAdminFirstName(String adminFirstName){
		this.adminFirstName = adminFirstName;
	}

	public String getAdminFirstName(){
		return adminFirstName;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setAdminLastName(String adminLastName){
		this.adminLastName = adminLastName;
	}

	public String getAdminLastName(){
		return adminLastName;
	}

	public void setAdminEmail(String adminEmail){
		this.adminEmail = adminEmail;
	}

	public String getAdminEmail(){
		return adminEmail;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"reason = '" + reason + '\'' + 
			",agentId = '" + agentId + '\'' + 
			",amount = '" + amount + '\'' + 
			",agentLastName = '" + agentLastName + '\'' + 
			",agentEmail = '" + agentEmail + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",agentFirstName = '" + agentFirstName + '\'' + 
			",adminId = '" + adminId + '\'' + 
			",adminFirstName = '" + adminFirstName + '\'' + 
			",id = '" + id + '\'' + 
			",adminLastName = '" + adminLastName + '\'' + 
			",adminEmail = '" + adminEmail + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
