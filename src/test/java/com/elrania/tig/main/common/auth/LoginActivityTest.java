/*
 * Checks LoginActivity sign-in against the seeded customer and agent accounts, and the shared
 * preferences each path leaves behind. A successful sign-in must route by user type and store the
 * user record, the response record and a Bearer access token. A refused sign-in, a tap with empty
 * fields, and the guest path after an earlier sign-in must each leave the stored session empty,
 * which assertSignedOut checks.
 */
package com.elrania.tig.main.common.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.main.customer.quickrecharge.data.DataActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.userdata.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void seededCustomerAndAgentSignInToTheirHomes() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        UserData customer = SharedPreference.getUserPreferenceData(dashboard, "user_data_shared_pref");
        assertEquals("CUSTOMER", customer.getUserType());
        // The agent_login_response_data entry is filled for a customer sign-in as well, not only
        // for agents.
        assertNotNull(SharedPreference.AgentLoginResponsePreferenceData(dashboard, "agent_login_response_data"));

        // The agent account goes to MainActivity rather than CustomerDashboard, so the destination
        // depends on the user type.
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        assertEquals("AGENT", SharedPreference.getUserPreferenceData(home, "user_data_shared_pref").getUserType());
        // The stored access token already includes the "Bearer " prefix, ready to be sent as a
        // request header.
        assertEquals(true, SharedPreference.getPreferenceString(home, "accessToken").startsWith("Bearer "));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefusedAndNothingIsStored() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, a single tap flags both of them at once.
        click(login.findViewById(R.id.login_btn));
        assertEquals("This field is required", error(login, R.id.username));
        assertEquals("This field is required", error(login, R.id.password));

        submitSignIn(login, "customer@tig.test", "customer12");
        waitUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the button is usable again, no screen is started and nothing from the
        // failed attempt is stored.
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertSignedOut(login);
    }

    @Test
    public void guestAfterAnEarlierSignInContinuesSignedOut() {
        signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        // Entering as a guest after a real sign-in must clear what that sign-in stored.
        CustomerDashboard dashboard = guest();
        assertSignedOut(dashboard);

        // The data screen offers "my number" only to a signed-in customer.
        click(dashboard.findViewById(R.id.buy_data_layout));
        DataActivity data = next(dashboard, DataActivity.class);
        // The data screen hides "my number" for a guest, even though a customer had signed in
        // earlier.
        assertEquals(View.GONE, data.findViewById(R.id.my_number).getVisibility());
    }

    /**
     * Absent tokens must read as an empty string and absent records as null, so a stored empty
     * token and a missing one both pass.
     */
    private static void assertSignedOut(Context context) {
        assertEquals("", SharedPreference.getPreferenceString(context, "accessToken"));
        assertEquals("", SharedPreference.getPreferenceString(context, "refreshToken"));
        assertNull(SharedPreference.getUserPreferenceData(context, "user_data_shared_pref"));
        assertNull(SharedPreference.AgentLoginResponsePreferenceData(context, "agent_login_response_data"));
    }
}
