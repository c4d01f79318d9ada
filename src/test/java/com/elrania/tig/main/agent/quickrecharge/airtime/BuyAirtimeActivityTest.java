/*
 * Tests sign the seeded agent in and drive the airtime form, the details screen with its two
 * wallet choices, and the summary. They check the amounts shown and the wallet balances the
 * backend holds afterwards. openForm waits until the network spinner has more than its placeholder
 * entry, because the form's networks load after it opens. pay chooses a wallet and confirms it,
 * returning the summary screen. bought places recharges directly through the agent service with
 * the stored token, so the form's recent-recharge list has data.
 */
package com.elrania.tig.main.agent.quickrecharge.airtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.main.agent.quickrecharge.RechargeDetailsActivity;
import com.elrania.tig.main.agent.quickrecharge.quickrechargesummary.AgentQuickRechargeSummary;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.quickrechargebody.QuickRechargeBody;
import com.elrania.tig.util.apiutils.ApiUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

/** Job 13: the agent's airtime, BuyAirtimeActivity -> RechargeDetailsActivity -> agents/recharge -> summary. */
public class BuyAirtimeActivityTest extends AppTestCase {

    /** The airtime form once its networks have arrived. */
    private static BuyAirtimeActivity openForm(MainActivity home) {
        click(home.findViewById(R.id.buy_airtime));
        BuyAirtimeActivity form = next(home, BuyAirtimeActivity.class);
        Spinner network = form.findViewById(R.id.network);
        // The first spinner entry is the "Select Network" placeholder, so a count above 1 means
        // real networks have arrived.
        waitUntil(() -> network.getAdapter().getCount() > 1);
        return form;
    }

    private static AgentQuickRechargeSummary pay(RechargeDetailsActivity details, int wallet) {
        click(details.findViewById(wallet));
        click(details.findViewById(R.id.recharge_btn));
        return next(details, AgentQuickRechargeSummary.class);
    }

    @Test
    public void agentBuysAirtimeFromTheMainWalletAndRetriesIt() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        BuyAirtimeActivity form = openForm(home);
        type(form, R.id.phone_number, "08031112222");
        // Preset buttons add to the amount rather than replace it: 100 then 500 gives 600.
        click(form.findViewById(R.id.one_hundred_naira));
        click(form.findViewById(R.id.five_hundred_naira));
        assertEquals("600", text(form, R.id.amount));
        pick(form.findViewById(R.id.network), "MTN");
        assertTrue(form.findViewById(R.id.recharge_btn).isEnabled());
        click(form.findViewById(R.id.recharge_btn));

        RechargeDetailsActivity details = next(form, RechargeDetailsActivity.class);
        // The number is shown in international form, with the leading 0 replaced by 234:
        // 08031112222 becomes 2348031112222.
        assertEquals("2348031112222", text(details, R.id.phone_number));
        assertEquals("MTN", text(details, R.id.network));
        assertEquals("600", text(details, R.id.amount));
        assertEquals("Main wallet \u20a650,000", text(details, R.id.main_wallet));
        assertEquals("Commission wallet \u20a62,500", text(details, R.id.commission_wallet));

