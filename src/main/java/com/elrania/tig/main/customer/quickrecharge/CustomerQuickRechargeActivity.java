/*
 * Android screen where a customer enters a phone number, an amount and a mobile network for an
 * airtime top-up, then hands them to CustomerQuickRechargeDetails for confirmation. On creation it
 * binds the views and asks for contact access. It also starts background Rx requests for the
 * network list, a transaction reference and the airtime/data limits, and each result comes back on
 * the main thread into fields that later steps read. The network list is shared state: a
 * placeholder with id 0 sits first and active networks are appended when they arrive, and the
 * recharge button stays disabled while networkId is "0" or the number or amount is empty. For a
 * stored customer the account menu and recent recharges are loaded, and tapping a past recharge or
 * opening with Intent values refills the form; the recent-transactions and limits requests refresh
 * tokens on a 401 and rerun themselves.
 */
package com.elrania.tig.main.customer.quickrecharge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.elrania.tig.main.common.auth.ChangePasswordByUser;
import com.elrania.tig.main.common.auth.LoginActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.main.customer.profile.CustomerProfileActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.network.Network;
import com.elrania.tig.model.response.agent.profileupdateresponse.AgentProfileUpdateResponse;
import com.elrania.tig.model.response.common.airtimedatalimit.AirtimeDataLimitResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.networkresponse.NetworkResponse;
import com.elrania.tig.model.response.common.quickrechargetransactions.ContentItem;
import com.elrania.tig.model.response.common.quickrechargetransactions.QuickRechargeTransactionsResponse;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.customer.transactionreference.TransactionReferenceResponse;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the adapter's repeat listener so a tapped past recharge can refill the form; the
 * listener is registered only once recent transactions have loaded.
 */
