/*
 * Shows the outcome of an airtime quick recharge. onCreate parses the JSON response from the
 * "quickrecharge" extra with Gson, reads the status from the response's first data entry to choose
 * the icon and message, fills the detail views, and builds a receipt in printData. Every step
 * indexes entry 0 without a guard, so the response must parse and hold at least one entry or
 * onCreate throws. Retry reopens MainActivity prefilled with the last number, network and amount;
 * back reopens it empty; both close this screen. startPrinting sends a string to the thermal
 * printer and reports the outcome as an int code.
 */
package com.elrania.tig.main.agent.quickrecharge.quickrechargesummary;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elrania.tig.MainActivity;
import com.elrania.tig.R;
import com.elrania.tig.model.response.agent.quickrechargeresponse.QuickRechargeResponse;
import com.telpo.tps550.api.printer.NoPaperException;
import com.telpo.tps550.api.printer.OverHeatException;
import com.telpo.tps550.api.printer.ThermalPrinter;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AgentQuickRechargeSummary extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null before that call and again
     * after unbind.
     */
    @BindView(R.id.recharge_status_message)
    TextView rechargeStatusMessage;
    @BindView(R.id.recharge_status_image)
    ImageView rechargeStatusImage;
    @BindView(R.id.transaction_id)
    TextView transactionId;
    @BindView(R.id.date_time)
    TextView dateTime;
    @BindView(R.id.mobile_number)
    TextView mobileNumber;
    @BindView(R.id.network_name)
    TextView network;
    @BindView(R.id.amount)
    TextView amountView;
    @BindView(R.id.retry_recharge)
    Button retryRecharge;
    @BindView(R.id.commission_amount)
    TextView commisionAmountView;
    @BindView(R.id.back_button)
    ImageButton backBtn;

    /**
     * rechargeStatus carries the status text chosen in onCreate into the receipt.
     */
    private String rechargeStatus, printData = "";

    /**
     * Parsed in onCreate and read again by retryRecharge, which relies on the same first data
     * entry.
     */
    QuickRechargeResponse quickRchargeResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_quick_recharge_summary);
        // Must follow setContentView, since the bindings look the views up in the inflated layout.
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        final String jsonData = getIntent().getStringExtra("quickrecharge");

        Gson gson = new Gson();

        quickRchargeResponse = gson.fromJson(jsonData,QuickRechargeResponse.class);

        // Only 0 and 1 have their own branches; any other status, e.g. -1 or 2, falls to pending
        // with the clock icon.
        if (quickRchargeResponse.getData().get(0).getStatus() == 0) {
            rechargeStatusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
            rechargeStatus = getString(R.string.transaction_failed);
            rechargeStatusMessage.setText(getString(R.string.transaction_failed));
        } else if (quickRchargeResponse.getData().get(0).getStatus() == 1) {
            rechargeStatusImage.setImageResource(R.drawable.ic_check_black_72dp);
            commisionAmountView.setVisibility(View.VISIBLE);
            // Formatted with the default locale's grouping, e.g. 2500 shows as "2,500" under a US
            // locale.
            String commisionAmount = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(quickRchargeResponse.getData().get(0).getCommission());
            commisionAmountView.setText(String.format("%s%s %s", Html.fromHtml(getString(R.string.naira)),
                    commisionAmount,
                    getString(R.string.commision_amount)));
            rechargeStatus = getString(R.string.transaction_successful);
            rechargeStatusMessage.setText(getString(R.string.transaction_successful));
        } else {
            rechargeStatusImage.setImageResource(R.drawable.ic_access_time_black_24dp);
            rechargeStatus = getString(R.string.transaction_pending);
            rechargeStatusMessage.setText(getString(R.string.transaction_pending));
        }
        transactionId.setText(quickRchargeResponse.getData().get(0).getTransactionId());
        // Treats createdDate as epoch milliseconds; the formatted string is reused in the receipt
        // so both match.
        final String time = getDateTime(quickRchargeResponse.getData().get(0).getCreatedDate());
        dateTime.setText(time);
        mobileNumber.setText(quickRchargeResponse.getData().get(0).getToMsisdn());
        network.setText(getIntent().getStringExtra("network_name"));

        // Html.fromHtml decodes markup in the currency resource before it is prefixed to the raw
        // amount.
        amountView.setText(String.format("%s%s", Html.fromHtml(getString(R.string.naira)),
                quickRchargeResponse.getData().get(0).getAmount()));
        // Same receipt layout as the data summary, except the title comes from R.string.pos_title;
        // six "label: value" lines follow the indented title.
        printData = String.format("\n\n            %s\n\n\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n\n",
                getString(R.string.pos_title),
                getString(R.string.recharge_status), rechargeStatus,
                getString(R.string.transaction_id), quickRchargeResponse.getData().get(0).getTransactionId(),
                getString(R.string.date_and_time), time,
                getString(R.string.phone_number), quickRchargeResponse.getData().get(0).getToMsisdn(),
                getString(R.string.mobile_number_operator), getIntent().getStringExtra("network_name"),
                getString(R.string.amount), quickRchargeResponse.getData().get(0).getAmount());

    }

    @OnClick(R.id.retry_recharge)
    public void retryRecharge() {
        Intent retry = new Intent(this, MainActivity.class);
        // Reads entry 0 again without a guard, so retry depends on onCreate having found a
        // non-empty response.
        retry.putExtra("msisdn", quickRchargeResponse.getData().get(0).getToMsisdn());
        retry.putExtra("network_name", getIntent().getStringExtra("network_name"));
        // The amount travels as text, formatted with %s whatever its numeric type. No
        // "recharge_repeat_type" extra is set here.
        retry.putExtra("amount", String.format("%s", quickRchargeResponse.getData().get(0).getAmount()));
        startActivity(retry);
        finish();
    }

    @OnClick(R.id.back_button)
    public void goBack() {
        // Starts MainActivity without extras, so its form opens empty.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Default locale and time zone with a 12-hour clock, e.g. timestamp 0 in UTC with an English
     * locale gives "Jan 01, 1970 12:00 AM".
     */
    private String getDateTime(long timestamp){
        Date date = new Date(timestamp);
        String format = "MMM dd, y hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Returns 0 after printing and feeding paper, -1 for no paper, -3 for overheating, and -4 for
     * any other exception; the specific catches must come before Exception.
     */
    private int startPrinting(String stringToPrint) {
        int ret;
        try {
            // The printer is started and reset before settings, and settings are applied before
            // addString so they affect this text.
            ThermalPrinter.start(this);
            ThermalPrinter.reset();
            ThermalPrinter.setLeftIndent(1);
            ThermalPrinter.setLineSpace(2);
            ThermalPrinter.setFontSize(2);
            ThermalPrinter.enlargeFontSize(1, 1);

            int grayLevel = 12;
            ThermalPrinter.setGray(grayLevel);
            ThermalPrinter.setAlgin(1);
            ThermalPrinter.setAlgin(0);
            ThermalPrinter.addString(stringToPrint);
            ThermalPrinter.printString();
            ThermalPrinter.walkPaper(100);
            ret = 0;
        } catch (NoPaperException e) {
            e.printStackTrace();
            ret = -1;
        } catch (OverHeatException e) {
            e.printStackTrace();
            ret = -3;
        } catch (Exception e) {
            e.printStackTrace();
            ret = -4;
        } finally {
            // Always releases the printer, whether printing succeeded or threw.
            ThermalPrinter.stop();
        }
        return ret;
    }


}
