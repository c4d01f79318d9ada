/*
 * Tests drive the agent's data purchase: choose a network, then a package from the list loaded for
 * it, confirm on the details screen with a wallet choice, and read the summary. openForm waits for
 * the network spinner to fill. pay runs form, details, wallet and confirm in that order and
 * returns the summary. Cases cover filling the agent's own number and retrying from the summary. A
 * failure summary is built straight from an intent, and an insufficient commission wallet shows
 * the server's message. The backend is also restarted without one network's packages, and recent
 * rows and a contact pick fill the form.
 */
package com.elrania.tig.main.agent.quickrecharge.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.TestContacts;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.agentbuydatabody.AgentBuyDataBody;
import com.elrania.tig.util.apiutils.ApiUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Job 14: the agent's data, BuyDataActivity -> DataRechargeDetails -> agents/buy-data -> DataSummary. */
public class BuyDataActivityTest extends AppTestCase {

    private static BuyDataActivity openForm(MainActivity home) {
        click(home.findViewById(R.id.buy_data));
        BuyDataActivity form = next(home, BuyDataActivity.class);
        waitUntil(() -> ((Spinner) form.findViewById(R.id.network)).getAdapter().getCount() > 1);
        return form;
    }

    private static DataSummary pay(BuyDataActivity form, int wallet) {
        click(form.findViewById(R.id.recharge_btn));
        DataRechargeDetails details = next(form, DataRechargeDetails.class);
        click(details.findViewById(wallet));
        click(details.findViewById(R.id.recharge_btn));
        return next(details, DataSummary.class);
    }

    @Test
    public void agentBuysDataForTheOwnNumberAndRetriesIt() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        BuyDataActivity form = openForm(home);
        Spinner packages = form.findViewById(R.id.data);
        assertEquals(Arrays.asList("Select Network", "MTN", "Glo", "Airtel"), names(form.findViewById(R.id.network)));
        assertEquals(4, ((Spinner) form.findViewById(R.id.network)).getCount());
        // choose picks the network and then the package; the package list only exists once the
        // network's packages have loaded, as the names check below shows.
        choose(form, "MTN", "1GB 30 days");
        assertEquals(Arrays.asList("Select Data Package", "500MB 30 days", "1GB 30 days", "5GB 30 days"), names(packages));
        assertEquals(4, packages.getCount());
        assertFalse(form.findViewById(R.id.recharge_btn).isEnabled());
        // This button fills in the signed-in agent's own number, which completes network, package
        // and number and so enables the button.
        click(form.findViewById(R.id.my_number));
        assertEquals("08039876543", text(form, R.id.phone_number));
        assertTrue(form.findViewById(R.id.recharge_btn).isEnabled());

        click(form.findViewById(R.id.recharge_btn));
        DataRechargeDetails details = next(form, DataRechargeDetails.class);
        assertEquals("2348039876543", text(details, R.id.phone_number));
        assertEquals("MTN", text(details, R.id.network));
        // The amount line joins the package name, a space and newline, and the price printed as a
        // double: "1GB 30 days \n1000.0".
        assertEquals("1GB 30 days \n1000.0", text(details, R.id.amount));
        assertEquals("Main wallet \u20a650,000", text(details, R.id.main_wallet));
        assertEquals("Commission wallet \u20a62,500", text(details, R.id.commission_wallet));
        // No wallet is tapped, and the balances below show the main wallet paid: 50,000 - 1,000 =
        // 49,000, and commission 2,500 + 30 = 2,530.
        click(details.findViewById(R.id.recharge_btn));

        DataSummary summary = next(details, DataSummary.class);
        assertEquals("Transaction successful", text(summary, R.id.recharge_status_message));
        assertEquals("\u20a630 commission earned", text(summary, R.id.commission_amount));
        assertTrue(text(summary, R.id.transaction_id).startsWith("TIG"));
        assertEquals("2348039876543", text(summary, R.id.mobile_number));
        assertEquals("MTN", text(summary, R.id.network_name));
        assertEquals("1GB 30 days", text(summary, R.id.data));
        assertEquals(49000.0, walletBalance(), 0);
        assertEquals(2530.0, commissionBalance(), 0);

