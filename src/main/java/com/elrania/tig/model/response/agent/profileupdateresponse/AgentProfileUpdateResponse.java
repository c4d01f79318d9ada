/*
 * Gson model for a reply whose data array Gson maps onto UserData, next to a message and a status
 * string; CustomerProfileUpdateResponse uses the same element type.
 */
package com.elrania.tig.model.response.agent.profileupdateresponse;

import com.google.gson.annotations.SerializedName;
import com.elrania.tig.model.response.common.userdata.UserData;

import java.util.List;

public class AgentProfileUpdateResponse{

	/**
	 * A body without a data key leaves this null, so getData returns null rather than an empty
	 * list.
	 */
	@SerializedName("data")
	private List<UserData> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(List<UserData> data){
		this.data = data;
	}

	public List<UserData> getData(){
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"AgentProfileUpdateResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
