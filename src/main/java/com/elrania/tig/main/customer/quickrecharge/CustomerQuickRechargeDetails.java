/*
 * Shows a recharge taken from the launching Intent, checks its amount against a cached airtime
 * limit, then opens the Paystack payment screen and waits for its result. onActivityResult reads
 * the payment ID, status, card source and reference out of the returned JSON. It then sends the
 * recharge either as a signed-in customer, when a stored access token is non-empty, or as a guest.
 * Both paths open the summary screen with the first data entry of the success or error response,
 * and the customer path retries after a token refresh on a 401. The "amount" extra is parsed as a
 * double for the limit check and again as an int for the request body, so it must suit both.
 */
package com.elrania.tig.main.customer.quickrecharge;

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
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.main.customer.quickrecharge.quickrechargesummary.CustomerQuickRechargeSummary;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.customer.CustomerQuickRechargeBody;
import com.elrania.tig.model.requests.customer.GuestQuickRechargeBody;
import com.elrania.tig.model.response.common.airtimedatalimit.AirtimeDataLimitResponse;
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
import com.elrania.tig.util.errorutil.QuickRechargeErrorResp;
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
 * Relies on extras named "amount", "mobile_number", "network", "network_id" and "reference" in the
 * launching Intent, and reads the user data, access token and limits from shared preferences.
 */
public class CustomerQuickRechargeDetails extends AppCompatActivity {

    private final String TAG = CustomerQuickRechargeDetails.class.getSimpleName();

    /**
     * Each bound view is assigned by ButterKnife.bind in onCreate and is null before that call.
     */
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
     * Stays null for a guest, and instantiatePaystackPayment then falls back to its guest name and
     * email.
     */
    private UserData userData;
    private CustomerService customerService;
    private CommonService commonService;
    private String walletType;
    /**
     * Taken from the "reference" extra and sent to Paystack as the charge reference.
     */
    private String transactionReference;
    /**
     * Used only on the guest path; the customer path shows progress on the recharge button
     * instead.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by setViews from the "amount" extra, and then used for both the limit check and the
     * Paystack amount.
     */
    private double rechargeAmount;
    /**
     * Each payment result overwrites these fields; they are read only inside onActivityResult.
     */
    private RavePaymentResponse ravePaymentResponse;
    private AirtimeDataLimitResponse airtimeDataLimitResponse;
    private PaystackPaymentResponse paystackPaymentResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding finds every required view
        // under the window and fails if one is missing.
        setContentView(R.layout.activity_customer_quick_recharge_details);
        ButterKnife.bind(this);

