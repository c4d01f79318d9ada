/*
 * Lets a new agent sign up: signUp checks required fields, phone format, password match and
 * connectivity before performAgentSignup runs. performAgentSignup saves the picture in imageView
 * to the media store, resolves its file path, and sends it as a multipart part with the trimmed
 * form values to CommonService, handling the reply on the main thread. processResponse shows each
 * outcome in an alert, and OK on a "200" status opens LoginActivity and finishes the host
 * activity. Write-storage permission is requested when the view is created, ahead of the media
 * store write. signupSubscription is kept so that onDestroyView can drop a pending reply.
 */
package com.elrania.tig.main.common.auth;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.model.response.agent.agentsignupresponse.AgentSignupResponse;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.service.CustomerService;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.elrania.tig.util.internetconnectivity.InternetConnectivity;
import com.elrania.tig.util.validator.Validator;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;

public class AgentSignupFragment extends Fragment {
    /**
     * Keys under which newInstance stores its two strings in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    String TAG = AgentSignupFragment.class.getSimpleName();

    @BindView(R.id.first_name)
    EditText firstNameView;
    @BindView(R.id.last_name)
    EditText lastNameView;
    @BindView(R.id.email)
    EditText emailView;
    @BindView(R.id.phone_number)
    EditText phoneView;
    @BindView(R.id.address)
    EditText addressView;
    @BindView(R.id.alt_phone_number)
    EditText altPhoneView;
    @BindView(R.id.password)
    TextInputEditText passwordView;
    @BindView(R.id.confirm_password)
    TextInputEditText confirmPasswordView;
    @BindView(R.id.signup_btn)
    Button signUpBtn;
    @BindView(R.id.signup_button_layout)
    LinearLayout signUpButtonLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * Set in onCreateView, so performAgentSignup can only run once the view exists.
     */
    private CommonService commonService;
    private CustomerService customerService;
    /**
     * Each new signup replaces it, and onDestroyView cancels the latest one.
     */
    private Subscription signupSubscription;


    /**
     * Stores the strings in the arguments bundle rather than in fields, so the platform keeps them
     * when it re-creates the fragment.
     */
    public static AgentSignupFragment newInstance(String param1, String param2) {
        AgentSignupFragment fragment = new AgentSignupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_agent_signup, container, false);
        // Must come before any @BindView field is used below.
        ButterKnife.bind(this, rootView);

        // Lets vector drawables from resources load in views on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getPermissionToWriteExternalStorage();

        // The picture view is kept hidden, and the alternate phone field is removed from the
        // layout, but its text is still sent with the signup.
        imageView.setVisibility(View.INVISIBLE);
        altPhoneView.setVisibility(View.GONE);

        commonService = ApiUtils.getCommonService();


