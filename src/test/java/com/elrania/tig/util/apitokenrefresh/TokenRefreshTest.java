package com.elrania.tig.util.apitokenrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.elrania.tig.AppTestCase;
import com.elrania.tig.R;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.requests.customer.CustomerQuickRechargeBody;
import com.elrania.tig.util.apiutils.ApiUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TokenRefreshTest extends AppTestCase {

    private static String pref(Context context, String key) {
        return SharedPreference.getPreferenceString(context, key);
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheSameRequestRunsAgain() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        RecyclerView recent = dashboard.findViewById(R.id.recent_transactions);
        waitUntil(() -> recent.getAdapter() != null);
        assertEquals(0, recent.getAdapter().getItemCount());
        String access = pref(dashboard, "accessToken");
        String refresh = pref(dashboard, "refreshToken");

        // The customer makes a (paid) recharge, then the access token runs out.
        backend.setPaymentGateway(reference -> 100);
        ApiUtils.getCustomerService().performQuickRecharge(access,
                new CustomerQuickRechargeBody(100, "0000", 1, 1, "08031234567", "REF-1", "success")).toBlocking().first();
        backend.expireAccessTokens();

        click(dashboard.findViewById(R.id.my_transaction_layout));
        waitUntil(() -> recent.getAdapter().getItemCount() == 1);
        assertNotEquals(access, pref(dashboard, "accessToken"));
        assertNotEquals(refresh, pref(dashboard, "refreshToken"));
    }

    @Test
    public void aRejectedRefreshTokenStoresNothingAndTheRetryIsNotRun() {
        CustomerDashboard dashboard = signIn("customer@tig.test", "customer123", CustomerDashboard.class);
        String access = pref(dashboard, "accessToken");
        String refresh = pref(dashboard, "refreshToken");
        // The stored refresh token is used up elsewhere, so the backend rejects it.
        ApiUtils.getCommonService().performRefreshToken(refresh).toBlocking().first();

        AtomicInteger retries = new AtomicInteger();
        Token.refreshTokens(dashboard.getApplicationContext(), () -> {
            retries.incrementAndGet();
            return null;
        });
        settle();
        assertEquals(0, retries.get());
        assertEquals(access, pref(dashboard, "accessToken"));
        assertEquals(refresh, pref(dashboard, "refreshToken"));
    }
}
