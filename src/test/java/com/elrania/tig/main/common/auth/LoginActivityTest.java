package com.elrania.tig.main.common.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.userdata.UserData;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void seededCustomerAndAgentSignInToTheirHomes() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        UserData customer = SharedPreference.getUserPreferenceData(dashboard, "user_data_shared_pref");
        assertEquals("CUSTOMER", customer.getUserType());
        assertNotNull(SharedPreference.AgentLoginResponsePreferenceData(dashboard, "agent_login_response_data"));

        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        assertEquals("AGENT", SharedPreference.getUserPreferenceData(home, "user_data_shared_pref").getUserType());
        assertEquals(true, SharedPreference.getPreferenceString(home, "accessToken").startsWith("Bearer "));
    }
}
