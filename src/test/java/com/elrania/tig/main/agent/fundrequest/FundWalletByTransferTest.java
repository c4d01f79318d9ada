/*
 * Covers funding the agent wallet by card from the agent home. Each test opens the funding screen,
 * fills or builds an amount, and taps fund, which opens the payment screen with the charge in
 * kobo. The test then hands the screen a payment result itself: paid, paid without authorization
 * details, cancelled, or paid but unconfirmed by the backend. Results are checked against the
 * status screen, the history list and the wallet balance at the backend. A monitor registered
 * before each test records whether the payment screen was started on the main looper.
 */
package com.elrania.tig.main.agent.fundrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.model.transactions.PaystackChargeInfo;

import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowToast;

import backend.PaymentGateway;
import java.util.concurrent.atomic.AtomicBoolean;

public class FundWalletByTransferTest extends AppTestCase {

    /**
     * Kept between calls so a second openFunding reuses the same home rather than signing in
     * again.
     */
    private MainActivity home;
    private boolean paymentOpenedOnMain;

    /** Notes the thread each screen is started from (the UI may only be driven from the main one). */
    @Before
    public void watchStarts() {
        // The monitor sees every activity start. Returning null lets the start go ahead unchanged.
        InstrumentationRegistry.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                // Only payment-screen starts are recorded, and each one overwrites the previous
                // value.
                if (intent.getComponent().getClassName().equals(PaystackPaymentActivity.class.getName())) {
                    paymentOpenedOnMain = Looper.myLooper() == Looper.getMainLooper();
                }
                return null;
            }
        });
    }

    /** Signs the seeded agent in and opens the funding screen from the agent home. */
    private FundWalletByTransfer openFunding() {
        if (home == null) {
            home = signIn("agent@tig.test", "agent123", MainActivity.class);
        }
        click(home.findViewById(R.id.fund_wallet));
        FundWalletByTransfer fund = next(home, FundWalletByTransfer.class);
        // The progress bar hides once the funding history has loaded.
        waitUntil(() -> fund.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return fund;
    }

    /** Taps fund and returns the payment screen's intent, after checking it carries the charge (kobo). */
    private Intent payFor(FundWalletByTransfer fund, int amount) {
        click(fund.findViewById(R.id.fund_btn));
        Intent payment = next(fund, PaystackPaymentActivity.class).getIntent();
        assertTrue("payment screen opened off the main thread", paymentOpenedOnMain);
        PaystackChargeInfo charge = Parcels.unwrap(payment.getExtras().getParcelable("payment_info"));
        // The charge is in kobo, so ₦1,500 must arrive as 150000.
        assertEquals(amount * 100, charge.getAmount());
        assertEquals("agent@tig.test", charge.getEmail());
        assertTrue(charge.getTransactionReference().length() > 0);
        return payment;
    }

    private static String reference(Intent payment) {
        PaystackChargeInfo charge = Parcels.unwrap(payment.getExtras().getParcelable("payment_info"));
        return charge.getTransactionReference();
    }

    @Test
    public void agentFundsWalletByCardAndTheHistoryListsIt() {
        FundWalletByTransfer fund = openFunding();
        assertEquals(View.VISIBLE, fund.findViewById(R.id.no_fund_wallet_transactions).getVisibility());

        click(fund.findViewById(R.id.five_hundred_naira));
        click(fund.findViewById(R.id.one_thousand_naira));
        // The presets add to whatever the field holds: 500 + 1000 = 1500.
        assertEquals("1500", text(fund, R.id.amount));
        Intent payment = payFor(fund, 1500);

        String reference = reference(payment);
        shadowOf(fund).receiveResult(payment, 2308, paidCardResult(reference, 1500));
        FundRequesStatus status = next(fund, FundRequesStatus.class);
        assertEquals(fund.getString(R.string.wallet_funded), text(status, R.id.status_message));
        assertEquals("\u20a61,500", text(status, R.id.amount));
        assertEquals(fund.getString(R.string.fund_reference) + ": " + reference, text(status, R.id.reference));
        // The seeded ₦50,000 plus the ₦1,500 funded gives 51,500.
        assertEquals(51500, walletBalance(), 0);
        click(status.findViewById(R.id.done_button));
        assertTrue(status.isFinishing());

        FundWalletByTransfer again = openFunding();
        RecyclerView list = again.findViewById(R.id.fund_request_transaction_lists);
        assertEquals(View.GONE, again.findViewById(R.id.no_fund_wallet_transactions).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("\u20a61,500", text(row, R.id.transaction_amount));
        assertEquals("Ref: " + reference, text(row, R.id.reference_id));

        // onChanged fires when the adapter reports a whole-list change, so the flag shows that
        // "view all" refilled the list. That refill still has the one funding.
        AtomicBoolean refilled = new AtomicBoolean();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refilled.set(true);
            }
        });
        click(again.findViewById(R.id.view_all_wallet_request));
        waitUntil(refilled::get);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPaidCardWithoutAuthorizationDetailsStillFundsAndALostConnectionSaysSo() {
        FundWalletByTransfer fund = openFunding();
        type(fund, R.id.amount, "500");
        Intent payment = payFor(fund, 500);
        // Even with the authorization block removed from the result, the wallet is credited: 50000
        // + 500 = 50500.
        shadowOf(fund).receiveResult(payment, 2308, withoutAuthorization(paidCardResult(reference(payment), 500)));
        next(fund, FundRequesStatus.class);
        assertEquals(50500, walletBalance(), 0);

        FundWalletByTransfer again = openFunding();
        type(again, R.id.amount, "500");
        payment = payFor(again, 500);
        // The paid result is built while the backend still runs, because paidCardResult asks it to
        // verify. Only the submission that follows meets a stopped backend.
        Intent paid = paidCardResult(reference(payment), 500);
        backend.stop();
        shadowOf(again).receiveResult(payment, 2308, paid);
        waitUntil(() -> again.getString(R.string.error_occured).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fundButtonOnlyForAnAmountAboveZeroAndPresetsAddUp() {
        FundWalletByTransfer fund = openFunding();
        View fundButton = fund.findViewById(R.id.fund_btn);
        // With an empty amount the button starts disabled. 0 keeps it disabled, 250 enables it,
        // and clearing the field disables it again and shows the required error.
        assertFalse(fundButton.isEnabled());
        type(fund, R.id.amount, "0");
        assertFalse(fundButton.isEnabled());
        type(fund, R.id.amount, "250");
        assertTrue(fundButton.isEnabled());
        type(fund, R.id.amount, "");
        assertFalse(fundButton.isEnabled());
        assertEquals(fund.getString(R.string.field_required), error(fund, R.id.amount));

        click(fund.findViewById(R.id.fifty_naira));
        assertTrue(fundButton.isEnabled());
        click(fund.findViewById(R.id.one_hundred_naira));
        click(fund.findViewById(R.id.five_hundred_naira));
        click(fund.findViewById(R.id.one_thousand_naira));
        // Starting from the cleared field, the four presets add up: 50 + 100 + 500 + 1000 = 1650.
        assertEquals("1650", text(fund, R.id.amount));
    }

    @Test
    public void unpaidCardCreditsNothingAndARefusedFundingShowsTheServersMessage() {
        FundWalletByTransfer fund = openFunding();
        type(fund, R.id.amount, "500");
        Intent payment = payFor(fund, 500);
        // The card payment answers unpaid: the payment screen is left without a result.
        shadowOf(fund).receiveResult(payment, Activity.RESULT_CANCELED, null);
        // After a cancelled payment nothing is started and the balance stays at the seeded 50000.
        settle();
        assertNull(shadowOf(fund).peekNextStartedActivity());
        assertEquals(50000, walletBalance(), 0);

        // A payment result the backend cannot confirm is refused (402): the gateway has it unpaid.
        payment = payFor(fund, 500);
        // The result is built while the gateway still pays this reference. Switching the gateway
        // to unpaid then makes the backend's own check fail.
        Intent result = paidCardResult(reference(payment), 500);
        backend.setPaymentGateway(PaymentGateway.UNPAID);
        shadowOf(fund).receiveResult(payment, 2308, result);
        FundRequesStatus status = next(fund, FundRequesStatus.class);
        assertEquals("Payment was not received", text(status, R.id.status_message));
        // On a refused funding the status screen hides the amount, and the funding screen closes.
        assertEquals(View.GONE, status.findViewById(R.id.amount).getVisibility());
        assertTrue(fund.isFinishing());
        assertEquals(50000, walletBalance(), 0);
    }
}
