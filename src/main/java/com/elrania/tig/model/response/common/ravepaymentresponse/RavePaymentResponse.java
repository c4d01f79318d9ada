/*
 * Gson model where data is one Data object, not a list as in most replies here, beside a message
 * and a status string.
 */
package com.elrania.tig.model.response.common.ravepaymentresponse;

import com.google.gson.annotations.SerializedName;

public class RavePaymentResponse{

	/**
	 * Null when the JSON lacks a data object.
	 */
	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(Data data){
		this.data = data;
	}

	public Data getData(){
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
			"RavePaymentResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
