/*
 * Shows the details of a pending mobile data purchase taken from the launching intent, takes
 * payment, then asks the server to deliver the data and opens DataSummary with the outcome. A tap
 * on the recharge button checks connectivity and the stored data limit, then starts
 * PaystackPaymentActivity for a result. onActivityResult parses the payment JSON into a
 * BuyDataBody and sends it through the customer endpoint when an access token is stored, or the
 * guest endpoint otherwise. Both network calls share the progress dialog and button state, and
 * both end by starting DataSummary and finishing this screen. onCreate must run first, because
 * setViews sets rechargeAmount and onCreate sets transactionReference, and payment and the request
 * body both use these values.
 */
package com.elrania.tig.main.customer.quickrecharge.data;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.main.agent.quickrecharge.RechargeDetailsActivity;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.customer.BuyDataBody;
import com.elrania.tig.model.response.agent.buydataresponse.BuyDataResponse;
import com.elrania.tig.model.response.common.airtimedatalimit.AirtimeDataLimitResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.errorbody.quickrechargeerrorresponsebody.QuickRechargeErrorResponseBody;
import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackPaymentResponse;
import com.elrania.tig.model.response.common.ravepaymentresponse.RavePaymentResponse;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.customer.quickrechargeresponse.CustomerQuickRchargeResponse;
import com.elrania.tig.model.transactions.PaystackChargeInfo;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.service.CustomerService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Expects the intent extras "reference", "amount", "data_name", "receiver_msisdn", "network" and
 * "productId". The "amount" extra must parse as a double, and "productId" must parse as an int
 * once a payment result arrives.
 */
