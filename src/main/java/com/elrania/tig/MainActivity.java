/*
 * Builds the agent's home screen from two sources: balances read once from shared preferences, and
 * a page of recent airtime and data transactions fetched over the network. onCreate binds the
 * views, wraps transactionListItems in the adapter, and starts the fetch only when the device is
 * online. The request runs on an io thread and its result is delivered on the main thread. There
 * it refills the same list, notifies the adapter, and switches between the list and the
 * empty-state text. A TK_400 error hands getRecentTransactions to Token.refreshTokens for another
 * attempt. A row's retry button and retry extras on the start intent both pick the buy screen
 * through getBuyScreen.
 */
package com.elrania.tig;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrania.tig.custom.AirtimeDataTransactionsRecyclerAdapter;
import com.elrania.tig.main.agent.fundrequest.FundWalletByTransfer;
import com.elrania.tig.main.agent.profile.EditProfileActivity;
import com.elrania.tig.main.agent.quickrecharge.airtime.BuyAirtimeActivity;
import com.elrania.tig.main.agent.quickrecharge.data.BuyDataActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.agent.airtimedataresponse.AirtimeDataTransactionResponse;
import com.elrania.tig.model.response.agent.airtimedataresponse.ContentItem;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Agent home: the wallet balances, the ways to buy airtime or data, fund the wallet and edit the
 * profile, and the agent's recent airtime and data transactions. A summary's retry lands here with
 * "msisdn", "network_name", "amount" and, for data, "recharge_repeat_type" = "DATA_TRANSFER"; those
 * extras are handed on to the matching buy screen.
 */
