/*
 * Tests the customer profile screen and its edit screen through the real navigation path and the
 * backend. openProfile signs in and opens the profile from the airtime menu, openEdit taps edit,
 * and assertShows reads the four text fields that both screens share by id. The tests check that a
 * save reaches the backend, the stored user record and both profile screens. They also check that
 * field checks block a request, that an expired token is refreshed, that a save with no answer
 * gives the button back, and that a save with no stored user sends nothing.
 */
package com.elrania.tig.main.customer.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.userdata.UserData;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CustomerProfileTest extends AppTestCase {

    /** Signs in and opens the profile as the customer would: dashboard, buy airtime, menu, profile. */
    private static CustomerProfileActivity openProfile(String username, String password) {
        CustomerDashboard dashboard = signIn(username, password, CustomerDashboard.class);
        return next(fromAirtimeMenu(dashboard, R.id.profile), CustomerProfileActivity.class);
    }

    private static CustomerEditProfileActivity openEdit(CustomerProfileActivity profile) {
        click(profile.findViewById(R.id.edit_button));
        return next(profile, CustomerEditProfileActivity.class);
    }

    /**
     * Works on either screen because the profile and edit screens use the same ids for the four
     * fields.
     */
    private static void assertShows(Activity screen, String first, String last, String email, String mobile) {
        assertEquals(first, text(screen, R.id.first_name));
        assertEquals(last, text(screen, R.id.last_name));
        assertEquals(email, text(screen, R.id.email));
        assertEquals(mobile, text(screen, R.id.phone_number));
    }

    @Test
    public void customerEditsProfileAndSeesItAgainAfterSigningIn() {
        CustomerProfileActivity profile = openProfile("customer@tig.test", "customer123");
        // These are the seeded customer's values before any edit.
        assertShows(profile, "Chidi", "Okafor", "customer@tig.test", "08031234567");

        CustomerEditProfileActivity edit = openEdit(profile);
        assertShows(edit, "Chidi", "Okafor", "customer@tig.test", "08031234567");
        type(edit, R.id.first_name, "Ada");
        type(edit, R.id.last_name, "Nwosu");
        type(edit, R.id.email, "ada@tig.test");
        type(edit, R.id.phone_number, "08051112222");
        click(edit.findViewById(R.id.save_button));
        // Saving opens a new profile screen rather than going back to the one underneath.
        CustomerProfileActivity updated = next(edit, CustomerProfileActivity.class);
        assertShows(updated, "Ada", "Nwosu", "ada@tig.test", "08051112222");
        // The stored record keeps its id of 1 and its user type, and takes on the edited names.
        UserData stored = SharedPreference.getUserPreferenceData(edit, "user_data_shared_pref");
        assertEquals(1, stored.getId());
        assertEquals("CUSTOMER", stored.getUserType());
        assertEquals("Nwosu", stored.getLastName());
        // The backend now finds the user by the new email address, with the new first name and
        // mobile number.
        assertEquals("Ada", backend.user("ada@tig.test").get("firstName").getAsString());
        assertEquals("08051112222", backend.user("ada@tig.test").get("mobile").getAsString());

        // Back from the new profile screen: the one underneath shows the new values too.
        returnTo(profile);
        assertShows(profile, "Ada", "Nwosu", "ada@tig.test", "08051112222");

        // The new email signs in with the unchanged password and shows the edited values.
        assertShows(openProfile("ada@tig.test", "customer123"), "Ada", "Nwosu", "ada@tig.test", "08051112222");
    }

    @Test
    public void emptyFieldOrBadEmailIsRefusedAndNothingIsSent() {
        CustomerEditProfileActivity edit = openEdit(openProfile("customer@tig.test", "customer123"));
        type(edit, R.id.first_name, "Ada");
        // A space alone counts as empty, so the last name gets the field_required error.
        type(edit, R.id.last_name, " ");
        click(edit.findViewById(R.id.save_button));
        assertEquals(edit.getString(R.string.field_required), error(edit, R.id.last_name));

        type(edit, R.id.last_name, "Nwosu");
        // "ada@tig" has no domain ending, so the save is refused even though the other fields are
        // valid.
        type(edit, R.id.email, "ada@tig");
        click(edit.findViewById(R.id.save_button));
        settle();
        // No screen is started, and both the backend and the stored record still hold the old
        // first name, so nothing was sent.
        assertNull(shadowOf(edit).peekNextStartedActivity());
        assertEquals("Chidi", backend.user("customer@tig.test").get("firstName").getAsString());
        assertEquals("Chidi", SharedPreference.getUserPreferenceData(edit, "user_data_shared_pref").getFirstName());
    }

    @Test
    public void saveWithExpiredTokenRefreshesItAndGoesThrough() {
        CustomerEditProfileActivity edit = openEdit(openProfile("customer@tig.test", "customer123"));
        // Expiring the tokens before saving forces the save to refresh the access token and then
        // retry.
        backend.expireAccessTokens();
        type(edit, R.id.first_name, "Ada");
        click(edit.findViewById(R.id.save_button));
        // Only the first name was changed, so the other three fields keep their seeded values.
        assertShows(next(edit, CustomerProfileActivity.class), "Ada", "Okafor", "customer@tig.test", "08031234567");
        assertEquals("Ada", backend.user("customer@tig.test").get("firstName").getAsString());
    }

    @Test
    public void saveWithoutAnAnswerGivesTheSaveButtonBack() {
        CustomerEditProfileActivity edit = openEdit(openProfile("customer@tig.test", "customer123"));
        // With the backend stopped, the save gets no answer.
        backend.stop();
        type(edit, R.id.first_name, "Ada");
        click(edit.findViewById(R.id.save_button));
        // The button comes back once the failure arrives, and the progress bar is hidden again.
        waitUntil(() -> edit.findViewById(R.id.save_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, edit.findViewById(R.id.progress_bar).getVisibility());
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }

    @Test
    public void saveWithNoStoredUserSendsNothing() {
        // Built directly without signing in, so there is no stored user for the save to use.
        CustomerEditProfileActivity edit = Robolectric.buildActivity(CustomerEditProfileActivity.class).setup().get();
        type(edit, R.id.first_name, "Ada");
        type(edit, R.id.last_name, "Nwosu");
        type(edit, R.id.email, "ada@tig.test");
        type(edit, R.id.phone_number, "08051112222");
        click(edit.findViewById(R.id.save_button));
        settle();
        // The button never hides and no screen starts, which shows no request was made.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.save_button).getVisibility());
        assertNull(shadowOf(edit).peekNextStartedActivity());
    }
}
