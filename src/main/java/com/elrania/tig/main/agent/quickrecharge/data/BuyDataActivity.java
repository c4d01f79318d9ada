/*
 * Runs the screen where a user picks a phone number, a mobile network and a data package, then
 * hands them to DataRechargeDetails. On creation it puts placeholder rows into both spinners. It
 * then fetches a transaction reference, the network list and, for a saved user, recent
 * quick-recharge transactions, each through an RxJava call that works on the io scheduler and
 * delivers on the main thread. Picking a network fetches that network's packages into the data
 * spinner; picking a package, or editing the number, re-checks whether the recharge button may be
 * enabled. The number can come from the intent, the user's own profile, the contacts picker or a
 * tapped recent transaction, and getSelection matches the network spinner to a name.
 */
package com.elrania.tig.main.agent.quickrecharge.data;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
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

import com.elrania.tig.R;
import com.elrania.tig.custom.DataPackageCustomList;
import com.elrania.tig.custom.FrequentRechargeRecyclerAdapter;
import com.elrania.tig.custom.NetworkSpinnerCustomList;
import com.elrania.tig.custom.NoDefaultSpinner;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.network.DataPackage;
import com.elrania.tig.model.network.Network;
import com.elrania.tig.model.response.agent.datapackage.DataPackageResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.networkresponse.NetworkResponse;
import com.elrania.tig.model.response.common.quickrechargetransactions.ContentItem;
import com.elrania.tig.model.response.common.quickrechargetransactions.QuickRechargeTransactionsResponse;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.customer.transactionreference.TransactionReferenceResponse;
import com.elrania.tig.service.AgentService;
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
 * Acts as the listener for taps on recent-transaction rows, but only the adapters built in
 * getQuickRechargeRecentTransactions register it.
 */
