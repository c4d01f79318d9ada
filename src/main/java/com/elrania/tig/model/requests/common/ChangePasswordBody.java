/*
 * Holds the new, old and confirmation passwords of a change-password request and maps each one to
 * its JSON key through Gson annotations. The constructor sets all three values, and toString is
 * the only method that reads them back.
 */
package com.elrania.tig.model.requests.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordBody{

	@Expose
	@SerializedName("password")
	private String password;

	@Expose
	@SerializedName("oldPassword")
	private String oldPassword;

	@Expose
	@SerializedName("confirmPassword")
	private String confirmPassword;

	/**
	 * The arguments are stored in order: new password, old password, confirmation. Nothing here
	 * compares password with confirmPassword.
	 */
	public ChangePasswordBody(String aPassword, String aOldPAssword, String aConfirmPassword){
		password = aPassword;
		oldPassword = aOldPAssword;
		confirmPassword = aConfirmPassword;
	}

	@Override
	public String toString(){
		return "ChangePasswordBody{" +
				"password = '" + password + '\'' +
				",oldPassword = '" + oldPassword + '\'' +
				",confirmPassword = '" + confirmPassword + '\'' +
				"}";
	}
}
