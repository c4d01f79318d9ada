/*
 * Tests the customer quick-recharge form from a signed-in dashboard and on its own. The first test
 * follows one airtime purchase from the form through the details preview, the card payment and the
 * summary, and then repeats it from the recent list. The second covers how the recharge button
 * follows the field checks, how preset amounts add up, and the "my number" toggle. The third feeds
 * a picked contact back into the phone field. loaded waits for each opened form before its fields
 * are used.
 */
package com.elrania.tig.main.customer.quickrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.TestContacts;
import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.main.customer.quickrecharge.quickrechargesummary.CustomerQuickRechargeSummary;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.transactions.PaystackChargeInfo;

import java.util.Arrays;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

public class CustomerQuickRechargeActivityTest extends AppTestCase {

    @Test
    public void customerBuysAirtimeByCardAndRepeatsItFromTheRecentList() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_airtime_layout));
        CustomerQuickRechargeActivity form = loaded(next(dashboard, CustomerQuickRechargeActivity.class));
        // "Select Network" sits first as a placeholder, ahead of the three networks the form
        // loaded.
        assertEquals(Arrays.asList("Select Network", "MTN", "Glo", "9mobile"), names(form.findViewById(R.id.network)));
        assertEquals(4, ((Spinner) form.findViewById(R.id.network)).getCount()); // the spinner was told of them
        // The airtime limit stored at index 0 must be exactly 50000, since a delta of 0 allows no
        // difference.
        assertEquals(50000, SharedPreference.getAirtimeDataLimitResponse(form, "airtime_data_limit").getData().get(0).getAirtimeLimit(), 0);

        type(form, R.id.phone_number, "08031112222");
        // A preset adds to the amount field, so on an empty field it gives "500".
        click(form.findViewById(R.id.five_hundred_naira));
        pick(form.findViewById(R.id.network), "MTN");
        click(form.findViewById(R.id.recharge_btn));
        CustomerQuickRechargeDetails details = next(form, CustomerQuickRechargeDetails.class);
        assertEquals("08031112222", text(details, R.id.phone_number));
        assertEquals("MTN", text(details, R.id.network));
        assertEquals("500", text(details, R.id.amount));
        String reference = details.getIntent().getStringExtra("reference");
        // The details screen is given a reference starting with "TIG", and the same value is
        // carried into the payment below.
        assertTrue(reference.startsWith("TIG"));

        click(details.findViewById(R.id.recharge_btn));
        PaystackPaymentActivity payment = next(details, PaystackPaymentActivity.class);
        PaystackChargeInfo charge = Parcels.unwrap(payment.getIntent().getExtras().getParcelable("payment_info"));
        // The charge is in the currency's smallest unit: ₦500 × 100 = 50000.
        assertEquals(50000, charge.getAmount());
        assertEquals(reference, charge.getTransactionReference());
        assertEquals("customer@tig.test", charge.getEmail());
        // Hands back a paid card result under request code 2308, as the payment screen would. The
        // details screen then opens the summary and finishes.
        shadowOf(details).receiveResult(payment.getIntent(), 2308, paidCardResult(reference, 500));
        CustomerQuickRechargeSummary summary = next(details, CustomerQuickRechargeSummary.class);
        assertTrue(details.isFinishing());
        assertEquals("Recharge successful", text(summary, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_check_black_72dp, statusImage(summary));
        assertTrue(text(summary, R.id.transaction_id).startsWith("TIG"));
        // The time is shown as one or two digits, two digits, a comma, four digits, then hh:mm and
        // AM or PM.
        assertTrue(text(summary, R.id.date_time).matches("\\d{1,2} \\d{2}, \\d{4} \\d{2}:\\d{2} [AP]M"));
        assertEquals("08031112222", text(summary, R.id.mobile_number));
        assertEquals("MTN", text(summary, R.id.network));
        // The amount is shown with the naira sign in front, as "₦500".
        assertEquals("\u20a6500", text(summary, R.id.amount));

        click(summary.findViewById(R.id.back_button));
        CustomerQuickRechargeActivity again = loaded(next(summary, CustomerQuickRechargeActivity.class));
        RecyclerView recent = again.findViewById(R.id.frequent_recharge);
        // The recent list on the new form loads asynchronously, so the test polls until the one
        // recharge appears.
        waitUntil(() -> recent.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.no_recent_transactions).getVisibility());
        View row = row(recent, 0);
        assertEquals("08031112222", text(row, R.id.transaction_phone_number));
        // Repeating a row fills the phone number, amount and network, which is enough to enable
        // the button.
        click(row.findViewById(R.id.retry_recharge));
        assertEquals("08031112222", text(again, R.id.phone_number));
        assertEquals("500", text(again, R.id.amount));
        assertEquals("MTN", selected(again.findViewById(R.id.network)));
        assertTrue(again.findViewById(R.id.recharge_btn).isEnabled());
    }

    @Test
    public void rechargeButtonFollowsTheFieldChecksPresetsAddUpAndMyNumberFillsIn() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_airtime_layout));
        CustomerQuickRechargeActivity form = loaded(next(dashboard, CustomerQuickRechargeActivity.class));
        Button recharge = form.findViewById(R.id.recharge_btn);
        // The button starts disabled on an empty form.
        assertFalse(recharge.isEnabled());

        click(form.findViewById(R.id.fifty_naira));
        click(form.findViewById(R.id.one_hundred_naira));
        // Presets add up: 50 + 100 gives 150.
        assertEquals("150", text(form, R.id.amount));
        click(form.findViewById(R.id.five_hundred_naira));
        click(form.findViewById(R.id.one_thousand_naira));
        // Adding 500 and then 1000 to 150 gives 1650.
        assertEquals("1650", text(form, R.id.amount));

        type(form, R.id.phone_number, "08031112222");
        assertFalse(recharge.isEnabled()); // still "Select Network"
        pick(form.findViewById(R.id.network), "Glo");
        assertTrue(recharge.isEnabled());
        type(form, R.id.phone_number, "0803111222");
        assertFalse(recharge.isEnabled()); // fewer than 11 digits
        type(form, R.id.phone_number, "08031112222");
        type(form, R.id.amount, "");
        assertFalse(recharge.isEnabled());
        type(form, R.id.amount, "200");
        // Any non-empty amount, together with an 11-digit number and a real network, enables the
        // button.
        assertTrue(recharge.isEnabled());
        pick(form.findViewById(R.id.network), "Select Network");
        // Going back to the placeholder disables the button again.
        assertFalse(recharge.isEnabled());

        assertEquals(View.VISIBLE, form.findViewById(R.id.my_number).getVisibility());
        click(form.findViewById(R.id.my_number));
        // The first tap fills in the signed-in customer's own number, and the second tap clears
        // it.
        assertEquals("08031234567", text(form, R.id.phone_number));
        click(form.findViewById(R.id.my_number));
        assertEquals("", text(form, R.id.phone_number));
    }

    @Test
    public void contactPickerFillsTheNumber() {
        // Registers contact id 7 with a formatted number.
        TestContacts.install("7", "(0803) 555-6666");
        // Built directly, without signing in, since picking a contact does not need a user.
        CustomerQuickRechargeActivity form = loaded(Robolectric.buildActivity(CustomerQuickRechargeActivity.class).setup().get());
        click(form.findViewById(R.id.phone_contact_view));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // Spaces, brackets and the dash are removed, so "(0803) 555-6666" becomes "08035556666".
        assertEquals("08035556666", text(form, R.id.phone_number));
    }
}
