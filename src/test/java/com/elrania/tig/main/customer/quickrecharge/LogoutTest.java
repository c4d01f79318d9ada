/*
 * Signs the seeded customer in, opens the airtime screen from the dashboard and picks logout in
 * its toolbar menu, then checks that the screen finishes into sign-in and that the stored user,
 * the agent login response and both tokens are gone.
 */
package com.elrania.tig.main.customer.quickrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.common.auth.LoginActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;

import org.junit.Test;

public class LogoutTest extends AppTestCase {

    @Test
    public void logoutFromTheMenuClearsTheSessionAndOpensSignIn() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        CustomerQuickRechargeActivity airtime = fromAirtimeMenu(dashboard, R.id.logout);
        LoginActivity login = next(airtime, LoginActivity.class);
        assertTrue(airtime.isFinishing());

        assertNull(SharedPreference.getUserPreferenceData(login, "user_data_shared_pref"));
        assertNull(SharedPreference.AgentLoginResponsePreferenceData(login, "agent_login_response_data"));
        // Cleared tokens read back as empty strings, while the cleared user and agent response
        // read back as null.
        assertEquals("", SharedPreference.getPreferenceString(login, "accessToken"));
        assertEquals("", SharedPreference.getPreferenceString(login, "refreshToken"));
    }
}
