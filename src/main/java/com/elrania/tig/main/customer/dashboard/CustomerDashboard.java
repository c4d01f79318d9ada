/*
 * Shows the customer home, with tiles that open airtime and data purchase and two lists built from
 * the customer's recent quick-recharge transactions. onCreate reads the stored user data once, and
 * onResume fetches transactions whenever a user is stored and the device is connected. The reply
 * fills the frequent list with at most three entries and the recent list with all of them, and
 * each list shows its empty-state text when it has none. Tapping an entry's repeat button reopens
 * the airtime form prefilled with that transaction's number, amount and network.
 */
package com.elrania.tig.main.customer.dashboard;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrania.tig.R;
import com.elrania.tig.custom.FrequentRechargeRecyclerAdapter;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeActivity;
import com.elrania.tig.main.customer.quickrecharge.data.DataActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.quickrechargetransactions.ContentItem;
import com.elrania.tig.model.response.common.quickrechargetransactions.QuickRechargeTransactionsResponse;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;

import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Customer home: buy airtime, buy data, and the signed-in customer's frequent recharges and recent
 * transactions. A guest (no stored user data) sees the "no ..." texts.
 */
public class CustomerDashboard extends AppCompatActivity implements FrequentRechargeRecyclerAdapter.RepeatQuickRechargeListener {

    private String TAG = CustomerDashboard.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.buy_data_layout)
    LinearLayout buyDataLayout;
    @BindView(R.id.buy_airtime_layout)
    LinearLayout buyAirtimeLayout;
    @BindView(R.id.frequent_recharge)
    RecyclerView frequentRechargeView;
    @BindView(R.id.recent_transactions)
    RecyclerView recentTransactionsView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.recent_transactions_title)
    TextView recentTransactionsTitle;
    @BindView(R.id.frequent_recharge_title)
    TextView frequentRechargeTitle;
    @BindView(R.id.no_frequent_recharge)
    TextView noFrequentRecharge;
    @BindView(R.id.no_recent_transactions)
    TextView noRecentTransactions;
    @BindView(R.id.my_transaction_layout)
    CardView myTransactionView;

    private CommonService commonService;
    /**
     * Read once in onCreate, so a sign-in or sign-out elsewhere is not seen until the activity is
     * recreated. Null is treated as a guest throughout this class.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_dashboard);
        ButterKnife.bind(this);

        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.app_name));

        // Each list needs its own layout manager before its adapter can lay out items.
        frequentRechargeView.setLayoutManager(new LinearLayoutManager(this));
        recentTransactionsView.setLayoutManager(new LinearLayoutManager(this));

        commonService = ApiUtils.getCommonService();
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so recharges made meanwhile show. A guest has no stored user
        // data, so both lists stay empty with their "no ..." texts.
        if (userData != null && InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            getQuickRechargeRecentTransactions();
        }
    }

    @OnClick(R.id.buy_airtime_layout)
    public void displayAirtimePage() {
        // Opened with no extras, so the airtime form starts empty, unlike on the repeat path
        // below.
        startActivity(new Intent(this, CustomerQuickRechargeActivity.class));
    }

    @OnClick(R.id.buy_data_layout)
    public void displayDataPage() {
        startActivity(new Intent(this, DataActivity.class));
    }

    @OnClick(R.id.my_transaction_layout)
    public void displayRecentTransactionsPage() {
        // A guest has no stored user and so no id to request with, which is why a guest only gets
        // the toast.
        if (userData == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_recent_transactions), Toast.LENGTH_SHORT).show();
            return;
        }
        // Reloads the list and brings it into view.
        getQuickRechargeRecentTransactions();
        // The rectangle covers the title's own bounds and asks the parent views to scroll it into
        // view. It runs at once, before the reload returns.
        recentTransactionsTitle.requestRectangleOnScreen(new Rect(0, 0, recentTransactionsTitle.getWidth(), recentTransactionsTitle.getHeight()));
    }

    // Fetch the customer's recent quick recharge transactions
    public Void getQuickRechargeRecentTransactions() {
        // The bar stays visible until onNext, onError or onCompleted hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The user id is formatted with %s, so an id of 42 becomes "42". The last argument is the
        // literal "200".
        commonService.getQuickRechargeRecentTransaction(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"), String.format("%s", userData.getId()), "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuickRechargeTransactionsResponse>() {
                    @Override
                    public void onCompleted() {
                        progressBar.setVisibility(View.GONE);
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            if (e instanceof HttpException) {
                                ErrorResponseBody error = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, error.toString());
                                // A 401 status or the error code "TK_400" starts a token refresh
                                // with this same method as the retry. Any other HTTP error is only
                                // logged, and non-HTTP errors show nothing.
                                if (error.getStatus() == 401 || "TK_400".equals(error.getError())) {
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            // The retry reruns the whole fetch and reads the token
                                            // from preferences again.
                                            return getQuickRechargeRecentTransactions();
                                        }
                                    });
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(QuickRechargeTransactionsResponse response) {
                        progressBar.setVisibility(View.GONE);
                        // Any exception while reading the reply is caught and printed and leaves
                        // the lists as they were; an empty data list, for instance, makes get(0)
                        // throw.
                        try {
                            // A status other than "200" leaves both lists unchanged and shows no
                            // message.
                            if (response.getStatus().equals("200")) {
                                List<ContentItem> content = response.getData().get(0).getContent();
                                // The three latest recharges are offered for repeating; all of
                                // them are listed as recent transactions.
                                setList(frequentRechargeView, noFrequentRecharge, content.subList(0, Math.min(3, content.size())));
                                // subList is a view over content, so both adapters read from the
                                // same backing list.
                                setList(recentTransactionsView, noRecentTransactions, content);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
        // Returns null at once, since the results arrive later through the subscriber.
        return null;
    }

    private void setList(RecyclerView recyclerView, TextView emptyView, List<ContentItem> items) {
        // Each load builds a new adapter that replaces the old one. Both lists register this
        // activity as the listener, so a repeat tap on either list arrives at
        // onRepeatQuickRechargeClickListner.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        FrequentRechargeRecyclerAdapter adapter = new FrequentRechargeRecyclerAdapter(items);
        adapter.setCustomButtonListner(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRepeatQuickRechargeClickListner(int position, ContentItem contentItem, FrequentRechargeRecyclerAdapter.ViewHolder viewHolder) {
        // CustomerQuickRechargeActivity refills its form from these extras.
        Intent intent = new Intent(this, CustomerQuickRechargeActivity.class);
        intent.putExtra("msisdn", contentItem.getToMsisdn());
        // The amount is formatted with %s, so 500 becomes "500", while the number and network name
        // are passed as they are. The extra keys have to match the ones the airtime form reads.
        intent.putExtra("amount", String.format("%s", contentItem.getAmount()));
        intent.putExtra("network_name", contentItem.getNetworkName());
        startActivity(intent);
    }
}
