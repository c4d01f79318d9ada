/*
 * Token pair from a refresh reply. Token takes element 0 of the reply's data and writes its access
 * and refresh tokens to the preferences of the same names.
 */
package com.elrania.tig.model.response.common.refreshtokenresponse;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("accessToken")
	private String accessToken;

	@SerializedName("refreshToken")
	private String refreshToken;

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public void setRefreshToken(String refreshToken){
		this.refreshToken = refreshToken;
	}

	public String getRefreshToken(){
		return refreshToken;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"accessToken = '" + accessToken + '\'' + 
			",refreshToken = '" + refreshToken + '\'' + 
			"}";
		}
}
