/*
 * Declares the agent-side REST calls as a Retrofit interface. Retrofit builds an implementation
 * whose methods each describe one HTTP request relative to its base URL, and each emits the
 * decoded response through an RxJava 1 Observable. Most calls take an Authorization header value
 * that is sent unchanged; nothing here stores it, so the caller passes it on every call. Path
 * parameters fill the {…} segments, query parameters are appended to the URL, and body objects are
 * serialized by the converter configured on the Retrofit instance. The calls cover login and
 * verification, profile and freeze handling, wallet funding, recharge and data purchase, and paged
 * transaction reports.
 */
package com.elrania.tig.service;

import com.elrania.tig.model.requests.agent.agentbuydatabody.AgentBuyDataBody;
import com.elrania.tig.model.requests.agent.changepasswordbody.ChangePasswordRequestBody;
import com.elrania.tig.model.requests.agent.fundrequestbody.FundRequestBody;
import com.elrania.tig.model.requests.agent.quickrechargebody.QuickRechargeBody;
import com.elrania.tig.model.requests.agent.updateprofilebody.UpdateProfileBody;
import com.elrania.tig.model.requests.common.loginrequestmodel.AgentLoginRequestBody;
import com.elrania.tig.model.response.agent.accountfreeze.AccountFreezeResponse;
import com.elrania.tig.model.response.agent.buydataresponse.BuyDataResponse;
import com.elrania.tig.model.response.agent.fundrequestresponse.FundRequestResponse;
import com.elrania.tig.model.response.agent.fundrequesttransactions.FundRequestTransactionsResponse;
import com.elrania.tig.model.response.agent.fundwalletresponse.FundWalletResponse;
import com.elrania.tig.model.response.agent.profileupdateresponse.AgentProfileUpdateResponse;
import com.elrania.tig.model.response.agent.quickrechargeresponse.QuickRechargeResponse;
import com.elrania.tig.model.response.agent.transactions.transactionsbystatus.TransactionsByStatusResponse;
import com.elrania.tig.model.response.agent.transactions.transactionstatistics.TransactionStatisticResponse;
import com.elrania.tig.model.response.agent.transactions.wallettransactions.WalletReportResponse;
import com.elrania.tig.model.response.common.changepasswordresponse.ChangePasswordResponse;
import com.elrania.tig.model.response.common.loginresponse.AgentResponse;
import com.elrania.tig.model.response.common.verifymobileresponse.MobileVerificationResponse;
import com.elrania.tig.model.response.common.verifysmsresponse.SmsResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Invoking a method sends nothing by itself. With Retrofit's RxJava adapter the returned
 * Observable is cold, so the request goes out on subscription and again on every further
 * subscription. A non-2xx response or an I/O failure arrives through onError.
 */
public interface AgentService {

    /**
     * Sends the serialized request body and also username and password as URL query parameters, so
     * the credentials appear in the request line. A null username or password is left out of the
     * query rather than sent empty.
     */
    @POST("login")
    Observable<AgentResponse> logIn(
            @Body AgentLoginRequestBody loginRequestBody,
            @Query("username") String username,
            @Query("password") String password);


    @PUT("agents/verify/mobile")
    Observable<MobileVerificationResponse> performMobileVerification(@Header("Authorization") String authorization);

    /**
     * Plain GET keyed only by the Authorization header. A null header value makes Retrofit drop
     * the header entirely rather than send it empty.
     */
    @GET("agents/verification/sms")
    Observable<SmsResponse> performSmsVerification(@Header("Authorization") String authorization);

    /**
     * Unlike logIn, the password data travels inside the serialized ChangePasswordRequestBody
     * rather than in the URL.
     */
    @PUT("password/change")
    Observable<ChangePasswordResponse> performChangePassword(@Header("Authorization") String authorization,
                                                             @Body ChangePasswordRequestBody changePasswordRequestBody);

    /**
     * Agent Requests
     */

    @GET("agents/profile")
    Observable<AgentProfileUpdateResponse> getAgentProfileUpdate(@Header("Authorization") String authorization);

    /**
     * userId is an int here, while the other agent calls take ids as Strings. Retrofit writes its
     * text form into the path, so 42 becomes agents/update/42. The response type is the same one
     * the profile GET above returns.
     */
    @PUT("agents/update/{userId}")
    Observable<AgentProfileUpdateResponse> performProfileUpdate(@Header("Authorization") String authorization,
                                                                @Path("userId") int userId,
                                                                @Body UpdateProfileBody updateProfileBody);

    /**
     * The path value is URL-encoded, so a userId containing '/' becomes %2F instead of adding a
     * path segment. A null userId makes Retrofit throw IllegalArgumentException instead of sending
     * the request.
     */
    @GET("agents/account/freeze/{userId}")
    Observable<AccountFreezeResponse> getAgentFreezeAccount(@Header("Authorization") String authorization,
                                                            @Path("userId") String userId,
                                                            @Query("status") String status);

    @PUT("agents/account/unfreeze/{freezeId}")
    Observable<AccountFreezeResponse> performUnFreezeAccount(@Header("Authorization") String authorization,
                                                             @Path("freezeId") String freezeId);


    /**
     * Agent Transaction Report
     */

    @GET("reports/dashboard/airtime-data-transaction-statistic/{userId}")
    Observable<TransactionStatisticResponse> getAgentTransactionStatistics(@Header("Authorization")
                                                                           String authorization,
                                                                           @Path("userId")
                                                                                   String userId);

