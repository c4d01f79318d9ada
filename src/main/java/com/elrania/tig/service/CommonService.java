/*
 * Declares the Retrofit calls shared across user types: token refresh, network and data-package
 * lookups, password reset, transaction reference and payment modes, agent self-signup, limits, and
 * airtime/data transaction reports. Each method describes one HTTP request relative to the
 * Retrofit base URL and emits the decoded response through an RxJava 1 Observable once subscribed.
 * The networks, data-package, password-reset, signup and refresh calls carry no Authorization
 * header. The others take the caller's header value and send it unchanged. The report calls page
 * with offset and pageSize strings, and their date-range variants add timestamps and a status
 * filter.
 */
package com.elrania.tig.service;

import com.elrania.tig.model.response.agent.agentsignupresponse.AgentSignupResponse;
import com.elrania.tig.model.response.agent.airtimedataresponse.AirtimeDataTransactionResponse;
import com.elrania.tig.model.response.agent.datapackage.DataPackageResponse;
import com.elrania.tig.model.response.agent.paymentmode.PaymentModeResponse;
import com.elrania.tig.model.response.common.airtimedatalimit.AirtimeDataLimitResponse;
import com.elrania.tig.model.response.common.networkresponse.NetworkResponse;
import com.elrania.tig.model.response.common.passwordresetresponse.PasswordResetResponse;
import com.elrania.tig.model.response.common.quickrechargetransactions.QuickRechargeTransactionsResponse;
import com.elrania.tig.model.response.common.refreshtokenresponse.RefreshTokenResponse;
import com.elrania.tig.model.response.customer.transactionreference.TransactionReferenceResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each returned Observable is cold, so a request is only sent when it is subscribed. Resubscribing
 * repeats the request.
 */
public interface CommonService {

    /**
     * Sends the refresh token in a Refresh-Token header rather than Authorization. A null token
     * makes Retrofit drop the header, so the request goes out without any credential.
     */
    @GET("refreshToken")
    Observable<RefreshTokenResponse> performRefreshToken(@Header("Refresh-Token") String token);

    /**
     * The trailing slash in "networks/" is kept when the path is resolved against the base URL, so
     * the request targets networks/ rather than networks.
     */
    @GET("networks/")
    Observable<NetworkResponse> getNetworks();

    /**
     * Password reset is a GET that carries the email as a query parameter, which Retrofit
     * URL-encodes before sending. No Authorization header is sent.
     */
    @GET("password/reset")
    Observable<PasswordResetResponse> performPasswordReset(@Query("email") String email);

    /**
     * GET carrying only the Authorization header. Every subscription sends a new request, so
     * subscribing twice asks the server for two references.
     */
    @GET("generate-transaction-id")
    Observable<TransactionReferenceResponse> getTransactionReference(@Header("Authorization") String authorization);

    @GET("wallet/fund-payment-modes")
    Observable<PaymentModeResponse> getPaymentModes(@Header("Authorization") String authorization);

    /**
     * Only the password and the image travel as multipart parts; email, mobile number, names,
     * address and alternate number go in the URL query. The Java parameter altPhoneNo is sent
     * under the altMobileNo key. The password part is named "password" and uses whatever media
     * type the caller gives its RequestBody. The unnamed image part must get its name when the
     * caller builds it, and a null part is skipped.
     */
    @Multipart
    @POST("agents/agent-create-self")
    Observable<AgentSignupResponse> performAgentSignup(@Query("email")String email,
                                                       @Query("mobileNo") String mobileNo,
                                                       @Part("password") RequestBody password,
                                                       @Query("firstName")String firstName,
                                                       @Query("lastName")String lastName,
                                                       @Query("address")String address,
                                                       @Query("altMobileNo")String altPhoneNo,
                                                       @Part
                                                       MultipartBody.Part imageFile);

    /**
     * No Authorization header is sent. For networkId "3" with a null status, the request is
     * networks/3/data-package with no query string.
     */
    @GET("networks/{networkId}/data-package")
    Observable<DataPackageResponse> getDataPackage(@Path("networkId") String networkId, @Query("status") String status);

