/*
 * Covers mobile verification for a newly signed-up agent. Before each test the agent is created
 * through the signup service, so signing in with that mobile routes to the verification screen,
 * which texts a code on opening. The tests type that code (or a wrong one) and check both the
 * backend's mobileVerified flag and whether the agent home opens.
 */
package com.elrania.tig.main.agent.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.util.apiutils.ApiUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VerificationCodeActivityTest extends AppTestCase {

    private static final String MOBILE = "08030000001";
    private static final String SENT = "Verification code sent to " + MOBILE;

    /** A newly signed-up agent, whose mobile is not yet verified. */
    @Before
    public void signUpAgent() {
        // Signup is multipart and carries a profile picture; a single byte is enough for the test
        // backend.
        MultipartBody.Part picture = MultipartBody.Part.createFormData("agentProfilePicture", "default_user.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1}));
        ApiUtils.getCommonService().performAgentSignup("ada@tig.test", MOBILE,
                RequestBody.create(MediaType.parse("text/plain"), "pw123456"), "Ada", "Obi",
                "1 Marina, Lagos", "", picture).toBlocking().first();
    }

    private VerificationCodeActivity open() {
        // An unverified mobile used as the username sends the launcher to this screen rather than
        // to the agent home.
        VerificationCodeActivity screen = signIn(MOBILE, "pw123456", VerificationCodeActivity.class);
        // A code is asked for on opening.
        waitUntil(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    private int backendMobileVerified() {
        return backend.user(MOBILE).get("mobileVerified").getAsInt();
    }

    @Test
    public void theTextedCodeVerifiesTheMobileAndOpensTheAgentHome() {
        VerificationCodeActivity screen = open();
        // Typing the full code is enough to submit it; no button is tapped.
        type(screen, R.id.txt_pin_entry, backend.smsSentTo(MOBILE));
        next(screen, MainActivity.class);
        assertEquals(1, backendMobileVerified());
        assertEquals(1, SharedPreference.getUserPreferenceData(screen, "user_data_shared_pref").getMobileVerified());

        // A second sign-in now goes straight to the agent home, so the verification persisted at
        // the backend.
        signIn(MOBILE, "pw123456", MainActivity.class);
    }

    @Test
    public void aWrongCodeIsRefusedAndResendAsksForAnother() {
        VerificationCodeActivity screen = open();
        String code = backend.smsSentTo(MOBILE);
        // Chooses a six-digit code that is certain to differ from the one sent.
        type(screen, R.id.txt_pin_entry, code.equals("000000") ? "111111" : "000000");
        waitUntil(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.txt_pin_entry));
        // Lets any late reply land before checking that no screen was started.
        settle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, backendMobileVerified());

        // Clearing the toasts keeps the earlier "sent" toast from satisfying the next wait before
        // the resend has happened.
        ShadowToast.reset();
        click(screen.findViewById(R.id.resend_code));
        waitUntil(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        String resent = backend.smsSentTo(MOBILE);
        assertNotNull(resent);
        type(screen, R.id.txt_pin_entry, resent);
        next(screen, MainActivity.class);
        assertEquals(1, backendMobileVerified());
    }
}
