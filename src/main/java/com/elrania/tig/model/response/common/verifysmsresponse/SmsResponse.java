/*
 * Gson model for a reply of message, status string and untyped data, whose elements are Gson's
 * generic forms of the JSON values.
 */
package com.elrania.tig.model.response.common.verifysmsresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SmsResponse{

	@SerializedName("data")
	private List<Object> data;

	@SerializedName("message")
	private String message;

	/**
	 * A numeric JSON status is still read in as text.
	 */
	@SerializedName("status")
	private String status;

	public void setData(List<Object> data){
		this.data = data;
	}

	public List<Object> getData(){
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
			"SmsResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