    /**
     * The path carries no user id, so the Authorization header is the only input.
     */
    @GET("customers/limit")
    Observable<AirtimeDataLimitResponse> getAirtimeDataLimit(@Header("Authorization") String authorization);

    /**
     * Sends pageSize but no offset, so this method has no way to request a later page.
     */
    @GET("reports/transactions/{userId}")
    Observable<QuickRechargeTransactionsResponse> getQuickRechargeRecentTransaction(@Header("Authorization") String authorization,
                                                                                    @Path("userId")String userId,
                                                                                    @Query("pageSize")String pageSize);

    /**
     * Shares the reports/airtime-data-transactions prefix with the methods below but has no
     * durationType segment, so it addresses a different route.
     */
    @GET("reports/airtime-data-transactions/{userId}")
    Observable<AirtimeDataTransactionResponse> getRecentAirtimeDataTransactions(@Header("Authorization") String authorization,
                                                                                @Path("userId")String userId,
                                                                                @Query("offset")String offset,
                                                                                @Query("pageSize")String pageSize);

    /**
     * Builds the same request as getAirtimeDataTransactions. For example, userId "7", durationType
     * "D", offset "20" and pageSize "10" give GET
     * reports/airtime-data-transactions/7/D?offset=20&pageSize=10.
     */
    @GET("reports/airtime-data-transactions/{userId}/{durationType}")
    Observable<AirtimeDataTransactionResponse> getQuickRechargeTransactions(@Header("Authorization") String authorization,
                                                                            @Path("userId")String userId,
                                                                            @Path("durationType")String durationType,
                                                                            @Query("offset")String offset,
                                                                            @Query("pageSize")String pageSize);

    /**
     * Identical in path, parameters and order to getQuickRechargeTransactions, so a change to one
     * leaves the two sending different requests unless both are edited.
     */
    @GET("reports/airtime-data-transactions/{userId}/{durationType}")
    Observable<AirtimeDataTransactionResponse> getAirtimeDataTransactions(@Header("Authorization") String authorization,
                                                                          @Path("userId")String userId,
                                                                          @Path("durationType")String durationType,
                                                                          @Query("offset")String offset,
                                                                          @Query("pageSize")String pageSize);

    /**
     * Adds startDateTimestamp, endDateTimestamp and status to the plain duration call. They are
     * strings, so their format is whatever the caller writes, and any null one is left out of the
     * query.
     */
    @GET("reports/airtime-data-transactions/{userId}/{durationType}")
    Observable<AirtimeDataTransactionResponse> getQuickRechargeTransactionsByDateRange(@Header("Authorization")
                                                                                       String authorization,
                                                                                       @Path("userId")
                                                                                               String userId,
                                                                                       @Path("durationType")
                                                                                               String durationType,
                                                                                       @Query("offset")
                                                                                               String offset,
                                                                                       @Query("pageSize")
                                                                                               String pageSize,
                                                                                       @Query("startDateTimestamp")
                                                                                               String startDateTimestamp,
                                                                                       @Query("endDateTimestamp")
                                                                                               String endDateTimestamp,
                                                                                       @Query("status")
                                                                                               String status);

    /**
     * Same path, parameters and order as getQuickRechargeTransactionsByDateRange, so for equal
     * arguments both send the identical request.
     */
    @GET("reports/airtime-data-transactions/{userId}/{durationType}")
    Observable<AirtimeDataTransactionResponse> getAirtimeDataTransactionsByDateRange(@Header("Authorization")
                                                                                     String authorization,
                                                                                     @Path("userId")
                                                                                             String userId,
                                                                                     @Path("durationType")
                                                                                             String durationType,
                                                                                     @Query("offset")
                                                                                             String offset,
                                                                                     @Query("pageSize")
                                                                                             String pageSize,
                                                                                     @Query("startDateTimestamp")
                                                                                             String startDateTimestamp,
                                                                                     @Query("endDateTimestamp")
                                                                                             String endDateTimestamp,
                                                                                     @Query("status")
                                                                                             String status);


}