    /**
     * Builds the same request as getWalletFundingReport. For example, userId "7", durationType
     * "D", offset "0" and pageSize "20" give GET
     * reports/wallet-transactions/7/D?offset=0&pageSize=20. Offset and pageSize are strings, so no
     * numeric range is checked before sending.
     */
    @GET("reports/wallet-transactions/{userId}/{durationType}")
    Observable<WalletReportResponse> getAllWalletFundingReport(@Header("Authorization")
                                                                                 String authorization,
                                                                                 @Path("userId")
                                                                                 String userId,
                                                                                 @Path("durationType")
                                                                                 String durationType,
                                                                                 @Query("offset")String offset,
                                                                                 @Query("pageSize")String pageSize);

    @Multipart
    @POST("wallet/request-fund")
    Observable<FundRequestResponse> performFundRequest(
                                                       @Header("Authorization")
                                                       String authorization,
                                                       @Part
                                                       MultipartBody.Part imageFile,
                                                       @Query("amount")String amount,
                                                       @Query("depositorName")String name,
                                                       @Query("paymentMode")String paymentMode,
                                                       @Query("referenceId")String referenceId,
                                                       @Query("paymentDate")String paymentDate);

    /**
     * Unlike performFundRequest, this posts a serialized FundRequestBody with no file part and
     * returns a FundWalletResponse.
     */
    @POST("agents/self-fund")
    Observable<FundWalletResponse> performFundWallet(@Header("Authorization") String authorization,
                                                     @Body FundRequestBody fundWalletRequestBody);

    /**
     * Filters by transactionType and status but takes no offset, so pageSize is the only paging
     * control. A filter passed as null is omitted from the query.
     */
    @GET("reports/getTransactions/{userId}")
    Observable<TransactionsByStatusResponse> getTransactionsByStatusAndType(@Header("Authorization") String authorization,
                                                                      @Path("userId") String userId,
                                                                      @Query("pageSize") String pageSize,
                                                                      @Query("transactionType") String transactionType,
                                                                      @Query("status") String status);

    /**
     * Airtime recharge for the agent; performQuickDataRecharge is the data counterpart on
     * agents/buy-data. Each posts its own body type.
     */
    @POST("agents/recharge")
    Observable<QuickRechargeResponse> performQuickRecharge(@Header("Authorization") String authorization,
                                                     @Body QuickRechargeBody quickRechargeRequestBody);

    /**
     * Sends a request identical to getAllWalletFundingReport for the same arguments: same path,
     * same path segments, same offset and pageSize keys.
     */
    @GET("reports/wallet-transactions/{userId}/{durationType}")
    Observable<WalletReportResponse> getWalletFundingReport(@Header("Authorization")
                                                            String authorization,
                                                            @Path("userId")
                                                                    String userId,
                                                            @Path("durationType")
                                                                    String durationType,
                                                            @Query("offset")String offset,
                                                            @Query("pageSize")String pageSize);

    /**
     * Uses the same path as getWalletFundingReport and adds startDateTimestamp, endDateTimestamp
     * and status. Passing null for all three drops them from the query, which leaves exactly the
     * plain report request.
     */
    @GET("reports/wallet-transactions/{userId}/{durationType}")
    Observable<WalletReportResponse> getWalletFundingReportByDateRange(@Header("Authorization")
                                                                       String authorization,
                                                                       @Path("userId")
                                                                               String userId,
                                                                       @Path("durationType")
                                                                               String durationType,
                                                                       @Query("offset")String offset,
                                                                       @Query("pageSize")String pageSize,
                                                                       @Query("startDateTimestamp")String startDateTimestamp,
                                                                       @Query("endDateTimestamp")String endDateTimestamp,
                                                                       @Query("status")String status);

    /**
     * Takes AgentBuyDataBody, while CustomerService posts a separate BuyDataBody type. Both return
     * BuyDataResponse.
     */
    @POST("agents/buy-data")
    Observable<BuyDataResponse> performQuickDataRecharge(@Header("Authorization") String authorization,
                                                   @Body AgentBuyDataBody dataRequestBody);

    /**
     * The Java parameter offSet is sent under the offset key. Any of offset, pageSize, status or
     * filterType left null is omitted from the query.
     */
    @GET("wallet/agent-fund-requests/{userId}")
    Observable<FundRequestTransactionsResponse> getFundRequestTransactions(@Header("Authorization")
                                                                           String authorization,
                                                                           @Path("userId")String userId,
                                                                           @Query("offset")String offSet,
                                                                           @Query("pageSize")String pageSize,
                                                                           @Query("status")String status,
                                                                           @Query("filterType")String filterType);

    /**
     * Date filtering uses a separate agent-fund-requests-range path with startDate and endDate
     * keys. The wallet report instead uses startDateTimestamp and endDateTimestamp, and this call
     * has no filterType.
     */
    @GET("wallet/agent-fund-requests-range/{userId}")
    Observable<FundRequestTransactionsResponse> getFundRequestTransactionsByDateRange(@Header("Authorization")
                                                                                      String authorization,
                                                                                      @Path("userId")String userId,
                                                                                      @Query("offset")String offset,
                                                                                      @Query("pageSize")String pageSize,
                                                                                      @Query("status")String status,
                                                                                      @Query("startDate")String startDate,
                                                                                      @Query("endDate")String endDate);
}
