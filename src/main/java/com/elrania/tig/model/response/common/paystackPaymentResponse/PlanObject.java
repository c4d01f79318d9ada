/*
 * An empty type: Gson ignores every property of the plan_object JSON.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

public class PlanObject{

	@Override
 	public String toString(){
		return 
			"PlanObject{" + 
			"}";
		}
}
