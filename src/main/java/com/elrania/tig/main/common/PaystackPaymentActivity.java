/*
 * Collects card details in a CardForm, charges them through the Paystack SDK, then confirms the
 * charge with the app's backend before returning a result. onCreate must run first: it binds the
 * views, initializes the SDK and unwraps the PaystackChargeInfo that performCharge reads for
 * email, currency, amount, reference and customer names. The form's submit action and pay() both
 * lead to performCharge, and a successful SDK callback hands the transaction reference to
 * verifyPayment. verifyPayment serializes the first verified record with Gson and sends it back as
 * the activity result. One progressDialog field is shared by every step: showDialog replaces it
 * with a new dialog each time, and hideDialog cancels whichever one it holds last.
 */
package com.elrania.tig.main.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.paystack.android.Paystack;
import co.paystack.android.PaystackSdk;
import co.paystack.android.Transaction;
import co.paystack.android.model.Card;
import co.paystack.android.model.Charge;

import com.braintreepayments.cardform.view.CardForm;
import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackPaymentResponse;
import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackSuccessResponse;
import com.elrania.tig.model.transactions.PaystackChargeInfo;
import com.elrania.tig.service.PaystackService;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.errorutil.ErrorResponse;

import org.json.JSONException;
import org.parceler.Parcels;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class PaystackPaymentActivity extends AppCompatActivity {
    final String TAG = PaystackPaymentActivity.class.getSimpleName();
    @BindView(R.id.card_form)
    CardForm cardForm;
    @BindView(R.id.pci_label)
    TextView pciLabel;
    /**
     * Holds only the most recently shown dialog; since showDialog overwrites it, hideDialog can
     * reach only that one.
     */
    private ProgressDialog progressDialog;
    private PaystackService paystackService;
    /**
     * Set once in onCreate from the launching intent; performCharge reads every charge value and
     * all metadata from it.
     */
    private PaystackChargeInfo paystackChargeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paystack_payment);
        ButterKnife.bind(this);
        paystackService = ApiUtils.getPaystackService();
        // Must be initialized before performCharge calls chargeCard.
        PaystackSdk.initialize(getApplicationContext());
        // Lets links in the PCI label's text respond to taps.
        pciLabel.setMovementMethod(LinkMovementMethod.getInstance());


        Bundle extras = getIntent().getExtras();
        // Precondition: the launching intent carries a "payment_info" extra wrapped with Parceler,
        // and getExtras() is not null here.
        paystackChargeInfo = Parcels.unwrap(extras.getParcelable("payment_info"));

        // The form will not submit until number, expiry and CVV are filled, and its submit action
        // is labelled "Pay".
        cardForm.cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .actionLabel("Pay")
                .setup(this);


        // A JSONException from building the charge is only printed, and no message is shown to the
        // user.
        cardForm.setOnCardFormSubmitListener(() -> {
                    try {
                        performCharge();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        );
    }

    /**
     * Takes a View so it can serve as a click handler, and runs the same path as the form's submit
     * listener.
     */
    public void pay(View view) {
        try {
            performCharge();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one verified payment record into the JSON string that verifyPayment returns to the
     * caller in the "response" extra.
     */
    final String serializeToJson(PaystackPaymentResponse data) {
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Builds a Charge from the card form and paystackChargeInfo, checks the card locally, and only
     * then starts the SDK charge. The wait dialog is shown first, so every exit below hides it:
     * the invalid-card return and each SDK callback.
     */
    public void performCharge() throws JSONException {
        showDialog("Please wait...");
        String cardNumber = cardForm.getCardNumber();
        // An incomplete expiry reads as "" and counts as 0, which the card check below refuses.
        int cardExpiryMonth = cardForm.getExpirationMonth().isEmpty() ? 0 : Integer.parseInt(cardForm.getExpirationMonth());
        // Same rule for the year: "" gives 0 and "12" gives 12.
        int cardExpiryYear = cardForm.getExpirationYear().isEmpty() ? 0 : Integer.parseInt(cardForm.getExpirationYear());
        String cvc = cardForm.getCvv();

        Card card = new Card(cardNumber, cardExpiryMonth, cardExpiryYear, cvc);

        Log.e(TAG, paystackChargeInfo.toString());

        Charge charge = new Charge();
        charge.setCard(card);
        charge.setEmail(paystackChargeInfo.getEmail());
        charge.setCurrency(paystackChargeInfo.getCurrency());
        charge.setAmount(paystackChargeInfo.getAmount());
        // The reference comes from the app's charge info; on success, the transaction's reference
        // is what verifyPayment sends to the backend.
        charge.setReference(paystackChargeInfo.getTransactionReference());
        // putMetadata and putCustomField declare JSONException, which performCharge passes on to
        // its callers.
        charge.putMetadata("Firstname", paystackChargeInfo.getFirstName());
        charge.putMetadata("Lastname", paystackChargeInfo.getLastName());
        // First and last name joined by one space, so "A" and "B" give "A B".
        charge.putCustomField("Customer name", paystackChargeInfo.getFirstName().concat(" " + paystackChargeInfo.getLastName()));
        charge.putCustomField("Narration", paystackChargeInfo.getNarration());

        // The check runs after the charge is built but before any network call, so a refused card
        // is never sent to Paystack.
        if (!card.isValid()) {
            hideDialog();
            displayMessage("Invalid Card details");
            return;
        }

        // Every path hides the wait dialog first. onSuccess moves on to backend verification,
        // beforeValidate only hides it so it does not cover the SDK's validation step, and onError
        // shows the SDK's message.
        Paystack.TransactionCallback transactionCallback = new Paystack.TransactionCallback() {

            @Override
            public void onSuccess(Transaction transaction) {
                hideDialog();
                verifyPayment(transaction.getReference());
            }

            @Override
            public void beforeValidate(Transaction transaction) {
                hideDialog();

            }

            @Override
            public void onError(Throwable error, Transaction transaction) {
                hideDialog();
                displayMessage(error.getMessage());
                Log.i("TAG", String.valueOf(error.getMessage()));
            }
        };
        try {
            // Results come back only through transactionCallback.
            PaystackSdk.chargeCard(this, charge, transactionCallback);
        } catch (IllegalStateException e) {
            // The SDK refuses a charge it cannot start (no public key is set) by throwing, not
            // through onError; it ends there all the same.
            transactionCallback.onError(e, null);
        }
    }

    /**
     * The request runs on the io scheduler and results are handled on the main thread. A TK_400
     * error refreshes tokens and repeats the call with the same reference, with no cap on repeats.
     * Any other failure shows the generic error message and leaves the user on the form.
     */
    final void verifyPayment(final String txRef) {
        showDialog("Verifying...");
        // The backend is asked to verify the reference string that the SDK returned.
        paystackService.verifyPayment(txRef)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaystackSuccessResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideDialog();

                        try {
                            if (e instanceof HttpException) {
                                Log.e(TAG, "Instance error");
                                // If parsing the error body throws, the catch below hides the
                                // dialog again and the generic message is still shown.
                                ErrorResponseBody errorResponseBody = ErrorResponse
                                        .getErrorResponseBody(((HttpException) e).response().errorBody());

                                Log.e(TAG, errorResponseBody.toString());

                                // Only TK_400 leads to a refresh. Any other HTTP error, or any
                                // non-HTTP failure, shows the generic error message and the user
                                // stays on the form.
                                if (errorResponseBody.getError() != null) {
                                    // Refresh Tokens
                                    if (errorResponseBody.getError().equals("TK_400")) {
                                        Log.e(TAG, "Found");

                                        // After the refresh, the same reference is verified again;
                                        // the lambda returns null because the callback type
                                        // requires a return value.
                                        Token.refreshTokens(getApplicationContext(), () -> {
                                            verifyPayment(txRef);
                                            return null;
                                        });
                                        // Returning here skips the generic error message while the
                                        // refresh runs.
                                        return;
                                    }

                                }
                            }
                            e.printStackTrace();
                        } catch (Exception ex) {
                            hideDialog();
                            ex.printStackTrace();
                        }
                        displayMessage(getString(R.string.error_occured));
                    }

                    @Override
                    public void onNext(PaystackSuccessResponse paystackSuccessResponse) {
                        Log.e(TAG, paystackSuccessResponse.toString());

                        // Only the first entry of the data list is returned; an empty list throws
                        // here.
                        PaystackPaymentResponse paystackPaymentResponse = paystackSuccessResponse.getData().get(0);

                        hideDialog();

                        Intent data = new Intent();
                        data.putExtra("response", serializeToJson(paystackPaymentResponse));
                        // The caller receives result code 2308 and the JSON in the "response"
                        // extra, and finish then closes the payment screen.
                        setResult(2308, data);
                        finish();

                    }
                });
    }

    /**
     * Shows a one-button alert; OK only closes it, and the user stays on the form.
     */
    private void displayMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PaystackPaymentActivity.this);
        builder.setMessage(message)
                .setTitle(R.string.dialog_title);
        builder.setPositiveButton(R.string.ok, (dialog, id) -> dialog.cancel());

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Creates a new spinner each time and stores it in progressDialog; neither back nor an outside
     * tap closes it, so it stays until hideDialog runs.
     */
    private void showDialog(String message) {
        progressDialog = new ProgressDialog(PaystackPaymentActivity.this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so each callback can call
     * it without checking first.
     */
    final void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
