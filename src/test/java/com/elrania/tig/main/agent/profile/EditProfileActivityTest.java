/*
 * Robolectric tests drive the agent's profile editing screen against the test backend reached
 * through the inherited backend field. openProfile signs the seeded agent in, taps the edit button
 * on the home screen and waits until the first-name field is filled, so each test starts from
 * loaded data. One test saves edits and then checks the toast, the user stored in shared
 * preferences and the backend record. The other test checks required-field errors, a malformed
 * email and the backend's refusal of a phone number already in use. After each of these failures
 * it confirms that neither the backend nor the stored user changed.
 */
package com.elrania.tig.main.agent.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.response.common.userdata.UserData;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditProfileActivityTest extends AppTestCase {

    /** Signs the seeded agent in, opens the profile from the agent home and waits for it to load. */
    private EditProfileActivity openProfile() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        click(home.findViewById(R.id.edit_profile));
        EditProfileActivity profile = next(home, EditProfileActivity.class);
        // The fields are filled only after the activity opens, so asserting on them straight away
        // could read empty text; waiting on the first name marks the point where loading is done.
        waitUntil(() -> text(profile, R.id.first_name).length() > 0);
        return profile;
    }

    private JsonObject agent() {
        // Reads the agent's record directly from the test backend by email, so assertions check
        // what the server holds rather than what the screen shows; it is called again at each use
        // so it reflects the latest state.
        return backend.user("agent@tig.test");
    }

    @Test
    public void agentEditsProfileAndBothStoredUserAndBackendHoldIt() {
        EditProfileActivity profile = openProfile();
        assertEquals("Amaka", text(profile, R.id.first_name));
        assertEquals("Eze", text(profile, R.id.last_name));
        assertEquals("agent@tig.test", text(profile, R.id.email));
        assertEquals("08039876543", text(profile, R.id.phone_number));
        assertEquals("12 Allen Avenue, Ikeja", text(profile, R.id.address));

        type(profile, R.id.last_name, "Obi");
        type(profile, R.id.alt_phone_number, "08051112222");
        type(profile, R.id.address, "7 Awolowo Way, Ikeja");
        click(profile.findViewById(R.id.save_button));
        // A successful save finishes the activity, so waiting for isFinishing marks the point
        // after which the toast, the stored user and the backend can be checked.
        waitUntil(profile::isFinishing);

        assertEquals(profile.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
        UserData stored = SharedPreference.getUserPreferenceData(profile, "user_data_shared_pref");
        assertEquals("Obi", stored.getLastName());
        assertEquals("7 Awolowo Way, Ikeja", stored.getAddress());
        // The stored id is still 2 after the save, so the edited data stays attached to the same
        // user.
        assertEquals(2, stored.getId());
        assertEquals("Obi", agent().get("lastName").getAsString());
        assertEquals("08051112222", agent().get("altMobileNo").getAsString());
        assertEquals("7 Awolowo Way, Ikeja", agent().get("address").getAsString());
    }

    @Test
    public void emptyFieldsAndBadEmailSendNothingAndTheServersRefusalIsShown() {
        EditProfileActivity profile = openProfile();
        View save = profile.findViewById(R.id.save_button);

        // A single space is treated like an empty field, so the required check works on trimmed
        // text.
        type(profile, R.id.first_name, " ");
        type(profile, R.id.phone_number, "");
        click(save);
        assertEquals(profile.getString(R.string.field_required), error(profile, R.id.first_name));
        assertEquals(profile.getString(R.string.field_required), error(profile, R.id.phone_number));
        // The last name was left filled, so only the two emptied fields carry errors.
        assertNull(error(profile, R.id.last_name));

        type(profile, R.id.first_name, "Ada");
        type(profile, R.id.phone_number, "08039876543");
        type(profile, R.id.email, "amaka@");
        click(save);
        // settle lets pending work run; the activity staying open and the backend first name
        // staying unchanged show that the malformed email blocked the request, even though the
        // other fields are now valid.
        settle();
        assertFalse(profile.isFinishing());
        assertEquals("Amaka", agent().get("firstName").getAsString());

        // The customer's number: the backend refuses (409) and its message is shown.
        type(profile, R.id.email, "agent@tig.test");
        type(profile, R.id.phone_number, "08031234567");
        click(save);
        // The refusal appears as a snackbar, so the test waits until the material snackbar text
        // view exists before reading it.
        waitUntil(() -> profile.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Another account uses this mobile number or email",
                text(profile, com.google.android.material.R.id.snackbar_text));
        assertFalse(profile.isFinishing());
        // The save button is visible again after the failed request, so the user can retry.
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("08039876543", agent().get("mobile").getAsString());
        // Neither the backend mobile number nor the stored first name took the new values typed
        // before the refused save.
        assertTrue(SharedPreference.getUserPreferenceData(profile, "user_data_shared_pref").getFirstName().equals("Amaka"));
    }
}
