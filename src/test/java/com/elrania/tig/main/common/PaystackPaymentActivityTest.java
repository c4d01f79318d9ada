/*
 * A guest opens the quick airtime recharge from the dashboard, previews it and reaches the card
 * payment screen. Bad card details and a card with no public key set are each answered with a
 * dialog. verifyPayment is then called directly, as after a successful charge. While the backend's
 * gateway reports the reference unpaid, the screen stays open with an error. Once the gateway
 * reports 500, the screen finishes with result code 2308 and a JSON response. That result is fed
 * back to the details screen, which opens the recharge summary. The pay and progressShowing
 * helpers reset and inspect the shown dialogs.
 */
package com.elrania.tig.main.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeActivity;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeDetails;
import com.elrania.tig.main.customer.quickrecharge.quickrechargesummary.CustomerQuickRechargeSummary;
import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackPaymentResponse;
import com.elrania.tig.model.transactions.PaystackChargeInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;

public class PaystackPaymentActivityTest extends AppTestCase {

    @Test
    public void guestCardIsCheckedChargedUnpaidAndAVerifiedPaymentReturnsToTheRecharge() {
        CustomerDashboard dashboard = guest();
        click(dashboard.findViewById(R.id.buy_airtime_layout));
        CustomerQuickRechargeActivity form = loaded(next(dashboard, CustomerQuickRechargeActivity.class));
        CustomerQuickRechargeDetails details = previewAirtime(form, "08031112222", "500", "MTN", CustomerQuickRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        PaystackPaymentActivity payment = next(details, PaystackPaymentActivity.class);
        // The charge details travel as a Parceler-wrapped extra under "payment_info", so they are
        // unwrapped before reading.
        PaystackChargeInfo charge = Parcels.unwrap(payment.getIntent().getExtras().getParcelable("payment_info"));
        assertEquals("guest@guest.com", charge.getEmail());
        String reference = charge.getTransactionReference();
        assertTrue(reference.startsWith("TIG"));

        // An incomplete expiry (read as 0 by the expiry guard) and a bad card number both fail the card check.
        pay(payment, "4084084084084081", "1", "408");
        assertEquals("Invalid Card details", dialogMessage());
        pay(payment, "4084084084084082", "1230", "408");
        assertEquals("Invalid Card details", dialogMessage());

        // Valid card details pass the check but the charge stops because no public key is set, and
        // the screen stays open.
        pay(payment, "4084084084084081", "1230", "408");
        assertEquals("No Public key found, please set the Public key.", dialogMessage());
        assertFalse(payment.isFinishing());

        // What follows the SDK's success: the backend verifies the reference. Unpaid, nothing returns
        // and the user is told.
        payment.verifyPayment(reference);
        settle();
        assertFalse(payment.isFinishing());
        assertEquals("An error occurred, please try again", dialogMessage());
        assertFalse(progressShowing());

        // The gateway function maps a reference to the amount paid; only this payment's reference
        // reports 500, every other reference 0.
        backend.setPaymentGateway(ref -> ref.equals(reference) ? 500 : 0);
        payment.verifyPayment(reference);
        waitUntil(payment::isFinishing);
        assertEquals(2308, shadowOf(payment).getResultCode());
        PaystackPaymentResponse paid = new Gson().fromJson(shadowOf(payment).getResultIntent().getStringExtra("response"),
                PaystackPaymentResponse.class);
        assertEquals(reference, paid.getData().getReference());
        assertEquals("success", paid.getData().getStatus());
        // The gateway's 500 comes back as 50000, larger by a factor of 100.
        assertEquals(50000, paid.getData().getAmount());
        assertFalse(progressShowing());

        // The shadow does not route the result back by itself, so the details screen is handed the
        // same result code and intent by hand.
        shadowOf(details).receiveResult(payment.getIntent(), 2308, shadowOf(payment).getResultIntent());
        CustomerQuickRechargeSummary summary = next(details, CustomerQuickRechargeSummary.class);
        assertEquals("Recharge successful", text(summary, R.id.recharge_status_message));
    }

    private static void pay(PaystackPaymentActivity payment, String number, String expiry, String cvv) {
        // Clearing earlier dialogs means the message and progress checks see only this attempt.
        ShadowDialog.reset();
        type(payment, R.id.bt_card_form_card_number, number);
        type(payment, R.id.bt_card_form_expiration, expiry);
        type(payment, R.id.bt_card_form_cvv, cvv);
        click(payment.findViewById(R.id.pay_button));
        // A rejected attempt must not leave a progress dialog on screen.
        assertFalse(progressShowing());
    }

    private static boolean progressShowing() {
        // Returns true only if some shown dialog is a ProgressDialog that is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
