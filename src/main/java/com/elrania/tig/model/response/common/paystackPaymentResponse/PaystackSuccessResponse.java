/*
 * Gson model whose data array holds whole PaystackPaymentResponse objects, so each element repeats
 * the data, message and status shape one level down. Like that class, it has only getters and is
 * filled by Gson.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaystackSuccessResponse{

	@SerializedName("data")
	private List<PaystackPaymentResponse> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<PaystackPaymentResponse> getData(){
		return data;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"PaystackSuccessResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
