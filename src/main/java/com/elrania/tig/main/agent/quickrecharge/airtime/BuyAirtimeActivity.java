/*
 * Lets the user enter an airtime recharge: a phone number, an amount and a network, then opens
 * RechargeDetailsActivity with them. The spinner's shared networks list starts with a placeholder
 * whose id is 0, and the server's active airtime networks are appended to it. A contact picker,
 * quick amount buttons and taps on recent recharges also fill the form. Each text change or
 * spinner selection runs validateRechargeFields, which enables the recharge button. Both server
 * calls return Void so that, on a "TK_400" error, Token.refreshTokens can rerun them as a Callable
 * after refreshing tokens.
 */
package com.elrania.tig.main.agent.quickrecharge.airtime;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.elrania.tig.R;
import com.elrania.tig.custom.FrequentRechargeRecyclerAdapter;
import com.elrania.tig.custom.NetworkSpinnerCustomList;
import com.elrania.tig.main.agent.quickrecharge.RechargeDetailsActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.network.Network;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.networkresponse.NetworkResponse;
import com.elrania.tig.model.response.common.quickrechargetransactions.ContentItem;
import com.elrania.tig.model.response.common.quickrechargetransactions.QuickRechargeTransactionsResponse;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;
import com.elrania.tig.util.validator.PhoneNumberConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's repeat listener, so a tap on a recent recharge row arrives in
 * onRepeatQuickRechargeClickListner and refills the form.
 */
public class BuyAirtimeActivity extends AppCompatActivity implements FrequentRechargeRecyclerAdapter.RepeatQuickRechargeListener {

    @BindView(R.id.fifty_naira)
    Button fiftyNairaBtn;

    @BindView(R.id.one_hundred_naira)
    Button oneHundredNairaBtn;

    @BindView(R.id.five_hundred_naira)
    Button fiveHundredNairaBtn;

    @BindView(R.id.one_thousand_naira)
    Button oneThousandNairaBtn;

    @BindView(R.id.naira_sign)
    TextView nairaTextView;

    @BindView(R.id.phone_number)
    EditText phoneNumber;

    @BindView(R.id.amount)
    EditText amount;

    @BindView(R.id.network)
    Spinner networkView;

    @BindView(R.id.phone_contact_view)
    ImageButton phoneContactView;

