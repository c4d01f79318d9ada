/*
 * Lets a customer edit first name, last name, email and phone, starting from the user record
 * stored in shared preferences under "user_data_shared_pref". A tap on save runs validate, which
 * calls performProfileUpdate only when the Validator checks pass and a stored record exists. The
 * update goes through CustomerService on an IO thread, and its result is handled on the main
 * thread. A "TK_400" error refreshes the token and repeats the update, while a status "200" reply
 * replaces the stored record, shows a toast and opens CustomerProfileActivity.
 */
package com.elrania.tig.main.customer.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.elrania.tig.R;
import com.elrania.tig.main.agent.profile.EditProfileActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.customer.CustomerUpdateProfileBody;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.customer.profileupdateresponse.CustomerProfileUpdateResponse;
import com.elrania.tig.service.CustomerService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.validator.Validator;

import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerEditProfileActivity extends AppCompatActivity{

    private String TAG = EditProfileActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.save_button)
    ImageButton saveButton;
    @BindView(R.id.first_name)
    EditText firstNameView;
    @BindView(R.id.last_name)
    EditText lastNameView;
    @BindView(R.id.email)
    EditText emailView;
    @BindView(R.id.phone_number)
    EditText phoneNumberView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Obtained in onCreate and used for every update request, including retries.
     */
    private CustomerService customerService;
    /**
     * Read once in onCreate; its id names the profile to update, and it stays null when nothing is
     * stored.
     */
    private UserData userData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_edit_profile);
        // Binding must follow setContentView because the views are looked up in the window
        // content; the toolbar calls below need the bound fields.
        ButterKnife.bind(this);

        // Lets vector drawables be loaded from resources on older platforms; the flag is
        // process-wide, not per activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.edit_profile));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_close_black_24dp, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish, this sets the animation used for leaving this screen.
                overridePendingTransition(R.anim.trans_left_in, R.anim.trnas_left_out);
            }
        });

        customerService = ApiUtils.getCustomerService();

        userData = SharedPreference.getUserPreferenceData(getApplicationContext(),
                "user_data_shared_pref");
        // With no stored record the fields stay empty, and validate later refuses to send
        // anything.
        if (userData != null) {
            setCustomerProfile(userData);
        }
    }

    private void setCustomerProfile(UserData userData) {
        firstNameView.setText(userData.getFirstName());
        lastNameView.setText(userData.getLastName());
        emailView.setText(userData.getEmail());
        phoneNumberView.setText(userData.getMobile());
    }


    @OnClick(R.id.save_button)
    public void saveProfile() {
        validate();
    }

    private void validate() {
        EditText[] texts = {firstNameView, lastNameView, emailView, phoneNumberView};
        if (Validator.validateFields(getApplicationContext(), texts)) {
            // The email is trimmed before the format check, so spaces typed around it do not fail
            // it; when either check fails, this method sends nothing.
            if (Validator.isValidEmail(emailView.getText().toString().trim())) {
                if (userData != null) {
                    performProfileUpdate();
                } else {
                    // No stored user, so there is no profile id to update.
                    Snackbar.make(lastNameView, getString(R.string.error_occured), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Returns Void so the same method can serve as the body of the retry Callable. The request
     * runs asynchronously, so null comes back before any reply arrives.
     */
    private Void performProfileUpdate() {
        // Hiding the save button while a request is out keeps another tap from sending a second
        // update.
        showProgressBar();
        // Read here, so a retry after a token refresh sends the new token.
        String authorizationToken = SharedPreference.getPreferenceString(getApplicationContext(), "accessToken");
        // Only the email is trimmed; names and phone are sent exactly as typed.
        CustomerUpdateProfileBody customerUpdateProfileBody = new CustomerUpdateProfileBody(emailView.getText().toString().trim(),
                firstNameView.getText().toString(),
                lastNameView.getText().toString(),
                phoneNumberView.getText().toString());
        // String.format with "%s" gives the id's string form, so an id of 42 is sent as "42".
        customerService.updateCustomerProfile(authorizationToken, customerUpdateProfileBody,
                String.format("%s", userData.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomerProfileUpdateResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e(TAG, "Completed");
                            // onNext hides the progress bar too; both calls set the same
                            // visibilities, so repeating them is harmless.
                            hideProgressBar();
                        }

                        @Override
                        public void onError(Throwable throwable) {

                            Log.e(TAG, String.valueOf(throwable.getMessage()));
                            hideProgressBar();
                            // Exceptions raised while reading the error body are caught and
                            // shown as the generic error, so onError itself does not throw.
                            try {
                                if (throwable instanceof HttpException) {
                                    ErrorResponseBody errorResponseBody = ErrorResponse
                                            .getErrorResponseBody(
                                                    ((HttpException) throwable).response().errorBody()
                                            );
                                    Log.e(TAG, errorResponseBody.toString());
                                    // If getError returns null, equals throws here, and the catch
                                    // below turns that into the generic message.
                                    if (errorResponseBody.getError().equals("TK_400")) {
                                        Log.e(TAG, "Found");
                                        // Expired token: refresh it, then retry the update
                                        Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                            @Override
                                            public Void call() throws Exception {
                                                return performProfileUpdate();
                                            }
                                        });
                                    }

                                } else {
                                    // No answer from the server (no connection or a timeout)
                                    Snackbar.make(lastNameView, getString(R.string.error_occured),
                                            Snackbar.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Snackbar.make(lastNameView, getString(R.string.error_occured),
                                        Snackbar.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onNext(CustomerProfileUpdateResponse response) {
                            hideProgressBar();
                            try {
                                Log.e(TAG, response.toString() );
                                // The status is compared as the string "200"; any other value
                                // leaves the stored record untouched and shows the generic error.
                                if (response.getStatus().equals("200")) {
                                    // The old record is removed before saveUpdatedUserData writes
                                    // the new one under the same key.
                                    SharedPreference.clearData(getApplicationContext(), "user_data_shared_pref");
                                    saveUpdatedUserData(response);
                                } else {
                                    Snackbar.make(lastNameView, getString(R.string.error_occured),
                                            Snackbar.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                // Exceptions here, such as a null status, are only printed; the
                                // progress bar was already hidden above.
                                e.printStackTrace();
                            }
                        }
                    });
        return null;
    }

    /**
     * Builds the new record from the first entry of the response's data list, so that list must
     * hold at least one entry. The last five constructor arguments get empty strings and zeros
     * instead of values from the old record. The local userData hides the field, which keeps the
     * old record, but the activity finishes right after.
     */
    private void saveUpdatedUserData(CustomerProfileUpdateResponse response) {
        UserData userData = new UserData(response.getData().get(0).getId(), response.getData().get(0).getEmail(),
                response.getData().get(0).getMobile(), response.getData().get(0).getUserType(),
                response.getData().get(0).getFirstName(), response.getData().get(0).getLastName(),
                "", "", "", 0.0, 0.0);
        SharedPreference.setPreferenceObject(getApplicationContext(), userData, "user_data_shared_pref");
        Toast.makeText(getApplicationContext(), getString(R.string.profile_updated), Toast.LENGTH_SHORT)
                .show();
        // Opens the profile screen with the saved values and closes this one, so back does not
        // return to the edit form.
        startActivity(new Intent(this, CustomerProfileActivity.class));
        finish();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);

    }

    private void showProgressBar(){
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
    }

    /**
     * Reverses showProgressBar; every callback that ends a request calls it.
     */
    private void hideProgressBar(){
        progressBar.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
    }
}
