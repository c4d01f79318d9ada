/*
 * Holds the flwMeta sub-object of a payment response. Gson fills it only from keys that match the
 * annotations exactly, uppercase spelling included, so a key sent in another case leaves its field
 * null. Most fields are strings, but the two account validation fields are typed Object so they
 * accept any JSON shape.
 */
package com.elrania.tig.model.response.common.ravepaymentresponse;

import com.google.gson.annotations.SerializedName;

public class FlwMeta {

	@SerializedName("chargeResponse")
	private String chargeResponse;

	/**
	 * Gson fills an Object field according to the JSON shape: a string gives a String, any number
	 * a Double (7 becomes 7.0), true or false a Boolean, an array an ArrayList and an object a
	 * map. Callers must check the type before casting.
	 */
	@SerializedName("ACCOUNTVALIDATIONRESPMESSAGE")
	private Object aCCOUNTVALIDATIONRESPMESSAGE;

	@SerializedName("VBVRESPONSEMESSAGE")
	private String vBVRESPONSEMESSAGE;

	/**
	 * The same rule applies here, so a numeric code such as 0 comes back as the Double 0.0, not
	 * the text "0".
	 */
	@SerializedName("ACCOUNTVALIDATIONRESPONSECODE")
	private Object aCCOUNTVALIDATIONRESPONSECODE;

	@SerializedName("VBVRESPONSECODE")
	private String vBVRESPONSECODE;

	@SerializedName("chargeResponseMessage")
	private String chargeResponseMessage;

	public void setChargeResponse(String chargeResponse){
		this.chargeResponse = chargeResponse;
	}

	public String getChargeResponse(){
		return chargeResponse;
	}

	public void setACCOUNTVALIDATIONRESPMESSAGE(Object aCCOUNTVALIDATIONRESPMESSAGE){
		this.aCCOUNTVALIDATIONRESPMESSAGE = aCCOUNTVALIDATIONRESPMESSAGE;
	}

	public Object getACCOUNTVALIDATIONRESPMESSAGE(){
		return aCCOUNTVALIDATIONRESPMESSAGE;
	}

	public void setVBVRESPONSEMESSAGE(String vBVRESPONSEMESSAGE){
		this.vBVRESPONSEMESSAGE = vBVRESPONSEMESSAGE;
	}

	public String getVBVRESPONSEMESSAGE(){
		return vBVRESPONSEMESSAGE;
	}

	public void setACCOUNTVALIDATIONRESPONSECODE(Object aCCOUNTVALIDATIONRESPONSECODE){
		this.aCCOUNTVALIDATIONRESPONSECODE = aCCOUNTVALIDATIONRESPONSECODE;
	}

	public Object getACCOUNTVALIDATIONRESPONSECODE(){
		return aCCOUNTVALIDATIONRESPONSECODE;
	}

	public void setVBVRESPONSECODE(String vBVRESPONSECODE){
		this.vBVRESPONSECODE = vBVRESPONSECODE;
	}

	public String getVBVRESPONSECODE(){
		return vBVRESPONSECODE;
	}

	public void setChargeResponseMessage(String chargeResponseMessage){
		this.chargeResponseMessage = chargeResponseMessage;
	}

	public String getChargeResponseMessage(){
		return chargeResponseMessage;
	}

	@Override
 	public String toString(){
		return 
			"FlwMeta{" + 
			"chargeResponse = '" + chargeResponse + '\'' + 
			",aCCOUNTVALIDATIONRESPMESSAGE = '" + aCCOUNTVALIDATIONRESPMESSAGE + '\'' + 
			",vBVRESPONSEMESSAGE = '" + vBVRESPONSEMESSAGE + '\'' + 
			",aCCOUNTVALIDATIONRESPONSECODE = '" + aCCOUNTVALIDATIONRESPONSECODE + '\'' + 
			",vBVRESPONSECODE = '" + vBVRESPONSECODE + '\'' + 
			",chargeResponseMessage = '" + chargeResponseMessage + '\'' + 
			"}";
		}
}
