/*
 * Swaps the stored refresh token for a new pair through CommonService and replays a failed
 * request. ErrorResponse.handle calls refreshTokens when a call fails with status 401 or error
 * TK_400, and hands on the retry it was given. The preference keys accessToken and refreshToken
 * are shared state that this code both reads and writes.
 */
package com.elrania.tig.util.apitokenrefresh;

import android.content.Context;
import android.util.Log;

import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.refreshtokenresponse.RefreshTokenResponse;
import com.elrania.tig.util.apiutils.ApiUtils;

import java.util.concurrent.Callable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Trades the stored refresh token for new tokens, stores them, then runs the retry on the main
 * thread. When the refresh fails the retry is not run.
 */
public class Token {

    private static final String TAG = Token.class.getSimpleName();

    public static void refreshTokens(final Context context, final Callable<Void> retry) {
        ApiUtils.getCommonService()
                .performRefreshToken(SharedPreference.getPreferenceString(context, "refreshToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefreshTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        Log.e(TAG, "Completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh request only prints its trace, so the user sees
                        // nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RefreshTokenResponse refreshTokenResponse) {
                        try {
                            // Any status but "200" skips both storing and retry; a null status or
                            // empty data throws into the catch below.
                            if (refreshTokenResponse.getStatus().equals("200")) {
                                // setPreferenceString takes the value first and the key second.
                                // Both writes happen before retry.call(), so a retried request
                                // that reads the preferences gets the new pair.
                                SharedPreference.setPreferenceString(context,
                                        refreshTokenResponse.getData().get(0).getAccessToken(), "accessToken");
                                SharedPreference.setPreferenceString(context,
                                        refreshTokenResponse.getData().get(0).getRefreshToken(), "refreshToken");
                                retry.call();
                            }
                        } catch (Exception e) {
                            // Also catches anything thrown by retry.call(), so a failing retry is
                            // only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
