package com.elrania.tig.util.errorutil;

import com.google.gson.Gson;
import com.elrania.tig.model.response.common.errorbody.ErrorResponseBody;

import okhttp3.ResponseBody;

/**
 * Reads the JSON body of a failed request.
 */
public class ErrorResponse {

    public static ErrorResponseBody getErrorResponseBody(ResponseBody responseBody) {
        return new Gson().fromJson(responseBody.charStream(), ErrorResponseBody.class);
    }
}
