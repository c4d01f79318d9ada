/*
 * Gson target pairing an amount, read as a double, with a transactionId string. A reply without
 * amount leaves it at 0.0.
 */
package com.elrania.tig.model.response.agent.fundwalletresponse;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * A JSON amount of 2500 reads as 2500.0 and prints that way in toString.
	 */
	@SerializedName("amount")
	private double amount;

	@SerializedName("transactionId")
	private String transactionId;

	public void setAmount(double amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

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
			"amount = '" + amount + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			"}";
		}
}
