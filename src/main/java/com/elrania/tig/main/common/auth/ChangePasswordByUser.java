/*
 * Collects the old password, the new password and its confirmation, checks them, and sends a
 * change request to the agent service together with the stored access token. A button click runs
 * changePassword, which passes the three fields to Validator.validateFields and requires the new
 * and confirmed values to match before calling performChangePassword. That method shows the
 * progress bar and disables the button, subscribes on an IO thread and handles the reply on the
 * main thread, restoring the button on every outcome. A 200 status closes the screen, and an error
 * goes to ErrorResponse.handle with a callable that repeats the request.
 */
package com.elrania.tig.main.common.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.elrania.tig.R;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.changepasswordbody.ChangePasswordRequestBody;
import com.elrania.tig.model.response.common.changepasswordresponse.ChangePasswordResponse;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;
import com.elrania.tig.util.validator.Validator;

import java.util.concurrent.Callable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes the signed-in user's password: old password, new password and its confirmation.
 */
public class ChangePasswordByUser extends AppCompatActivity {

    private String TAG = ChangePasswordByUser.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.old_password)
    TextInputEditText oldPasswordView;
    @BindView(R.id.new_password)
    TextInputEditText newPasswordView;
    @BindView(R.id.confirm_password)
    TextInputEditText confirmPasswordView;
    @BindView(R.id.change_password_btn)
    Button changePasswordBtn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Assigned in onCreate, so changePassword must not run before it.
     */
    private AgentService agentService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_by_user);
        ButterKnife.bind(this);

        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.change_password));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
        // The navigation arrow only finishes the activity, and nothing typed is kept.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        agentService = ApiUtils.getAgentService();
    }

    @OnClick(R.id.change_password_btn)
    public void changePassword() {
        // The three fields go to the validator together, and only a true result leads on to the
        // match check and the request.
        EditText[] fields = {oldPasswordView, newPasswordView, confirmPasswordView};
        if (Validator.validateFields(getApplicationContext(), fields)) {
            // Both values are trimmed before comparing, so "abc " and "abc" count as a match; the
            // same trimmed values are then sent.
            if (!newPasswordView.getText().toString().trim().equals(confirmPasswordView.getText().toString().trim())) {
                // Focus moves to the confirmation field so its error shows, and the return means
                // no request is sent.
                confirmPasswordView.requestFocus();
                confirmPasswordView.setError(getString(R.string.password_does_not_match));
                return;
            }
            performChangePassword();
        }
    }

    /**
     * Returns Void so it can be the retry Callable handed to Token.refreshTokens.
     */
    private Void performChangePassword() {
        showProgressBar();
        // The fields are read again at send time, so a retry sends whatever the form holds when
        // the retry runs.
        ChangePasswordRequestBody body = new ChangePasswordRequestBody(
                confirmPasswordView.getText().toString().trim(),
                oldPasswordView.getText().toString().trim(),
                newPasswordView.getText().toString().trim());
        // The token is read from preferences on each call rather than kept in a field, so a retry
        // sends whatever token is stored at that moment.
        agentService.performChangePassword(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChangePasswordResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on success, and hiding again has no further effect.
                        hideProgressBar();
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressBar();
                        // An expired token is refreshed and the change is sent again.
                        ErrorResponse.handle(getApplicationContext(), e, new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                return performChangePassword();
                            }
                        });
                    }

                    @Override
                    public void onNext(ChangePasswordResponse response) {
                        hideProgressBar();
                        Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_LONG).show();
                        // The server message is toasted for any status, but only the string "200"
                        // closes the screen; any other status leaves the form open for another
                        // try.
                        if (response.getStatus().equals("200")) {
                            finish();
                        }
                    }
                });
        // The request finishes later in the subscriber, so there is nothing to return here.
        return null;
    }

    /**
     * Disabling the button while the request runs keeps a second change request from starting;
     * hideProgressBar re-enables it on success, failure and completion.
     */
    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        changePasswordBtn.setEnabled(false);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        changePasswordBtn.setEnabled(true);
    }
}