        AgentQuickRechargeSummary summary = pay(details, R.id.main_wallet);
        assertEquals("Transaction successful", text(summary, R.id.recharge_status_message));
        // The backend pays 18 on 600 here, which is 3 percent.
        assertEquals("\u20a618 commission earned", text(summary, R.id.commission_amount));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.commission_amount).getVisibility());
        assertTrue(text(summary, R.id.transaction_id).startsWith("TIG"));
        assertEquals("2348031112222", text(summary, R.id.mobile_number));
        assertEquals("MTN", text(summary, R.id.network_name));
        assertEquals("\u20a6600", text(summary, R.id.amount));
        // Paying from the main wallet takes the amount from it and credits commission to the other
        // wallet: 50,000 - 600 = 49,400 and 2,500 + 18 = 2,518.
        assertEquals(49400.0, walletBalance(), 0);
        assertEquals(2518.0, commissionBalance(), 0);

        // Retry goes home, which opens this form filled in with the same number, amount and network.
        click(summary.findViewById(R.id.retry_recharge));
        // Retry finishes the summary; MainActivity is then expected to start the airtime form
        // itself.
        assertTrue(summary.isFinishing());
        BuyAirtimeActivity again = next(next(summary, MainActivity.class), BuyAirtimeActivity.class);
        assertEquals("MTN", refilledNetwork(again));
        assertEquals("2348031112222", text(again, R.id.phone_number));
        assertEquals("600", text(again, R.id.amount));
        assertTrue(again.findViewById(R.id.recharge_btn).isEnabled());
        // Once applied, the repeated network is not forced back over the user's own choice.
        pick(again.findViewById(R.id.network), "Glo");
        // Idling two seconds lets any delayed re-application of the repeated network run; Glo
        // staying selected shows the refill is applied only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Glo", selected(again.findViewById(R.id.network)));
    }

    /** A recharge made earlier with the stored session, as another visit to this form would. */
    private static void bought(Activity screen, int amount, int networkId, String msisdn) {
        // toBlocking().first() waits for the call to complete, so the recharge is recorded before
        // the form is opened and asks for recent recharges.
        ApiUtils.getAgentService().performQuickRecharge(SharedPreference.getPreferenceString(screen, "accessToken"),
                new QuickRechargeBody(amount, "MAIN", networkId, msisdn)).toBlocking().first();
    }

    @Test
    public void formOffersAirtimeNetworksChecksItsFieldsAndRefillsFromTheLastThreeRecharges() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        BuyAirtimeActivity form = openForm(home);
        assertEquals(Arrays.asList("Select Network", "MTN", "Glo", "9mobile"), names(form.findViewById(R.id.network)));
        assertEquals(4, ((Spinner) form.findViewById(R.id.network)).getCount());
        // With no recharges made yet, the form shows its empty-state view for recent recharges.
        waitUntil(() -> form.findViewById(R.id.no_last_three_recharge).getVisibility() == View.VISIBLE);

        View recharge = form.findViewById(R.id.recharge_btn);
        assertFalse(recharge.isEnabled());
        for (int preset : new int[]{R.id.fifty_naira, R.id.one_hundred_naira, R.id.five_hundred_naira, R.id.one_thousand_naira}) {
            click(form.findViewById(preset));
        }
        // All four presets add up: 50 + 100 + 500 + 1000 = 1650.
        assertEquals("1650", text(form, R.id.amount));
        pick(form.findViewById(R.id.network), "Glo");
        // A ten-digit number keeps the button disabled; the eleven-digit number below enables it.
        type(form, R.id.phone_number, "0803111222");
        assertFalse(recharge.isEnabled());
        type(form, R.id.phone_number, "08031112222");
        assertTrue(recharge.isEnabled());
        type(form, R.id.amount, "");
        assertFalse(recharge.isEnabled());
        type(form, R.id.amount, "200");
        assertTrue(recharge.isEnabled());
        // Moving back to the placeholder network disables the button again, so all three of
        // number, amount and network are needed.
        pick(form.findViewById(R.id.network), "Select Network");
        assertFalse(recharge.isEnabled());
        // Closing this form lets the next openForm start a fresh one that loads the recent
        // recharges.
        form.onBackPressed();

        // Four recharges are made but the list shows only three, newest first: row 0 is the 400 to
        // ...0004, and row 2 is the 200 on network 2 to ...0002, shown as Glo; the oldest is
        // dropped.
        bought(home, 100, 1, "2348030000001");
        bought(home, 200, 2, "2348050000002");
        bought(home, 300, 4, "2348090000003");
        bought(home, 400, 1, "2348030000004");
        BuyAirtimeActivity again = openForm(home);
        RecyclerView recent = again.findViewById(R.id.frequent_recharge);
        waitUntil(() -> recent.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, again.findViewById(R.id.no_last_three_recharge).getVisibility());
        assertEquals("2348030000004", text(row(recent, 0), R.id.transaction_phone_number));
        View third = row(recent, 2);
        assertEquals("Glo", text(third, R.id.transaction_network));
        // A row's retry fills the form with that recharge's number, amount and network, which is
        // enough to enable the button.
        click(third.findViewById(R.id.retry_recharge));
        assertEquals("2348050000002", text(again, R.id.phone_number));
        assertEquals("200", text(again, R.id.amount));
        assertEquals("Glo", selected(again.findViewById(R.id.network)));
        assertTrue(again.findViewById(R.id.recharge_btn).isEnabled());
    }

    @Test
    public void commissionWalletPaysAndAnInsufficientBalanceShowsTheFailure() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        RechargeDetailsActivity details = previewAirtime(openForm(home), "08051234567", "2000", "Glo", RechargeDetailsActivity.class);
        AgentQuickRechargeSummary paid = pay(details, R.id.commission_wallet);
        assertEquals("Transaction successful", text(paid, R.id.recharge_status_message));
        assertEquals("\u20a680 commission earned", text(paid, R.id.commission_amount));
        assertEquals(R.drawable.ic_check_black_72dp, statusImage(paid));
        // The commission wallet pays the full price and also receives the commission, so the main
        // wallet stays at 50,000 and commission goes 2,500 - 2,000 + 80 = 580.
        assertEquals(50000.0, walletBalance(), 0);
        assertEquals(580.0, commissionBalance(), 0);

        // Back goes home; the details still show the balances stored at sign-in.
        click(paid.findViewById(R.id.back_button));
        home = next(paid, MainActivity.class);
        details = previewAirtime(openForm(home), "08051234567", "1000", "Glo", RechargeDetailsActivity.class);
        assertEquals("Commission wallet \u20a62,500", text(details, R.id.commission_wallet));
        // 1,000 is more than the 580 now in the commission wallet, so the backend refuses the
        // payment.
        AgentQuickRechargeSummary refused = pay(details, R.id.commission_wallet);
        assertEquals("Transaction failed", text(refused, R.id.recharge_status_message));
        assertEquals(R.drawable.ic_cancel_red_24dp, statusImage(refused));
        assertEquals(View.GONE, refused.findViewById(R.id.commission_amount).getVisibility());
        assertEquals("2348051234567", text(refused, R.id.mobile_number));
        assertEquals("\u20a61000", text(refused, R.id.amount));
        // The refused payment leaves the commission balance where it was.
        assertEquals(580.0, commissionBalance(), 0);

        click(refused.findViewById(R.id.back_button));
        MainActivity back = next(refused, MainActivity.class);
        settle();
        // Coming back from a failure with the back button starts nothing further from home, unlike
        // retry.
        assertEquals(null, shadowOf(back).getNextStartedActivity());
    }
}
