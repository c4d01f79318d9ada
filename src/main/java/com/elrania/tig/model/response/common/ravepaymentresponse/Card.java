/*
 * Holds card details that Gson reads from a JSON payment response. Each field is filled from the
 * key named in its annotation and stays null when that key is absent. A Data object carries one
 * Card, and the Card carries a list of CardTokensItem entries.
 */
package com.elrania.tig.model.response.common.ravepaymentresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Card {

	/**
	 * Kept as text, so digits such as 0042 keep their leading zeros.
	 */
	@SerializedName("last4digits")
	private String last4digits;

	@SerializedName("cardBIN")
	private String cardBIN;

	@SerializedName("expirymonth")
	private String expirymonth;

	@SerializedName("expiryyear")
	private String expiryyear;

	@SerializedName("brand")
	private String brand;

	/**
	 * Null when card_tokens is absent and an empty list when the array is [], so callers must
	 * check both cases.
	 */
	@SerializedName("card_tokens")
	private List<CardTokensItem> cardTokens;

	public void setLast4digits(String last4digits){
		this.last4digits = last4digits;
	}

	public String getLast4digits(){
		return last4digits;
	}

	public void setCardBIN(String cardBIN){
		this.cardBIN = cardBIN;
	}

	public String getCardBIN(){
		return cardBIN;
	}

	public void setExpirymonth(String expirymonth){
		this.expirymonth = expirymonth;
	}

	public String getExpirymonth(){
		return expirymonth;
	}

	public void setExpiryyear(String expiryyear){
		this.expiryyear = expiryyear;
	}

	public String getExpiryyear(){
		return expiryyear;
	}

	public void setBrand(String brand){
		this.brand = brand;
	}

	public String getBrand(){
		return brand;
	}

	public void setCardTokens(List<CardTokensItem> cardTokens){
		this.cardTokens = cardTokens;
	}

	public List<CardTokensItem> getCardTokens(){
		return cardTokens;
	}

	/**
	 * The token list prints through List and CardTokensItem toString, so one token shows as
	 * '[CardTokensItem{...}]' and a missing list as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Card{" + 
			"last4digits = '" + last4digits + '\'' + 
			",cardBIN = '" + cardBIN + '\'' + 
			",expirymonth = '" + expirymonth + '\'' + 
			",expiryyear = '" + expiryyear + '\'' + 
			",brand = '" + brand + '\'' + 
			",card_tokens = '" + cardTokens + '\'' + 
			"}";
		}
}