public class CustomerQuickRechargeActivity extends AppCompatActivity implements FrequentRechargeRecyclerAdapter.RepeatQuickRechargeListener {
    @BindView(R.id.my_number)
    CheckBox myNumberCheckBox;
    @BindView(R.id.phone_contact_view)
    ImageButton phoneContactView;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.network)
    Spinner networkView;

    @BindView(R.id.frequent_recharge)
    RecyclerView frequentRechargeView;

    @BindView(R.id.amount)
    EditText amount;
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
    @BindView(R.id.recharge_btn)
    Button rechargeBtn;
    @BindView(R.id.last_three_recharge_title)
    TextView lastThreeRechargeTitle;

    @BindView(R.id.no_recent_transactions)
    TextView noRecentTransactions;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Display name of the chosen network, set by selectNetwork and sent as the "network" extra.
     */
    private String networkName;
    /**
     * String form of the chosen network's id; "0" means the placeholder is selected, which every
     * validator treats as no network, so the button starts disabled.
     */
    private String networkId = "0";
    private String userType;
    private AgentProfileUpdateResponse agentResponse;
    private CommonService commonService;
    /**
     * Backs the spinner, so a spinner position is an index here: index 0 is the placeholder and
     * fetched networks follow it; selectNetwork and getSelection both index this list.
     */
    private List<Network> networks = new ArrayList<>();
    private FrequentRechargeRecyclerAdapter frequentRechargeRecyclerAdapter;
    /**
     * Empty list backing the first adapter until recent transactions replace that adapter.
     */
    private List<ContentItem> frequentTransactionListItems = new ArrayList<>();
    /**
     * Null when no customer is stored; this decides whether the my-number box, the account menu
     * and the recent list are set up.
     */
    private UserData userData;
    /**
     * Filled by getTransactionReference and left null until that request succeeds.
     */
    private String transactionReference;
    private String TAG = CustomerDashboard.class.getSimpleName();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customer_quick_recharge);
        // Binding has to happen before any view is touched; setToolbar and configureViews below
        // use the bound fields.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getPermissionToReadUserContacts();
        setToolbar();
        configureViews();
        userType = getIntent().getStringExtra("user_type") == null ? "": getIntent().getStringExtra("user_type");
        commonService = ApiUtils.getCommonService();
        userData  = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
        commonService = ApiUtils.getCommonService();
        // Get loggedin Agent data from SharedPreference
        agentResponse = SharedPreference.getAgentPreferenceData(getApplicationContext(), "agent_login_response_data");

        // The limits and reference are only fetched when a connection is present, while the
        // networks request below is sent either way.
        if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            getAirtimeDataLimit();
            getTransactionReference();
        }

        // The response is delivered on the main thread, so it can only arrive after onCreate
        // returns; that lets setInitialNetworkValue put the placeholder at index 0 ahead of every
        // fetched network.
        getNetworksInfo(agentResponse);
        setInitialNetworkValue();
        // Runs after the spinner has its placeholder adapter, so getSelection can only match the
        // placeholder at this point.
        setValueToFields();

        // This adapter has no repeat listener; taps do nothing until
        // getQuickRechargeRecentTransactions swaps in a new adapter.
        frequentRechargeRecyclerAdapter = new FrequentRechargeRecyclerAdapter(frequentTransactionListItems);
        setViewLayoutManager(frequentRechargeView);
        frequentRechargeView.setAdapter(frequentRechargeRecyclerAdapter);

        // Without user data no recent request is sent and the list title is hidden.
        if(userData != null) {
            myNumberCheckBox.setVisibility(View.VISIBLE);
            // The account menu (profile, password, logout) is for a signed-in customer.
            inflateTitlebarMenu();
            setOnClickListenerToMenuItems();
            //Get Customer Recent Transactions
            if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
                getQuickRechargeRecentTransactions();
            }
            else{
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }else{
            lastThreeRechargeTitle.setVisibility(View.GONE);
        }

    }

    private void setValueToFields() {
        // Only when a "msisdn" extra is present are the "amount" and "network_name" extras read as
        // well.
        if(getIntent().hasExtra("msisdn")){
            amount.setText(getIntent().getStringExtra("amount"));
            phoneNumber.setText(getIntent().getStringExtra("msisdn"));
            networkView.setSelection(getSelection(getIntent().getStringExtra("network_name")));
            // Networks arrive asynchronously, so the selection made just above can find only the
            // placeholder. The timer applies it once they have arrived.
            checkIfNetworkIsPopulated(30);
        }
    }

    private void setViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(CustomerQuickRechargeActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @SuppressLint("NewApi")
    private void inflateTitlebarMenu() {
        toolbar.inflateMenu(R.menu.customer_menu);
    }

    @SuppressLint("NewApi")
    private void setToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setTitle(getString(R.string.mobile_recharge));
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setBackgroundResource(R.color.colorPrimary);
        // Back navigation closes the screen with a left slide animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.trans_left_in, R.anim.trnas_left_out);
            }
        });

    }

    @OnClick(R.id.my_number)
    public void getCustomerNumber(){
        // Checking copies the stored mobile number; unchecking clears the field, even if the user
        // typed another number. Either setText runs checkPhoneNumber.
        if(myNumberCheckBox.isChecked()){
            phoneNumber.setText(userData.getMobile());
        }else{
            phoneNumber.setText("");
        }
    }

    @SuppressLint("NewApi")
    private void setOnClickListenerToMenuItems(){
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.profile:
                        startActivity(new Intent(CustomerQuickRechargeActivity.this, CustomerProfileActivity.class));
                        return true;
                    // Support is consumed with no action.
                    case R.id.support:

                        return true;
                    case R.id.change_password:
                        startActivity(new Intent(CustomerQuickRechargeActivity.this, ChangePasswordByUser.class));

                        return true;
                    case R.id.logout:
                        // The stored session (login response, user and tokens) is cleared before
                        // going to login. finish removes this screen from the back stack.
                        SharedPreference.clearSession(getApplicationContext());
                        startActivity(new Intent(CustomerQuickRechargeActivity.this, LoginActivity.class));
                        finish();
                        return true;
                }
                return onMenuItemClick(item);
            }
        });
    }

    private void setInitialNetworkValue(){
        // Id 0 is the value the validators reject, so the placeholder can never enable the button.
        Network network = new Network(0, "Select Network", "");
        networks.add(network);
        setNetworkAdapter();
    }

    private void getNetworksInfo(AgentProfileUpdateResponse agentProfileUpdateResponse) {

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
                        // Failures are only logged; the spinner keeps just the placeholder.
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(NetworkResponse networkResponse) {
                        // The list grows only on status "200", and the spinner is told of it. Errors
                        // are logged and the spinner keeps just the placeholder.
                        if(networkResponse.getStatus().equals("200")) {
                            configureNetworkValues(networkResponse);
                            Log.e(TAG, networkResponse.getData().toString());
                        }
                    }
                });
        // Sets an adapter at once; setInitialNetworkValue then replaces it with another adapter
        // over the same networks list.
        setNetworkAdapter();
    }

    private void setNetworkAdapter() {
        NetworkSpinnerCustomList networkSpinnerCustomList = new NetworkSpinnerCustomList(getApplicationContext(), networks);
        networkView.setAdapter(networkSpinnerCustomList);
    }

    private void configureNetworkValues(NetworkResponse networkResponse) {
        // Only entries with isAirtimeActive equal to 1 are kept, in response order; four entries
        // with two active give a list of three including the placeholder.
        for (int i = 0; i < networkResponse.getData().size(); i++) {
            if(networkResponse.getData().get(i).getIsAirtimeActive() == 1) {
                Network network = new Network(networkResponse.getData().get(i).getId(), networkResponse.getData().get(i).getNetworkName(), networkResponse.getData().get(i).getNetworkCodeName());
                networks.add(network);
            }
        }
        ((NetworkSpinnerCustomList) networkView.getAdapter()).notifyDataSetChanged();
    }

    private void configureViews(){
        // The resource strings are parsed as HTML before display.
        nairaTextView.setText(Html.fromHtml(getString(R.string.naira)));
        fiftyNairaBtn.setText(Html.fromHtml(getString(R.string.fifty_naira)));
        oneHundredNairaBtn.setText(Html.fromHtml(getString(R.string.one_hundred_naira)));
        fiveHundredNairaBtn.setText(Html.fromHtml(getString(R.string.five_hundred_naira)));
        oneThousandNairaBtn.setText(Html.fromHtml(getString(R.string.one_thousand_naira)));
        // Disabled until a text or selection handler finds all three fields filled.
        rechargeBtn.setEnabled(false);
    }

    @OnClick(R.id.phone_contact_view)
    public void openPhoneContact(){
        int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
        // Asks with request code 201; onRequestPermissionsResult has no case for 201, so after a
        // grant the picker isn't opened and the user taps again.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions( this, new String[] {Manifest.permission.READ_CONTACTS}, 201);
        } else {
            launchContactPickerIntent();
        }
    }

    private void getTransactionReference(){
        // The stored access token is passed as the request's first argument.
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
            }

            @Override
            public void onNext(TransactionReferenceResponse transactionReferenceResponse) {
                if(transactionReferenceResponse.getStatus().equals("200")) {
                    Log.e(TAG, transactionReferenceResponse.getData().toString());
                    // Takes the transaction id of the first data item; previewAirtimeRequest sends
                    // it as the "reference" extra. onError only logs, so the field stays as it
                    // was.
                    transactionReference = transactionReferenceResponse.getData().get(0).getTransactionId();

                }
            }
        });
    }

    private void launchContactPickerIntent(){
        Intent contactPickerIntent =
                new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 200 is the one onActivityResult handles.
        startActivityForResult(contactPickerIntent,200);
    }
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (200):
                // A cancelled pick skips everything and leaves the field as it was.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri contactUri = data.getData();
                        String phoneNo = "";
                        if (contactUri != null) {
                            Cursor cursor = getContentResolver().query(contactUri,
                                    null, null,
                                    null, null);
                            if (cursor != null) {
                                cursor.moveToFirst();
                                // Reads the picked contact's phone flag and id;
                                // getColumnIndexOrThrow throws if a column is missing, which the
                                // catch below prints.
                                int hasNumberIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER);
                                String hasNumber = cursor.getString(hasNumberIndex);
                                int idIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                                String id = cursor.getString(idIndex);
                                // Contacts whose flag isn't "1" leave the phone field untouched
                                // and show no message.
                                if (hasNumber.equals("1")) {
                                    Cursor phones = CustomerQuickRechargeActivity.this.getContentResolver().query(
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null,
                                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                            new String[]{id}, null);

                                    if (phones != null) {
                                        // Each row overwrites phoneNo, so the contact's last
                                        // listed number wins; "(012) 345-67" becomes "01234567".
                                        while (phones.moveToNext()) {
                                            phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                            phoneNo = phoneNo.replaceAll("[-() ]", "");     // Remove dashes, spaces and brackets from the phone number

                                        }
                                        phones.close();
                                        // setText fires checkPhoneNumber, so the button state is
                                        // recomputed for the picked number.
                                        phoneNumber.setText(phoneNo);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "This contact has no phone number", Toast.LENGTH_LONG).show();
                                    }


                                }
                                cursor.close();
                            }
                        }

                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;

        }
    }

    @OnClick(R.id.fifty_naira)
    public void fifty(){
        // setNewAmount throws NumberFormatException when the current amount isn't a whole number,
        // and the amount is then left unchanged.
        try{
            setNewAmount(50);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }

    }

    @OnClick(R.id.one_hundred_naira)
    public void one_hundred_naira(){
        try{
            setNewAmount(100);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }

    }

    @OnClick(R.id.five_hundred_naira)
    public void five_hundred_naira(){
        try{
            setNewAmount(500);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }

    }

    @OnClick(R.id.one_thousand_naira)
    public void one_thousand_naira(){
        try{
            setNewAmount(1000);
        }catch (NumberFormatException ex){
            ex.printStackTrace();
        }

    }


    @OnClick(R.id.recharge_btn)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void previewAirtimeRequest(){
        // Values are read into the Intent before clearFields empties the inputs.
        Intent intent = new Intent(getApplicationContext(), CustomerQuickRechargeDetails.class);
        intent.putExtra("mobile_number", phoneNumber.getText().toString().trim());
        intent.putExtra("amount", amount.getText().toString().trim());
        intent.putExtra("network", networkName);
        intent.putExtra("network_id", networkId);
        // May be null when the reference request hasn't returned or didn't succeed.
        intent.putExtra("reference", transactionReference);
        // Clearing fires the text handlers, which disable the button again for the next visit.
        clearFields();
        startActivity(intent);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    private void clearFields() {
        phoneNumber.setText("");
        amount.setText("");
    }

    @OnTextChanged(R.id.phone_number)
    public void checkPhoneNumber(CharSequence s, int start, int before, int count){
        // Needs at least 11 characters plus an amount and a real network: 10 characters keep the
        // button off, 11 turn it on.
        if(s.length() >= 11 && !TextUtils.equals(amount.getText().toString().trim(), "") && !networkId.equals("0")) {
            rechargeBtn.setEnabled(true);
            rechargeBtn.setBackgroundResource(R.drawable.background_color_accent);
        }else{
            rechargeBtn.setEnabled(false);
            rechargeBtn.setBackgroundResource(R.drawable.background_light_color_accent);
        }
    }

    @OnTextChanged(R.id.amount)
    public void checkAmount(CharSequence s, int start, int before, int count){
        validateRechargeFields();
    }

    @OnItemSelected(R.id.network)
    public void selectNetwork(AdapterView<?> adapterView, View view, int position, long id) {
        Log.e(TAG, String.format("%s NETWORK ID", id));
        // Position indexes networks because the spinner's adapter wraps that list.
        networkName = networks.get(position).getNetworkName();
        // The placeholder gives "0", which disables the button; a network with id 3 gives "3".
        networkId = String.format("%s", networks.get(position).getId());
        validateRechargeFields();
    }

    private void validateRechargeFields() {
        // Only checks that the phone is non-empty, without the 11-character rule of
        // checkPhoneNumber, so the button state follows whichever of these handlers ran last.
        if (TextUtils.equals(phoneNumber.getText().toString().trim(), "") ||
                TextUtils.equals(amount.getText().toString().trim(), "") || networkId.equals("0")) {
            rechargeBtn.setEnabled(false);
            rechargeBtn.setBackgroundResource(R.drawable.background_light_color_accent);
        } else {
            rechargeBtn.setEnabled(true);

            rechargeBtn.setBackgroundResource(R.drawable.background_color_accent);
        }
    }

    private void setNewAmount(int newMoney){
        // An empty field counts as 0; with "150" in the field, the 100 button writes 250. Text
        // that isn't a whole number throws NumberFormatException to the caller.
        int currentMoney = amount.getText().toString().trim().equals("") ? 0 : Integer.parseInt(amount.getText().toString().trim());
        int sumAmount = currentMoney + newMoney;
        amount.setText(String.format("%s", sumAmount));
    }

    /**
     * Called from onCreate; asks with request code 1, whose denial shows a snackbar in
     * onRequestPermissionsResult.
     */
    public void getPermissionToReadUserContacts() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) { // Permission has not been granted. // Request permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {

            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1); // Callback onRequestPermissionsResult is called with the user’s response.
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the dialog is dismissed, counts as denied; a
                // grant does nothing more.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else { // Permission denied
                    Snackbar.make(nairaTextView, "You need to enable this permission to select from your contacts", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default: super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
    // Fetch the customer's recent quick recharge transactions
    public Void getQuickRechargeRecentTransactions() {
        // Returns Void null so the method can be the Callable body that Token.refreshTokens
        // reruns.
        showProgressBar();
        // Sends the stored access token, the customer id as text and the literal "200".
        commonService.getQuickRechargeRecentTransaction(SharedPreference.getPreferenceString(CustomerQuickRechargeActivity.this, "accessToken"), String.format("%s", userData.getId()), "200")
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
                                ErrorResponseBody error = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());

                                Log.e(TAG, error.toString());
                                // A 401 refreshes the tokens and then reruns this whole request,
                                // progress bar included; any other error only hides the progress
                                // bar.
                                if (error.getStatus() == 401) {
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


                        try {
                            Log.e(TAG, quickRechargeTransactionsResponse.toString());

                            if (quickRechargeTransactionsResponse.getStatus().equals("200")) {
                                // Uses the content of the first data element; an empty data list
                                // throws here and is printed, leaving the list as it was.
                                int size = quickRechargeTransactionsResponse.getData().get(0).getContent().size();
                                if(size > 0) {
                                    noRecentTransactions.setVisibility(View.GONE);
                                    // A new adapter replaces the empty one, and registering this
                                    // activity as its listener makes taps reach
                                    // onRepeatQuickRechargeClickListner.
                                    frequentRechargeRecyclerAdapter = new FrequentRechargeRecyclerAdapter(quickRechargeTransactionsResponse.getData().get(0).getContent());
                                    frequentRechargeView.setAdapter(frequentRechargeRecyclerAdapter);
                                    frequentRechargeRecyclerAdapter.setCustomButtonListner(CustomerQuickRechargeActivity.this);
                                }else{
                                    // An empty content list shows the no-recent-transactions text
                                    // instead.
                                    noRecentTransactions.setVisibility(View.VISIBLE);

                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                });
        return null;
    }

    // Fetch the airtime/data limits and store them in the shared preferences
    public Void getAirtimeDataLimit() {
        // Uses the same stored access token and the same 401 refresh-and-rerun path as the recent
        // transactions request.
        commonService.getAirtimeDataLimit(SharedPreference.getPreferenceString(CustomerQuickRechargeActivity.this, "accessToken"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<AirtimeDataLimitResponse>() {
                @Override
                public void onCompleted() {
                    hideProgressBar();
                    Log.e(TAG, "Completed");
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        if (e instanceof HttpException) {
                            ErrorResponseBody error = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());

                            Log.e(TAG, error.toString());
                            if (error.getStatus() == 401) {
                                Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        return getAirtimeDataLimit();
                                    }
                                });
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onNext(AirtimeDataLimitResponse airtimeDataLimitResponse) {

                    try {
                        Log.e(TAG, airtimeDataLimitResponse.toString());

                        if(airtimeDataLimitResponse.getStatus().equals("200")){
                            // The whole response object is stored under "airtime_data_limit";
                            // nothing on this screen reads it back.
                            SharedPreference.setPreferenceObject(getApplicationContext(), airtimeDataLimitResponse, "airtime_data_limit");

                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        return null;
    }

    @Override
    public void onRepeatQuickRechargeClickListner(int position, ContentItem contentItem, FrequentRechargeRecyclerAdapter.ViewHolder viewHolder) {
        // Each setText fires the text handlers, so the button state is recomputed for the refilled
        // values.
        phoneNumber.setText(contentItem.getToMsisdn());
        amount.setText(String.format("%s", contentItem.getAmount()));
        networkView.setSelection(getSelection(contentItem.getNetworkName()));  // Set the spinner to the selected value

    }

    private int getSelection(String prevSelection) {
        // Matches names ignoring case and returns the first match; with networks [placeholder, A,
        // B], "b" gives 2 and an unknown name gives 0, the placeholder.
        for (int i = 0; i < networks.size(); i++){
            if(prevSelection.equalsIgnoreCase(networks.get(i).getNetworkName())) {
                return i;
            }
        }
        return 0;
    }

    public void checkIfNetworkIsPopulated(final int duration) {
        // Runs for (duration * 1000) + 1000 ms with a 1000 ms tick, so 30 gives 31000 ms and about
        // 31 ticks. Each tick looks for the network named in the "network_name" extra; once the
        // asynchronously loaded networks reach the list, the spinner is set to it once and the
        // timer stops, so a later pick by the user stays.
        new CountDownTimer((duration * 1000) + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A result of 0 means the networks haven't arrived or none matches, so the timer
                // keeps ticking.
                int selection = getSelection(getIntent().getStringExtra("network_name"));
                if (selection > 0) {
                    networkView.setSelection(selection);  // Set the spinner to the selected value
                    cancel();
                }
            }

            @Override
            public void onFinish() {

            }

        }.start();
    }
}
