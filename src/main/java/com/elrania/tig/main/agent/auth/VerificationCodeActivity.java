/*
 * Runs the two-step mobile check for a logged-in agent. onCreate binds the views, attaches a
 * watcher to the code field and asks for an SMS at once. The SMS response stores the expected code
 * in verificationCode, and the watcher compares the typed text against it. A match starts
 * performMobileVerification; on success it marks the stored user as verified and moves on to
 * MainActivity. Both requests send the access token kept in SharedPreference, run on the io
 * scheduler and deliver their results on the main thread, where the progress bar is shown and
 * hidden.
 */
package com.elrania.tig.main.agent.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.custom.PinEntryEditText;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.elrania.tig.model.response.common.verifymobileresponse.MobileVerificationResponse;
import com.elrania.tig.model.response.common.verifysmsresponse.SmsResponse;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.errorutil.ErrorResponse;

import java.util.concurrent.Callable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Verifies an agent's mobile number: the backend texts a code and also returns it in the SMS
 * response; once the typed code matches it, the verification is confirmed with the backend.
 */
public class VerificationCodeActivity extends AppCompatActivity {

    /**
     * Log tag used by the onCompleted callbacks.
     */
    private String TAG = VerificationCodeActivity.class.getSimpleName();

    @BindView(R.id.txt_pin_entry)
    PinEntryEditText pinEntryEditText;
    @BindView(R.id.resend_code)
    TextView resendCode;
    @BindView(R.id.verification_title)
    TextView verificationTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    private AgentService agentService;
    /**
     * The code from the last SMS response; null until one arrives.
     */
    private String verificationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.bind(this);

        // Set before performSmsVerification runs at the end of onCreate, which depends on it.
        agentService = ApiUtils.getAgentService();

        pinEntryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The typed code is checked once it is as long as the code that was sent.
                if (verificationCode != null && s.length() == verificationCode.length()) {
                    // Example: with a stored code of "4821", typing "482" does nothing, "4821"
                    // starts the confirmation, and "4829" shows the error and empties the field.
                    // While verificationCode is still null, no length triggers a check.
                    if (s.toString().equals(verificationCode)) {
                        performMobileVerification();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.invalid_verification_code), Toast.LENGTH_SHORT).show();
                        // Clearing the text fires this callback again with empty text, which never
                        // reaches the comparison for a non-empty code. The agent then retypes from
                        // the start.
                        s.clear();
                    }
                }
            }
        });

        // Requests the first SMS as soon as the screen opens; the watcher ignores input until the
        // response sets verificationCode.
        performSmsVerification();
    }

    /**
     * Empties the field before asking for a new code, so a half-typed entry is never compared.
     * verificationCode keeps the earlier value until the new response replaces it.
     */
    @OnClick(R.id.resend_code)
    public void resendCode() {
        pinEntryEditText.setText("");
        performSmsVerification();
    }

    /**
     * Asks the backend to text a code. Returns Void so it can be the retry Callable handed to
     * Token.refreshTokens.
     */
    private Void performSmsVerification() {
        // Hidden again by whichever of onNext, onCompleted or onError runs.
        progressBar.setVisibility(View.VISIBLE);
        agentService.performSmsVerification(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmsResponse>() {
                    @Override
                    public void onCompleted() {
                        progressBar.setVisibility(View.GONE);
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        // On failure the shared handler receives a Callable that re-issues this
                        // same request.
                        ErrorResponse.handle(getApplicationContext(), e, new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                return performSmsVerification();
                            }
                        });
                    }

                    @Override
                    public void onNext(SmsResponse smsResponse) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), smsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        // The status is compared as a string. On any other status only the server
                        // message is toasted, and verificationCode keeps its previous value.
                        if (smsResponse.getStatus().equals("200")) {
                            // data[0] is the code that was texted, as a JSON string.
                            verificationCode = String.format("%s", smsResponse.getData().get(0));
                        }
                    }
                });
        // The subscription carries on after this returns; null is the only value a Void can hold.
        return null;
    }

    /**
     * Confirms the verified mobile number with the backend.
     */
    private Void performMobileVerification() {
        // Sends only the access token. The typed code is not sent, because the watcher already
        // compared it locally.
        progressBar.setVisibility(View.VISIBLE);
        agentService.performMobileVerification(SharedPreference.getPreferenceString(getApplicationContext(), "accessToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MobileVerificationResponse>() {
                    @Override
                    public void onCompleted() {
                        progressBar.setVisibility(View.GONE);
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        // Same error path as the SMS request, with this method as the retry.
                        ErrorResponse.handle(getApplicationContext(), e, new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                return performMobileVerification();
                            }
                        });
                    }

                    @Override
                    public void onNext(MobileVerificationResponse response) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        if (response.getStatus().equals("200")) {
                            // Reads the stored user, sets its mobile-verified flag to 1 and writes
                            // it back under the same key, so later screens see the number as
                            // verified.
                            UserData userData = SharedPreference.getUserPreferenceData(getApplicationContext(), "user_data_shared_pref");
                            userData.setMobileVerified(1);
                            SharedPreference.setPreferenceObject(getApplicationContext(), userData, "user_data_shared_pref");
                            startActivity(new Intent(VerificationCodeActivity.this, MainActivity.class));
                            // finish() takes this screen off the back stack, so pressing Back from
                            // MainActivity does not return to code entry.
                            finish();
                        }
                    }
                });
        return null;
    }

}
