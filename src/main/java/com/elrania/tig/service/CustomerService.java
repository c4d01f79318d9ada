/*
 * Declares the customer and guest Retrofit calls: sign-up, profile update, and airtime or data
 * purchase. Each emits its decoded response through an RxJava Observable once subscribed. signUp
 * and the guest calls send no Authorization header; the others send the caller's value unchanged.
 */
package com.elrania.tig.service;

import com.elrania.tig.model.requests.customer.BuyDataBody;
import com.elrania.tig.model.requests.customer.CustomerQuickRechargeBody;
import com.elrania.tig.model.requests.customer.CustomerUpdateProfileBody;
import com.elrania.tig.model.requests.customer.GuestQuickRechargeBody;
import com.elrania.tig.model.requests.customer.SignupRequestBody;
import com.elrania.tig.model.response.agent.buydataresponse.BuyDataResponse;
import com.elrania.tig.model.response.customer.profileupdateresponse.CustomerProfileUpdateResponse;
import com.elrania.tig.model.response.customer.quickrechargeresponse.CustomerQuickRchargeResponse;
import com.elrania.tig.model.response.customer.signupresponse.CustomerResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface CustomerService {

    @POST("customers/create")
    Observable<CustomerResponse> signUp(@Body SignupRequestBody body);

    /**
     * The token parameter is sent as the Authorization header. userId is a String path segment
     * here, whereas the agent update call takes an int.
     */
    @PUT("customers/update/{userId}")
    Observable<CustomerProfileUpdateResponse> updateCustomerProfile(@Header("Authorization") String token,
                                                                    @Body CustomerUpdateProfileBody body,
                                                                    @Path("userId") String userId);

    @POST("customers/recharge")
    Observable<CustomerQuickRchargeResponse> performQuickRecharge(@Header("Authorization") String authorization,
                                                                  @Body CustomerQuickRechargeBody quickRechargeBody);


    @POST("guest/recharge")
    Observable<CustomerQuickRchargeResponse> performGuestQuickRecharge(@Body GuestQuickRechargeBody quickRechargeBody);

    /**
     * Guest and customer data purchases post the same BuyDataBody type. They differ only by path
     * and by whether an Authorization header is sent.
     */
    @POST("guest/buy-data")
    Observable<BuyDataResponse> performGuestQuickDataRecharge(@Body BuyDataBody dataRequestBody);

    @POST("customers/buy-data")
    Observable<BuyDataResponse> performQuickDataRecharge(@Header("Authorization") String authorization, @Body BuyDataBody dataRequestBody);

}
