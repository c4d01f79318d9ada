package com.elrania.tig.main.customer.quickrecharge.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.transactions.PaystackChargeInfo;

import java.util.Arrays;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DataActivityTest extends AppTestCase {

    @Test
    public void customerBuysADataPackageByCard() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_data_layout));
        DataActivity form = loaded(next(dashboard, DataActivity.class));
        // Position 0 is the placeholder row shown until a network is picked, so three networks
        // give four entries.
        assertEquals(Arrays.asList("Select Network", "MTN", "Glo", "Airtel"), names(form.findViewById(R.id.network)));
        assertEquals(4, form.<Spinner>findViewById(R.id.network).getCount()); // the spinner knows them
        choose(form, "MTN", "1GB 30 days");
        // Once MTN is picked, the package list holds only MTN's packages, again after a
        // placeholder.
        assertEquals(Arrays.asList("Select Data Package", "500MB 30 days", "1GB 30 days", "5GB 30 days"), names(form.findViewById(R.id.data)));
        type(form, R.id.phone_number, "08031112222");
        assertTrue(form.findViewById(R.id.recharge_btn).isEnabled());

        click(form.findViewById(R.id.recharge_btn));
        DataRechargeDetails details = next(form, DataRechargeDetails.class);
        // The details show the number in international form: the leading 0 of 08031112222 becomes
        // 234.
        assertEquals("2348031112222", text(details, R.id.phone_number));
        assertEquals("MTN", text(details, R.id.network));
        // The amount field joins the package description and its price on two lines.
        assertEquals("1GB 30 days \n1000.0", text(details, R.id.amount));
        click(details.findViewById(R.id.recharge_btn));
        PaystackPaymentActivity payment = next(details, PaystackPaymentActivity.class);
        PaystackChargeInfo charge = Parcels.unwrap(payment.getIntent().getExtras().getParcelable("payment_info"));
        // The charge is in hundredths of a naira: the 1000-naira package times 100 gives 100000.
        assertEquals(100000, charge.getAmount());
        assertEquals("customer@tig.test", charge.getEmail());

        shadowOf(details).receiveResult(payment.getIntent(), 2308, paidCardResult(charge.getTransactionReference(), 1000));
        DataSummary summary = next(details, DataSummary.class);
        // The details screen closes itself once it starts the summary.
        assertTrue(details.isFinishing());
        assertEquals(summary.getString(R.string.transaction_successful), text(summary, R.id.recharge_status_message));
        assertTrue(text(summary, R.id.transaction_id).startsWith("TIG"));
        // A three-letter month, two-digit day, four-digit year and a 12-hour time with AM or PM.
        assertTrue(text(summary, R.id.date_time).matches("[A-Z][a-z]{2} \\d{2}, \\d{4} \\d{2}:\\d{2} [AP]M"));
        assertEquals("2348031112222", text(summary, R.id.mobile_number));
        assertEquals("MTN", text(summary, R.id.network_name));
        assertEquals("1GB 30 days", text(summary, R.id.data));
        assertEquals("\u20a61000.0", text(summary, R.id.amount));
        // Bought as a customer, the purchase shows zero commission.
        assertEquals("\u20a60 commission earned", text(summary, R.id.commission_amount));
    }

    @Test
    public void rechargeNeedsANumberANetworkAndAPackageAndPackagesFollowTheNetwork() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_data_layout));
        DataActivity form = loaded(next(dashboard, DataActivity.class));
        View recharge = form.findViewById(R.id.recharge_btn);
        // Nothing is filled in yet, so the button starts disabled.
        assertFalse(recharge.isEnabled());
        type(form, R.id.phone_number, "08031112222");
        assertFalse(recharge.isEnabled()); // still "Select Network"

        pick(form.findViewById(R.id.network), "Airtel");
        // Packages arrive only after the network is picked, so wait until more than the
        // placeholder is listed.
        waitUntil(() -> names(form.findViewById(R.id.data)).size() > 1);
        assertEquals(Arrays.asList("Select Data Package", "750MB 14 days", "2GB 30 days"), names(form.findViewById(R.id.data)));
        assertFalse(recharge.isEnabled());
        type(form, R.id.phone_number, "08031112222");
        assertFalse(recharge.isEnabled()); // still "Select Data Package"
        pick(form.findViewById(R.id.data), "2GB 30 days");
        assertTrue(recharge.isEnabled());
        type(form, R.id.phone_number, "0803111222");
        assertFalse(recharge.isEnabled()); // fewer than 11 digits
        // The button needs all three at once: an empty number keeps it disabled even after a new
        // package is picked.
        type(form, R.id.phone_number, "");
        pick(form.findViewById(R.id.data), "750MB 14 days");
        assertFalse(recharge.isEnabled());
        type(form, R.id.phone_number, "0803111222");
        pick(form.findViewById(R.id.data), "2GB 30 days");
        assertFalse(recharge.isEnabled()); // a package, but fewer than 11 digits

        pick(form.findViewById(R.id.network), "Glo");
        // Waiting for an entry only Glo has keeps the check from reading Airtel's old list.
        waitUntil(() -> names(form.findViewById(R.id.data)).contains("3GB 30 days"));
        assertEquals(Arrays.asList("Select Data Package", "1GB 14 days", "3GB 30 days"), names(form.findViewById(R.id.data)));

        // The shortcut fills the field with the signed-in customer's own number in its local form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.my_number).getVisibility());
        click(form.findViewById(R.id.my_number));
        assertEquals("08031234567", text(form, R.id.phone_number));
    }

    @Test
    public void networkWithoutPackagesSaysSoAndThePackageLimitIsChecked() throws Exception {
        // A catalogue where Glo sells no data and a package may cost at most 1000.
        restartBackend(seed -> {
            withoutPackagesOf(seed, 2);
            seed.getAsJsonObject("limits").addProperty("dataLimit", 1000);
        });

        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_data_layout));
        DataActivity form = loaded(next(dashboard, DataActivity.class));
        pick(form.findViewById(R.id.network), "Glo");
        // An empty package list shows a toast instead of entries; the wait is on its text because
        // the reply comes from an io thread.
        waitUntil(() -> form.getString(R.string.no_data_package).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("Select Data Package"), names(form.findViewById(R.id.data)));

        // 5GB costs more than the 1000 limit, while the 1GB package tried below costs exactly 1000
        // and is let through.
        choose(form, "MTN", "5GB 30 days");
        type(form, R.id.phone_number, "08031112222");
        click(form.findViewById(R.id.recharge_btn));
        DataRechargeDetails details = next(form, DataRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        // The limit is checked when recharge is tapped on the details screen, and the refusal
        // keeps payment from starting.
        assertEquals("The data limit per transaction of ₦1,000 has been exceeded.", dialogMessage());
        assertNull(shadowOf(details).peekNextStartedActivity());

        // Clearing the dialogs lets the null check below see only what the second attempt shows.
        ShadowDialog.reset();
        // The form was left open under the details screen and is reused for the second attempt.
        pick(form.findViewById(R.id.data), "1GB 30 days");
        type(form, R.id.phone_number, "08031112222");
        click(form.findViewById(R.id.recharge_btn));
        details = next(form, DataRechargeDetails.class);
        click(details.findViewById(R.id.recharge_btn));
        assertNull(ShadowDialog.getLatestDialog());
        next(details, PaystackPaymentActivity.class);

        pick(form.findViewById(R.id.network), "Glo"); // the MTN packages go
        // Glo has no packages here, so only the placeholder remains.
        waitUntil(() -> names(form.findViewById(R.id.data)).size() == 1);
    }
}
