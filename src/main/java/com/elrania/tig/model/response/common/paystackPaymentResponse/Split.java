/*
 * An empty type: Gson ignores every property of the split JSON.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

public class Split{

	@Override
 	public String toString(){
		return 
			"Split{" + 
			"}";
		}
}
