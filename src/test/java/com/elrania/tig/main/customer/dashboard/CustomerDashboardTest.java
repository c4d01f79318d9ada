/*
 * Tests the customer dashboard's recent-transactions and frequent-recharge lists. recharge buys
 * airtime through the whole flow: the quick recharge form, the details preview, the card payment
 * and the summary. That way each purchase reaches the backend and shows up in the dashboard's
 * lists. list casts a view lookup to RecyclerView. The tests check that the newest recharge comes
 * first, that a recharge can be repeated from the frequent list, and that the "no" texts appear
 * for a customer without recharges and for a guest.
 */
package com.elrania.tig.main.customer.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeActivity;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeDetails;
import com.elrania.tig.main.customer.quickrecharge.data.DataActivity;
import com.elrania.tig.main.customer.quickrecharge.quickrechargesummary.CustomerQuickRechargeSummary;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CustomerDashboardTest extends AppTestCase {

    @Test
    public void customerSeesOwnRechargesNewestFirstAndRepeatsOne() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        click(dashboard.findViewById(R.id.buy_data_layout));
        // This only checks that the data tile opens DataActivity. The purchase below starts again
        // from the dashboard's airtime tile.
        next(dashboard, DataActivity.class);
        recharge(dashboard, "08031112222", "500", "MTN");
        returnTo(dashboard);
        // The list is filled asynchronously after returning to the dashboard, so the test polls
        // until the one recharge appears.
        waitUntil(() -> list(dashboard, R.id.recent_transactions).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, dashboard.findViewById(R.id.no_recent_transactions).getVisibility());
        // Once a recharge exists, both "no" texts are hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.no_frequent_recharge).getVisibility());

        recharge(dashboard, "08053334444", "150", "Glo");
        // Tapping "my transactions" reloads the list, which then grows to the two recharges.
        click(dashboard.findViewById(R.id.my_transaction_layout));
        waitUntil(() -> list(dashboard, R.id.recent_transactions).getAdapter().getItemCount() == 2);
        assertEquals("08053334444", text(row(list(dashboard, R.id.recent_transactions), 0), R.id.transaction_phone_number));
        // Newest first: the Glo recharge made second is at row 0 and the MTN one at row 1.
        assertEquals("08031112222", text(row(list(dashboard, R.id.recent_transactions), 1), R.id.transaction_phone_number));
        RecyclerView frequent = list(dashboard, R.id.frequent_recharge);
        // The frequent list also starts with Glo, so row 1 below is the earlier MTN ₦500 recharge.
        assertEquals("Glo", text(row(frequent, 0), R.id.transaction_network));

        click(row(frequent, 1).findViewById(R.id.retry_recharge));
        CustomerQuickRechargeActivity buy = loaded(next(dashboard, CustomerQuickRechargeActivity.class));
        // The form is filled after a delay, so one second of main-looper time runs that work
        // before the fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("08031112222", text(buy, R.id.phone_number));
        assertEquals("500", text(buy, R.id.amount));
        assertEquals("MTN", selected(buy.findViewById(R.id.network)));
    }

    @Test
    public void noRechargesOrGuestShowTheNoTexts() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        // A set adapter marks that the signed-in customer's lists have loaded, even though they
        // are empty.
        waitUntil(() -> list(dashboard, R.id.recent_transactions).getAdapter() != null);
        assertEquals(0, list(dashboard, R.id.frequent_recharge).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.no_frequent_recharge).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.no_recent_transactions).getVisibility());

        CustomerDashboard guest = guest();
        click(guest.findViewById(R.id.my_transaction_layout));
        settle();
        // For a guest, no adapter is ever set and a toast with the no_recent_transactions text is
        // shown instead.
        assertNull(list(guest, R.id.recent_transactions).getAdapter());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.no_frequent_recharge).getVisibility());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.no_recent_transactions).getVisibility());
        assertEquals(guest.getString(R.string.no_recent_transactions), ShadowToast.getTextOfLatestToast());
    }

    /** Buys airtime from the dashboard as the customer would, the card payment handed back paid. */
    private void recharge(CustomerDashboard dashboard, String msisdn, String amount, String networkName) {
        click(dashboard.findViewById(R.id.buy_airtime_layout));
        CustomerQuickRechargeActivity buy = loaded(next(dashboard, CustomerQuickRechargeActivity.class));
        CustomerQuickRechargeDetails details = previewAirtime(buy, msisdn, amount, networkName, CustomerQuickRechargeDetails.class);
        CustomerQuickRechargeSummary summary = payByCard(details, Double.parseDouble(amount), CustomerQuickRechargeSummary.class);
        assertEquals(msisdn, text(summary, R.id.mobile_number));
    }

    private static RecyclerView list(CustomerDashboard dashboard, int id) {
        return dashboard.findViewById(id);
    }
}
