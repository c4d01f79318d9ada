/*
 * Tests the recharge details screen, from the limit check through to the summary it opens.
 * openAirtime opens the quick recharge form from a dashboard. Payment results are fed back under
 * request code 2308, either through payByCard or directly with receiveResult. The cases cover
 * amounts over and at the stored limit, a guest's unpaid recharge and its retry, a payment result
 * with no response or no server, a paid card without authorization details, and a customer's
 * unpaid recharge. They also cover a summary built without a created date.
 */
package com.elrania.tig.main.customer.quickrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.main.customer.quickrecharge.quickrechargesummary.CustomerQuickRechargeSummary;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CustomerQuickRechargeDetailsTest extends AppTestCase {

    /**
     * Takes any Activity, so both a signed-in dashboard and a guest dashboard can be used.
     */
    private static CustomerQuickRechargeActivity openAirtime(Activity dashboard) {
        click(dashboard.findViewById(R.id.buy_airtime_layout));
        return loaded(next(dashboard, CustomerQuickRechargeActivity.class));
    }

    @Test
    public void amountOverTheStoredAirtimeLimitShowsTheLimitAndWithinItOpensThePayment() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        CustomerQuickRechargeActivity form = openAirtime(dashboard);

        // ₦50001 is one above the stored ₦50000 per-transaction limit, so tapping recharge shows
        // the limit dialog.
        CustomerQuickRechargeDetails details = previewAirtime(form, "08031112222", "50001", "MTN", CustomerQuickRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        assertEquals("The airtime limit per transaction of \u20a650,000 or the daily limit of \u20a6100000.0 has been exceeded.",
                dialogMessage());
        // When the limit blocks the recharge, no payment screen is opened.
        assertNull(shadowOf(details).peekNextStartedActivity());

        // Cleared so that the null check below only sees dialogs from the second attempt.
        ShadowDialog.reset();
        // ₦50000 equals the limit and passes, so the limit is inclusive.
        details = previewAirtime(form, "08031112222", "50000", "MTN", CustomerQuickRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        assertNull(ShadowDialog.getLatestDialog());
        next(details, PaystackPaymentActivity.class);
    }

    @Test
    public void guestRechargeGoesThroughTheGuestPathUnpaidShowsTheFailureAndRetryRefillsTheForm() {
        CustomerQuickRechargeActivity form = openAirtime(guest());
        // A guest gets neither "my number" nor the title of the recent-recharge list.
        assertEquals(View.GONE, form.findViewById(R.id.my_number).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.last_three_recharge_title).getVisibility());

        // Paid less than the recharge: the backend refuses it as unpaid.
        CustomerQuickRechargeDetails details = previewAirtime(form, "08051112222", "500", "Glo", CustomerQuickRechargeDetails.class);
        // Paying ₦100 for a ₦500 recharge leaves it unpaid, yet the summary still shows the
        // requested ₦500.
        CustomerQuickRechargeSummary failed = payByCard(details, 100, CustomerQuickRechargeSummary.class);
        assertEquals("Payment was not received", text(failed, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_cancel_red_24dp, statusImage(failed));
        assertTrue(text(failed, R.id.transaction_id).startsWith("TIG"));
        assertEquals("08051112222", text(failed, R.id.mobile_number));
        assertEquals("Glo", text(failed, R.id.network));
        assertEquals("\u20a6500", text(failed, R.id.amount));

        click(failed.findViewById(R.id.retry_recharge));
        CustomerQuickRechargeActivity retry = loaded(next(failed, CustomerQuickRechargeActivity.class));
        // Retry opens a new form and finishes the failed summary.
        assertTrue(failed.isFinishing());
        // The form is refilled after a delay, so one second of looper time runs that work before
        // the fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("08051112222", text(retry, R.id.phone_number));
        assertEquals("500", text(retry, R.id.amount));
        assertEquals("Glo", selected(retry.findViewById(R.id.network)));
        pick(retry.findViewById(R.id.network), "MTN");
        // Two more seconds cover any refill still pending, so the check below proves it does not
        // undo the user's choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("MTN", selected(retry.findViewById(R.id.network))); // the user's pick stays

        click(retry.findViewById(R.id.recharge_btn));
        // The retried recharge keeps the refilled number and amount, but uses the network the user
        // picked.
        CustomerQuickRechargeSummary paid = payByCard(next(retry, CustomerQuickRechargeDetails.class), 500,
                CustomerQuickRechargeSummary.class);
        assertEquals("Recharge successful", text(paid, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_check_black_72dp, statusImage(paid));
        assertEquals("08051112222", text(paid, R.id.mobile_number));
    }

    @Test
    public void paymentResultWithoutItsResponseOrARechargeThatCannotReachTheServerTellsTheUser() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        CustomerQuickRechargeDetails details = previewAirtime(openAirtime(dashboard), "08031112222", "500", "MTN",
                CustomerQuickRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        Intent payment = next(details, PaystackPaymentActivity.class).getIntent();
        // An empty result Intent carries no payment response. The error dialog is shown at once,
        // without waiting for a request.
        shadowOf(details).receiveResult(payment, 2308, new Intent());
        assertEquals("An error occurred, please try again", dialogMessage());

        ShadowDialog.reset();
        // A valid paid result is built first. The backend is then stopped, so the recharge request
        // that follows fails.
        Intent paid = paidCardResult(details.getIntent().getStringExtra("reference"), 500);
        backend.stop();
        shadowOf(details).receiveResult(payment, 2308, paid);
        // This failure comes from a request, so unlike the empty result above it has to be waited
        // for.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("An error occurred, please try again", dialogMessage());
        // After the failure, the recharge button is usable again on the same screen.
        assertTrue(details.findViewById(R.id.recharge_btn).isEnabled());
    }

    @Test
    public void aPaidCardWithoutAuthorizationDetailsStillRecharges() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        CustomerQuickRechargeDetails details = previewAirtime(openAirtime(dashboard), "08031112222", "500", "MTN",
                CustomerQuickRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        Intent payment = next(details, PaystackPaymentActivity.class).getIntent();
        Intent paid = paidCardResult(details.getIntent().getStringExtra("reference"), 500);
        // withoutAuthorization removes the card's authorization details from the result. The
        // recharge still succeeds.
        shadowOf(details).receiveResult(payment, 2308, withoutAuthorization(paid));
        assertEquals(R.drawable.ic_check_black_72dp, statusImage(next(details, CustomerQuickRechargeSummary.class)));
    }

    @Test
    public void summaryWithoutACreatedDateStillShowsTheOutcome() {
        // Only the status "1" and a message are passed. With no created date, the summary still
        // shows the outcome message.
        CustomerQuickRechargeSummary summary = Robolectric.buildActivity(CustomerQuickRechargeSummary.class,
                new Intent().putExtra("status", "1").putExtra("message", "Recharge successful")).setup().get();
        assertEquals("Recharge successful", text(summary, R.id.recharge_status_message));
    }

    @Test
    public void customerUnpaidRechargeShowsTheFailureAndBackReturnsToTheForm() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        CustomerQuickRechargeDetails details = previewAirtime(openAirtime(dashboard), "08031112222", "1000", "9mobile",
                CustomerQuickRechargeDetails.class);
        // Paying ₦999 for ₦1000 is one naira short and still counts as unpaid. The details screen
        // finishes either way.
        CustomerQuickRechargeSummary failed = payByCard(details, 999, CustomerQuickRechargeSummary.class);
        assertTrue(details.isFinishing());
        assertEquals("Payment was not received", text(failed, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_cancel_red_24dp, statusImage(failed));
        assertEquals("9mobile", text(failed, R.id.network));
        assertEquals("\u20a61000", text(failed, R.id.amount));

        click(failed.findViewById(R.id.back_button));
        // Back from a failed summary opens an empty form with a disabled button, unlike retry,
        // which refills it.
        CustomerQuickRechargeActivity form = loaded(next(failed, CustomerQuickRechargeActivity.class));
        assertTrue(failed.isFinishing());
        assertEquals("", text(form, R.id.phone_number));
        assertFalse(form.findViewById(R.id.recharge_btn).isEnabled());
    }
}