public class MainActivity extends AppCompatActivity
        implements AirtimeDataTransactionsRecyclerAdapter.RepeatQuickRechargeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wallet_balance)
    TextView walletBalanceView;
    @BindView(R.id.commission_balance)
    TextView commissionBalanceView;
    @BindView(R.id.buy_airtime)
    CardView buyAirtimeView;
    @BindView(R.id.buy_data)
    CardView buyDataView;
    @BindView(R.id.fund_wallet)
    CardView fundWalletView;
    @BindView(R.id.edit_profile)
    CardView editProfileView;
    @BindView(R.id.recent_transactions)
    RecyclerView recentTransactionsView;
    @BindView(R.id.no_recent_transactions)
    TextView noRecentTransactions;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Used only as the log tag in getRecentTransactions.
     */
    private String TAG = MainActivity.class.getSimpleName();
    private CommonService commonService;
    private UserData userData;
    /**
     * The adapter receives this instance at construction. onNext clears and refills it in place
     * rather than assigning a new list, then calls notifyDataSetChanged so the adapter redraws.
     */
    private List<ContentItem> transactionListItems = new ArrayList<>();
    private AirtimeDataTransactionsRecyclerAdapter transactionsRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView and precede any use of the @BindView fields, which stay null
        // until this call.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.app_name));

        commonService = ApiUtils.getCommonService();
        // Read once. Nothing here reloads it, so the balances shown do not change while the
        // activity lives, even after transactions load.
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
        // Depends on userData being assigned on the previous line.
        setBalances();

        transactionsRecyclerAdapter = new AirtimeDataTransactionsRecyclerAdapter(transactionListItems);
        // Lets a row's retry button call onRepeatQuickRechargeClickListner on this activity.
        transactionsRecyclerAdapter.setCustomButtonListner(this);
        recentTransactionsView.setLayoutManager(new LinearLayoutManager(this));
        recentTransactionsView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recentTransactionsView.setAdapter(transactionsRecyclerAdapter);

        // When offline, only a toast is shown and no retry is scheduled, so the list stays empty
        // until the activity is created again.
        if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            getRecentTransactions();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Started by a summary's retry: open the buy screen with the same extras.
        if (getIntent().hasExtra("msisdn")) {
            // getStringExtra returns null when the extra is absent, and getBuyScreen maps null to
            // the airtime screen.
            Intent repeat = new Intent(this, getBuyScreen(getIntent().getStringExtra("recharge_repeat_type")));
            // Copies every extra of the start intent, recharge_repeat_type included, so the buy
            // screen receives exactly what the summary sent.
            repeat.putExtras(getIntent());
            startActivity(repeat);
        }
    }

    /**
     * Balances as stored at sign-in, e.g. "Wallet balance: ₦1,500".
     */
    private void setBalances() {
        // The naira string resource is parsed as HTML before it is placed between the label and
        // the amount. The amount is grouped by the device locale, so 1500 reads "1,500" in an
        // English locale but "1.500" in one that groups with dots.
        walletBalanceView.setText(String.format("%s: %s%s", getString(R.string.agent_wallet_balance),
                Html.fromHtml(getString(R.string.naira)),
                NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.getWalletBalance())));
        commissionBalanceView.setText(String.format("%s: %s%s", getString(R.string.agent_commission_balance),
                Html.fromHtml(getString(R.string.naira)),
                NumberFormat.getNumberInstance(Locale.getDefault()).format(userData.getWalletCommissionBalance())));
    }

    /**
     * A data transaction is repeated on the data screen, anything else on the airtime screen.
     */
    private Class<?> getBuyScreen(String transactionType) {
        // Calling equals on the constant keeps a null type from throwing; null falls through to
        // the airtime screen.
        return "DATA_TRANSFER".equals(transactionType) ? BuyDataActivity.class : BuyAirtimeActivity.class;
    }

    @OnClick(R.id.buy_airtime)
    public void displayAirtimePage() {
        startActivity(new Intent(this, BuyAirtimeActivity.class));
    }

    @OnClick(R.id.buy_data)
    public void displayDataPage() {
        startActivity(new Intent(this, BuyDataActivity.class));
    }

    @OnClick(R.id.fund_wallet)
    public void displayFundWalletPage() {
        startActivity(new Intent(this, FundWalletByTransfer.class));
    }

    @OnClick(R.id.edit_profile)
    public void displayEditProfilePage() {
        startActivity(new Intent(this, EditProfileActivity.class));
    }

    /**
     * Returns Void so a TK_400 error can retry it through Token.refreshTokens.
     */
    public Void getRecentTransactions() {
        // Shown before the request. onNext and onError each hide it again; onCompleted does not
        // touch it.
        progressBar.setVisibility(View.VISIBLE);
        // The token is read from preferences on every call, so a retry after Token.refreshTokens
        // does not reuse this call's value. subscribeOn keeps the network work off the main
        // thread, and observeOn is needed because every callback touches views.
        commonService.getRecentAirtimeDataTransactions(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"),
                String.format("%s", userData.getId()), "0", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AirtimeDataTransactionResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            // Only HTTP errors have their body inspected; any other Throwable just
                            // hides the progress bar.
                            if (e instanceof HttpException) {
                                // A body that fails to parse, or any exception raised in this
                                // block, is caught below and only printed.
                                ErrorResponseBody errorResponseBody = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                if (errorResponseBody.getError().equals("TK_400")) {
                                    // The retry calls this method again from the top, so it shows
                                    // the progress bar and sends a fresh request. A second TK_400
                                    // would start another refresh.
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return getRecentTransactions();
                                        }
                                    });
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AirtimeDataTransactionResponse response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            // The status is compared as the string "200". Any other value leaves
                            // the list, the adapter and both views as they were.
                            if (response.getStatus().equals("200")) {
                                transactionListItems.clear();
                                // Only the first element of data is read. Its content replaces the
                                // whole list rather than being appended to it.
                                transactionListItems.addAll(response.getData().get(0).getContent());
                                transactionsRecyclerAdapter.notifyDataSetChanged();
                                // For example, an empty content list hides the RecyclerView and
                                // shows the "no recent transactions" text; three items do the
                                // reverse.
                                boolean empty = transactionListItems.isEmpty();
                                recentTransactionsView.setVisibility(empty ? View.GONE : View.VISIBLE);
                                noRecentTransactions.setVisibility(empty ? View.VISIBLE : View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        // Always null. The value exists only to satisfy Callable<Void>.
        return null;
    }

    /**
     * Opens the matching buy screen filled in with the transaction's number, network and amount.
     */
    @Override
    public void onRepeatQuickRechargeClickListner(int position, ContentItem content,
                                                  AirtimeDataTransactionsRecyclerAdapter.ViewHolder holder) {
        // Uses the same type-to-screen rule as a retry from the start intent, so both paths open
        // the same screen for the same transaction.
        Intent repeat = new Intent(this, getBuyScreen(content.getTransactionType()));
        repeat.putExtra("msisdn", content.getToMsisdn());
        repeat.putExtra("network_name", content.getNetworkName());
        // The int cast drops any fraction before formatting, so an amount of 99.75 is passed as
        // "99".
        repeat.putExtra("amount", String.format("%s", (int) content.getAmount()));
        startActivity(repeat);
    }
}
