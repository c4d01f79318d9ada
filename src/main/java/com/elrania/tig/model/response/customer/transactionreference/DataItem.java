/*
 * Gson model for one entry that carries only a transaction id string, null when the JSON lacks it.
 */
package com.elrania.tig.model.response.customer.transactionreference;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("transactionId")
	private String transactionId;

	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}

	public String getTransactionId(){
		return transactionId;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"transactionId = '" + transactionId + '\'' + 
			"}";
		}
}
