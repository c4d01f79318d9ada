/*
 * Gson model for a reply with a message, a status string and a data array whose elements Gson maps
 * onto NetworkItem.
 */
package com.elrania.tig.model.response.common.networkresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NetworkResponse{

	/**
	 * Left null when the JSON has no data key; an empty array gives an empty list.
	 */
	@SerializedName("data")
	private List<NetworkItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(List<NetworkItem> data){
		this.data = data;
	}

	public List<NetworkItem> getData(){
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
			"NetworkResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
