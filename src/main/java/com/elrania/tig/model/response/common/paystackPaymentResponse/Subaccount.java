/*
 * An empty type: Gson ignores every property of the subaccount JSON.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

public class Subaccount{

	@Override
 	public String toString(){
		return 
			"Subaccount{" + 
			"}";
		}
}
