/*
 * Tests the customer's change-password screen by checking the backend's state afterwards. open
 * signs in as the seeded customer and reaches the screen through the airtime menu. submit types
 * the old, new and confirmation passwords and taps the button. refusedSignIn proves that a
 * password no longer works by trying it on a fresh launcher, so each outcome is checked through a
 * real sign-in and not only on the screen.
 */
package com.elrania.tig.main.common.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordByUserTest extends AppTestCase {

    /** The signed-in customer opens "change password" from the airtime screen's menu. */
    private ChangePasswordByUser open() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        return next(fromAirtimeMenu(dashboard, R.id.change_password), ChangePasswordByUser.class);
    }

    /**
     * Sends all three fields on every call, so a second call in the same test overwrites what the
     * first one typed.
     */
    private static void submit(ChangePasswordByUser screen, String oldPassword, String password, String confirmation) {
        type(screen, R.id.old_password, oldPassword);
        type(screen, R.id.new_password, password);
        type(screen, R.id.confirm_password, confirmation);
        click(screen.findViewById(R.id.change_password_btn));
    }

    /** Tries the launcher's sign-in and returns the message it shows when refused. */
    private static String refusedSignIn(String password) {
        // A new LoginActivity is built each time so the refusal is not affected by the dashboard
        // that signIn has already opened.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitSignIn(login, "customer@tig.test", password);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // If the sign-in unexpectedly succeeded, a started activity would fail the test here
        // before the toast text is returned.
        assertNull(shadowOf(login).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aChangedPasswordIsTheOnlyOneThatSignsIn() {
        ChangePasswordByUser screen = open();
        submit(screen, "customer123", "fresh456", "fresh456");
        // Success finishes the screen once the asynchronous reply has arrived, and the success
        // toast is read after that.
        waitUntil(screen::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());

        signIn("customer@tig.test", "fresh456", CustomerDashboard.class);
        // Cleared so that refusedSignIn waits for the refusal toast and not the success toast
        // shown earlier.
        ShadowToast.reset();
        assertEquals("Invalid username or password", refusedSignIn("customer123"));
    }

    @Test
    public void aMismatchedConfirmationOrAWrongOldPasswordIsRefused() {
        ChangePasswordByUser screen = open();
        submit(screen, "customer123", "fresh456", "fresh457");
        // The mismatch is caught on the screen itself, and the error is set on the confirmation
        // field.
        assertEquals("Passwords do not match", error(screen, R.id.confirm_password));

        submit(screen, "customer12", "fresh456", "fresh456");
        // Waits for this exact text because the refusal comes from the backend, and a toast from
        // earlier in the test may still be the latest one.
        waitUntil(() -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.change_password_btn).isEnabled());

        // Neither attempt changed it: the old password still signs in, the new one does not.
        signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        // Cleared so that refusedSignIn reads the toast from its own attempt.
        ShadowToast.reset();
        assertEquals("Invalid username or password", refusedSignIn("fresh456"));
    }
}