public class DataRechargeDetails extends AppCompatActivity {
    @BindView(R.id.phone_number)
    TextView phoneNumberView;
    @BindView(R.id.network)
    TextView networkView;
    @BindView(R.id.amount)
    TextView amountView;
    @BindView(R.id.naira_sign)
    TextView nairaSignView;
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    @BindView(R.id.quick_recharge_button_layout)
    LinearLayout quickRechargeButtonLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Parsed from the "amount" extra in setViews. It is compared with the stored data limit and
     * passed to Paystack as a truncated int.
     */
    private double rechargeAmount;
    private String walletType;
    /**
     * Taken from the "reference" extra. It is the Paystack reference and fills both reference
     * slots of BuyDataBody.
     */
    private String transactionReference;
    private PaystackPaymentResponse paystackPaymentResponse;
    private RavePaymentResponse ravePaymentResponse;
    /**
     * showDialog replaces this field on each call, so hideDialog can only close the most recently
     * shown dialog.
     */
    private ProgressDialog progressDialog;
    private CustomerService customerService;
    private CommonService commonService;
    private UserData userData;
    private AirtimeDataLimitResponse airtimeDataLimitResponse;
    private String TAG = RechargeDetailsActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_recharge_details2);
        // Must follow setContentView so the bound views exist; every later use of the annotated
        // fields depends on this call.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Read once here. performQuickRecharge uses the first entry's data limit on every tap.
        airtimeDataLimitResponse =
                SharedPreference.getAirtimeDataLimitResponse(getApplicationContext(),
                        "airtime_data_limit");
        setToolbar();
        customerService = ApiUtils.getCustomerService();
        commonService = ApiUtils.getCommonService();
        // May be null for a guest. instantiatePaystackPayment then uses placeholder names and
        // email.
        userData =
                SharedPreference.getUserPreferenceData(getApplicationContext(),
                        "user_data_shared_pref");
        transactionReference = getIntent().getStringExtra("reference");
        // Also sets rechargeAmount, so it must run before the recharge button can be tapped.
        setViews();
    }

    private void setToolbar() {
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white,
                null));
        toolbar.setTitle(getString(R.string.recharge_details));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(),
                R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen without paying, returning to whichever activity started it.
                finish();
            }
        });
    }

    /**
     * Packs the charge details with Parceler under "payment_info" and starts the Paystack screen
     * with request code 2308, the code that onActivityResult matches for Paystack results.
     */
    private void instantiatePaystackPayment() {
        String firstName, email, lastName;
        // Each of the three fields falls back to a guest placeholder separately when no user data
        // is stored.
        firstName = userData != null ? userData.getFirstName() : "Guest";
        email = userData != null ? userData.getEmail() : "guest@guest.com";
        lastName = userData != null ? userData.getLastName() : "Guest";
        PaystackChargeInfo paystackChargeInfo =
                new PaystackChargeInfo(firstName
                        , lastName
                        , "Airtime vending"
                        , transactionReference
                        , email
                        , "NGN"
                        , ((int) rechargeAmount)
                        , true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("payment_info",
                Parcels.wrap(paystackChargeInfo));
        Intent intent = new Intent(this, PaystackPaymentActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent,
                2308);
    }


    private void setViews() {
        // The naira string resource goes through Html.fromHtml so that any markup in it renders as
        // text rather than showing raw.
        nairaSignView.setText(Html.fromHtml(getString(R.string.naira)));
        // Puts the data bundle name on one line and the amount on the next, e.g. a data name "1GB"
        // and amount "500" give "1GB \n500".
        amountView.setText(String.format("%s \n%s", getIntent().getStringExtra("data_name"),
                getIntent().getStringExtra("amount")));
        phoneNumberView.setText(getIntent().getStringExtra("receiver_msisdn"));
        networkView.setText(getIntent().getStringExtra("network"));
        // The %s format turns the Spanned from fromHtml into plain text ahead of the amount
        // digits.
        String amount =
                String.format("%s%s", Html.fromHtml(getString(R.string.naira)),
                        getIntent().getStringExtra("amount"));
        // Double.parseDouble throws NullPointerException for a missing extra and
        // NumberFormatException for a non-numeric one, and nothing in onCreate catches either.
        rechargeAmount = Double.parseDouble(getIntent().getStringExtra("amount"));
        // The button reads the recharge label, a space, then the naira text joined to the amount.
        rechargeBtn.setText(String.format("%s %s",
                getString(R.string.recharge), amount));
    }

    /**
     * The limit is read from the first entry of the stored limits, and an amount equal to it is
     * allowed. Any exception, including a missing or empty limit list, is logged and shown as an
     * error message.
     */
    @OnClick(R.id.recharge_btn)
    public void performQuickRecharge() {
        try {
            // Connectivity is checked before the limit, so an offline tap only shows a toast and
            // never reads the limit list.
            if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
                // With a stored limit of 5000, an amount of 5000 starts payment while 5000.5 shows
                // the limit dialog instead.
                if (rechargeAmount <=
                        airtimeDataLimitResponse.getData().get(0).getDataLimit()) {
                    instantiatePaystackPayment();
                } else {
                    // Formats the limit with grouping for the device locale, so 10000 becomes
                    // "10,000" in an English locale.
                    String formattedAmount = NumberFormat.getNumberInstance(Locale.getDefault())
                            .format(airtimeDataLimitResponse.getData().get(0).getDataLimit());
                    // Builds the text from the limit-exceeded label, then the naira text joined to
                    // the formatted limit, then the trailing exceeded label.
                    displayMessage(String.format("%s %s%s %s"
                            , getString(R.string.data_limit_exceeded)
                            , Html.fromHtml(getString(R.string.naira))
                            , formattedAmount
                            , getString(R.string.exceeded)));
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Switches the button area between a lighter background with a disabled button and visible
     * spinner, and the normal accent background with an enabled button and hidden spinner.
     */
    private void changeRechargeButtonStatus(boolean isLoading) {
        if (isLoading) {
            quickRechargeButtonLayout.setBackgroundResource(R.drawable.background_light_color_accent);
            rechargeBtn.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            quickRechargeButtonLayout.setBackgroundResource(R.drawable.background_color_accent);
            rechargeBtn.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
       // The result code is not checked. Any non-null data under either request code is parsed
       // from its "response" JSON extra, turned into a BuyDataBody and submitted.
       try{
           // 4199: Rave payment result, 2308: Paystack payment result
           if (requestCode == 4199
                   || requestCode == 2308) {
               // Without data nothing is submitted and the result passes to the superclass.
               if (data != null) {
                   BuyDataBody buyDataBody = null;
                   Gson gson = new Gson();
                   if (requestCode == 4199) {
                       String response = data.getStringExtra("response");
                       Log.e(TAG, response);
                       ravePaymentResponse = gson.fromJson(response,
                               RavePaymentResponse.class);
                       Log.e(TAG + "RavePay", String.valueOf(ravePaymentResponse.getStatus()));
                       // The Rave payment id and the productId extra must be numeric strings for
                       // parseInt.
                       String pan = ravePaymentResponse.getData().getCardLast4(getString(R.string.account));
                       String paymentId = ravePaymentResponse.getData().getPaymentId();
                       // Arguments in order are the card last four, the numeric payment id, the
                       // product id, the reference, the receiving number, the reference again, and
                       // the payment status.
                       buyDataBody = new BuyDataBody(pan,
                               Integer.parseInt(paymentId),
                               Integer.parseInt(getIntent().getStringExtra("productId")),
                               transactionReference,
                               getIntent().getStringExtra("receiver_msisdn"),
                               transactionReference,
                               ravePaymentResponse.getData().getStatus());
                   } else if (requestCode == 2308) {
                       String response = data.getStringExtra("response");
                       Log.e(TAG, response);
                       paystackPaymentResponse = gson.fromJson(response,
                               PaystackPaymentResponse.class);
                       Log.e(TAG + "PayStack",
                               String.valueOf(paystackPaymentResponse.getData().getStatus()));
                       String pan = paystackPaymentResponse.getData().getCardLast4();
                       // The Paystack payment id is already an int, so unlike the Rave branch it
                       // needs no parsing.
                       int paymentId = paystackPaymentResponse.getData().getPaymentId();
                       buyDataBody = new BuyDataBody(pan,
                               paymentId,
                               Integer.parseInt(getIntent().getStringExtra("productId")),
                               transactionReference,
                               getIntent().getStringExtra("receiver_msisdn"),
                               transactionReference,
                               paystackPaymentResponse.getData().getStatus());
                   }
                   // A non-empty stored access token selects the signed-in customer endpoint, and
                   // an empty one selects the guest endpoint.
                   if (!SharedPreference.getPreferenceString(getApplicationContext(),
                           "accessToken").isEmpty()) {
                       performCustomerQuickRecharge(buyDataBody);
                   } else {
                       performGuestQuickDataRecharge(buyDataBody);
                   }
               } else {
                   super.onActivityResult(requestCode, resultCode, data);
               }
           } else {
               super.onActivityResult(requestCode, resultCode, data);
           }
       }catch (NullPointerException npe){
           npe.printStackTrace();
           Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
       }
    }

    /**
     * Shows a titled alert whose single OK button just dismisses it; performQuickRecharge uses it
     * for the over-limit message.
     */
    private void displayMessage(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle(R.string.dialog_title);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns Void, and always null, so it can be the result of the Callable that
     * Token.refreshTokens runs to retry this same request after a token refresh.
     */
    private Void performCustomerQuickRecharge(final BuyDataBody buyDataBody) {
        showDialog(getString(R.string.processing));
        Log.e(TAG, buyDataBody.toString());
        // The access token is read from preferences at call time, so a retry reads the value
        // stored then. The request runs on the io scheduler and its callbacks run on the main
        // thread, so they can touch views.
        customerService.performQuickDataRecharge(
                SharedPreference.getPreferenceString(getApplicationContext(),
                        "accessToken"),
                buyDataBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyDataResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A non-HTTP error resets the button and dialog and shows an error
                        // message, and the user stays on this screen.
                        changeRechargeButtonStatus(false);
                        hideDialog();
                        try {
                            // An HTTP failure's error body is parsed into ErrorResponseBody to
                            // decide between a token refresh and a failure summary.
                            if (e instanceof HttpException) {
                                Log.e(TAG, "Instance error");
                                ErrorResponseBody errorResponseBody =
                                        ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // The error code "TK_400" triggers a token refresh followed by a
                                // retry with the same body. Any other code, or a null code, leads
                                // to the failure summary.
                                if (errorResponseBody.getError() != null
                                        && errorResponseBody.getError().equals("TK_400")) {
                                    Log.e(TAG, "Found");
                                    Token.refreshTokens(getApplicationContext(),
                                            new Callable<Void>() {
                                                @Override
                                                public Void call() throws Exception {
                                                    return performCustomerQuickRecharge(buyDataBody);
                                                }
                                            });
                                } else {
                                    changeRechargeButtonStatus(false);
                                    // The failure summary gets status -1, the server message and
                                    // timestamp, plus the original number, amount, network and
                                    // data name. finish() keeps Back from returning to this
                                    // screen.
                                    Intent intent = new Intent(DataRechargeDetails.this
                                            , DataSummary.class);
                                    intent.putExtra("status",
                                            -1);
                                    intent.putExtra("message",
                                            errorResponseBody.getMessage());
                                    intent.putExtra("timestamp",
                                            errorResponseBody.getTimestamp());
                                    intent.putExtra("receiver_msisdn",
                                            getIntent().getStringExtra("receiver_msisdn"));
                                    intent.putExtra("amount",
                                            getIntent().getStringExtra("amount"));
                                    intent.putExtra("network_name",
                                            getIntent().getStringExtra("network"));
                                    intent.putExtra("data_name",
                                            getIntent().getStringExtra("data_name"));
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exception) {
                            hideDialog();
                            exception.printStackTrace();
                            changeRechargeButtonStatus(false);
                        }
                    }

                    @Override
                    public void onNext(BuyDataResponse buyDataResponse) {
                        Log.e(TAG, buyDataResponse.toString());
                        hideDialog();
                        try {
                            changeRechargeButtonStatus(false);
                            Intent intent = new Intent(DataRechargeDetails.this
                                    , DataSummary.class);
                            // The full response goes along as JSON under "quickrecharge", and the
                            // status comes from the first data entry. An empty data list throws
                            // into the catch below, which leaves the user here with the dialog
                            // hidden.
                            intent.putExtra("quickrecharge"
                                    , new Gson().toJson(buyDataResponse));
                            intent.putExtra("status", buyDataResponse.getData().get(0).getStatus());
                            intent.putExtra("network_name",
                                    getIntent().getStringExtra("network"));
                            intent.putExtra("data_name",
                                    getIntent().getStringExtra("data_name"));
                            intent.putExtra("amount",
                                    getIntent().getStringExtra("amount"));
                            intent.putExtra("receiver_msisdn",
                                    getIntent().getStringExtra("receiver_msisdn"));
                            startActivity(intent);
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        return null;
    }


    /**
     * Sends the same body to the guest endpoint without a token; its result handling matches
     * performCustomerQuickRecharge.
     */
    private void performGuestQuickDataRecharge(final BuyDataBody buyDataBody) {
        showDialog(getString(R.string.processing));
        Log.e(TAG, buyDataBody.toString());
        customerService.performGuestQuickDataRecharge(buyDataBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyDataResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        changeRechargeButtonStatus(false);
                        hideDialog();
                        try {
                            if (e instanceof HttpException) {
                                ErrorResponseBody errorResponseBody =
                                        ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                if (errorResponseBody.getError() != null
                                        && errorResponseBody.getError().equals("TK_400")) {
                                    Log.e(TAG, "Found");
                                    // After a "TK_400" refresh, the retry goes through
                                    // performCustomerQuickRecharge, which sends the stored access
                                    // token.
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return performCustomerQuickRecharge(buyDataBody);
                                        }
                                    });
                                } else {
                                    changeRechargeButtonStatus(false);
                                    Intent intent = new Intent(DataRechargeDetails.this
                                            , DataSummary.class);
                                    intent.putExtra("status",
                                            -1);
                                    intent.putExtra("message",
                                            errorResponseBody.getMessage());
                                    intent.putExtra("timestamp",
                                            errorResponseBody.getTimestamp());
                                    intent.putExtra("receiver_msisdn",
                                            getIntent().getStringExtra("receiver_msisdn"));
                                    intent.putExtra("amount",
                                            getIntent().getStringExtra("amount"));
                                    intent.putExtra("network_name",
                                            getIntent().getStringExtra("network"));
                                    intent.putExtra("data_name",
                                            getIntent().getStringExtra("data_name"));
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            hideDialog();
                        }
                    }

                    @Override
                    public void onNext(BuyDataResponse buyDataResponse) {
                        Log.e(TAG, buyDataResponse.toString());
                        hideDialog();
                        try {
                            changeRechargeButtonStatus(false);
                            Intent intent = new Intent(DataRechargeDetails.this
                                    , DataSummary.class);
                            intent.putExtra("quickrecharge"
                                    , new Gson().toJson(buyDataResponse));
                            intent.putExtra("status", buyDataResponse.getData().get(0).getStatus());
                            intent.putExtra("network_name",
                                    getIntent().getStringExtra("network"));
                            intent.putExtra("data_name",
                                    getIntent().getStringExtra("data_name"));
                            intent.putExtra("amount",
                                    getIntent().getStringExtra("amount"));
                            intent.putExtra("receiver_msisdn",
                                    getIntent().getStringExtra("receiver_msisdn"));
                            startActivity(intent);
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Copies the first data entry of an error body into the intent's extras, with status, created
     * date and amount turned into strings. The caller must start the activity itself.
     */
    private void goToRechargeSummaryOnError(QuickRechargeErrorResponseBody quickRechargeErrorResponseBody, Intent intent) {
        intent.putExtra("message", quickRechargeErrorResponseBody.getMessage());
        intent.putExtra("status",
                String.format("%s", quickRechargeErrorResponseBody.getData().get(0).getStatus()));
        intent.putExtra("transaction_id",
                quickRechargeErrorResponseBody.getData().get(0).getTransactionId());
        intent.putExtra("created_date",
                String.format("%s",
                        quickRechargeErrorResponseBody.getData().get(0).getCreatedDate()));
        intent.putExtra("msisdn",
                quickRechargeErrorResponseBody.getData().get(0).getToMsisdn());
        intent.putExtra("network_name",
                quickRechargeErrorResponseBody.getData().get(0).getNetworkName());
        intent.putExtra("amount",
                String.format("%s",
                        quickRechargeErrorResponseBody.getData().get(0).getAmount()));
    }

    /**
     * Fills the same extras as goToRechargeSummaryOnError from a successful response's first data
     * entry and message.
     */
    private void goToRechargeSummaryOnSuccess(CustomerQuickRchargeResponse response,
                                              Intent intent) {
        intent.putExtra("message",
                response.getMessage());
        intent.putExtra("status",
                String.format("%s",
                        response.getData().get(0).getStatus()));
        intent.putExtra("transaction_id",
                response.getData().get(0).getTransactionId());
        intent.putExtra("created_date",
                String.format("%s",
                        response.getData().get(0).getCreatedDate()));
        intent.putExtra("msisdn",
                response.getData().get(0).getToMsisdn());
        intent.putExtra("network_name",
                response.getData().get(0).getNetworkName());
        intent.putExtra("amount",
                String.format("%s",
                        response.getData().get(0).getAmount()));
    }

    /**
     * Builds a new spinner dialog on each call. It cannot be dismissed by Back or by an outside
     * touch; these settings are applied right after show and still take effect.
     */
    private void showDialog(String message) {
        progressDialog =
                new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle
                (ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void hideDialog() {
        // The null check covers a call made before any dialog was shown.
        if (progressDialog != null)
            progressDialog.cancel();
    }
}
