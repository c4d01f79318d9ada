/*
 * Declares one Retrofit GET that sends a payment reference as a query parameter and emits the
 * verification result.
 */
package com.elrania.tig.service;

import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackSuccessResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PaystackService {

    @GET("paystack/verify-payment")
    Observable<PaystackSuccessResponse> verifyPayment(@Query("reference") String reference);

}
