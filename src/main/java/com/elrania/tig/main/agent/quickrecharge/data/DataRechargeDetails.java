/*
 * Displays the chosen bundle and both wallet balances. On a tap of the recharge button it sends an
 * AgentBuyDataBody through AgentService with the stored access token, running the call on the IO
 * scheduler and its callbacks on the main thread. While the request runs the button is disabled
 * and a spinner shown, and onNext or onError restores them. A 401 refreshes tokens and replays the
 * same body. Every other HTTP error, and every success, opens DataSummary with the serialised
 * body, a status extra, and the network and data names from this screen's intent.
 */
package com.elrania.tig.main.agent.quickrecharge.data;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.agentbuydatabody.AgentBuyDataBody;
import com.elrania.tig.model.response.agent.buydataresponse.BuyDataResponse;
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
 * Confirms an agent's data bundle purchase, paid from the wallet the agent picks. The inputs are
 * BuyDataActivity's string extras receiver_msisdn, network, productId, amount and data_name. The
 * outcome goes to the agent DataSummary.
 */
public class DataRechargeDetails extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind; the ids are those of the airtime confirmation layout, which this
     * screen reuses.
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
     * Retrofit service whose performQuickDataRecharge returns the rx stream subscribed below.
     * userData supplies only the two wallet balances.
     */
    private AgentService agentService;
    private UserData userData;
    private String TAG = DataRechargeDetails.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the airtime confirmation screen; here the amount view also carries the
        // bundle name.
        setContentView(R.layout.activity_recharge_details);
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.recharge_details));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        agentService = ApiUtils.getAgentService();
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
        setViews();
    }

    private void setViews() {
        nairaSignView.setText(Html.fromHtml(getString(R.string.naira)));
        // The amount view gets two lines, the bundle name then the amount. For data_name "1GB" and
        // amount "500", the text is "1GB " followed by "500" on the next line.
        amountView.setText(String.format("%s \n%s", getIntent().getStringExtra("data_name"),
                getIntent().getStringExtra("amount")));
        phoneNumberView.setText(getIntent().getStringExtra("receiver_msisdn"));
        networkView.setText(getIntent().getStringExtra("network"));
        mainWalletView.setText(String.format("%s %s%s", getString(R.string.main_wallet),
                Html.fromHtml(getString(R.string.naira)),
                NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.getWalletBalance())));
        commissionWalletView.setText(String.format("%s %s%s", getString(R.string.commission_wallet),
                Html.fromHtml(getString(R.string.naira)),
                NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.getWalletCommissionBalance())));
        // The label uses the raw amount extra, although the request body carries no amount.
        rechargeBtn.setText(String.format("%s %s%s", getString(R.string.recharge),
                Html.fromHtml(getString(R.string.naira)), getIntent().getStringExtra("amount")));
    }

    /**
     * "productId" must be a whole-number string; a parse failure is only logged.
     */
    @OnClick(R.id.recharge_btn)
    public void performQuickRecharge() {
        try {
            // When offline, only a toast appears and nothing is sent.
            if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
                // The body carries the wallet, the product id and the receiver number. COMMISSION
                // is sent only when that radio is checked; otherwise MAIN is sent, even with
                // neither radio checked.
                performAgentQuickDataRecharge(new AgentBuyDataBody(
                        commissionWalletView.isChecked() ? "COMMISSION" : "MAIN",
                        Integer.parseInt(getIntent().getStringExtra("productId")),
                        getIntent().getStringExtra("receiver_msisdn")));
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Returns Void so it can be the body of the Callable passed to Token.refreshTokens.
     */
    private Void performAgentQuickDataRecharge(final AgentBuyDataBody buyDataBody) {
        // Disabled first, so a second tap cannot start a parallel purchase.
        changeRechargeButtonStatus(true);
        Log.e(TAG, buyDataBody.toString());
        // The token is read on every call, so a replay after a refresh sends the token stored by
        // then.
        agentService.performQuickDataRecharge(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"),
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
                        // Restored before any branch; a 401 replay disables it again.
                        changeRechargeButtonStatus(false);
                        try {
                            // Non-HTTP errors stop here with only the button restored.
                            if (e instanceof HttpException) {
                                QuickRechargeErrorResponseBody errorResponseBody = QuickRechargeErrorResp.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // A null status throws here and is only logged by the catch below.
                                if (errorResponseBody.getStatus().equals("401")) {
                                    // When refreshTokens calls it, the Callable replays the same
                                    // body through this method.
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return performAgentQuickDataRecharge(buyDataBody);
                                        }
                                    });
                                } else {
                                    // Status -1 tells DataSummary the purchase failed and shows
                                    // the server's message; the failed transaction, if any, is
                                    // in data[0].
                                    Intent intent = new Intent(DataRechargeDetails.this, DataSummary.class);
                                    intent.putExtra("quickrecharge", new Gson().toJson(errorResponseBody));
                                    intent.putExtra("status", -1);
                                    intent.putExtra("message", errorResponseBody.getMessage());
                                    goToDataSummary(intent);
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BuyDataResponse buyDataResponse) {
                        changeRechargeButtonStatus(false);
                        Log.e(TAG, buyDataResponse.toString());
                        try {
                            Intent intent = new Intent(DataRechargeDetails.this, DataSummary.class);
                            intent.putExtra("quickrecharge", new Gson().toJson(buyDataResponse));
                            // The status comes from the first transaction in data. An empty or
                            // null list throws; the catch only logs it, and the agent stays here
                            // with the button enabled.
                            intent.putExtra("status", buyDataResponse.getData().get(0).getStatus());
                            goToDataSummary(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        return null;
    }

    /**
     * Adds the network and data names from this screen's own extras to the intent from either
     * path, then finishes, so backing out of the summary skips this screen.
     */
    private void goToDataSummary(Intent intent) {
        intent.putExtra("network_name", getIntent().getStringExtra("network"));
        intent.putExtra("data_name", getIntent().getStringExtra("data_name"));
        startActivity(intent);
        finish();
    }
}
