/*
 * Screen for buying a mobile data bundle. The user types or picks a phone number, chooses a
 * network, then a data package for that network, and the recharge button opens DataRechargeDetails
 * with those choices. onCreate seeds both spinners with a placeholder at position 0. If the device
 * is online, it fires three asynchronous requests: a transaction reference, the network list and
 * the airtime/data limit. Picking a network loads its packages, and editing the number or picking
 * a package re-runs validation, which alone enables the button. The networks and dataPackages
 * lists are shared with the spinner adapters, which are notified whenever a response refills them.
 */
package com.elrania.tig.main.customer.quickrecharge.data;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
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

import com.elrania.tig.R;
import com.elrania.tig.custom.DataPackageCustomList;
import com.elrania.tig.custom.FrequentRechargeRecyclerAdapter;
import com.elrania.tig.custom.NetworkSpinnerCustomList;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.network.DataPackage;
import com.elrania.tig.model.network.Network;
import com.elrania.tig.model.response.agent.datapackage.DataPackageResponse;
import com.elrania.tig.model.response.common.airtimedatalimit.AirtimeDataLimitResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.networkresponse.NetworkResponse;
import com.elrania.tig.model.response.common.quickrechargetransactions.ContentItem;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.customer.transactionreference.TransactionReferenceResponse;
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

