/*
 * One entry of the login data array: Gson fills two token strings and a nested User. The token
 * fields match the refresh reply's DataItem, whose values Token writes to the preferences
 * accessToken and refreshToken.
 */
package com.elrania.tig.model.response.common.loginresponse;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("accessToken")
	private String accessToken;

	@SerializedName("refreshToken")
	private String refreshToken;

	/**
	 * Null when the entry has no user object.
	 */
	@SerializedName("user")
	private User user;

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

	public void setUser(User user){
		this.user = user;
	}

	public User getUser(){
		return user;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"accessToken = '" + accessToken + '\'' + 
			",refreshToken = '" + refreshToken + '\'' + 
			",user = '" + user + '\'' + 
			"}";
		}
}
