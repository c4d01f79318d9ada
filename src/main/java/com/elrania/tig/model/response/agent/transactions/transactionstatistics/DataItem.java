/*
 * Carries a set of transaction counters read by Gson from JSON, one int per @SerializedName key,
 * with getters and setters that store and return them unchanged. Nothing here checks that the
 * parts add up, for example that successful, failed and pending counts together equal
 * transactionCount.
 */
package com.elrania.tig.model.response.agent.transactions.transactionstatistics;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * The airtime counters form their own group beside the overall failedTrans, pendingTrans and
	 * successfulTran counts, and this class does not link the two groups.
	 */
	@SerializedName("airtimeTrans")
	private int airtimeTrans;

	@SerializedName("failedAirtimeTrans")
	private int failedAirtimeTrans;

	@SerializedName("failedTrans")
	private int failedTrans;

	@SerializedName("pendingAirtimeTrans")
	private int pendingAirtimeTrans;

	@SerializedName("pendingTrans")
	private int pendingTrans;

	@SerializedName("successfulAirtimeTrans")
	private int successfulAirtimeTrans;

	@SerializedName("successfulTran")
	private int successfulTran;

	/**
	 * Each counter is an int that stays 0 when its key is missing, so a zero count and an absent
	 * key look the same.
	 */
	@SerializedName("transactionCount")
	private int transactionCount;
	
	@SerializedName("walletTrans")
	private int walletTrans;
	
	public void setWalletTrans(int walletTrans){
		this.walletTrans = walletTrans;
	}

	public int getWalletTrans(){
		return walletTrans;
	}
	
	public void setSuccessfulAirtimeTrans(int successfulAirtimeTrans){
		this.successfulAirtimeTrans = successfulAirtimeTrans;
	}

	public int getSuccessfulAirtimeTrans(){
		return successfulAirtimeTrans;
	}

	public void setAirtimeTrans(int airtimeTrans){
		this.airtimeTrans = airtimeTrans;
	}

	public int getAirtimeTrans(){
		return airtimeTrans;
	}

	public void setSuccessfulTran(int successfulTran){
		this.successfulTran = successfulTran;
	}

	public int getSuccessfulTran(){
		return successfulTran;
	}

	public void setFailedTrans(int failedTrans){
		this.failedTrans = failedTrans;
	}

	public int getFailedTrans(){
		return failedTrans;
	}

	public void setTransactionCount(int transactionCount){
		this.transactionCount = transactionCount;
	}

	public int getTransactionCount(){
		return transactionCount;
	}

	public void setPendingAirtimeTrans(int pendingAirtimeTrans){
		this.pendingAirtimeTrans = pendingAirtimeTrans;
	}

	public int getPendingAirtimeTrans(){
		return pendingAirtimeTrans;
	}

	public void setPendingTrans(int pendingTrans){
		this.pendingTrans = pendingTrans;
	}

	public int getPendingTrans(){
		return pendingTrans;
	}

	public void setFailedAirtimeTrans(int failedAirtimeTrans){
		this.failedAirtimeTrans = failedAirtimeTrans;
	}

	public int getFailedAirtimeTrans(){
		return failedAirtimeTrans;
	}

	@Override
 	public String toString(){
		// The output starts with walletTrans, the last field declared, and quotes each count, so 3
		// wallet transactions print as walletTrans = '3'.
		return 
			"DataItem{" +
			"walletTrans = '" + walletTrans + '\'' + 
			",successfulAirtimeTrans = '" + successfulAirtimeTrans + '\'' + 
			",airtimeTrans = '" + airtimeTrans + '\'' + 
			",successfulTran = '" + successfulTran + '\'' + 
			",failedTrans = '" + failedTrans + '\'' + 
			",transactionCount = '" + transactionCount + '\'' + 
			",pendingAirtimeTrans = '" + pendingAirtimeTrans + '\'' + 
			",pendingTrans = '" + pendingTrans + '\'' + 
			",failedAirtimeTrans = '" + failedAirtimeTrans + '\'' + 
			"}";
		}
}
