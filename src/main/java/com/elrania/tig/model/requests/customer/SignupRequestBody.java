package com.elrania.tig.model.requests.customer;

/**
 * Request body of CustomerService.signUp. No screen calls signUp, so it declares no fields.
 */
public class SignupRequestBody{

	@Override
	public String toString(){
		return "SignupRequestBody{" +
				"}";
	}
}