    @BindView(R.id.recharge_btn)
    Button rechargeBtn;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.frequent_recharge)
    RecyclerView frequentRechargeView;

    @BindView(R.id.no_last_three_recharge)
    TextView noLastThreeRecharge;

    /**
     * Set from the selected spinner row in selectNetwork and sent as the "network" extra.
     */
    private String networkName;

    private String selectedContactNumber;

    /**
     * Empty list for the first adapter built in onCreate; that adapter is replaced by one over
     * rechargeList once recent transactions arrive.
     */
    private List<ContentItem> frequentTransactionListItems = new ArrayList<>();

    private FrequentRechargeRecyclerAdapter frequentRechargeRecyclerAdapter;

    private UserData userData;

    private String TAG = CustomerDashboard.class.getSimpleName();

    /**
     * Starts as "0" to match the placeholder network's id; validateRechargeFields keeps the button
     * disabled while it is "0".
     */
    private String networkId = "0";

    private CommonService commonService;

    /**
     * Backs the network spinner, so a spinner position is an index into this list. Index 0 holds
     * the placeholder added in onCreate, and server networks follow it in response order.
     */
    private List<Network> networks = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Filled from the first three items of the recent transactions response and shown in the
     * recent recharge list.
     */
    private List<ContentItem> rechargeList = new ArrayList<>();

    /**
     * Set only when the activity is started with a "msisdn" extra; the timer in
     * checkIfNetworkIsPopulated reads "network_name" from it.
     */
    private Bundle bundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before configureViews and setInitialNetworkValue use them. The
        // placeholder network is added before any extras are applied, so the spinner already has
        // an adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_airtime);
        ButterKnife.bind(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getPermissionToReadUserContacts();
        configureViews();
        getPermissionToReadUserContacts();
        setToolbar();
        commonService = ApiUtils.getCommonService();

        // The stored user's id is later sent with the recent transactions request.
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");

        setInitialNetworkValue();
        // A repeat request can fill the phone and amount at once. The network list loads
        // asynchronously, though, so the network is picked by a timer that polls for up to 31
        // seconds.
        if (getIntent().hasExtra("msisdn")) {
            bundle = getIntent().getExtras();
            phoneNumber.setText(bundle.getString("msisdn"));
            amount.setText(bundle.getString("amount"));
            checkIfNetworkIsPopulated(30);
        }
        frequentRechargeRecyclerAdapter = new FrequentRechargeRecyclerAdapter(frequentTransactionListItems);
        setViewLayoutManager(frequentRechargeView);
        frequentRechargeView.setAdapter(frequentRechargeRecyclerAdapter);

        // With no connection, only a toast is shown: the spinner keeps just the placeholder, so
        // the recharge button stays disabled.
        if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            getNetworksInfo();
            getQuickRechargeRecentTransactions();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * White title and a back icon; tapping navigation finishes the activity.
     */
    private void setToolbar() {
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.recharge_details));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Gives the recent recharge list a vertical linear layout with divider lines between rows.
     */
    private void setViewLayoutManager(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        view.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));

    }

    /**
     * Adds the placeholder with id 0 first, so real networks never take index 0 and networkId "0"
     * means no choice.
     */
    private void setInitialNetworkValue() {
        Network network = new Network(0, "Select Network", "");
        networks.add(network);
        setNetworkAdapter();
    }

    /**
     * Fetches networks on an io thread and handles the results on the main thread. Returns null so
     * the method can also serve as the retry Callable.
     */
    private Void getNetworksInfo() {
        commonService.getNetworks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetworkResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));

                        try {
                            if (e instanceof HttpException) {
                                // Reads the error code from the HTTP error body. Only "TK_400"
                                // leads to a token refresh and a rerun; any other error, or a
                                // failure while parsing, is only logged.
                                String errorCode = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody()).getError();
                                if (errorCode.equals("TK_400")) {
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return getNetworksInfo();
                                        }
                                    });
                                }

                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(NetworkResponse networkResponse) {
                        // Only a status of "200" adds networks; any other status leaves the
                        // spinner with what it already has.
                        if (networkResponse.getStatus().equals("200")) {

                            configureNetworkValues(networkResponse);
                            Log.e(TAG, networkResponse.getData().toString());
                        }

                    }
                });


        // Runs right after subscribing, before any response arrives. It binds a fresh adapter over
        // the same networks list, and configureNetworkValues later notifies that adapter.
        setNetworkAdapter();
        return null;
    }

    /**
     * Builds a new adapter each time, always over the shared networks list, so later additions to
     * the list show once the adapter is notified.
     */
    private void setNetworkAdapter() {
        NetworkSpinnerCustomList customSpinnerAdapter = new NetworkSpinnerCustomList(getApplicationContext(), networks);
        networkView.setAdapter(customSpinnerAdapter);
    }


    /**
     * Ticks once a second for up to seconds + 1 seconds until the bundle's "network_name" is among
     * the networks, then selects it once and stops, so a later choice of the user stands. For
     * example, 3 gives a 4000 ms timer with at most four ticks. bundle must be non-null before
     * this runs.
     */
    public void checkIfNetworkIsPopulated(int seconds) {

        new CountDownTimer(seconds * 1000 + 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // getSelection returns 0 both for the placeholder and for no match, so only a
                // positive index counts as found.
                int selection = getSelection(bundle.getString("network_name"));
                if (selection > 0) {
                    networkView.setSelection(selection);
                    cancel();
                }
            }

            public void onFinish() {

            }

        }.start();
    }

    /**
     * Appends only entries whose isAirtimeActive is 1, keeping response order. For example, four
     * networks with one inactive give a spinner of four rows: the placeholder plus three. It then
     * notifies the adapter that the spinner currently holds.
     */
    private void configureNetworkValues(NetworkResponse networkResponse) {
        for (int i = 0; i < networkResponse.getData().size(); i++) {
            if (networkResponse.getData().get(i).getIsAirtimeActive() == 1) {
                Network network = new Network(
                        networkResponse.getData().get(i).getId(),
                        networkResponse.getData().get(i).getNetworkName(),
                        networkResponse.getData().get(i).getNetworkCodeName()
                );
                networks.add(network);
            }
        }
        ((NetworkSpinnerCustomList) networkView.getAdapter()).notifyDataSetChanged();
    }


    /**
     * Labels come from string resources parsed as HTML. The recharge button starts disabled until
     * validation passes.
     */
    private void configureViews() {
        nairaTextView.setText(Html.fromHtml(getString(R.string.naira)));
        fiftyNairaBtn.setText(Html.fromHtml(getString(R.string.fifty_naira)));
        oneHundredNairaBtn.setText(Html.fromHtml(getString(R.string.one_hundred_naira)));
        fiveHundredNairaBtn.setText(Html.fromHtml(getString(R.string.five_hundred_naira)));
        oneThousandNairaBtn.setText(Html.fromHtml(getString(R.string.one_thousand_naira)));
        rechargeBtn.setEnabled(false);
    }

    /**
     * Without the contacts permission, this only requests it with code 201. The picker opens only
     * when the permission is already granted, so after granting the user taps again.
     */
    @OnClick(R.id.phone_contact_view)
    public void openPhoneContact() {
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        201);

            } else {
                launchContactPickerIntent();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Request code 200 is the one onActivityResult matches to read the picked contact.
     */
    private void launchContactPickerIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 200);
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        /**
         * Receive the contact selected by the user
         * **/
        if (reqCode == 200 && resultCode == RESULT_OK) {
            try {
                Uri uri = data.getData();//Get the uri of the selected contact

                if (uri != null) {
                    Cursor cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);

                    if (cursor != null) {
                        // Move to the selected contact
                        cursor.moveToFirst();
                        // Get the contact's id
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        // Is there any phone number. "0" no phone number. "1" has at least one phone number
                        String hasNumber = cursor.getString(cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        // num starts empty, and the loop keeps the contact's last phone row with
                        // dashes, parentheses and spaces removed, so "(080) 123-4567" becomes
                        // "0801234567". A contact whose HAS_PHONE_NUMBER is "0" leaves the field
                        // as it was. The toast appears only when the phone query returns no
                        // cursor.
                        String num = "";
                        if (hasNumber.equals("1")) {
                            Cursor numbers = getApplicationContext().getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                            if (numbers != null) {
                                while (numbers.moveToNext()) {
                                    num = numbers.getString(numbers.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                                    num = num.replaceAll("[-() ]", "");
                                }

                                numbers.close();
                                // Setting the text fires the phone text watcher, which revalidates
                                // the form.
                                phoneNumber.setText(num);
                            } else {
                                Toast.makeText(getApplicationContext(), "This contact has no phone number", Toast.LENGTH_LONG).show();
                            }
                        }
                        cursor.close();
                    }
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Each quick button adds its value to the current amount rather than replacing it: 100 in the
     * field plus a tap here gives 150. Text that is not an integer raises NumberFormatException,
     * which is caught, so the amount is left unchanged.
     */
    @OnClick(R.id.fifty_naira)
    public void fifty() {
        try {
            setNewAmount(50);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.one_hundred_naira)
    public void one_hundred_naira() {
        try {
            setNewAmount(100);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.five_hundred_naira)
    public void five_hundred_naira() {
        try {
            setNewAmount(500);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.one_thousand_naira)
    public void one_thousand_naira() {
        try {
            setNewAmount(1000);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only when validation has enabled the button. The phone number passes through
     * PhoneNumberConverter, and the network name and id come from the last spinner selection.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick(R.id.recharge_btn)
    public void previewAirtimeRequest() {
        Intent intent = new Intent(getApplicationContext(), RechargeDetailsActivity.class);
        intent.putExtra("mobile_number", PhoneNumberConverter.convert(phoneNumber.getText().toString().trim()));
        intent.putExtra("amount", amount.getText().toString().trim());
        intent.putExtra("network", networkName);
        intent.putExtra("network_id", networkId);
        // Clearing before leaving fires the text watchers, so the form comes back empty with the
        // button disabled. The network selection is kept.
        clearFields();
        startActivity(intent);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    private void clearFields() {
        phoneNumber.setText("");
        amount.setText("");
    }

    /**
     * Every phone edit, including programmatic setText calls, reruns validation.
     */
    @OnTextChanged(R.id.phone_number)
    public void checkPhoneNumber(CharSequence phoneText, int start, int before, int count) {
        validateRechargeFields();
    }

    /**
     * Every amount edit, including taps on the quick amount buttons, reruns validation.
     */
    @OnTextChanged(R.id.amount)
    public void checkAmount(CharSequence text, int start, int before, int count) {
        validateRechargeFields();
    }

    /**
     * position indexes networks directly, because the spinner adapter is built on that list.
     * Choosing the placeholder sets networkId back to "0".
     */
    @OnItemSelected(R.id.network)
    public void selectNetwork(AdapterView<?> parent, View view, int position, long id) {

        Log.e(TAG, String.format("%s NETWORK ID", id));

        networkName = networks.get(position).getNetworkName();
        networkId = String.format("%s", networks.get(position).getId());
        validateRechargeFields();
    }

    /**
     * Phone, amount and network changes all come here: the number needs at least 11 characters.
     */
    private void validateRechargeFields() {
        // For example, "08012345678" (11 characters) with amount "100" and network id 5 enables
        // the button. The amount is checked only for being non-empty, and ten digits keep the
        // button disabled.
        if (phoneNumber.getText().toString().trim().length() >= 11 &&
                (!TextUtils.equals(amount.getText().toString().trim(), "")) && !networkId.equals("0")) {
            rechargeBtn.setEnabled(true);
            rechargeBtn.setBackgroundResource(R.drawable.background_color_accent);

        } else {
            rechargeBtn.setEnabled(false);
            rechargeBtn.setBackgroundResource(R.drawable.background_light_color_accent);
        }
    }


    /**
     * An empty field counts as 0, so an empty field plus 500 gives "500", and a further 1000 gives
     * "1500". Integer.parseInt throws NumberFormatException on other text; the button handlers
     * catch it.
     */
    private void setNewAmount(int value) {
        int previousAmount = amount.getText().toString().trim().equals("") ? 0 : Integer.parseInt(amount.getText().toString().trim());
        int newAmount = previousAmount + value;
        amount.setText(String.format("%s", newAmount));
    }

    /**
     * Asks for contacts access with request code 1, but only when it is not yet granted; the
     * result goes to onRequestPermissionsResult.
     */
    public void getPermissionToReadUserContacts() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestcode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        // For code 1, a denial or an empty result shows a snackbar anchored on the naira label.
        // Any other code, including 201 from openPhoneContact, goes to the superclass.
        if (requestcode == 1) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(nairaTextView, "You need to enable this permission to select from your contacts", Snackbar.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestcode, permissions, grantResults);
        }

    }

    /**
     * Sends the stored access token, the user's id and "200". It shows the progress bar, which
     * onCompleted, onError and onNext each hide, and returns null so it can be the retry Callable
     * after a token refresh.
     */
    public Void getQuickRechargeRecentTransactions() {
        showProgressBar();
        commonService.getQuickRechargeRecentTransaction(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"),
                String.format("%s", userData.getId()), "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuickRechargeTransactionsResponse>() {
                    @Override
                    public void onCompleted() {
                        hideProgressBar();
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideProgressBar();
                        try {
                            if (e instanceof HttpException) {
                                ErrorResponseBody errorResponseBody = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // A "TK_400" error code refreshes tokens and then calls this
                                // method again, which shows the progress bar once more.
                                if (errorResponseBody.getError().equals("TK_400")) {
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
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
                    public void onNext(QuickRechargeTransactionsResponse quickRechargeTransactionsResponse) {
                        hideProgressBar();
                        Log.e(TAG, quickRechargeTransactionsResponse.toString());
                        try {
                            if (quickRechargeTransactionsResponse.getStatus().equals("200")) {
                                // Reads the content of the first data entry. When it is non-empty,
                                // the list is refilled from its first three items, and each pass
                                // rebinds an adapter over rechargeList with this activity as its
                                // repeat listener. When it is empty, the list is hidden and the
                                // no-recent-recharge text shown instead.
                                if (quickRechargeTransactionsResponse.getData().get(0).getContent().size() > 0) {
                                    rechargeList.clear();
                                    noLastThreeRecharge.setVisibility(View.GONE);

                                    for (int i = 0; i < 3; i++) {
                                        rechargeList.add(quickRechargeTransactionsResponse.getData().get(0).getContent().get(i));
                                        frequentRechargeRecyclerAdapter = new FrequentRechargeRecyclerAdapter(rechargeList);
                                        frequentRechargeView.setAdapter(frequentRechargeRecyclerAdapter);
                                        frequentRechargeRecyclerAdapter.setCustomButtonListner(BuyAirtimeActivity.this);

                                    }


                                } else {
                                    frequentRechargeView.setVisibility(View.GONE);
                                    noLastThreeRecharge.setVisibility(View.VISIBLE);

                                }

                            }
                        } catch (Exception e) {
                            // Any exception while reading the response is only logged, leaving the
                            // list as it was.
                            e.printStackTrace();
                        }

                    }
                });
        return null;
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Setting the amount and phone fires both watchers. If the transaction's network name is not
     * in the list, getSelection gives 0, the placeholder is selected, networkId becomes "0" and
     * the button stays disabled.
     */
    @Override
    public void onRepeatQuickRechargeClickListner(int position, ContentItem transactionListItem, FrequentRechargeRecyclerAdapter.ViewHolder viewHolder) {

        amount.setText(String.format("%s", transactionListItem.getAmount()));
        phoneNumber.setText(transactionListItem.getToMsisdn());
        networkView.setSelection(getSelection(transactionListItem.getNetworkName()));

    }

    /**
     * Compares names linearly and ignores case, so "abc" matches a row named "ABC". The first
     * match wins, and 0, the placeholder's index, means not found.
     */
    private int getSelection(String networkName) {
        for (int i = 0; i < networks.size(); i++) {
            if (networkName.equalsIgnoreCase(networks.get(i).getNetworkName())) {

                return i;
            }

        }
        return 0;
    }
}
