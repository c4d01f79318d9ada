/*
 * Lets an agent fund their wallet by card. The amount is typed or built up with preset buttons, a
 * transaction reference is fetched from the server, and a Paystack payment screen is launched. The
 * payment result returned to this activity is then posted to the agent service. The order is
 * fundWallet, getTransactionReference, instantiatePaystackPayment, onActivityResult, then
 * performfundWallet, with transactionReference, fundAmount and paystackPaymentResponse carrying
 * state between those steps. It also lists the agent's wallet funding report, the month on open
 * and the "all" period on request, showing only entries whose source type is AGENT. An HTTP 401 on
 * a report load or a TK_400 error on funding refreshes tokens and reruns the same request through
 * a Callable.
 */
package com.elrania.tig.main.agent.fundrequest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.custom.FundWalletRecyclerAdapter;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.fundrequestbody.FundRequestBody;
import com.elrania.tig.model.response.agent.fundwalletresponse.FundWalletResponse;
import com.elrania.tig.model.response.agent.transactions.wallettransactions.ContentItem;
import com.elrania.tig.model.response.agent.transactions.wallettransactions.WalletReportResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackPaymentResponse;
import com.elrania.tig.model.response.common.ravepaymentresponse.RavePaymentResponse;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.customer.transactionreference.TransactionReferenceResponse;
import com.elrania.tig.model.transactions.PaystackChargeInfo;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;
import com.elrania.tig.util.validator.Validator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FundWalletByTransfer extends AppCompatActivity {
    private String TAG =  FundWalletByTransfer.class.getSimpleName();
    /**
     * Set from the reference response in getTransactionReference; the same value goes into both
     * the Paystack charge info and the fund request body, so it must be set before either is
     * built.
     */
    private String transactionReference;
    /**
     * Parsed from the payment screen's JSON in onActivityResult; performfundWallet reads its data
     * on the first call and again on any token-refresh retry.
     */
    private PaystackPaymentResponse paystackPaymentResponse;
    private RavePaymentResponse ravePaymentResponse;
    private UserData userData;
    /**
     * showDialog replaces this with a new dialog on each call, so hideDialog cancels only the most
     * recent one.
     */
    private ProgressDialog progressDialog;

    private CommonService commonService;
    private AgentService agentService;
    /**
     * Parsed as a double in fundWallet but cast to int both for the Paystack charge and for the
     * fund request body, so both truncate it the same way.
     */
    private double fundAmount;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.amount)
    EditText amountView;

    @BindView(R.id.fund_btn_layout)
    LinearLayout fundBtnLayout;
    @BindView(R.id.fund_btn)
    Button fundBtn;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.fund_request_transaction_lists)
    RecyclerView walletListsView;

    @BindView(R.id.no_fund_wallet_transactions)
    TextView noFundWallet;

    /**
     * The four preset buttons add their value to whatever amount is already in the field rather
     * than replacing it.
     */
    @BindView(R.id.fifty_naira)
    Button fiftyNairaBtn;

    @BindView(R.id.one_hundred_naira)
    Button oneHundredNairaBtn;

    @BindView(R.id.five_hundred_naira)
    Button fiveHundredNairaBtn;

    @BindView(R.id.one_thousand_naira)
    Button oneThousandNairaBtn;

    @BindView(R.id.view_all_wallet_request)
    Button allWalletRequestBtn;



    private FundWalletRecyclerAdapter walletRecyclerAdapter;
    /**
     * showAgentEntries clears and refills this same list in place, then notifies the adapter that
     * was constructed with it, rather than assigning a new list.
     */
    private List<ContentItem> walletListItems = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_wallet_by_transfer);
        // Binding must happen before the toolbar and other bound views are touched below.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(),R.color.white,null));
        toolbar.setTitle(getString(R.string.fund_wallet));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        commonService = ApiUtils.getCommonService();
        agentService = ApiUtils.getAgentService();
        // instantiatePaystackPayment falls back to guest values when this is null, while the
        // report requests read userData.getId() directly.
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");

        // The fund button starts disabled; checkAmount enables it only once the field holds a
        // positive number.
        fundBtn.setEnabled(false);
        // The adapter is attached before the first report load so that onNext has an adapter to
        // notify.
        setWalletTransactionsAdapter();
        if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            // The first load asks for the "month" period; the view-all button later asks for
            // "all".
            getWalletTransactions("month");
        }
        else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the charge from the user's names and email, or guest defaults, the stored
     * transactionReference, currency "NGN" and the amount as an int, then wraps it with Parceler
     * under "payment_info". It starts the payment activity with request code 2308, which
     * onActivityResult matches.
     */
    private void instantiatePaystackPayment(double amount) {
        String firstName, lastName, email;
        firstName = userData != null ? userData.getFirstName() : "Guest";
        email = userData != null ? userData.getEmail() : "guest@guest.com";
        lastName = userData != null ? userData.getLastName() : "Guest";

        // The (int) cast drops any fraction, so an amount of 150.75 is charged as 150.
        PaystackChargeInfo paystackChargeInfo = new PaystackChargeInfo(firstName, lastName, "Airtime vending", transactionReference,
                email, "NGN", (int) amount, true);

        Bundle chargeInfo = new Bundle();
        chargeInfo.putParcelable("payment_info", Parcels.wrap(paystackChargeInfo));
        Intent startPayment = new Intent(this, PaystackPaymentActivity.class);
        startPayment.putExtras(chargeInfo);
        startActivityForResult(startPayment, 2308);
    }


    @OnClick(R.id.fifty_naira)
    public void fifty(){
        setNewAmount(50);
    }

    @OnClick(R.id.one_hundred_naira)
    public void one_hundred_naira(){
        setNewAmount(100);
    }

    @OnClick(R.id.five_hundred_naira)
    public void five_hundred_naira(){
        setNewAmount(500);
    }

    @OnClick(R.id.one_thousand_naira)
    public void one_thousand_naira(){
        setNewAmount(1000);
    }

    /**
     * An empty field counts as 0, otherwise its text is parsed as an integer and the preset is
     * added: "200" plus the 100 button gives "300". Text that is not an integer, such as "12.5",
     * makes parseInt throw; the exception is caught and the field is left unchanged. Setting the
     * text fires checkAmount, which updates the fund button.
     */
    private void setNewAmount(int amount){
        try {
            amount = ((amountView.getText().toString().trim().equals("")) ? 0 :
                    Integer.parseInt(amountView.getText().toString().trim())) + amount;
             amountView.setText(String.format("%s",amount));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.fund_btn)
    public void fundWallet() {
        EditText[] fields = {amountView};
        // Only a field that passes Validator is parsed; the parsed value is stored in fundAmount
        // before the reference request, because performfundWallet reads the field later.
        if (Validator.validateFields(getApplicationContext(), fields)) {
            fundAmount = Double.parseDouble(amountView.getText().toString().trim());
            getTransactionReference(fundAmount);
        }
    }

    /**
     * The dialog cannot be dismissed by the back key or an outside touch, so the user waits until
     * the request's callback hides it.
     */
    private void showDialog(String message) {
        progressDialog = new ProgressDialog(FundWalletByTransfer.this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void hideDialog() {
        // The null check covers calls made before any dialog has been shown, such as the error
        // path in onActivityResult.
        if (progressDialog != null)
            progressDialog.cancel();
    }

    @OnClick(R.id.view_all_wallet_request)
    public void getAllWalletRequestHistory(){
        getAllWalletRequest();
    }

    /**
     * Returns Void so it can serve as the Callable body that Token.refreshTokens runs after a
     * refresh. The subscriber hides the progress bar on completion, on error and in onNext. Errors
     * other than an HTTP 401 only hide the bar, with no message to the user.
     */
    public Void getAllWalletRequest(){
        showProgressBar();
        // Requests the "all" period, page "0" with size "500".
        agentService.getAllWalletFundingReport(SharedPreference.getPreferenceString(getApplicationContext(),
                "accessToken"),String.format("%s",userData.getId()),"all","0","500")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletReportResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG,"Completed");
                        hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressBar();
                            try {
                                if (e instanceof HttpException) {
                                    ErrorResponseBody errorResponse = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                    Log.e(TAG, errorResponse.toString());
                                    // A 401 refreshes tokens and then calls this method again with
                                    // the same "all" parameters.
                                    if (errorResponse.getStatus() == 401) {
                                        Log.e(TAG, "Found");
                                        Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                            @Override
                                            public Void call() throws Exception {
                                                return getAllWalletRequest();
                                            }
                                        });

                                    }
                                }
                            } catch (ClassCastException err) {
                                err.printStackTrace();
                            }

                    }

                    @Override
                    public void onNext(WalletReportResponse result) {
                        try {
                            Log.e(TAG, result.toString());
                            hideProgressBar();
                            if (result.getStatus().equals("200")) {
                                // Only the first element of the report data is used; an empty data
                                // list throws inside the try and is only logged.
                                showAgentEntries(result.getData().get(0).getContent());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return null;
    }

    /**
     * The list and the view-all button always share one visibility and the empty notice takes the
     * other: (VISIBLE, GONE) shows the list and the button and hides the notice.
     */
    private void showViews(int listVisibility, int noticeVisibility) {
        walletListsView.setVisibility(listVisibility);
        noFundWallet.setVisibility(noticeVisibility);
        allWalletRequestBtn.setVisibility(listVisibility);
    }
    /**
     * The parameter shadows the field of the same name; fundWallet passes that field, so both hold
     * the same value. The dialog is hidden in onNext and onError but not in onCompleted. A status
     * other than "200" hides the dialog and launches nothing, with no message, and errors are only
     * logged, with no token refresh.
     */
    private void getTransactionReference(final double fundAmount){
        showDialog(getString(R.string.wait));
        commonService.getTransactionReference(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransactionReferenceResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        hideDialog();
                    }

                    @Override
                    public void onNext(TransactionReferenceResponse result) {
                        hideDialog();
                        if (result.getStatus().equals("200")) {
                            Log.e(TAG, result.getData().toString());
                            // The reference has to be stored before instantiatePaystackPayment
                            // runs, because the charge info reads the field rather than a
                            // parameter.
                            transactionReference = result.getData().get(0).getTransactionId();
                            instantiatePaystackPayment(fundAmount);
                        }
                    }
                });
    }

    /**
     * Runs on every change to the amount field, including the setText calls made by setNewAmount.
     * "0" or a negative value disables the button, and a field that fails validation also disables
     * it. A value that passes validation but cannot be parsed as a double throws
     * NumberFormatException, which is caught, leaving the button as it was.
     */
    @OnTextChanged(R.id.amount)
    public void checkAmount(CharSequence text, int start, int before, int count) {
        EditText[] fields = {amountView};
        double amount;

        try {
            if (Validator.validateFields(getApplicationContext(), fields)) {
                amount = Double.parseDouble(amountView.getText().toString().trim());
                if (amount > 0) {
                    setFundBtnEnabled(true, R.drawable.background_color_accent);
                } else {
                    setFundBtnEnabled(false, R.drawable.background_light_color_accent);
                }

            } else {
                setFundBtnEnabled(false, R.drawable.background_light_color_accent);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The background is set on the layout that wraps the button, not on the button itself.
     */
    private void setFundBtnEnabled(boolean enabled, int background) {
        fundBtn.setEnabled(enabled);
        fundBtnLayout.setBackgroundResource(background);
    }

    /**
     * Same flow as getAllWalletRequest, but with a caller-chosen period and page size "200". The
     * period is final so that the token-refresh retry repeats the same period.
     */
    public Void getWalletTransactions(final String duration){
        showProgressBar();
        agentService.getWalletFundingReport(SharedPreference.getPreferenceString(getApplicationContext(),
                "accessToken"),String.format("%s",userData.getId()),duration,"0",
                "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WalletReportResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG,"Completed");
                        hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressBar();
                        try {
                            if (e instanceof HttpException) {
                                ErrorResponseBody errorResponse = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponse.toString());
                                if (errorResponse.getStatus() == 401) {
                                    Log.e(TAG, "Found");
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return getWalletTransactions(duration);
                                        }
                                    });

                                }
                            }
                        } catch (ClassCastException err) {
                            err.printStackTrace();
                        }

                    }

                    @Override
                    public void onNext(WalletReportResponse result) {
                        try {
                            Log.e(TAG, result.toString());
                            hideProgressBar();
                            if (result.getStatus().equals("200")) {
                                showAgentEntries(result.getData().get(0).getContent());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A result for 2308 that carries data is parsed as the Paystack response and
            // passed on to performfundWallet. Everything else goes to the superclass.
            if (requestCode == 2308 && data != null) {
                // A result without a "response" extra gives Gson a null string, which yields a
                // null paystackPaymentResponse; the getData call below then throws
                // NullPointerException, which is caught at the end.
                String response = data.getStringExtra("response");
                Log.e(TAG, response);
                Gson gson = new Gson();
                paystackPaymentResponse = gson.fromJson(response, PaystackPaymentResponse.class);
                Log.e(TAG + "PayStack", String.valueOf(paystackPaymentResponse.getData().getStatus()));
                // resultCode is not checked, so any 2308 result carrying data is posted for
                // funding.
                performfundWallet();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (NullPointerException  e) {
            e.printStackTrace();
            // Hides any open dialog and tells the user an error occurred when the payment result
            // cannot be read.
            hideDialog();
            Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the request from the int-truncated fundAmount, the card's last four digits, the
     * payment id, reference and status from the Paystack data, and the stored
     * transactionReference. It returns Void so it can be rerun as a Callable after a token
     * refresh. Success and an HTTP 402 both open FundRequesStatus with the request type
     * "transfer".
     */
    public Void performfundWallet(){
        showDialog(getString(R.string.processing));
        FundRequestBody fundRequestBody = new FundRequestBody((int)fundAmount,
                paystackPaymentResponse.getData().getCardLast4(),
                paystackPaymentResponse.getData().getPaymentId(),
                paystackPaymentResponse.getData().getReference(),
                transactionReference, paystackPaymentResponse.getData().getStatus());

        agentService.performFundWallet(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"), fundRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FundWalletResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        try {
                            if (e instanceof HttpException) {
                                ErrorResponseBody errorResponse = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                // The server's error code TK_400 triggers a token refresh, after
                                // which the whole request is rebuilt and resent from the stored
                                // payment response. A null error code throws here and falls to the
                                // generic catch, which only prints it.
                                if (errorResponse.getError().equals("TK_400")) {
                                    Log.e(TAG, "Found");
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return performfundWallet();
                                        }
                                    });
                                } else if (errorResponse.getStatus() == 402) {
                                    String jsonResponse = new Gson().toJson(errorResponse);
                                    Intent fundTransferIntent = new Intent(FundWalletByTransfer.this, FundRequesStatus.class);
                                    fundTransferIntent.putExtra("fund_request_response", jsonResponse);
                                    fundTransferIntent.putExtra("response_status", errorResponse.getMessage());
                                    fundTransferIntent.putExtra("fund_request_type", "transfer");
                                    startActivity(fundTransferIntent);
                                    // Finishing this activity means back from the status screen
                                    // does not return to this form.
                                    finish();
                                }
                            } else {
                                // Non-HTTP failures, such as a lost connection, show a generic
                                // error toast.
                                Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                            }
                        } catch (ClassCastException err) {
                            err.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(FundWalletResponse result) {
                        hideDialog();
                        try {
                            Log.e(TAG, result.toString());
                            // A status other than "200" only hides the dialog, with nothing shown
                            // to the user.
                            if (result.getStatus().equals("200")) {
                                String jsonResponse = new Gson().toJson(result);
                                Intent fundTransferIntent = new Intent(FundWalletByTransfer.this, FundRequesStatus.class);
                                fundTransferIntent.putExtra("fund_request_response", jsonResponse);
                                fundTransferIntent.putExtra("response_status", "successful");
                                fundTransferIntent.putExtra("fund_request_type", "transfer");
                                // Unlike the 402 path, this activity is not finished, so back
                                // returns to the funding form.
                                startActivity(fundTransferIntent);
                            }
                        } catch (Exception e) {
                            hideDialog();
                            e.printStackTrace();
                        }
                    }
                });
        return null;
    }

    /**
     * Shows the report's agent entries in the list, or the notice when the report is empty.
     */
    private void showAgentEntries(List<ContentItem> content) {
        // Visibility is decided from the full report size before filtering, so a report whose
        // items are all from other source types shows the list view with no rows. With three items
        // of which one is from AGENT, the list shows one row.
        if (content.size() > 0) {
            showViews(View.VISIBLE, View.GONE);
            walletListItems.clear();
            for (ContentItem item : content) {
                // The source type is compared exactly with "AGENT"; a null source type throws,
                // which the onNext callers catch.
                if (item.getFromType().equals("AGENT")) {
                    walletListItems.add(item);
                }
            }
            walletRecyclerAdapter.notifyDataSetChanged();
        } else
            showViews(View.GONE, View.VISIBLE);
    }

    /**
     * The list stays bound to walletListItems; each loaded report refills it.
     */
    private void setWalletTransactionsAdapter(){
        walletRecyclerAdapter = new FundWalletRecyclerAdapter(walletListItems);
        // This is a vertical linear list with a divider between rows; it is set up once from
        // onCreate, since each extra call would add another divider decoration.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        walletListsView.setLayoutManager(mLayoutManager);
        walletListsView.setItemAnimator(new DefaultItemAnimator());
        walletListsView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        walletListsView.setAdapter(walletRecyclerAdapter);
    }

    private void showProgressBar() {
        // The inline progress bar tracks report loads, while the modal dialog covers the reference
        // and funding steps.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
