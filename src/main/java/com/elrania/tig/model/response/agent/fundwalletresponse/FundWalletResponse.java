/*
 * Gson target for a reply with data, message and status keys. data is a list of this package's
 * DataItem, each an amount with a transactionId. A key the reply lacks leaves its field null, so
 * getData needs a null check.
 */
package com.elrania.tig.model.response.agent.fundwalletresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundWalletResponse{

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("message")
	private String message;

	/**
	 * Status stays text, exactly as the reply sends it.
	 */
	@SerializedName("status")
	private String status;

	public void setData(List<DataItem> data){
		this.data = data;
	}

	public List<DataItem> getData(){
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

	/**
	 * Prints the list through each DataItem's toString, so every amount and transactionId appears.
	 */
	@Override
 	public String toString(){
		return 
			"FundWalletResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