public class DataActivity extends AppCompatActivity implements FrequentRechargeRecyclerAdapter.RepeatQuickRechargeListener{
    private Bundle bundle;
    private UserData userData;
    private CommonService commonService;
    private List<ContentItem> frequentTransactionListItems = new ArrayList<>();
    private String TAG = DataActivity.class.getSimpleName();
    /**
     * networkId and dataId start at "0", the id of the placeholder entries, and
     * validateRechargeFields reads "0" as nothing chosen yet. transactionReference stays null
     * until the reference request succeeds, and previewDataRequest passes whatever value it has at
     * that moment.
     */
    private String networkId = "0", networkName, networkCodeName, dataId = "0", dataAmount, dataName, dataCode, transactionReference;
    /**
     * Index 0 holds the "Select Network" placeholder added by setInitialNetworkValue, and active
     * networks are appended after it. Spinner positions map one-to-one onto indices in this list.
     */
    private List<Network> networks = new ArrayList<>();
    private FrequentRechargeRecyclerAdapter frequentRechargeRecyclerAdapter;
    private List<ContentItem> rechargeList = new ArrayList<>();
    /**
     * Backing list for the package spinner; configureDataNetworkValues rebuilds it with the
     * placeholder at index 0 for each network loaded.
     */
    private List<DataPackage> dataPackages = new ArrayList<>();
    private DataPackageResponse dataPackageResponse;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.data) Spinner dataView;
    @BindView(R.id.phone_number) EditText phoneNumber;
    @BindView(R.id.network) Spinner networkView;
    @BindView(R.id.my_number) CheckBox myNumberCheckBox;
    @BindView(R.id.recharge_btn) Button rechargeBtn;
    @BindView(R.id.phone_contact_view) ImageButton phoneContactView;

    /**
     * Order matters here. The commonService must exist before any request is fired, and the
     * placeholder adapters must be set before a response arrives, because the response handlers
     * cast and notify the current adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_customer);
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getPermissionToReadUserContacts();

        configureViews();
        setToolbar();
        getPermissionToReadUserContacts();
        // When this runs, the network list is still empty, so getSelection yields 0. The real
        // selection of the passed network is made later by the timer that
        // checkIfNetworkIsPopulated starts.
        setValueToFields();

        commonService = ApiUtils.getCommonService();
        // userData supplies the account's own mobile number when the "my number" checkbox is
        // ticked.
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(),
                "user_data_shared_pref");

        setInitialNetworkValue();
        setInitialDataNetworkValue();

        // With no connection nothing is requested, so both spinners keep only their placeholders
        // and the recharge button cannot be enabled.
        if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            getTransactionReference();
            getNetworksInfo();
            getAirtimeDataLimit();

        }
        else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // The "my number" checkbox is made visible only when a non-empty access token is stored.
        if (!SharedPreference.getPreferenceString(getApplicationContext(), "accessToken").isEmpty()) {
            myNumberCheckBox.setVisibility(View.VISIBLE);
        }
    }

    private void setInitialDataNetworkValue(){
        DataPackage dp = new DataPackage(0.0, "Select Data Package",
                "Select Data Package", 0, false);
        dataPackages.add(dp);
        setDataNetworkAdapter();
    }

    /**
     * Fetches a transaction reference with the stored access token and keeps the transaction id of
     * the first item in the returned data. A failure is only logged, which leaves the reference
     * null.
     */
    private void getTransactionReference() {
        commonService.getTransactionReference(SharedPreference
                .getPreferenceString(getApplicationContext(), "accessToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TransactionReferenceResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(TransactionReferenceResponse response) {
                        // The status is compared as the string "200", not as a number.
                        if (response.getStatus().equals("200")) {
                            Log.e(TAG, response.getData().toString());
                            transactionReference = response.getData().get(0).getTransactionId();
                        }
                    }
                });
    }


    private void setValueToFields(){
        // Set when this screen is opened with a number to prefill, for example to repeat an
        // earlier recharge; the network is then matched by name.
        if (getIntent().hasExtra("msisdn")){
            phoneNumber.setText(getIntent().getStringExtra("msisdn"));
            networkView.setSelection(getSelection(getIntent().getStringExtra("network_name")));
            checkIfNetworkIsPopulated(30);
        }
    }

    /**
     * Gives a RecyclerView a vertical list layout with a divider line between rows.
     */
    private void setViewLayoutManager(RecyclerView view){
        view.setLayoutManager(new LinearLayoutManager(this));
        view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * White title on the toolbar; the back icon closes this screen with finish().
     */
    private void setToolbar(){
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
     * Adds the id 0 placeholder so that the spinner has a non-empty list to show before the
     * network request returns.
     */
    private void setInitialNetworkValue() {
        Network network = new Network(0, "Select Network", "");
        networks.add(network);
        setNetworkAdapter();
    }

    /**
     * Returns Void so that it can serve as the body of the Callable passed to Token.refreshTokens
     * on a token error. On success, configureNetworkValues appends the active networks to the
     * shared list.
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
                        Log.e(TAG, e.getMessage());
                        try {
                            // Only HTTP errors whose body carries the error code "TK_400" lead to
                            // a token refresh and a fresh call to this method. Other errors are
                            // just logged, and any exception thrown while parsing the error body
                            // is caught and printed.
                            if (e instanceof HttpException){
                                ErrorResponseBody errorResponseBody = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                if (errorResponseBody.getError().equals("TK_400")){
                                    // The Callable reissues this same request, which also resets
                                    // the network adapter again.
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return getNetworksInfo();
                                        }
                                    });
                                }
                            }
                        }
                        catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(NetworkResponse response) {
                        if (response.getStatus().equals("200")){
                            configureNetworkValues(response);
                            Log.e(TAG, response.getData().toString());
                        }
                    }
                });
        // Runs as soon as the request is issued, not after the response. configureNetworkValues
        // later appends to the same networks list, and the adapter is then notified.
        setNetworkAdapter();
        return null;
    }

    /**
     * Builds a new adapter over the same networks list, so later additions to the list show up
     * once the adapter is notified.
     */
    private void setNetworkAdapter(){
        NetworkSpinnerCustomList list = new NetworkSpinnerCustomList(getApplicationContext(), networks);
        networkView.setAdapter(list);
    }

    private void setDataNetworkAdapter(){
        DataPackageCustomList list = new DataPackageCustomList(DataActivity.this, dataPackages);
        dataView.setAdapter(list);
    }

    /**
     * Replaces the package list with the placeholder followed by the network's packages. For
     * example, a response with 3 packages gives a spinner of 4 entries, where position 0 still
     * means no package is chosen.
     */
    private void configureDataNetworkValues(DataPackageResponse response){
        dataPackages.clear();
        DataPackage dp = new DataPackage(0.0, "Select Data Package",
                "Select Data Package", 0, false);
        dataPackages.add(dp);

        // Assumes the adapter set by setDataNetworkAdapter is in place; the cast fails if the
        // spinner has a different adapter.
        dataPackages.addAll(response.getData());
        ((DataPackageCustomList) dataView.getAdapter()).notifyDataSetChanged();

    }

    // Checks each second while the network list loads and applies the network from the intent once
    public void checkIfNetworkIsPopulated(int delaySeconds){
        // The extra 1000 ms gives one more tick than the requested seconds: 30 becomes 31,000 ms,
        // so the list is checked about once a second for roughly 31 seconds. The timer stops as
        // soon as the named network is found and selected, so later choices are not overridden.
        long delay = (delaySeconds * 1000) + 1000;
        // Each one-second tick looks the intent's network name up again, because the list fills in
        // only after the network response arrives.
        new CountDownTimer(delay, 1000){
            public void onTick(long millisUntilFinished){
                int selection = getSelection(getIntent().getStringExtra("network_name"));
                // getSelection returns 0 both for the placeholder and for no match, so only a
                // positive index counts as found.
                if (selection > 0) {
                    networkView.setSelection(selection);
                    cancel();
                }
            }

            // If the name never matches before the timer runs out, the spinner is left as it is.
            public void onFinish(){

            }
        }.start();
    }

    /**
     * Keeps only the networks whose isDataActive flag equals 1. For example, 4 networks with 2 of
     * them active give a spinner with the placeholder plus 2 entries. Entries are appended, never
     * cleared, so this relies on being called once per successful response.
     */
    private void configureNetworkValues(NetworkResponse response){
        for (int i = 0; i < response.getData().size(); i++){
            if (response.getData().get(i).getIsDataActive() == 1 ){
                Network network = new Network(response.getData().get(i).getId(),
                        response.getData().get(i).getNetworkName(),
                        response.getData().get(i).getNetworkCodeName());
                networks.add(network);
            }
        }
        ((NetworkSpinnerCustomList) networkView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Ticking the checkbox fills the stored account number, and unticking it clears the field.
     * Either change fires checkPhoneNumber, which re-validates the form.
     */
    @OnClick (R.id.my_number)
    public void getCustomerNumber(){
        if (myNumberCheckBox.isChecked()){
            phoneNumber.setText(userData.getMobile());
        }
        else {
            phoneNumber.setText("");
        }
    }

    private void configureViews() {
        // The button starts disabled and is enabled only by validateRechargeFields.
        rechargeBtn.setEnabled(false);
    }

    @OnClick (R.id.phone_contact_view)
    public void openPhoneContact(){
        try{
            if (ContextCompat.checkSelfPermission(DataActivity.this,
                    Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        201);
            }else {
                launchContactPickerIntent();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Request code 200 is the one onActivityResult checks for the picked contact.
     */
    private void launchContactPickerIntent(){
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(contactPickerIntent, 200);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 200 && resultCode == RESULT_OK) {
            try{
                Uri contactUri = data.getData();
                String number = "";
                if (contactUri != null){
                    Cursor cursor = getContentResolver().query(contactUri,
                            null, null, null, null);

                    if (cursor != null) {
                        cursor.moveToFirst();
                        String hasNumber = cursor.getString(cursor
                                .getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        String id = cursor.getString(cursor
                                .getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        // Contacts flagged as having no number are ignored without any message.
                        if (hasNumber.equals("1")) {
                            Cursor numberCursor = this.getContentResolver()
                                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                                                    " = ?", new String[]{id}, null);

                            if (numberCursor != null) {
                                while (numberCursor.moveToNext()) {
                                    number = numberCursor.getString(numberCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // Strips dashes, parentheses and spaces, so "(080) 123-4567"
                                    // becomes "0801234567".
                                    number = number.replaceAll("[-() ]","");
                                }
                                numberCursor.close();
                                phoneNumber.setText(number);
                            }
                            else {
                                Toast.makeText(getApplicationContext(),
                                        "This contact has no phone number",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                        cursor.close();
                    }

                }
            }
            catch (NullPointerException e){
                e.printStackTrace();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick (R.id.recharge_btn)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void previewDataRequest(){
        Intent intent = new Intent(getApplicationContext(), DataRechargeDetails.class);
        intent.putExtra("receiver_msisdn",
                PhoneNumberConverter.convert(phoneNumber.getText().toString().trim()));
        intent.putExtra("network", networkName);
        intent.putExtra("network_id", networkId);
        intent.putExtra("productId", dataId);
        intent.putExtra("amount", dataAmount);
        intent.putExtra("data_name", dataName);
        intent.putExtra("reference", transactionReference);
        // Clearing the number fires checkPhoneNumber, so the button is disabled again when the
        // user comes back to this screen.
        clearFields();
        startActivity(intent);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    private void clearFields(){
        phoneNumber.setText("");
    }

    @OnTextChanged(R.id.phone_number)
    public void checkPhoneNumber(CharSequence text, int start, int before, int count){
        validateRechargeFields();
    }

    /**
     * The spinner position indexes networks directly. The int id is turned into text with
     * String.format, so id 3 becomes "3". Even the placeholder at position 0 triggers a package
     * request with id "0".
     */
    @OnItemSelected(R.id.network)
    public void selectNetwork(AdapterView<?> parent, View view, int position, long id){
        Log.e(TAG, String.format("%s NETWORK ID", id));
        networkName = networks.get(position).getNetworkName();
        networkCodeName = networks.get(position).getNetworkCodeName();
        networkId = String.format("%s",networks.get(position).getId());
        getNetworkData(networkId);
    }

    @OnItemSelected(R.id.data)
    public void selectData(AdapterView<?> parent, View view, int position, long id){
        Log.e(TAG, String.format("%s NETWORK DATA ID", id));
        dataName = dataPackages.get(position).getDescription();
        dataCode = dataPackages.get(position).getCode();
        dataId = String.format("%s",dataPackages.get(position).getId());
        dataAmount = String.format("%s",dataPackages.get(position).getAmount());
        validateRechargeFields();
    }

    /**
     * Requests the packages for the given network id. Errors are only logged, which leaves the
     * previous package list in place.
     */
    private void getNetworkData(String networkId){
        commonService.getDataPackage(networkId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataPackageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(DataPackageResponse response) {
                        Log.e(TAG, response.toString());
                        // An empty package list leaves only the placeholder, so no package of the
                        // previous network stays on offer, and shows a message.
                        configureDataNetworkValues(response);
                        // getData() is read again after configureDataNetworkValues has already
                        // used it, so the response list must be non-null here too.
                        if (response.getData().size() == 0){
                            Toast.makeText(getApplicationContext(),
                                    getString(R.string.no_data_package),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                });
        // Like the network adapter, this is set when the request is issued, before
        // configureDataNetworkValues refills dataPackages and the adapter is notified.
        setDataNetworkAdapter();
    }

    /**
     * Called on each text change and on each package selection, but not directly on a network
     * selection.
     */
    private void validateRechargeFields(){
        // Needs at least 11 characters, for example "08012345678", a chosen network and a chosen
        // package; dataId stays "0" until a package is selected.
        if (phoneNumber.getText().length() >= 11 && !networkId.equals("0") && !dataId.equals("0")){
            // The accent background marks the enabled state, and the lighter variant marks the
            // disabled one, so the look always follows the enabled flag.
            rechargeBtn.setEnabled(true);
            rechargeBtn.setBackgroundResource(R.drawable.background_color_accent);
        }
        else {
            rechargeBtn.setEnabled(false);
            rechargeBtn.setBackgroundResource(R.drawable.background_light_color_accent);
        }
    }

    /**
     * Asks for the contacts permission under request code 1 when it is not yet granted; onCreate
     * calls this at startup.
     */
    public void getPermissionToReadUserContacts() {
        if (ContextCompat.checkSelfPermission(DataActivity.this,
                Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(DataActivity.this,
                    Manifest.permission.READ_CONTACTS);
            ActivityCompat.requestPermissions(DataActivity.this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    1);
        }
    }

    /**
     * Code 1 is consumed without any action whether the permission is granted or not, while every
     * other code, 201 included, is passed to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length == 1 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Compares names case-insensitively and returns the first matching index, so "mtn" matches
     * "MTN" stored at index 2 and gives 2. It returns 0, the placeholder position, when nothing
     * matches.
     */
    private int getSelection(String networkName){
        for (int i = 0; i < networks.size(); i++){
            if (networkName.equalsIgnoreCase(networks.get(i).getNetworkName())){
                return i;
            }
        }
        return 0;
    }

    /**
     * Callback from the frequent-recharge list. It fills the number and selects that network, and
     * the selection then loads the network's packages through selectNetwork.
     */
    @Override
    public void onRepeatQuickRechargeClickListner(int position, ContentItem item, FrequentRechargeRecyclerAdapter.ViewHolder viewHolder) {
        phoneNumber.setText(item.getToMsisdn());
        networkView.setSelection(getSelection(item.getNetworkName()));
    }

    /**
     * Returns Void so that it can be retried through a Callable after a token refresh. On a "200"
     * status, the whole response object is saved in shared preferences under "airtime_data_limit".
     */
    public Void getAirtimeDataLimit(){
        commonService.getAirtimeDataLimit(SharedPreference
                .getPreferenceString(this, "accessToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AirtimeDataLimitResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            if (e instanceof HttpException){
                                ErrorResponseBody errorResponseBody = ErrorResponse
                                        .getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());

                                // Unlike getNetworksInfo, this checks the numeric status 401 in
                                // the error body rather than an error code string before it
                                // refreshes the tokens and retries.
                                if (errorResponseBody.getStatus() == 401){
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return getAirtimeDataLimit();
                                        }
                                    });
                                }
                            }
                        }
                        catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AirtimeDataLimitResponse response) {
                        try {
                            Log.e(TAG, response.toString());
                            if (response.getStatus().equals("200")){
                                SharedPreference.setPreferenceObject(getApplicationContext(),
                                        response, "airtime_data_limit");
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
        return null;
    }
}