public class BuyDataActivity extends AppCompatActivity
    implements FrequentRechargeRecyclerAdapter.RepeatQuickRechargeListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.my_number)
  CheckBox myNumberCheckBox;
  @BindView(R.id.phone_number)
  EditText phoneNumber;
  @BindView(R.id.phone_contact_view)
  ImageButton phoneContactView;
  @BindView(R.id.data)
  NoDefaultSpinner dataView;
  @BindView(R.id.network)
  NoDefaultSpinner networkView;
  @BindView(R.id.recharge_btn)
  Button rechargeBtn;
  @BindView(R.id.frequent_recharge)
  RecyclerView frequentRechargeView;
  @BindView(R.id.progressbar)
  ProgressBar progressBar;
  /**
   * The code uses this view as an empty-state message: it is shown when the recent-transaction
   * content is empty and hidden when items arrive.
   */
  @BindView(R.id.last_three_recharge_layout)
  TextView lastThreeRechargeLayout;

  /**
   * Read from shared preferences in onCreate; null means there is no saved user, and then recent
   * transactions are not fetched and the my-number box is not made visible.
   */
  private UserData userData;
  private List<ContentItem> frequentTransactionListItems = new ArrayList<>();
  private FrequentRechargeRecyclerAdapter frequentRechargeRecyclerAdapter;
  private AgentService agentService;
  private CommonService commonService;
  private String TAG = BuyDataActivity.class.getSimpleName();
  /**
   * Holds the chosen network's id as text; "0" is the placeholder network's id, and
   * validateRechargeFields treats it as no choice.
   */
  private String networkId = "0";
  /**
   * Index 0 is the placeholder added in setInitialNetworkValue; fetched networks are appended
   * after it and the list is never cleared, so spinner positions map straight onto indexes here.
   */
  private List<Network> networks = new ArrayList<>();
  /**
   * Cleared and refilled by configureDataNetworkValues each time packages arrive, with the
   * placeholder put back at index 0 first.
   */
  private List<DataPackage> dataPackages = new ArrayList<>();
  private DataPackageResponse dataPackageResponse;
  private List<ContentItem> rechargeList = new ArrayList<>();
  private String networkName;
  private String networkCodeName;
  /**
   * Stays "0" until a package is selected; like networkId it is compared with "0" to gate the
   * button.
   */
  private String dataId = "0";
  private String dataAmount;
  private Bundle bundle;
  /**
   * Filled asynchronously by getTransactionReference; it is still null if the button is tapped
   * before that call succeeds, or if the call fails.
   */
  private String transactionReference;
  private String dataName;
  private String dataCode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buy_data);
    // Binds the annotated views and the click, text and selection handlers; every view access
    // below depends on this running first.
    ButterKnife.bind(this);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    getPermissionToReadUserContacts();
    configureViews();
    setToolbar();
    getPermissionToReadUserContacts();
    setValueToFields();

    // The services must exist before the fetches further down, since each of them subscribes on
    // one of these.
    commonService = ApiUtils.getCommonService();
    agentService = ApiUtils.getAgentService();
    userData =
        SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");

    // Both spinners get an adapter and a placeholder here, before any fetch.
    // configureNetworkValues and configureDataNetworkValues cast the spinner's current adapter and
    // would throw on a spinner without one.
    setInitialNetworkValue();
    setInitialDataNetworkValue();

    // This first adapter gets no repeat listener; only the adapters rebuilt when recent
    // transactions arrive are given one.
    frequentRechargeRecyclerAdapter = new FrequentRechargeRecyclerAdapter(frequentTransactionListItems);
    setViewLayoutManager(frequentRechargeView);
    frequentRechargeView.setAdapter(frequentRechargeRecyclerAdapter);
    if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
        getTransactionReference();
        getNetworksInfo();
    } else {
      Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
    }
    // The recent-transaction request sends the user id, so it is made only for a saved user.
    if (userData != null) {
      myNumberCheckBox.setVisibility(View.VISIBLE);

      if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
        getQuickRechargeRecentTransactions();
      } else {
        Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
      }
    } else {
      lastThreeRechargeLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Requests a reference with the stored access token. When the status is "200" it keeps the
   * transaction id of the first returned item; errors are only logged, with no token refresh or
   * retry.
   */
  private void getTransactionReference() {
    commonService
            .getTransactionReference(
                    SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Subscriber<TransactionReferenceResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e(TAG, "Completed");
                        }
                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, String.valueOf(e.getMessage()));
                        }
                        @Override
                        public void onNext(TransactionReferenceResponse referenceResponse) {
                            if (referenceResponse.getStatus().equals("200")) {
                                Log.e(TAG, referenceResponse.getData().toString());
                                transactionReference = referenceResponse.getData().get(0).getTransactionId();
                            }
                        }
                    });
  }

  /**
   * Prefills the number and network when the intent carries "msisdn". The direct setSelection runs
   * while the networks list is still empty, so getSelection returns 0 there, and the timer applies
   * the real position later.
   */
  private void setValueToFields() {
    if (getIntent().hasExtra("msisdn")) {
      phoneNumber.setText(getIntent().getStringExtra("msisdn"));
      networkView.setSelection(getSelection(getIntent().getStringExtra("network_name")));
      // Retries the preselection for up to about 31 seconds, until getNetworksInfo has loaded
      // the named network.
      checkIfNetworkIsPopulated(30);
    }
  }

  private void setViewLayoutManager(RecyclerView frequentRechargeView) {
    frequentRechargeView.setLayoutManager(new LinearLayoutManager(this));
    frequentRechargeView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
  }

  private void setToolbar() {
    toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
    toolbar.setTitle(getString(R.string.recharge_details));
    toolbar.setNavigationIcon(
        ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
    toolbar.setNavigationOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
  }

  /**
   * Seeds the package list with one placeholder row, so the spinner has a neutral position 0
   * before any network is chosen.
   */
  private void setInitialDataNetworkValue() {
    DataPackage dataPackage = new DataPackage(0.0, "Select Data Package", "Select Data Package", 0, false);
    dataPackages.add(dataPackage);
    setDataNetworkAdapter();
  }

  /**
   * The placeholder network has id 0, and selectNetwork turns that into networkId "0".
   */
  private void setInitialNetworkValue() {
    Network network = new Network(
        0,
        "Select Network",
        "");
    networks.add(network);
    setNetworkAdapter();
  }

  /**
   * Returns Void null so that it can serve as the body of the Callable given to
   * Token.refreshTokens, which lets the request be repeated after a token refresh.
   */
  private Void getNetworksInfo() {
    commonService
        .getNetworks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<NetworkResponse>() {
              @Override
              public void onCompleted() {
                Log.e(TAG, "Completed");
              }

              @Override
              public void onError(Throwable e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
                  // When the error body's code is "TK_400", tokens are refreshed and this method
                  // runs again. Other errors, and failures while reading the body, are only
                  // printed.
                  try {
                      if (e instanceof HttpException) {
                          ErrorResponseBody responseBody =
                                  ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                          if (responseBody.getError().equals("TK_400")) {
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
                if (networkResponse.getStatus().equals("200")) {
                  configureNetworkValues(networkResponse);
                  Log.e(TAG, networkResponse.getData().toString());
                }
              }
            });
    // Runs right after subscribing, not after the response. It rebuilds the adapter over the same
    // list, and configureNetworkValues later notifies whichever adapter the spinner holds at that
    // time.
    setNetworkAdapter();
    return null;
  }

  private void setNetworkAdapter() {
    NetworkSpinnerCustomList customList =
        new NetworkSpinnerCustomList(getApplicationContext(), networks);
    networkView.setAdapter(customList);
  }

  private void setDataNetworkAdapter(){
    DataPackageCustomList dataPackageCustomList =
        new DataPackageCustomList(this, dataPackages);
    dataView.setAdapter(dataPackageCustomList);
  }

  /**
   * Replaces the list's contents rather than the list itself, so the adapter built over
   * dataPackages sees the new rows after notifyDataSetChanged. Example: a response of three
   * packages leaves four rows, with the placeholder at 0 and the packages at 1 to 3.
   */
  private void configureDataNetworkValues(DataPackageResponse packagesResponse) {
    dataPackages.clear();
    DataPackage dataPackage = new DataPackage(0.0, "Select Data Package", "Select Data Package", 0, false);
    dataPackages.add(dataPackage);
    dataPackages.addAll(packagesResponse.getData());
    ((DataPackageCustomList) dataView.getAdapter()).notifyDataSetChanged();
  }

  public void checkIfNetworkIsPopulated(int seconds) {
    // Runs for up to (seconds + 1) seconds and ticks once a second. With 30 that is
    // 31000 ms. The networks list is filled asynchronously and getSelection returns 0 until the
    // name is present; the first tick that finds the network named in the intent applies it and
    // stops the timer, so a later choice of the user stands.
    new CountDownTimer(seconds * 1000 + 1000, 1000) {
      public void onTick(long millisUntilFinished) {
        int selection = getSelection(getIntent().getStringExtra("network_name"));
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
   * Appends only the entries whose getIsDataActive() is 1, keeping their id, name and code name,
   * and skips the rest. Example: four networks with two data-active ones leave three rows, with
   * the placeholder first. Each call appends again, with no check for names already present.
   */
  private void configureNetworkValues(NetworkResponse networkResponse) {
    for (int i = 0; i < networkResponse.getData().size(); i++) {

      if (networkResponse.getData().get(i).getIsDataActive() == 1) {
          Network network =
                  new Network(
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
   * Fills the user's own mobile number when the box is checked and empties the field when it is
   * unchecked. Either setText re-runs validation through checkPhoneNumber. userData is read
   * without a null check; onCreate makes the box visible only when userData is set.
   */
  @OnClick(R.id.my_number)
  public void getCustomerNumber() {
    if (myNumberCheckBox.isChecked()) {
      phoneNumber.setText(userData.getMobile());
      return;
    }
    phoneNumber.setText("");
  }

  /**
   * The button starts disabled, and validateRechargeFields is the only place that enables it.
   */
  private void configureViews() {
    rechargeBtn.setEnabled(false);
  }

  /**
   * Asks for the contacts permission with request code 201 if it is missing, otherwise opens the
   * picker. Code 201 falls to the default branch of onRequestPermissionsResult, so after a grant
   * the picker opens only on the next tap.
   */
  @OnClick(R.id.phone_contact_view)
  public void openPhoneContact() {
    try {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
          != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(
            this, new String[] {Manifest.permission.READ_CONTACTS}, 201);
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
    Intent intent =
        new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    startActivityForResult(intent, 200);
  }

  /**
   * Only a successful result with request code 200 is handled. The picked contact row is read for
   * HAS_PHONE_NUMBER and its _ID. When the flag is "1", that contact's phone rows are read, and
   * each number loses its dashes, parentheses and spaces, so "(080) 123-4567" becomes
   * "0801234567". Exceptions are printed and not rethrown.
   */
  @Override
  public void onActivityResult(int reqCode, int resultCode, Intent data) {
    super.onActivityResult(reqCode, resultCode, data);

    try {
      if (resultCode == RESULT_OK) {
        switch (reqCode) {
          case 200:
            Uri result = data.getData();
            String selectedMobileNumber = "";
            if (result != null) {
              Cursor contactData =
                  getContentResolver().query(result, null, null, null, null);
              if (contactData != null) {
                contactData.moveToFirst();
                String isPhone =
                    contactData.getString(
                        contactData.getColumnIndexOrThrow(
                            ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                String contactId =
                    contactData.getString(
                        contactData.getColumnIndexOrThrow(BaseColumns._ID));

                if (isPhone.equals("1")) {
                  // Queries the phone rows whose CONTACT_ID equals the picked contact's _ID.
                  Cursor phoneCursor =
                      getContentResolver()
                          .query(
                              ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                              null,
                              ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                              null,
                              null);

                  if (phoneCursor != null) {
                    // the last number of the contact wins
                    while (phoneCursor.moveToNext()) {
                      String number = phoneCursor.getString(
                              phoneCursor.getColumnIndex(
                                  ContactsContract.CommonDataKinds.Phone.NUMBER));
                      number  = number.replaceAll("[-() ]", "");
                      selectedMobileNumber = number;
                    }
                    phoneCursor.close();
                    // Runs even when the cursor had no rows, in which case it writes the empty
                    // string.
                    phoneNumber.setText(selectedMobileNumber);
                  } else {
                    Toast.makeText(getApplicationContext(), "This contact has no phone number", Toast.LENGTH_LONG).show();
                  }
                }
                contactData.close();
              }
            }
            break;
          default:
            break;
        }
      }
    } catch (NullPointerException nullPointer) {
      nullPointer.printStackTrace();
    } catch (Exception exp) {
      exp.printStackTrace();
    }
  }

  @OnClick(R.id.recharge_btn)
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  public void previewDataRequest() {
    // Copies the converted number, the network name and id, the package id, amount and
    // description, and the transaction reference into the extras for DataRechargeDetails.
    Intent rechargeDetailsIntent =
        new Intent(getApplicationContext(), DataRechargeDetails.class);
    rechargeDetailsIntent.putExtra(
        "receiver_msisdn", PhoneNumberConverter.convert(phoneNumber.getText().toString().trim()));
    rechargeDetailsIntent.putExtra("network", networkName);
    rechargeDetailsIntent.putExtra("network_id", networkId);
    rechargeDetailsIntent.putExtra("productId", dataId);
    rechargeDetailsIntent.putExtra("amount", dataAmount);
    rechargeDetailsIntent.putExtra("data_name", dataName);
    rechargeDetailsIntent.putExtra("reference", transactionReference);

    // The extras are already in the intent, so clearing the field does not change them. The
    // cleared text re-runs validateRechargeFields, which disables the button because a length of 0
    // is under 11.
    clearFields();

    startActivity(rechargeDetailsIntent);
    overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
  }

  private void clearFields() {
    phoneNumber.setText("");
  }

  /**
   * Runs on every edit of the number, including setText calls made by other methods.
   */
  @OnTextChanged(R.id.phone_number)
  public void checkPhoneNumber(
      CharSequence s, int start, int before, int count) {
    validateRechargeFields();
  }

  /**
   * The position indexes networks directly, so position 0 gives the placeholder and networkId "0".
   * Packages are fetched for every selection, the placeholder included. The button is not
   * re-checked here, only when a package is selected or the number changes.
   */
  @OnItemSelected(R.id.network)
  public void selectNetwork(AdapterView<?> parent, View view, int position, long id) {
    Log.e(TAG, String.format("%s NETWORK ID", id));
    networkName = networks.get(position).getNetworkName();
    networkCodeName = networks.get(position).getNetworkCodeName();

    // Example: a network with id 7 gives networkId "7".
    networkId = String.format("%s", networks.get(position).getId());
    getNetworkData(networkId);
  }

  /**
   * Copies the chosen package's description, code, id and amount into fields, then re-checks the
   * button. The %s format uses each value's toString, so an amount of 500.0 held as a double
   * becomes "500.0".
   */
  @OnItemSelected(R.id.data)
  public void selectData(AdapterView<?> parent, View view, int position, long id) {
    Log.e(TAG, String.format("%s NETWORK ID", id));
    dataName = dataPackages.get(position).getDescription();
    dataCode = dataPackages.get(position).getCode();
    dataId = String.format("%s", dataPackages.get(position).getId());
    dataAmount = String.format("%s", dataPackages.get(position).getAmount());
    validateRechargeFields();
  }

  /**
   * Requests the given network's packages with the fixed second argument "1". onNext replaces the
   * data spinner's rows, and errors are only logged.
   */
  private void getNetworkData(String networkId) {
    commonService
        .getDataPackage(networkId, "1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<DataPackageResponse>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                Log.e(TAG, String.valueOf(e.getMessage()));
              }

              @Override
              public void onNext(DataPackageResponse dataPackageResponse) {
                Log.e(TAG, dataPackageResponse.toString());
                // An empty package list leaves only the placeholder.
                if (dataPackageResponse.getData() != null)
                  configureDataNetworkValues(dataPackageResponse);
              }
            });
    // Runs before the response arrives, as setNetworkAdapter does in getNetworksInfo, and gives
    // the data spinner a fresh adapter over the current list.
    setDataNetworkAdapter();
  }

  private void validateRechargeFields() {
    // The button is enabled only when the number has at least 11 characters and both a network
    // and a data package other than the placeholders are chosen.
    if (phoneNumber.getText().toString().trim().length() < 11 || networkId.equals("0") || dataId.equals("0")) {
      rechargeBtn.setEnabled(false);
      rechargeBtn.setBackgroundResource(R.drawable.background_light_color_accent);
    } else {
      rechargeBtn.setEnabled(true);
      rechargeBtn.setBackgroundResource(R.drawable.background_color_accent);
    }
  }

  /**
   * Requests READ_CONTACTS with request code 1 when it has not been granted.
   */
  public void getPermissionToReadUserContacts() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.shouldShowRequestPermissionRationale(
          this, Manifest.permission.READ_CONTACTS);
      ActivityCompat.requestPermissions(
          this, new String[] {Manifest.permission.READ_CONTACTS}, 1);
    }
  }

  /**
   * Codes other than 1, including 201 from openPhoneContact, are passed to the superclass.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case 1:

        if (grantResults.length == 1) {
          int result = grantResults[0];
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  /**
   * Returns Void null for the same reason as getNetworksInfo: it is retried through
   * Token.refreshTokens when the error body's code is "TK_400". It sends the stored access token,
   * the user id as text and the fixed value "200", so userData must be non-null.
   */
  public Void getQuickRechargeRecentTransactions() {
    showProgressBar();
    commonService
        .getQuickRechargeRecentTransaction(
            SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"),
            String.format("%s", userData.getId()),
            "200")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<QuickRechargeTransactionsResponse>() {
              // The progress bar is hidden in all three callbacks, so it goes away on success, on
              // completion and on error.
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
                        ErrorResponseBody errorResponseBody =
                                ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                        Log.e(TAG, errorResponseBody.toString());
                        if (errorResponseBody.getError().equals("TK_400")) {
                            Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                @Override
                                public Void call() throws Exception {
                                    return getQuickRechargeRecentTransactions();
                                }
                            });
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
              }

              @Override
              public void onNext(QuickRechargeTransactionsResponse transactionsResponse) {
                hideProgressBar();
                Log.e(TAG, transactionsResponse.toString());
                try {
                  if (transactionsResponse.getStatus().equals("200")) {
                    // Only the first element of getData() is read. When its content has items, up
                    // to three are shown, and after each add the adapter is rebuilt and given this
                    // activity as listener. With two items, get(2) throws, the catch prints it,
                    // and the adapter from the second pass already shows both.
                    if (transactionsResponse.getData().get(0).getContent().size() > 0) {
                      rechargeList.clear();
                      lastThreeRechargeLayout.setVisibility(View.GONE);
                      for (int i = 0; i < 3; i++) {

                        rechargeList.add(transactionsResponse.getData().get(0).getContent().get(i));
                        frequentRechargeRecyclerAdapter =
                            new FrequentRechargeRecyclerAdapter(rechargeList);
                        frequentRechargeView.setAdapter(frequentRechargeRecyclerAdapter);
                        frequentRechargeRecyclerAdapter.setCustomButtonListner(BuyDataActivity.this);
                      }
                    } else {
                      // An empty content list hides the recycler and shows the empty-state view in
                      // its place.
                      frequentRechargeView.setVisibility(View.GONE);
                      lastThreeRechargeLayout.setVisibility(View.VISIBLE);
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
    return null;
  }

  private void displayNoDataView() {
    frequentRechargeView.setVisibility(View.GONE);
    lastThreeRechargeLayout.setVisibility(View.VISIBLE);
  }

  private void showProgressBar(){
    progressBar.setVisibility(View.VISIBLE);
  }
  private void hideProgressBar(){
    progressBar.setVisibility(View.GONE);
  }


  /**
   * Returns the index of the first network whose name matches, ignoring case, and 0 when none
   * does, which is also the placeholder's position. Example: with the placeholder, "NetA" and
   * "NetB", "netb" gives 2 and "NetC" gives 0. The argument must be non-null, since
   * equalsIgnoreCase is called on it.
   */
  private int getSelection(String networkNameFromIntent){
    for (int i = 0 ; i < networks.size(); i++){
      if(networkNameFromIntent.equalsIgnoreCase(networks.get(i).getNetworkName())){
        return i;
      }
    }
    return 0;
  }

  /**
   * Copies the tapped transaction's recipient number and network into the form. A package still
   * has to be chosen, and the number change re-runs validateRechargeFields.
   */
  @Override
  public void onRepeatQuickRechargeClickListner(
      int position, ContentItem transaction, FrequentRechargeRecyclerAdapter.ViewHolder holder) {
    phoneNumber.setText(transaction.getToMsisdn());
    networkView.setSelection(getSelection(transaction.getNetworkName()));

  }
}
