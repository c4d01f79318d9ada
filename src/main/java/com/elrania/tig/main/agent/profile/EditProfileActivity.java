/*
 * Fetches the agent's profile on open, fills six text fields with it and sends the edited values
 * back on save. onCreate reads the stored user once into userData, whose id and role id the update
 * reuses, and fetches only when the device reports a connection. Both requests send the stored
 * access token, run on the io scheduler and report on the main thread; while one runs, the
 * progress bar replaces the save button. A TK_400 error body refreshes tokens and repeats the same
 * request. Other parsed errors are logged, and when saving they are also shown in a Snackbar.
 */
package com.elrania.tig.main.agent.profile;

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
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.updateprofilebody.UpdateProfileBody;
import com.elrania.tig.model.response.agent.profileupdateresponse.AgentProfileUpdateResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.util.apitokenrefresh.Token;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;
import com.elrania.tig.util.validator.Validator;

import java.util.concurrent.Callable;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the agent's profile from the server, lets the agent edit it and saves it. On success the
 * stored user data is replaced by the profile the server returns.
 */
public class EditProfileActivity extends AppCompatActivity {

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
    @BindView(R.id.alt_phone_number)
    EditText altPhoneNumberView;
    @BindView(R.id.address)
    EditText addressView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private AgentService agentService;
    /**
     * The stored user read in onCreate; it supplies the user id and role id for the update
     * request.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.edit_profile));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(),
                R.drawable.ic_close_black_24dp, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling overridePendingTransition right after finish() applies the slide
                // animation to this close.
                finish();
                overridePendingTransition(R.anim.trans_left_in, R.anim.trnas_left_out);
            }
        });

        agentService = ApiUtils.getAgentService();
        // Read before the connectivity check, so it is set even when the profile is never fetched;
        // saving still needs it.
        userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
        if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
            getAgentProfile();
        } else {
            // When offline, the form stays empty and nothing retries the fetch later.
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns Void so a TK_400 error can retry it through Token.refreshTokens.
     */
    private Void getAgentProfile() {
        // Hides the save button, so it cannot be tapped while the fields are still loading.
        showProgressBar();
        agentService.getAgentProfileUpdate(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgentProfileUpdateResponse>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already hidden the progress bar, so nothing is done here
                        // besides logging.
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgressBar();
                        try {
                            // Only HTTP errors have a body to inspect. Network or parse failures
                            // just leave the form empty.
                            if (throwable instanceof HttpException) {
                                ErrorResponseBody errorResponseBody = ErrorResponse.getErrorResponseBody(((HttpException) throwable).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // A TK_400 code in the error body is the only case that refreshes
                                // tokens and retries; any other code is only logged while loading.
                                if (errorResponseBody.getError().equals("TK_400")) {
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return getAgentProfile();
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the error body is printed rather than
                            // thrown.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AgentProfileUpdateResponse response) {
                        hideProgressBar();
                        try {
                            if (response.getStatus().equals("200")) {
                                // data[0] is the profile; its values overwrite whatever is already
                                // in the fields.
                                setAgentProfile(response.getData().get(0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return null;
    }

    /**
     * The mobile number goes to the main phone field and the alternate number to its own field.
     */
    private void setAgentProfile(UserData profile) {
        firstNameView.setText(profile.getFirstName());
        lastNameView.setText(profile.getLastName());
        emailView.setText(profile.getEmail());
        phoneNumberView.setText(profile.getMobile());
        altPhoneNumberView.setText(profile.getAltMobileNo());
        addressView.setText(profile.getAddress());
    }

    @OnClick(R.id.save_button)
    public void saveProfile() {
        // Only these four fields are passed to validateFields; the alt phone and address fields
        // are not checked here.
        EditText[] texts = {firstNameView, lastNameView, emailView, phoneNumberView};
        if (Validator.validateFields(getApplicationContext(), texts)) {
            // The email is trimmed before the format check, matching the trimmed value the request
            // sends.
            if (Validator.isValidEmail(emailView.getText().toString().trim())) {
                performProfileUpdate();
            }
        }
    }

    /**
     * Returns Void so a TK_400 error can retry it through Token.refreshTokens. The role is the
     * stored user's.
     */
    private Void performProfileUpdate() {
        showProgressBar();
        // Arguments are positional, so their order (first name, last name, address, alt phone,
        // role id, phone, email) must match UpdateProfileBody's constructor. Only the email is
        // trimmed.
        UpdateProfileBody updateProfileBody = new UpdateProfileBody(firstNameView.getText().toString(),
                lastNameView.getText().toString(),
                addressView.getText().toString(),
                altPhoneNumberView.getText().toString(),
                userData.getRole().getId(),
                phoneNumberView.getText().toString(),
                emailView.getText().toString().trim());
        // The user id comes from the stored copy read in onCreate, not from the form.
        agentService.performProfileUpdate(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"),
                userData.getId(), updateProfileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgentProfileUpdateResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgressBar();
                        try {
                            if (throwable instanceof HttpException) {
                                ErrorResponseBody errorResponseBody = ErrorResponse.getErrorResponseBody(((HttpException) throwable).response().errorBody());
                                Log.e(TAG, errorResponseBody.toString());
                                // Unlike loading, saving shows non-token errors to the agent in a
                                // Snackbar carrying the server's message.
                                if (errorResponseBody.getError().equals("TK_400")) {
                                    Token.refreshTokens(getApplicationContext(), new Callable<Void>() {
                                        @Override
                                        public Void call() throws Exception {
                                            return performProfileUpdate();
                                        }
                                    });
                                } else {
                                    // The Snackbar is anchored to lastNameView, which only needs
                                    // to be some view in the layout for Snackbar to find a parent.
                                    Snackbar.make(lastNameView, errorResponseBody.getMessage(), Snackbar.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AgentProfileUpdateResponse response) {
                        hideProgressBar();
                        try {
                            // A 200 status is required. Any other status shows a generic error and
                            // keeps the screen open for another try.
                            if (response.getStatus().equals("200")) {
                                // The stored user is replaced by the updated one the server
                                // returns, balances and role included.
                                SharedPreference.clearData(getApplicationContext(), "user_data_shared_pref");
                                SharedPreference.setPreferenceObject(getApplicationContext(), response.getData().get(0), "user_data_shared_pref");
                                Toast.makeText(getApplicationContext(), getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Snackbar.make(lastNameView, getString(R.string.error_occured), Snackbar.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return null;
    }

    /**
     * Each of these two methods sets both views, so after either call exactly one of them is
     * visible.
     */
    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
    }

    /**
     * Called from both onNext and onError of each request, so the save button comes back whether
     * the call succeeds or fails.
     */
    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
    }
}
