package com.elrania.tig.util.errorutil;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;
import com.elrania.tig.util.apitokenrefresh.Token;

import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Reads the JSON body of a failed request.
 */
public class ErrorResponse {

    private static final String TAG = ErrorResponse.class.getSimpleName();

    public static ErrorResponseBody getErrorResponseBody(ResponseBody responseBody) {
        return new Gson().fromJson(responseBody.charStream(), ErrorResponseBody.class);
    }

    /**
     * An expired token (401 or TK_400) is refreshed and retry runs again; any other server error
     * shows its message, and a failure without an answer shows the generic error.
     */
    public static void handle(Context context, Throwable e, Callable<Void> retry) {
        try {
            if (e instanceof HttpException) {
                ErrorResponseBody error = getErrorResponseBody(((HttpException) e).response().errorBody());
                Log.e(TAG, error.toString());
                if (error.getStatus() == 401 || "TK_400".equals(error.getError())) {
                    Token.refreshTokens(context, retry);
                } else {
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.error_occured), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
