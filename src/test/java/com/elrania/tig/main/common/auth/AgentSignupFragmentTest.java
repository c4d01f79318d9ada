/*
 * Drives the agent sign-up form, which is hosted inside LoginActivity, against the test backend
 * and checks what happens after each submission. openForm builds the launcher, taps the agent
 * sign-up entry and keeps the fragment container in `form`. fill and field then read from that
 * container, and submitAndAwaitDialog taps submit and waits for a dialog. Each test therefore
 * calls openForm before touching any field. The cases cover a sign-up that leads to verification,
 * checks that run one at a time, backend and network refusals, and leaving the form while a
 * request is pending.
 */
package com.elrania.tig.main.common.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.TestContacts;
import com.elrania.tig.main.agent.auth.VerificationCodeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AgentSignupFragmentTest extends AppTestCase {

    /**
     * Set by openForm and read by the other helpers. Calling field or fill before openForm fails
     * with a NullPointerException because form is still null.
     */
    private LoginActivity login;
    private View form;

    /** Opens the sign-up form from the launcher. */
    private void openForm() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.signup_as_agent));
        form = login.findViewById(R.id.fragment_container);
        // Confirms the tap put AgentSignupFragment in the container, so the later lookups through
        // form reach the sign-up fields and not the sign-in ones.
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AgentSignupFragment);
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    /**
     * First name, last name and address are fixed, so each test varies only the email, the phone
     * number and the two password fields.
     */
    private void fill(String email, String phone, String password, String confirmation) {
        field(R.id.first_name).setText("Ada");
        field(R.id.last_name).setText("Obi");
        field(R.id.email).setText(email);
        field(R.id.phone_number).setText(phone);
        field(R.id.address).setText("1 Marina, Lagos");
        field(R.id.password).setText(password);
        field(R.id.confirm_password).setText(confirmation);
    }

    private AlertDialog submitAndAwaitDialog() {
        click(form.findViewById(R.id.signup_btn));
        // The reply arrives asynchronously, so this polls until a dialog exists. A later call only
        // sees a new dialog if ShadowDialog was reset first, which is why the third test resets it
        // before submitting again.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newAgentSignsUpWithThePictureThenSignsInToVerification() {
        openForm();
        fill("ada@tig.test", "08030000001", "pw123456", "pw123456");
        AlertDialog dialog = submitAndAwaitDialog();
        assertEquals("Your agent account has been created. You can now sign in.", dialogMessage());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Pressing OK after a successful sign-up leads back to a sign-in screen and finishes the
        // current one.
        next(login, LoginActivity.class);
        assertTrue(login.isFinishing());

        // The placeholder picture went through the media store and up as the multipart part.
        String picture = backend.user("08030000001").get("profileImage").getAsString();
        assertTrue(picture, picture.endsWith(".jpg"));
        assertEquals("AGENT", backend.user("ada@tig.test").get("userType").getAsString());

        // A newly created agent who signs in lands on VerificationCodeActivity, not on a home
        // screen.
        signIn("08030000001", "pw123456", VerificationCodeActivity.class);
    }

    @Test
    public void formChecksRunInOrderAndARefusedSignUpStaysOnTheForm() {
        openForm();
        fill("", "0803000", "pw123456", "pw12345");
        // Every check would fail at once here: blank first name, short phone, empty email and
        // mismatched passwords. Each click then shows which check comes first.
        field(R.id.first_name).setText("");
        click(form.findViewById(R.id.signup_btn));
        assertEquals("This field is required", field(R.id.first_name).getError().toString());
        // No error on the phone field shows that a click stops at the first failed check.
        assertNull(field(R.id.phone_number).getError());

        field(R.id.first_name).setText("Ada");
        click(form.findViewById(R.id.signup_btn));
        assertEquals("Invalid phone number", field(R.id.phone_number).getError().toString());
        assertNull(field(R.id.confirm_password).getError());
        // The email is still empty, yet it carries no error after the phone check fails.
        assertNull(field(R.id.email).getError());

        field(R.id.phone_number).setText("08030000001");
        click(form.findViewById(R.id.signup_btn));
        assertEquals("Passwords do not match", field(R.id.confirm_password).getError().toString());
        // settle drains pending work. With no dialog and no stored user, the password mismatch
        // stopped the request before anything was sent.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(backend.user("08030000001"));

        // The backend refuses an email already in use: its message is shown and OK keeps the form.
        field(R.id.confirm_password).setText("pw123456");
        // This address belongs to the seeded agent that LoginActivityTest signs in with, so the
        // backend rejects it as a duplicate.
        field(R.id.email).setText("agent@tig.test");
        AlertDialog dialog = submitAndAwaitDialog();
        assertEquals("An account with this mobile number or email already exists", dialogMessage());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // After OK, no screen is started, the form stays visible, the button is usable again, and
        // still no user exists for the phone number.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(View.VISIBLE, form.getVisibility());
        assertTrue(form.findViewById(R.id.signup_btn).isEnabled());
        assertNull(backend.user("08030000001"));
    }

    @Test
    public void aFailedRequestOrARefusedPictureShowsTheErrorAndKeepsTheFormUsable() {
        openForm();
        fill("ada@tig.test", "08030000001", "pw123456", "pw123456");
        // With the backend stopped, the request fails and the generic error text is shown instead
        // of a server message.
        backend.stop();
        AlertDialog dialog = submitAndAwaitDialog();
        assertEquals("An error occurred, please try again", dialogMessage());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(form.findViewById(R.id.signup_btn).isEnabled());

        // A media store that stores nothing (this provider's insert answers null) refuses the picture.
        Robolectric.setupContentProvider(TestContacts.class, MediaStore.AUTHORITY);
        // Cleared so that submitAndAwaitDialog waits for the dialog from this second attempt and
        // not the one already dismissed.
        ShadowDialog.reset();
        submitAndAwaitDialog();
        assertEquals("An error occurred, please try again", dialogMessage());
        assertTrue(form.findViewById(R.id.signup_btn).isEnabled());
    }

    @Test
    public void leavingTheFormWhileTheSignUpRunsDropsTheReply() {
        List<Throwable> crashes = new ArrayList<>(); // on a phone, an uncaught one ends the app
        // Collects exceptions thrown on this thread so the test can assert on them. The handler is
        // cleared again before the asserts so later tests keep the default behaviour.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        openForm();
        fill("ada@tig.test", "08030000001", "pw123456", "pw123456");
        form.findViewById(R.id.signup_btn).performClick(); // the reply waits for the main looper
        // Leaves the form before the reply is processed. settle then delivers the reply to a form
        // that is gone.
        login.onBackPressed();
        settle();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // An empty crash list and no dialog mean the late reply was dropped without touching the
        // closed form.
        assertEquals(new ArrayList<>(), crashes);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
