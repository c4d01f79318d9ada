/*
 * Saves values in the app's default shared preferences and reads them back. Objects are turned
 * into JSON with Gson on write, and the stored string is parsed into a named response class on
 * read. Each method takes the application context from the caller, so all keys share one
 * preferences file. Writes go through apply, so reads see a new value at once while the disk write
 * happens in the background. Clearing overwrites a key with an empty string instead of removing
 * it, and readers treat that the same as a missing key.
 */
package com.elrania.tig.model.data.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.elrania.tig.model.response.agent.profileupdateresponse.AgentProfileUpdateResponse;
import com.elrania.tig.model.response.common.airtimedatalimit.AirtimeDataLimitResponse;
import com.elrania.tig.model.response.common.loginresponse.AgentResponse;
import com.elrania.tig.model.response.common.networkresponse.NetworkResponse;
import com.elrania.tig.model.response.common.userdata.UserData;

public class SharedPreference {

    /**
     * Any object Gson can serialize is stored as its JSON text under key. Only a
     * NullPointerException, such as one from a null context, is caught and printed; other failures
     * reach the caller.
     */
    public static void setPreferenceObject(Context context, Object obj, String key) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            Gson gson = new Gson();
            String json = gson.toJson(obj);
            editor.putString(key, json);
            editor.apply();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }



    /**
     * No exception is caught here, so a null context, or stored text that is not valid JSON for
     * the class, throws. A missing or cleared key gives the empty default, which Gson parses to
     * null.
     */
    public static AgentProfileUpdateResponse getAgentPreferenceData(Context context,
                                                                                      String key) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            String json = preferences.getString(key, "");
            Gson gson = new Gson();
            return (gson.fromJson(json, AgentProfileUpdateResponse.class));

    }

    public static AirtimeDataLimitResponse getAirtimeDataLimitResponse(Context context, String key){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String json = preferences.getString(key, "");
        Gson gson = new Gson();
        return (gson.fromJson(json, AirtimeDataLimitResponse.class));
    }
    public static AgentResponse AgentLoginResponsePreferenceData(Context context,
                                                                                      String key) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String json = preferences.getString(key, "");
        Gson gson = new Gson();
        return (gson.fromJson(json, AgentResponse.class));

    }

    /**
     * Catches every exception, so malformed stored JSON as well as a null context yields null
     * instead of throwing.
     */
    public static UserData getUserPreferenceData(Context context, String key) {
        UserData pojo = null;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            String json = preferences.getString(key, "");
            Gson gson = new Gson();
            pojo = (gson.fromJson(json, UserData.class));
        } catch (Exception e){
            e.printStackTrace();
        }
        return pojo;
    }

    /**
     * Only a NullPointerException is caught here, so stored text that fails to parse still throws
     * to the caller.
     */
    public static NetworkResponse getNetworkPreferenceData(Context context, String key) {
        NetworkResponse pojo = null;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            String json = preferences.getString(key, "");
            Gson gson = new Gson();
            pojo = (gson.fromJson(json, NetworkResponse.class));
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return pojo;
    }

    public static void setPreferenceString(Context context, String value, String key) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the empty string both for a missing key and when the context is null, so callers
     * cannot tell the two apart from the result.
     */
    public static String getPreferenceString(Context context, String key) {
        String string = "";
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            string = preferences.getString(key, "");
        }catch(NullPointerException e){
            e.printStackTrace();
        }
        return string;
    }

    public static void clearData(Context context, String key){
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();

            // The key is kept with an empty value: getPreferenceString then returns an empty
            // string, and the object readers return null for it.
            editor.putString(key, "").apply();
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Signs out: clears the stored login response, user and tokens.
     */
    public static void clearSession(Context context) {
        // Only these four keys are blanked; every other stored key keeps its value.
        clearData(context, "agent_login_response_data");
        clearData(context, "user_data_shared_pref");
        clearData(context, "accessToken");
        clearData(context, "refreshToken");
    }
}
