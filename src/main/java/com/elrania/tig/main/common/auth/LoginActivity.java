/*
 * Signs a user in with a username and password and routes them by account type, lets a guest go on
 * to the customer dashboard, or shows the agent sign-up form in a fragment over the sign-in form.
 * signIn validates the fields and checks connectivity before performLogin posts the credentials on
 * an IO thread, and the results are handled on the main thread. On a 200 reply, saveSession stores
 * the tokens, the user and the whole response in shared preferences, starts the next screen and
 * finishes this one. While a request is in flight, the progress bar shows and the sign-in button
 * is disabled.
 */
package com.elrania.tig.main.common.auth;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.main.agent.auth.VerificationCodeActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.common.loginrequestmodel.AgentLoginRequestBody;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.model.response.common.loginresponse.AgentResponse;
import com.elrania.tig.model.response.common.loginresponse.DataItem;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;
import com.elrania.tig.util.validator.Validator;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launcher: signs a customer or an agent in, or lets a guest continue, or opens the agent sign-up
 * form.
 */
public class LoginActivity extends AppCompatActivity {

    private String TAG = LoginActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.username)
    EditText usernameView;
    @BindView(R.id.password)
    TextInputEditText passwordView;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    /**
     * Assigned in onCreate; signIn relies on it being set.
     */
    private AgentService agentService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.sign_in));

        agentService = ApiUtils.getAgentService();
    }

    @OnClick(R.id.login_btn)
    public void signIn() {
        // Validation runs first, and only valid input reaches the connectivity check. Without a
        // connection no request is made and a short toast is shown instead.
        EditText[] fields = {usernameView, passwordView};
        if (Validator.validateFields(getApplicationContext(), fields)) {
            if (InternetConnectivity.isDeviceConnected(getApplicationContext())) {
                performLogin();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void performLogin() {
        showProgressBar();
        String username = usernameView.getText().toString().trim();
        String password = passwordView.getText().toString().trim();
        // The same trimmed username and password are sent both inside the request body and as two
        // separate arguments.
        agentService.logIn(new AgentLoginRequestBody(username, password), username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgentResponse>() {
                    @Override
                    public void onCompleted() {
                        hideProgressBar();
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressBar();
                        // Any exception thrown while reading or parsing the error body is caught
                        // and only printed, so in that case the user sees no message.
                        try {
                            // Only an HttpException carries a server body to read. Any other
                            // failure, such as a network error, gets the generic error text.
                            if (e instanceof HttpException) {
                                ErrorResponseBody error = ErrorResponse.getErrorResponseBody(((HttpException) e).response().errorBody());
                                Log.e(TAG, error.toString());
                                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.error_occured), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(AgentResponse agentResponse) {
                        hideProgressBar();
                        // The status is compared as the string "200". Any other value shows the
                        // server's message and leaves the user on this screen.
                        if (agentResponse.getStatus().equals("200")) {
                            saveSession(agentResponse);
                        } else {
                            Toast.makeText(getApplicationContext(), agentResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void saveSession(AgentResponse agentResponse) {
        // Only the first data item is read. Its user object becomes a UserData by serialising it
        // to JSON and parsing that back with Gson, which copies fields whose names match.
        DataItem data = agentResponse.getData().get(0);
        Gson gson = new Gson();
        UserData userData = gson.fromJson(gson.toJson(data.getUser()), UserData.class);
        // These calls pass the value before the key. The keys are the ones the other screens read:
        // "accessToken" by the password-change and dashboard requests, and "user_data_shared_pref"
        // by the dashboard.
        SharedPreference.setPreferenceString(getApplicationContext(), data.getAccessToken(), "accessToken");
        SharedPreference.setPreferenceString(getApplicationContext(), data.getRefreshToken(), "refreshToken");
        SharedPreference.setPreferenceObject(getApplicationContext(), userData, "user_data_shared_pref");
        SharedPreference.setPreferenceObject(getApplicationContext(), agentResponse, "agent_login_response_data");

        // A customer goes to the dashboard; an agent to the agent home, or first to mobile
        // verification while the mobile number is unverified.
        Intent intent;
        // Writing "CUSTOMER".equals keeps a null user type from throwing. Any type other than
        // "CUSTOMER", including null, takes the agent path.
        if ("CUSTOMER".equals(userData.getUserType())) {
            intent = new Intent(this, CustomerDashboard.class);
        } else if (userData.getMobileVerified() == 0) {
            intent = new Intent(this, VerificationCodeActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes sign-in from the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @OnClick(R.id.continue_as_guest)
    public void continueAsGuest() {
        // A guest is signed out: no stored user or tokens from an earlier sign-in are used.
        SharedPreference.clearSession(getApplicationContext());
        // This activity is not finished, so pressing back on the dashboard returns to sign-in.
        startActivity(new Intent(this, CustomerDashboard.class));
    }

    @OnClick(R.id.signup_as_agent)
    public void signUpAsAgent() {
        // The container is made visible before the transaction and is hidden again in
        // onBackPressed once the back stack is empty.
        fragmentContainer.setVisibility(View.VISIBLE);
        // addToBackStack(null) makes back pop the sign-up fragment instead of leaving the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, AgentSignupFragment.newInstance("", ""))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // super pops the sign-up fragment if one is stacked and otherwise finishes the activity.
        // The count is read after that pop, so it is 0 once the form has closed.
        super.onBackPressed();
        // Back closes the sign-up form first and shows the sign-in form again.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fragmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The button stays disabled until onNext, onError or onCompleted calls hideProgressBar.
     */
    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        loginBtn.setEnabled(false);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        loginBtn.setEnabled(true);
    }
}