        // Turned on before back_icon is loaded below, so that the drawable can be a vector
        // resource.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.recharge_details));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerQuickRechargeDetails.this.finish();
            }
        });
        customerService = ApiUtils.getCustomerService();
        commonService = ApiUtils.getCommonService();
        // Kept even if null; the payment code treats null as a guest.
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
        transactionReference = getIntent().getStringExtra("reference");

        // Read once here, and performQuickRecharge consults only its first entry.
        airtimeDataLimitResponse = SharedPreference.getAirtimeDataLimitResponse(getApplicationContext(), "airtime_data_limit");
        // Also sets rechargeAmount, so it has to finish before the recharge button can be used; a
        // missing or non-numeric "amount" extra makes the parse inside it throw.
        setViews();

    }



    /**
     * Packs the payer, amount and reference into a Parcel-wrapped PaystackChargeInfo and starts
     * the payment screen for a result under the Paystack request code.
     */
    private void instantiatePaystackPayment(){
        String fName = "Guest";
        String lName = "Guest";
        String email = "guest@guest.com";
        if (userData != null){
            fName = userData.getFirstName();
            lName = userData.getLastName();
            email = userData.getEmail();
        }
        String narration = "Airtime vending";
        String currency = "NGN";
        // The cast drops any fraction, so an amount of 1500.75 is sent as 1500.
        int amount = (int) rechargeAmount;
        boolean chargeBearer = true;

        PaystackChargeInfo paystackChargeInfo = new PaystackChargeInfo(fName, lName, narration, transactionReference, email, currency, amount, chargeBearer);

        Bundle bundle = new Bundle();
        // The payment screen must unwrap the value under the same "payment_info" key.
        bundle.putParcelable("payment_info", Parcels.wrap(paystackChargeInfo));

        Intent intent = new Intent(this, PaystackPaymentActivity.class);
        intent.putExtras(bundle);
        // 2308: Paystack payment request code
        startActivityForResult(intent, 2308);
    }

    /**
     * resultCode is not checked; any returned Intent for either request code goes on to the
     * recharge request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing field anywhere in the payment response throws here. No recharge request is
        // sent, and the user is told that an error occurred.
        try {
            // 4199: Rave payment request code, 2308: Paystack payment request code
            if ((requestCode == 4199
                    || requestCode == 2308)
                        && data != null) {

                // These come from this screen's own launching Intent, not from the payment result.
                String mobileNumber = getIntent().getStringExtra("mobile_number");
                int networkId = Integer.parseInt(getIntent().getStringExtra("network_id"));
                // Integer.parseInt needs a whole number here, such as "500", while setViews also
                // accepted "500.5".
                int rAmount = Integer.parseInt(getIntent().getStringExtra("amount"));

                int paymentId = 0;
                String status = "";
                String source = "";
                String reference = "";

                Gson gson = new Gson();

                if (requestCode == 4199) {
                    String message = data.getStringExtra("response");
                    Log.e(TAG, String.valueOf(message));
                    ravePaymentResponse = gson.fromJson(message, RavePaymentResponse.class);
                    Log.e(TAG + "RavePay", String.valueOf(ravePaymentResponse.getStatus()));

                    source = ravePaymentResponse.getData().getCardLast4(getString(R.string.account));

                    // The Rave payment ID arrives as text and is parsed to an int, while the
                    // Paystack one below is already an int.
                    paymentId = Integer.parseInt(ravePaymentResponse.getData().getPaymentId());
                    status = ravePaymentResponse.getData().getStatus();
                    reference = ravePaymentResponse.getData().getTxRef();
                }else if (requestCode == 2308){
                    String message = data.getStringExtra("response");
                    Log.e(TAG, String.valueOf(message));
                    paystackPaymentResponse = gson.fromJson(message, PaystackPaymentResponse.class);
                    Log.e(TAG + "PayStack", String.valueOf(paystackPaymentResponse.getData().getStatus()));

                    source = paystackPaymentResponse.getData().getCardLast4();

                    paymentId = paystackPaymentResponse.getData().getPaymentId();
                    status = paystackPaymentResponse.getData().getStatus();
                    reference = paystackPaymentResponse.getData().getReference();
                }



                // An empty stored token sends the payment through the guest endpoint; otherwise
                // the customer endpoint is used with that token.
                if (!SharedPreference.getPreferenceString(getApplicationContext(), "accessToken").isEmpty()) {
                    // Both request bodies take the same seven values in the same order.
                    CustomerQuickRechargeBody body = new CustomerQuickRechargeBody( rAmount, source, paymentId, networkId, mobileNumber, reference, status);
                    performCustomerQuickRecharge(body);
                }
                else{
                    GuestQuickRechargeBody body = new GuestQuickRechargeBody(rAmount, source, paymentId, networkId, mobileNumber, reference, status);
                    performGuestQuickRecharge(body);
                }


            } else {
                // Other request codes, or a result with no data, go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }catch (NullPointerException ex){
            ex.printStackTrace();
            displayMessage(getString(R.string.error_occured));
        }
    }

    /**
     * For an "amount" extra of "500", the button reads the recharge string, a space, the naira
     * sign and then "500".
     */
    private void setViews(){
        // The naira sign comes from an HTML string resource, so it is rendered through
        // Html.fromHtml, both here and in the messages below.
        nairaSignView.setText(Html.fromHtml(getString(R.string.naira)));
        amountView.setText(getIntent().getStringExtra("amount"));
        phoneNumberView.setText(getIntent().getStringExtra("mobile_number"));
        networkView.setText(getIntent().getStringExtra("network"));

        String rechargeAmountString = String.format("%s%s", Html.fromHtml(getString(R.string.naira)), getIntent().getStringExtra("amount"));
        rechargeAmount = Double.parseDouble(getIntent().getStringExtra("amount"));
        rechargeBtn.setText(String.format("%s %s", getString(R.string.recharge), rechargeAmountString));

    }

    /**
     * Bound to the recharge button through the generated binding, which debounces clicks.
     */
    @OnClick(R.id.recharge_btn)
    public void performQuickRecharge(){
        try {
            if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
                    // Only the first limit entry is consulted. A missing or empty limit response
                    // throws, and the catch below tells the user that an error occurred.
                    if ( rechargeAmount <= airtimeDataLimitResponse.getData().get(0).getAirtimeLimit()) {
                         instantiatePaystackPayment();

                    } else {
                        // The per-transaction limit is formatted with the device locale's
                        // grouping, e.g. 50000 shows as "50,000" in an English locale, while the
                        // daily limit below uses Double.toString and shows as "50000.0".
                        String formattedAirtimeLimit = NumberFormat.getNumberInstance(Locale.getDefault()).format(airtimeDataLimitResponse.getData().get(0).getAirtimeLimit());
                        // The daily limit is only shown in the message and is not compared with
                        // the amount.
                        double dailyLimit = airtimeDataLimitResponse.getData().get(0).getAirtimeDailyLimit();

                        String errorMessage = String.format("%s %s%s %s %s %s%s %s",
                                getString(R.string.airtime_limit_exceeded),
                                Html.fromHtml(getString(R.string.naira)),
                                formattedAirtimeLimit, getString(R.string.or),
                                getString(R.string.daily_limit_exceeded),
                                Html.fromHtml(getString(R.string.naira)),
                                Double.toString(dailyLimit),
                                getString(R.string.exceeded)
                        );
                        displayMessage(errorMessage);
                    }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            ex.printStackTrace();
            displayMessage(getString(R.string.error_occured));
        }
    }

    /**
     * true marks a request in flight: a lighter background, a disabled button and a visible
     * spinner; false restores the normal state.
     */
    private void changeRechargeButtonStatus(boolean status){
        if (status) {
            quickRechargeButtonLayout.setBackgroundResource(R.drawable.background_light_color_accent);
            rechargeBtn.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            quickRechargeButtonLayout.setBackgroundResource(R.drawable.background_color_accent);
            rechargeBtn.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the message in a dialog whose single OK button closes it.
     */
    private void displayMessage(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle(R.string.dialog_title);

        // Add the buttons
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                dialog.cancel();
            }
        });

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs the request on the IO scheduler and handles its callbacks on the main thread, disabling
     * the button until a callback arrives.
     */
    private void performCustomerQuickRecharge(final CustomerQuickRechargeBody customerQuickRechargeBody){
        changeRechargeButtonStatus(true);

        // The token is read again on every call, so a retry after a refresh uses the new one.
        customerService.performQuickRecharge(SharedPreference.getPreferenceString(getApplicationContext(),
                    "accessToken"), customerQuickRechargeBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomerQuickRchargeResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e(TAG, "Completed");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The button is re-enabled before the error is inspected. A non-HTTP
                            // error restores the button and tells the user that an error occurred.
                            changeRechargeButtonStatus(false);
                            try {
                                if (e instanceof HttpException) {
                                    // The HTTP error body is parsed into a
                                    // QuickRechargeErrorResponseBody, whose status field decides
                                    // the branch below.
                                    QuickRechargeErrorResponseBody errorResponseBody = QuickRechargeErrorResp.getErrorResponseBody(((HttpException) e).response().errorBody());
                                    Log.e(TAG, errorResponseBody.toString());
                                    // The status is compared as a string. On a 401 the tokens are
                                    // refreshed and this method runs again with the same body.
                                    if (errorResponseBody.getStatus().equals("401")) {
                                        Log.e(TAG, "Found");
                                        Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                            @Override
                                            public Void call() throws Exception {
                                                performCustomerQuickRecharge(customerQuickRechargeBody);
                                                return null;
                                            }
                                        });
                                    } else if (errorResponseBody.getStatus().equals("402")) {
                                        Intent intent = new Intent(CustomerQuickRechargeDetails.this, CustomerQuickRechargeSummary.class);
                                        goToRechargeSummaryOnError(errorResponseBody, intent);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    displayMessage(getString(R.string.error_occured));
                                }
                            } catch (Exception ex) {
                                // Failures while reading the error body are only printed.
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onNext(CustomerQuickRchargeResponse customerQuickRchargeResponse) {
                            changeRechargeButtonStatus(false);
                            try {
                                Log.e(TAG, customerQuickRchargeResponse.toString());
                                Intent intent = new Intent(CustomerQuickRechargeDetails.this, CustomerQuickRechargeSummary.class);
                                goToRechargeSummaryOnSuccess(customerQuickRchargeResponse, intent);
                                startActivity(intent);
                                finish();
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    });

    }

    /**
     * Shows a non-cancelable progress dialog in place of the button state, sends the guest request
     * without a token, and leaves this screen open after the summary starts.
     */
    private void performGuestQuickRecharge(GuestQuickRechargeBody body){
        showDialog(getString(R.string.processing));

        customerService.performGuestQuickRecharge(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerQuickRchargeResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        // The dialog is closed before the error is examined, so it never stays up
                        // on failure.
                        hideDialog();
                        try {
                            if (e instanceof HttpException) {
                                QuickRechargeErrorResponseBody errorResponseBody = QuickRechargeErrorResp.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // A refused recharge (402) leads to the summary screen, as on the
                                // customer path. Every other HTTP error just closes the dialog.
                                if (errorResponseBody.getStatus().equals("402")) {
                                    Intent intent = new Intent(CustomerQuickRechargeDetails.this, CustomerQuickRechargeSummary.class);
                                    goToRechargeSummaryOnError(errorResponseBody, intent);
                                    startActivity(intent);
                                }
                            } else {
                                displayMessage(getString(R.string.error_occured));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(CustomerQuickRchargeResponse customerQuickRchargeResponse) {
                        // The dialog is closed first, then the summary opens with the first
                        // returned entry.
                        hideDialog();
                        Log.e(TAG, customerQuickRchargeResponse.toString());
                        Intent intent = new Intent(CustomerQuickRechargeDetails.this, CustomerQuickRechargeSummary.class);
                        goToRechargeSummaryOnSuccess(customerQuickRchargeResponse, intent);
                        startActivity(intent);
                    }
                });
    }


    /**
     * Copies the message and the first data entry into seven extras, using the same keys as
     * goToRechargeSummaryOnSuccess so the summary screen reads both alike.
     */
    private void goToRechargeSummaryOnError(QuickRechargeErrorResponseBody errorResponseBody, Intent intent){

        intent.putExtra("message", errorResponseBody.getMessage());
        // String.format("%s", ...) turns non-string values into text, and a null value becomes
        // "null".
        intent.putExtra("status", String.format("%s", errorResponseBody.getData().get(0).getStatus()));
        intent.putExtra("transaction_id", errorResponseBody.getData().get(0).getTransactionId());
        intent.putExtra("created_date", String.format("%s", errorResponseBody.getData().get(0).getCreatedDate()));
        intent.putExtra("msisdn", errorResponseBody.getData().get(0).getToMsisdn());
        intent.putExtra("network_name", errorResponseBody.getData().get(0).getNetworkName());
        intent.putExtra("amount", String.format("%s", errorResponseBody.getData().get(0).getAmount()));
    }

    /**
     * Fills the summary Intent from a successful response, reading only the first entry of its
     * data list.
     */
    private void goToRechargeSummaryOnSuccess(CustomerQuickRchargeResponse response, Intent intent){

        intent.putExtra("message", response.getMessage());
        intent.putExtra("status", String.format("%s", response.getData().get(0).getStatus()));
        intent.putExtra("transaction_id", response.getData().get(0).getTransactionId());
        intent.putExtra("created_date", String.format("%s", response.getData().get(0).getCreatedDate()));
        intent.putExtra("msisdn", response.getData().get(0).getToMsisdn());
        intent.putExtra("network_name", response.getData().get(0).getNetworkName());
        intent.putExtra("amount", String.format("%s", response.getData().get(0).getAmount()));
    }

    /**
     * Each call creates a new dialog and replaces the stored reference.
     */
    private void showDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The cancel settings are applied after show and still block Back and outside touches.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The null check covers a call made before any dialog was shown.
     */
    private void hideDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
