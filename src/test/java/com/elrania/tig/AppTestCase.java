package com.elrania.tig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elrania.tig.main.common.PaystackPaymentActivity;
import com.elrania.tig.main.common.auth.LoginActivity;
import com.elrania.tig.main.customer.dashboard.CustomerDashboard;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeActivity;
import com.elrania.tig.model.data.sharedpreference.SharedPreference;
import com.elrania.tig.model.network.DataPackage;
import com.elrania.tig.model.network.Network;
import com.elrania.tig.model.response.common.paystackPaymentResponse.PaystackSuccessResponse;
import com.elrania.tig.util.apiutils.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendStub;

/**
 * Base of the app's tests: each test gets a fresh backend stand-in (seed state) on the port that
 * ApiUtils points at, and helpers to drive screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(URI.create(ApiUtils.BASE_URL).getPort());
    }

    @Before
    public void allowContactsAndStorage() {
        // the user allowed contacts and storage before, so no screen asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Restarts the stand-in on a copy of its seed that the change has edited. */
    protected void restartBackend(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        backend.stop();
        System.setProperty("backend.seed", file.toString());
        try {
            backend = BackendStub.start(URI.create(ApiUtils.BASE_URL).getPort());
        } finally {
            System.clearProperty("backend.seed");
        }
    }

    /** Takes the network's data packages out of the seed: it sells no data. */
    protected static void withoutPackagesOf(JsonObject seed, int networkId) {
        for (Iterator<JsonElement> p = seed.getAsJsonArray("dataPackages").iterator(); p.hasNext(); ) {
            if (p.next().getAsJsonObject().get("networkId").getAsInt() == networkId) {
                p.remove();
            }
        }
    }

    /** The seeded agent's main wallet balance at the stand-in. */
    protected double walletBalance() {
        return backend.user("agent@tig.test").get("walletBalance").getAsDouble();
    }

    /** The seeded agent's commission wallet balance at the stand-in. */
    protected double commissionBalance() {
        return backend.user("agent@tig.test").get("walletCommissionBalance").getAsDouble();
    }

    /** Runs the main looper until the condition holds: replies arrive from io threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the networks, the transaction reference and the limits a customer's buy form fetches. */
    protected static <T extends Activity> T loaded(T form) {
        waitUntil(() -> names(form.findViewById(R.id.network)).size() > 1
                && ReflectionHelpers.getField(form, "transactionReference") != null
                && SharedPreference.getAirtimeDataLimitResponse(form, "airtime_data_limit") != null);
        return form;
    }

    /** Lets the requests in flight land (for checks that something did not happen). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Taps a view; idling lets ButterKnife's debounce accept the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text the TextView (or EditText) with this id shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text the TextView with this id inside the view (e.g. a list row) shows. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What a spinner offers, in order: network names or data package descriptions. */
    protected static List<String> names(Spinner spinner) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            names.add(name(spinner.getAdapter().getItem(i)));
        }
        return names;
    }

    /** Picks the entry with this name as a tap in the spinner's list would. */
    protected static void pick(Spinner spinner, String name) {
        spinner.setSelection(names(spinner).indexOf(name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name of the entry the spinner shows as selected. */
    protected static String selected(Spinner spinner) {
        return name(spinner.getSelectedItem());
    }

    /** The network a buy screen shows once its networks arrived and its timer applied the extras. */
    protected static String refilledNetwork(Activity screen) {
        Spinner spinner = screen.findViewById(R.id.network);
        waitUntil(() -> spinner.getAdapter().getCount() > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return selected(spinner);
    }

    /** Fills an airtime form (number, amount, network), taps recharge and opens the details it previews. */
    protected static <T extends Activity> T previewAirtime(Activity form, String msisdn, String amount, String network,
            Class<T> details) {
        type(form, R.id.phone_number, msisdn);
        type(form, R.id.amount, amount);
        pick(form.findViewById(R.id.network), network);
        click(form.findViewById(R.id.recharge_btn));
        return next(form, details);
    }

    /** Picks the network on a data form, then the package once the network's packages arrived. */
    protected static void choose(Activity form, String network, String dataPackage) {
        Spinner packages = form.findViewById(R.id.data);
        pick(form.findViewById(R.id.network), network);
        waitUntil(() -> names(packages).contains(dataPackage));
        pick(packages, dataPackage);
    }

    private static String name(Object item) {
        return item instanceof Network ? ((Network) item).getNetworkName() : ((DataPackage) item).getDescription();
    }

    /** The drawable a summary's status image shows: a check for success, a cross for failure. */
    protected static int statusImage(Activity summary) {
        return shadowOf(((ImageView) summary.findViewById(R.id.recharge_status_image)).getDrawable()).getCreatedFromResId();
    }

    /** The drawable a transaction row shows as its status image's background. */
    protected static int statusBackground(View row) {
        return shadowOf(row.findViewById(R.id.transaction_status_image).getBackground()).getCreatedFromResId();
    }

    /** The message of the latest dialog shown, which is still showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The error the EditText with this id shows, or null. */
    protected static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The row at this position, scrolled into view as the user would. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Waits for the screen that the activity starts and opens it as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Types the credentials into the launcher and taps sign in. */
    protected static void submitSignIn(LoginActivity login, String username, String password) {
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        click(login.findViewById(R.id.login_btn));
    }

    /** Signs in through the launcher and opens the screen it routes to. */
    protected static <T extends Activity> T signIn(String username, String password, Class<T> expected) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitSignIn(login, username, password);
        T screen = next(login, expected);
        assertNotNull(screen);
        return screen;
    }

    /** Continues as guest from the launcher and opens the dashboard it routes to. */
    protected static CustomerDashboard guest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.continue_as_guest));
        return next(login, CustomerDashboard.class);
    }

    /** Opens the airtime screen from the dashboard and picks this item of its toolbar menu; returns that screen. */
    protected static CustomerQuickRechargeActivity fromAirtimeMenu(CustomerDashboard dashboard, int item) {
        click(dashboard.findViewById(R.id.buy_airtime_layout));
        CustomerQuickRechargeActivity airtime = next(dashboard, CustomerQuickRechargeActivity.class);
        ((Toolbar) airtime.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        return airtime;
    }

    /** The user comes back to a screen from the ones opened over it (stop, restart, resume). */
    protected static void returnTo(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }

    /**
     * Test only: has the stand-in's gateway take this many naira under the reference and returns
     * what the card payment screen hands back for it (result 2308): the backend's verification
     * as JSON under "response".
     */
    protected Intent paidCardResult(String reference, double naira) {
        backend.setPaymentGateway(ref -> ref.equals(reference) ? naira : 0);
        PaystackSuccessResponse verified = ApiUtils.getPaystackService().verifyPayment(reference).toBlocking().first();
        return new Intent().putExtra("response", new Gson().toJson(verified.getData().get(0)));
    }

    /**
     * Taps recharge on a customer's details screen, hands it back a card payment of this many naira
     * under its reference and opens the summary it goes on to.
     */
    protected <T extends Activity> T payByCard(Activity details, double naira, Class<T> summary) {
        click(details.findViewById(R.id.recharge_btn));
        PaystackPaymentActivity payment = next(details, PaystackPaymentActivity.class);
        shadowOf(details).receiveResult(payment.getIntent(), 2308,
                paidCardResult(details.getIntent().getStringExtra("reference"), naira));
        return next(details, summary);
    }

    /** The same paid result without the card's authorization details. */
    protected static Intent withoutAuthorization(Intent paid) {
        JsonObject response = JsonParser.parseString(paid.getStringExtra("response")).getAsJsonObject();
        response.getAsJsonObject("data").remove("authorization");
        return paid.putExtra("response", response.toString());
    }
}
