/*
 * Gson model for the JSON body of a failed HTTP call. ErrorResponse.handle reads status and error
 * to choose between a token refresh (status 401 or error TK_400) and a toast of message.
 */
package com.elrania.tig.model.response.common.errorbody;

import com.google.gson.annotations.SerializedName;

public class ErrorResponseBody{

	/**
	 * An int, unlike the string status of the success replies; a body without status leaves it 0,
	 * which never matches the 401 check.
	 */
	@SerializedName("status")
	private int status;

	@SerializedName("error")
	private String error;

	@SerializedName("message")
	private String message;

	@SerializedName("timestamp")
	private String timestamp;

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setError(String error){
		this.error = error;
	}

	public String getError(){
		return error;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}

	public String getTimestamp(){
		return timestamp;
	}

	@Override
 	public String toString(){
		return 
			"ErrorResponseBody{" + 
			"status = '" + status + '\'' + 
			",error = '" + error + '\'' + 
			",message = '" + message + '\'' + 
			",timestamp = '" + timestamp + '\'' + 
			"}";
		}
}
