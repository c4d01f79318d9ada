package com.elrania.tig.util.errorutil;

import com.google.gson.Gson;
import com.elrania.tig.model.response.common.errorbody.quickrechargeerrorresponsebody.QuickRechargeErrorResponseBody;

import okhttp3.ResponseBody;

/**
 * Reads the JSON body of a failed recharge, which carries the failed transaction in its data.
 */
public class QuickRechargeErrorResp {

    public static QuickRechargeErrorResponseBody getErrorResponseBody(ResponseBody responseBody) {
        return new Gson().fromJson(responseBody.charStream(), QuickRechargeErrorResponseBody.class);
    }
}
