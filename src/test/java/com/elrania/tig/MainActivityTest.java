/*
 * Covers the agent's home screen: the balance labels, the buttons that open each job, and the
 * recent-transactions list. The second test creates three transactions directly through
 * AgentService with the signed-in agent's token. It then signs in again, so the home loads them,
 * checks each row's fields, and checks that retrying a successful row opens the matching buy
 * screen refilled.
 */
package com.elrania.tig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrania.tig.main.agent.fundrequest.FundWalletByTransfer;
import com.elrania.tig.main.agent.profile.EditProfileActivity;
import com.elrania.tig.main.agent.quickrecharge.airtime.BuyAirtimeActivity;
import com.elrania.tig.main.agent.quickrecharge.data.BuyDataActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.agent.agentbuydatabody.AgentBuyDataBody;
import com.elrania.tig.model.requests.agent.quickrechargebody.QuickRechargeBody;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.util.apiutils.ApiUtils;

import org.junit.Test;

/** Job 12: the agent's home, MainActivity. */
public class MainActivityTest extends AppTestCase {

    @Test
    public void agentHomeShowsTheBalancesAndOpensEachJob() {
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        // These are the seeded agent's balances, formatted with the naira sign and thousands
        // separators.
        assertEquals("Wallet balance: \u20a650,000", text(home, R.id.wallet_balance));
        assertEquals("Commission balance: \u20a62,500", text(home, R.id.commission_balance));
        waitUntil(() -> home.findViewById(R.id.no_recent_transactions).getVisibility() == View.VISIBLE);

        click(home.findViewById(R.id.buy_airtime));
        next(home, BuyAirtimeActivity.class);
        click(home.findViewById(R.id.buy_data));
        next(home, BuyDataActivity.class);
        click(home.findViewById(R.id.fund_wallet));
        next(home, FundWalletByTransfer.class);
        click(home.findViewById(R.id.edit_profile));
        next(home, EditProfileActivity.class);
    }

    @Test
    public void recentTransactionsShowEachFieldAndRepeatSuccessfulOnesOnTheMatchingScreen() {
        Activity before = signIn("agent@tig.test", "agent123", MainActivity.class);
        AgentService agent = ApiUtils.getAgentService();
        String token = SharedPreference.getPreferenceString(before, "accessToken");
        // The first sign-in only supplies the access token. These blocking calls record a ₦600 MTN
        // airtime recharge and a data package 102 purchase, both from the main wallet.
        agent.performQuickRecharge(token, new QuickRechargeBody(600, "MAIN", 1, "2348031112222")).toBlocking().first();
        agent.performQuickDataRecharge(token, new AgentBuyDataBody("MAIN", 102, "2348039876543")).toBlocking().first();
        // ₦3,000 from a commission wallet holding ₦2,500 is refused, and the blocking call throws;
        // the backend still records it as failed.
        try {
            agent.performQuickRecharge(token, new QuickRechargeBody(3000, "COMMISSION", 2, "2348051234567")).toBlocking().first();
        } catch (RuntimeException insufficientBalance) {
            // recorded as a failed transaction
        }

        // A fresh sign-in builds a new home, which fetches the three transactions just made.
        MainActivity home = signIn("agent@tig.test", "agent123", MainActivity.class);
        RecyclerView list = home.findViewById(R.id.recent_transactions);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.no_recent_transactions).getVisibility());

        // Rows are newest first, so row 0 is the refused Glo recharge. It shows a cross and has no
        // retry button.
        View failed = row(list, 0);
        assertEquals(R.drawable.ic_cancel_black_24dp, statusBackground(failed));
        assertEquals(View.GONE, failed.findViewById(R.id.retry_recharge).getVisibility());
        assertEquals("Glo", text(failed, R.id.transaction_network));

        View data = row(list, 1);
        assertEquals("\u20a61,000", text(data, R.id.transaction_amount));
        assertTrue(text(data, R.id.transaction_date).matches("\\d{1,2}/\\d{1,2}/\\d{4} \\d{2}:\\d{2} (AM|PM)"));
        assertEquals("MTN", text(data, R.id.transaction_network));
        assertEquals("2348039876543", text(data, R.id.transaction_phone_number));
        assertTrue(text(data, R.id.reference_id).startsWith("Ref: TIG"));
        assertEquals("data transfer", text(data, R.id.transaction_type));
        // Both expected commissions are 3% of the amount: ₦1,000 × 0.03 = 30.00 for the data row,
        // and ₦600 × 0.03 = 18.00 for the airtime row below.
        assertEquals("30.00", text(data, R.id.transaction_commission_amount));
        assertEquals(R.drawable.ic_check_circle_black_24dp, statusBackground(data));

        View airtime = row(list, 2);
        assertEquals("airtime transfer", text(airtime, R.id.transaction_type));
        assertEquals("18.00", text(airtime, R.id.transaction_commission_amount));

        // Retrying a data row opens the data screen with its number, and the network is picked
        // once the delayed refill has run.
        click(data.findViewById(R.id.retry_recharge));
        BuyDataActivity buyData = next(home, BuyDataActivity.class);
        assertEquals("2348039876543", text(buyData, R.id.phone_number));
        assertEquals("MTN", refilledNetwork(buyData));

        click(row(list, 2).findViewById(R.id.retry_recharge));
        BuyAirtimeActivity buyAirtime = next(home, BuyAirtimeActivity.class);
        assertEquals("2348031112222", text(buyAirtime, R.id.phone_number));
        assertEquals("600", text(buyAirtime, R.id.amount));
        assertEquals("MTN", refilledNetwork(buyAirtime));
    }
}
