/*
 * Shows the outcome of a data purchase. onCreate reads a status code and a JSON purchase response
 * from the launching intent, parses the response with Gson, picks the icon and message for that
 * status, then fills the detail views and composes a plain-text receipt in printData. The retry
 * and back buttons both reopen MainActivity and close this screen; retry also passes the previous
 * number, network and amount. startPrinting sends a string to the thermal printer and turns the
 * outcome into an int code. ButterKnife.bind must run before any bound view is touched.
 */
package com.elrania.tig.main.agent.quickrecharge.data;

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
import com.elrania.tig.model.response.agent.buydataresponse.BuyDataResponse;
import com.telpo.tps550.api.printer.NoPaperException;
import com.telpo.tps550.api.printer.OverHeatException;
import com.telpo.tps550.api.printer.ThermalPrinter;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataSummary extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null before that call and again
     * after the binding is unbound.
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
    @BindView(R.id.data)
    TextView dataView;
    @BindView(R.id.retry_recharge)
    Button retryRecharge;
    /**
     * Hidden by default in the layout and made visible only in the status 1 branch, so only a
     * successful purchase shows a commission.
     */
    @BindView(R.id.commission_amount)
    TextView commisionAmountView;
    @BindView(R.id.back_button)
    ImageButton backBtn;

    /**
     * rechargeStatus holds the status text chosen in onCreate so the receipt matches the screen.
     */
    private String rechargeStatus, printData = "";

    /**
     * Parsed in onCreate from the "quickrecharge" extra; Gson returns null for a null JSON string,
     * which is why retryRecharge checks it before use.
     */
    BuyDataResponse buyDataResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_summary2);
        // Must follow setContentView, because the bindings look the views up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        // Lets vector drawables referenced from resources, such as the status icons below, load
        // through AppCompat on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        String jsonData = getIntent().getStringExtra("quickrecharge");
        // A missing "status" extra reads as 0, so the screen then shows the failed state.
        int status = getIntent().getIntExtra("status", 0);

        Gson gson = new Gson();

        buyDataResponse = gson.fromJson(jsonData,BuyDataResponse.class);


        // Status codes map as follows: 0 is a plain failure, 1 is success with commission, -1 is a
        // failure showing the caller's "message" extra, and any other value shows pending, e.g.
        // status 2 gets the clock icon.
        if (status == 0) {
            rechargeStatusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
            rechargeStatus = getString(R.string.transaction_failed);
            rechargeStatusMessage.setText(getString(R.string.transaction_failed));
        } else if (status == 1) {
            rechargeStatusImage.setImageResource(R.drawable.ic_check_black_72dp);
            commisionAmountView.setVisibility(View.VISIBLE);
            // Formats with the default locale's grouping, e.g. a commission of 1500.5 shows as
            // "1,500.5" under a US locale.
            String commisionAmount = NumberFormat.getNumberInstance(Locale.getDefault())
                    .format(buyDataResponse.getData().get(0).getCommission());
            // Html.fromHtml decodes markup in the currency string resource before it is joined
            // with the number and the commission label.
            commisionAmountView.setText(String.format("%s%s %s", Html.fromHtml(getString(R.string.naira)),
                    commisionAmount,
                    getString(R.string.commision_amount)));
            rechargeStatus = getString(R.string.transaction_successful);
            rechargeStatusMessage.setText(getString(R.string.transaction_successful));
        } else if (status==-1)
        {
            rechargeStatusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
            rechargeStatus = getString(R.string.transaction_failed);
            // Unlike status 0, the text shown here comes from the launching screen rather than a
            // fixed string, while the receipt still records the generic failed text.
            rechargeStatusMessage.setText(getIntent().getStringExtra("message"));
        }
        else {
            rechargeStatusImage.setImageResource(R.drawable.ic_access_time_black_24dp);
            rechargeStatus = getString(R.string.transaction_pending);
            rechargeStatusMessage.setText(getString(R.string.transaction_pending));
        }
        // A null or a missing data entry at any step stops filling the views from that point on.
        // Views already set keep their values, and printData stays "".
        try {

            transactionId.setText(buyDataResponse.getData().get(0).getTransactionId());
            // createdDate is treated as milliseconds since the epoch, and the same formatted
            // string feeds both the view and the receipt, so the two always agree.
            String time = getDateTime(buyDataResponse.getData().get(0).getCreatedDate());
            dateTime.setText(time);
            mobileNumber.setText(buyDataResponse.getData().get(0).getToMsisdn());
            network.setText(getIntent().getStringExtra("network_name"));

            // Only the currency text and the amount fill the two %s slots; the data plan name is
            // shown separately by the next line.
            amountView.setText(String.format("%s%s", Html.fromHtml(getString(R.string.naira)),
                    buyDataResponse.getData().get(0).getAmount(), getIntent().getStringExtra("data_name")));
            dataView.setText(getIntent().getStringExtra("data_name"));
            // Receipt layout: the app name indented by twelve spaces, two blank lines, then six
            // "label: value" lines for status, transaction id, time, phone, operator and amount,
            // then a blank line; the data plan name is not included.
            printData = String.format("\n\n            %s\n\n\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n\n",
                    getString(R.string.app_name),
                    getString(R.string.recharge_status), rechargeStatus,
                    getString(R.string.transaction_id), buyDataResponse.getData().get(0).getTransactionId(),
                    getString(R.string.date_and_time), time,
                    getString(R.string.phone_number), buyDataResponse.getData().get(0).getToMsisdn(),
                    getString(R.string.mobile_number_operator), getIntent().getStringExtra("network_name"),
                    getString(R.string.amount), buyDataResponse.getData().get(0).getAmount());

        }catch (NullPointerException | IndexOutOfBoundsException e)
        {
            // Only the stack trace is logged; the screen stays as far as it was filled, with no
            // error shown to the user.
            e.printStackTrace();
        }
    }

    /**
     * Reopens MainActivity prefilled with the same number, network and amount. "DATA_TRANSFER"
     * marks the repeat as a data purchase. finish() removes this summary from the back stack. A
     * response without a transaction sends an empty number and amount, so the form opens with only
     * the network chosen.
     */
    @OnClick(R.id.retry_recharge)
    public void retryRecharge() {
        Intent retry = new Intent(this, MainActivity.class);
        // hasTransaction is false when the response failed to parse, has no data list, or has an
        // empty one, e.g. a parsed response with "data": [] gives false.
        boolean hasTransaction = buyDataResponse != null && buyDataResponse.getData() != null && !buyDataResponse.getData().isEmpty();
        retry.putExtra("msisdn", hasTransaction ? buyDataResponse.getData().get(0).getToMsisdn() : "");
        retry.putExtra("network_name", getIntent().getStringExtra("network_name"));
        // String.format("%s", …) turns the amount into text whatever its numeric type, because
        // intent extras here are read back as strings.
        retry.putExtra("amount", hasTransaction ? String.format("%s", buyDataResponse.getData().get(0).getAmount()) : "");
        retry.putExtra("recharge_repeat_type", "DATA_TRANSFER");
        startActivity(retry);
        finish();
    }

    @OnClick(R.id.back_button)
    public void goBack() {
        // Opens MainActivity with no extras, so the form starts empty, unlike retryRecharge.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Uses the device's default locale and time zone with a 12-hour clock, e.g. timestamp 0 in UTC
     * with an English locale gives "Jan 01, 1970 12:00 AM".
     */
    private String getDateTime(long timestamp){
        Date date = new Date(timestamp);
        String format = "MMM dd, y hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Returns 0 when the text and the paper feed both succeed, -1 when out of paper, -3 when
     * overheated, and -4 for any other exception. The specific printer exceptions must be caught
     * before Exception, or they would be unreachable.
     */
    private int startPrinting(String stringToPrint) {
        int ret;
        try {
            // The printer must be started, then reset, before settings and text are sent; each
            // setting applies to the text added after it.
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
            // Runs on every path, including failures, so the printer is released whatever the
            // result code.
            ThermalPrinter.stop();
        }
        return ret;
    }


}