        return rootView;
    }

    /**
     * Precondition: imageView must hold a BitmapDrawable, otherwise the cast throws. The button is
     * disabled before the upload, and onNext or onError re-enables it; a picture the media store
     * refuses re-enables it at once with the error message.
     */
    public Void performAgentSignup() {
        // true is the busy state, which disables the button until a reply or failure re-enables
        // it.
        changeSignupButtonStatus(true);

        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Uri uri = getImageUri(bitmap);
        if (uri == null) {
            changeSignupButtonStatus(false);
            processResponse("", getString(R.string.error_occured));
            return null;
        }

        Log.e(TAG, uri.toString());
        // Precondition: the URI must be one the content resolver can query for a DATA column,
        // because the upload reads the file from that path.
        String absolutePath = getRealPathFromURI(uri);

        File picture = new File(absolutePath);

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), picture);
        MultipartBody.Part agentImage = MultipartBody.Part.createFormData("agentProfilePicture", picture.getName(), requestFile);


        // The password goes in the multipart body, not in the request URL.
        signupSubscription = commonService
                .performAgentSignup(
                        emailView.getText().toString().trim(),
                        phoneView.getText().toString().trim(),
                        RequestBody.create(MediaType.parse("text/plain"), passwordView.getText().toString().trim()),
                        firstNameView.getText().toString().trim(),
                        lastNameView.getText().toString().trim(),
                        addressView.getText().toString().trim(),
                        altPhoneView.getText().toString().trim(),
                        agentImage
                )
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgentSignupResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The button is re-enabled before the error body is parsed, so the user
                        // can retry even if parsing fails. An HttpException shows the server's
                        // message; any other failure, or an unreadable body, the generic one.
                        changeSignupButtonStatus(false);
                        Log.e(TAG, String.valueOf(e.getMessage()));

                        try {
                            if (e instanceof HttpException) {
                                // The error body is read as a character stream into
                                // ErrorResponseBody; malformed JSON throws here and falls through
                                // to the generic message.
                                ErrorResponseBody errorResponseBody = new Gson().fromJson(((HttpException) e).response().errorBody().charStream(), ErrorResponseBody.class);
                                Log.e(TAG, errorResponseBody.toString());

                                Log.e(TAG, e.getMessage());
                                String message = errorResponseBody.getMessage();
                                // %s turns any status into text: 400 gives "400" and null gives
                                // "null". Only "200" makes the alert's OK move on to login.
                                String status = String.format("%s", errorResponseBody.getStatus());
                                processResponse(status, message);
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        processResponse("", getString(R.string.error_occured));
                    }

                    @Override
                    public void onNext(AgentSignupResponse agentSignupResponse) {
                        Log.e(TAG, agentSignupResponse.toString());
                        // On success, the account-created message is always shown whatever the
                        // server sent; the status alone decides whether OK leads to login.
                        String message = getString(R.string.customer_account_created_message);
                        String status = agentSignupResponse.getStatus();

                        processResponse(status, message);
                        changeSignupButtonStatus(false);
                    }
                });


        return null;
    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the form is gone (rotation, back) must not reach it.
        if (signupSubscription != null) {
            signupSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Checks run in order and stop at the first failure: required fields, phone format, password
     * match, then connectivity. Each failure puts focus and an error on the field or shows a
     * toast, and nothing is sent.
     */
    @OnClick(R.id.signup_btn)
    public void signUp() {
        EditText[] editTextFields = {
                firstNameView,
                lastNameView,
                addressView,
                phoneView,
                passwordView,
                confirmPasswordView
        };

        if (Validator.validateFields(getActivity(), editTextFields)) {
            if (!Validator.validatePhoneNumber(phoneView)) {
                phoneView.setError(getString(R.string.invalid_phone_number));
                phoneView.requestFocus();
                return;
            }

            if (!isPasswordSimilar(
                    passwordView.getText().toString().trim(),
                    confirmPasswordView.getText().toString().trim())
            ) {
                confirmPasswordView.requestFocus();
                confirmPasswordView.setError(getString(R.string.password_does_not_match));
                return;
            }

            if (InternetConnectivity.isDeviceConnected(getActivity())) {
                performAgentSignup();
            } else {
                Toast.makeText(
                        getActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    /**
     * The caller trims both strings, so "abc " and "abc" match; the comparison is case-sensitive.
     */
    private boolean isPasswordSimilar(String pass1, String pass2) {
        if (pass1.equals(pass2)) {
            return true;
        }

        return false;
    }

    /**
     * statusCode is captured by the OK handler, and only the exact string "200" opens
     * LoginActivity and finishes the host activity. The message passes through %s, so a null
     * message shows as "null".
     */
    private void processResponse(final String statusCode, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(String.format("%s", message))
                .setTitle(R.string.dialog_title);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (statusCode.equals("200")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * true is the busy state (light background, button disabled, progress bar shown), and false
     * restores all three.
     */
    private void changeSignupButtonStatus(boolean state) {
        if (state) {
            signUpButtonLayout.setBackgroundResource(R.drawable.background_light_color_accent);
            signUpBtn.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            signUpButtonLayout.setBackgroundResource(R.drawable.background_color_accent);
            signUpBtn.setEnabled(true);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The bitmap is stored in the media store with the title "default_user". When the store
        // refuses it (no storage permission, failed insert), insertImage returns null or throws,
        // and null is returned.
        try {
            String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), inImage, "default_user", null);
            return path == null ? null : Uri.parse(path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Precondition: the query returns at least one row with a DATA column; otherwise reading the
     * path fails. The path of the first row is returned.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }


    public void getPermissionToWriteExternalStorage() {
        boolean externalWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!externalWrite) {
            // Prompts the user to grant the permission
            ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Request code 1 is the one matched in onRequestPermissionsResult. Asked through the
            // fragment so that the result comes back to this fragment.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // A denial, or a result array without exactly one entry, shows a snackbar; the
                // form stays usable.
                if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Snackbar
                            .make(signUpBtn, "You need to enable this permission to signup", Snackbar.LENGTH_SHORT)
                            .show();
                }

                break;
            }
            // Any other request code goes to the default handling.
            default : {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
