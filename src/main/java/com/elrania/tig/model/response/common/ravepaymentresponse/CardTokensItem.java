/*
 * Holds one card token entry, which Gson fills from the embedtoken and shortcode keys of one
 * element of the card_tokens array; a missing key leaves its field null.
 */
package com.elrania.tig.model.response.common.ravepaymentresponse;

import com.google.gson.annotations.SerializedName;

public class CardTokensItem {

	@SerializedName("embedtoken")
	private String embedtoken;

	@SerializedName("shortcode")
	private String shortcode;

	public void setEmbedtoken(String embedtoken){
		this.embedtoken = embedtoken;
	}

	public String getEmbedtoken(){
		return embedtoken;
	}

	public void setShortcode(String shortcode){
		this.shortcode = shortcode;
	}

	public String getShortcode(){
		return shortcode;
	}

	/**
	 * Used when a Card prints its token list.
	 */
	@Override
 	public String toString(){
		return 
			"CardTokensItem{" + 
			"embedtoken = '" + embedtoken + '\'' + 
			",shortcode = '" + shortcode + '\'' + 
			"}";
		}
}
