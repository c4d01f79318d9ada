/*
 * Carries a username and password for Gson to write as JSON. The constructor is the only place
 * that sets either field.
 */
package com.elrania.tig.model.requests.common.loginrequestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentLoginRequestBody {
    @Expose
    @SerializedName("username")
    String username;
    @Expose
    @SerializedName("password")
    String password;

    public AgentLoginRequestBody(String aUsername, String aPassword) {
        username = aUsername;
        password = aPassword;
    }
}
