package com.elrania.tig.main.customer.quickrecharge.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DataRechargeDetailsTest extends AppTestCase {

    /** A signed-in customer's details screen for MTN 1GB 30 days to 08031112222. */
    private DataRechargeDetails details() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_data_layout));
        DataActivity form = loaded(next(dashboard, DataActivity.class));
        choose(form, "MTN", "1GB 30 days");
        type(form, R.id.phone_number, "08031112222");
        click(form.findViewById(R.id.recharge_btn));
        return next(form, DataRechargeDetails.class);
    }

    @Test
    public void aPaidCardWithoutAuthorizationDetailsStillBuysTheBundle() {
        DataRechargeDetails details = details();
        click(details.findViewById(R.id.recharge_btn));
        PaystackPaymentActivity payment = next(details, PaystackPaymentActivity.class);
        Intent paid = paidCardResult(details.getIntent().getStringExtra("reference"), 1000);
        shadowOf(details).receiveResult(payment.getIntent(), 2308, withoutAuthorization(paid));
        DataSummary summary = next(details, DataSummary.class);
        assertEquals(summary.getString(R.string.transaction_successful), text(summary, R.id.recharge_status_message));
    }

    @Test
    public void aConnectionLostAfterThePaymentSaysSo() {
        DataRechargeDetails details = details();
        click(details.findViewById(R.id.recharge_btn));
        PaystackPaymentActivity payment = next(details, PaystackPaymentActivity.class);
        Intent paid = paidCardResult(details.getIntent().getStringExtra("reference"), 1000);
        backend.stop();
        shadowOf(details).receiveResult(payment.getIntent(), 2308, paid);
        waitUntil(() -> details.getString(R.string.error_occured).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void guestBuysThroughTheGuestPathUnpaidShowsTheServersMessageAndTimeAndRetryRefillsTheForm() {
        CustomerDashboard dashboard = guest();
        click(dashboard.findViewById(R.id.buy_data_layout));
        DataActivity form = loaded(next(dashboard, DataActivity.class));
        assertEquals(View.GONE, form.findViewById(R.id.my_number).getVisibility());
        choose(form, "Glo", "1GB 14 days");
        type(form, R.id.phone_number, "08051112222");
        click(form.findViewById(R.id.recharge_btn));

        // Paid less than the package: the backend refuses it as unpaid.
        DataRechargeDetails details = next(form, DataRechargeDetails.class);
        DataSummary failed = payByCard(details, 100, DataSummary.class);
        assertTrue(details.isFinishing());
        assertEquals("Payment was not received", text(failed, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_cancel_red_24dp, statusImage(failed));
        assertTrue(text(failed, R.id.date_time).matches("[A-Z][a-z]{2} \\d{2}, \\d{4} \\d{2}:\\d{2} [AP]M"));
        assertEquals("2348051112222", text(failed, R.id.mobile_number));
        assertEquals("Glo", text(failed, R.id.network_name));
        assertEquals("1GB 14 days", text(failed, R.id.data));
        assertEquals("\u20a6500.0", text(failed, R.id.amount));

        click(failed.findViewById(R.id.retry_recharge));
        DataActivity retry = loaded(next(failed, DataActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2348051112222", text(retry, R.id.phone_number));
        assertEquals("Glo", selected(retry.findViewById(R.id.network)));
        waitUntil(() -> names(retry.findViewById(R.id.data)).size() > 1);
        pick(retry.findViewById(R.id.data), "1GB 14 days");
        click(retry.findViewById(R.id.recharge_btn));

        DataSummary paid = payByCard(next(retry, DataRechargeDetails.class), 500, DataSummary.class);
        assertEquals(paid.getString(R.string.transaction_successful), text(paid, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_check_black_72dp, statusImage(paid));
        assertTrue(text(paid, R.id.transaction_id).startsWith("TIG"));
        assertEquals("2348051112222", text(paid, R.id.mobile_number));

        click(paid.findViewById(R.id.back_button));
        DataActivity back = loaded(next(paid, DataActivity.class));
        assertTrue(paid.isFinishing());
        assertEquals("", text(back, R.id.phone_number));
    }
}
