/*
 * Shows a pending airtime recharge with the agent's main and commission wallet balances, and on a
 * tap of the recharge button sends a QuickRechargeBody through AgentService with the access token
 * stored in preferences. The call runs on the IO scheduler and reports back on the main thread.
 * The button stays disabled with a spinner until onNext or onError restores it. A success or a 402
 * error is serialised with Gson and passed to the summary screen; a 401 refreshes tokens and
 * replays the same body; any other HTTP error shows its message in a dialog. onCreate must load
 * userData and bind the views before setViews reads them.
 */
package com.elrania.tig.main.agent.quickrecharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.elrania.tig.main.agent.quickrecharge.quickrechargesummary.AgentQuickRechargeSummary;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.quickrechargebody.QuickRechargeBody;
import com.elrania.tig.model.response.agent.quickrechargeresponse.QuickRechargeResponse;
import com.elrania.tig.model.response.common.errorbody.quickrechargeerrorresponsebody.QuickRechargeErrorResponseBody;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.QuickRechargeErrorResp;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Confirms an agent's airtime recharge. The number, amount, network and network id come as the
 * string extras "mobile_number", "amount", "network" and "network_id"; the agent picks the wallet
 * that pays, and the outcome goes to AgentQuickRechargeSummary.
 */
public class RechargeDetailsActivity extends AppCompatActivity {

    private final String TAG = RechargeDetailsActivity.class.getSimpleName();

    /**
     * ButterKnife.bind fills these fields through RechargeDetailsActivity_ViewBinding, which
     * assigns them directly, so they cannot be private. They are null until binding.
     */
    @BindView(R.id.phone_number)
    TextView phoneNumberView;
    @BindView(R.id.network)
    TextView networkView;
    @BindView(R.id.amount)
    TextView amountView;
    @BindView(R.id.naira_sign)
    TextView nairaSignView;
    @BindView(R.id.main_wallet)
    RadioButton mainWalletView;
    @BindView(R.id.commission_wallet)
    RadioButton commissionWalletView;
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    @BindView(R.id.quick_recharge_button_layout)
    LinearLayout quickRechargeButtonLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Retrofit service from ApiUtils whose performQuickRecharge returns the rx stream that
     * performAgentQuickRecharge subscribes to.
     */
    private AgentService agentService;
    /**
     * Cached user record; only its wallet and commission balances are read, to label the two
     * wallet choices.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_details);
        // Must follow setContentView, because the binding looks up required views in the window's
        // decor view and fails if one is absent.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.recharge_details));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both must be set before setViews, which formats balances from userData.
        agentService = ApiUtils.getAgentService();
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
        setViews();
    }

    /**
     * Extras are shown exactly as passed, so the amount keeps whatever format the previous screen
     * gave it, while balances are grouped by the device locale.
     */
    private void setViews() {
        nairaSignView.setText(Html.fromHtml(getString(R.string.naira)));
        amountView.setText(getIntent().getStringExtra("amount"));
        phoneNumberView.setText(getIntent().getStringExtra("mobile_number"));
        networkView.setText(getIntent().getStringExtra("network"));
        // Each wallet shows its stored balance, e.g. "Main wallet ₦1,500".
        mainWalletView.setText(String.format("%s %s%s", getString(R.string.main_wallet),
                Html.fromHtml(getString(R.string.naira)),
                NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.getWalletBalance())));
        commissionWalletView.setText(String.format("%s %s%s", getString(R.string.commission_wallet),
                Html.fromHtml(getString(R.string.naira)),
                NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.getWalletCommissionBalance())));
        // The label reuses the raw amount extra, so an amount of "500" reads as the recharge
        // label, the naira sign and 500.
        rechargeBtn.setText(String.format("%s %s%s", getString(R.string.recharge),
                Html.fromHtml(getString(R.string.naira)), getIntent().getStringExtra("amount")));
    }

    /**
     * "amount" and "network_id" must be whole-number strings; a parse failure is only logged.
     */
    @OnClick(R.id.recharge_btn)
    public void performQuickRecharge() {
        try {
            // Without a connection only a toast appears and no body is built.
            if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
                // Argument order is amount, wallet, network id, number. COMMISSION is sent only
                // when that radio is checked; with the main wallet checked, or with neither
                // checked, MAIN is sent.
                QuickRechargeBody body = new QuickRechargeBody(Integer.parseInt(getIntent().getStringExtra("amount")),
                        commissionWalletView.isChecked() ? "COMMISSION" : "MAIN",
                        Integer.parseInt(getIntent().getStringExtra("network_id")),
                        getIntent().getStringExtra("mobile_number"));
                performAgentQuickRecharge(body);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns Void so it can be the body of the Callable handed to Token.refreshTokens.
     */
    private Void performAgentQuickRecharge(final QuickRechargeBody quickRechargeBody) {
        // Disabling the button first keeps a second tap from starting a parallel request while
        // this one is pending.
        changeRechargeButtonStatus(true);
        Log.e(TAG, quickRechargeBody.toString());
        // The token is read on every call rather than kept in a field, so a replay after a refresh
        // sends whatever token is stored by then.
        agentService.performQuickRecharge(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"),
                quickRechargeBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuickRechargeResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restored before any branch; on a 401 the replayed request disables it
                        // again.
                        changeRechargeButtonStatus(false);
                        try {
                            // Only HTTP errors are examined; any other Throwable ends with the
                            // button restored and nothing shown.
                            if (e instanceof HttpException) {
                                QuickRechargeErrorResponseBody errorResponseBody = QuickRechargeErrorResp.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // The status is compared as a string; a null status throws here,
                                // and the catch below only logs it.
                                if (errorResponseBody.getStatus().equals("401")) {
                                    // The Callable, when refreshTokens calls it, repeats this
                                    // method with the same body, so the agent does not have to tap
                                    // again.
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return performAgentQuickRecharge(quickRechargeBody);
                                        }
                                    });
                                } else if (errorResponseBody.getStatus().equals("402")) {
                                    // Insufficient balance: the failed transaction is in data[0],
                                    // which the summary reads like a response.
                                    goToRechargeSummary(new Gson().toJson(errorResponseBody));
                                } else {
                                    // Other statuses leave the agent on this screen with the
                                    // button enabled, so they can try again.
                                    displayMessage(errorResponseBody.getMessage());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(QuickRechargeResponse quickRechargeResponse) {
                        changeRechargeButtonStatus(false);
                        Log.e(TAG, quickRechargeResponse.toString());
                        // The whole response goes to the summary as JSON under "quickrecharge",
                        // the same key the 402 path uses.
                        goToRechargeSummary(new Gson().toJson(quickRechargeResponse));
                    }
                });
        return null;
    }

    /**
     * Shared by the success and 402 paths. finish closes this screen, so backing out of the
     * summary does not return to a page that could send the same recharge again.
     */
    private void goToRechargeSummary(String json) {
        Intent intent = new Intent(RechargeDetailsActivity.this, AgentQuickRechargeSummary.class);
        intent.putExtra("quickrecharge", json);
        intent.putExtra("network_name", getIntent().getStringExtra("network"));
        startActivity(intent);
        finish();
    }

    /**
     * true shows the spinner and disables the button while a request runs; false restores both.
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

    /**
     * Shows a modal message whose OK button only dismisses it; nothing else on the screen is
     * reset.
     */
    private void displayMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setTitle(R.string.dialog_title);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}