        // Retry goes home, which opens the data form (not the airtime one) filled in.
        click(summary.findViewById(R.id.retry_recharge));
        BuyDataActivity again = next(next(summary, MainActivity.class), BuyDataActivity.class);
        assertEquals("MTN", refilledNetwork(again));
        assertEquals("2348039876543", text(again, R.id.phone_number));
        // The refilled network reloads its packages, so the test waits until the bought package is
        // on offer again.
        waitUntil(() -> names(again.findViewById(R.id.data)).contains("1GB 30 days"));
        // Once applied, the repeated network is not forced back over the user's own choice.
        pick(again.findViewById(R.id.network), "Glo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Glo", selected(again.findViewById(R.id.network)));
    }

    @Test
    public void retryAfterAFailureWithoutATransactionReopensTheForm() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        // A failure summary is built straight from an intent with status -1 and only a message, so
        // no transaction object is present.
        Intent failed = new Intent(home, DataSummary.class).putExtra("status", -1).putExtra("network_name", "MTN")
                .putExtra("quickrecharge", "{\"status\":400,\"message\":\"This data package is not available\"}")
                .putExtra("message", "This data package is not available");
        DataSummary summary = Robolectric.buildActivity(DataSummary.class, failed).setup().get();
        assertEquals("This data package is not available", text(summary, R.id.recharge_status_message));
        click(summary.findViewById(R.id.retry_recharge));
        // Reaching BuyDataActivity shows that a failed data summary still sends retry to the data
        // form.
        next(next(summary, MainActivity.class), BuyDataActivity.class);
    }

    @Test
    public void anInsufficientBalanceShowsTheServersMessageAndBackGoesHome() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        BuyDataActivity form = openForm(home);
        pick(form.findViewById(R.id.network), "MTN");
        type(form, R.id.phone_number, "08031112222");
        assertFalse(form.findViewById(R.id.recharge_btn).isEnabled()); // no package chosen yet
        choose(form, "MTN", "5GB 30 days");
        assertTrue(form.findViewById(R.id.recharge_btn).isEnabled());
        // Paying from the commission wallet is refused with the server's message, and both
        // balances stay unchanged.
        DataSummary summary = pay(form, R.id.commission_wallet);
        assertEquals("Insufficient balance in the commission wallet", text(summary, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_cancel_red_24dp, statusImage(summary));
        assertEquals(View.GONE, summary.findViewById(R.id.commission_amount).getVisibility());
        assertEquals("2348031112222", text(summary, R.id.mobile_number));
        assertEquals(50000.0, walletBalance(), 0);
        assertEquals(2500.0, commissionBalance(), 0);

        click(summary.findViewById(R.id.back_button));
        MainActivity back = next(summary, MainActivity.class);
        settle();
        assertEquals(null, shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void aNetworkWithoutPackagesLeavesNoneOfTheLastNetworksOnOffer() throws Exception {
        restartBackend(seed -> withoutPackagesOf(seed, 2)); // Glo sells no data
        BuyDataActivity form = openForm(signIn("agent@tig.test", "agent123", MainActivity.class));
        choose(form, "MTN", "1GB 30 days");
        pick(form.findViewById(R.id.network), "Glo");
        // After switching from MTN, only the placeholder is left, so MTN's packages are not
        // carried over to a network that has none.
        waitUntil(() -> names(form.findViewById(R.id.data)).equals(Arrays.asList("Select Data Package")));
        assertEquals(1, form.<Spinner>findViewById(R.id.data).getCount());
    }

    @Test
    public void recentRechargesAndAContactFillTheForm() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        String token = SharedPreference.getPreferenceString(home, "accessToken");
        for (String number : new String[]{"2348030000001", "2348050000002"}) {
            ApiUtils.getAgentService().performQuickDataRecharge(token,
                    new AgentBuyDataBody("MAIN", number.startsWith("234805") ? 202 : 101, number)).toBlocking().first();
        }
        BuyDataActivity form = openForm(home);
        RecyclerView recent = form.findViewById(R.id.frequent_recharge);
        waitUntil(() -> recent.getAdapter().getItemCount() == 2);
        // Once there are recent rows, the empty-state layout is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.last_three_recharge_layout).getVisibility());
        // Row 0 is the newest purchase, the 234805 one bought on Glo.
        click(row(recent, 0).findViewById(R.id.retry_recharge));
        assertEquals("2348050000002", text(form, R.id.phone_number));
        assertEquals("Glo", selected(form.findViewById(R.id.network)));
        waitUntil(() -> names(form.findViewById(R.id.data)).equals(Arrays.asList("Select Data Package", "1GB 14 days", "3GB 30 days")));

        TestContacts.install("7", "0805 000 1111", "(0803) 555-1234"); // the last number wins
        click(form.findViewById(R.id.phone_contact_view));
        // Tapping the contact icon starts a pick intent for a result, which the shadow captures so
        // it can be answered by hand.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The chosen contact's number is reduced to digits: "(0803) 555-1234" becomes 08035551234.
        assertEquals("08035551234", text(form, R.id.phone_number));
    }
}
