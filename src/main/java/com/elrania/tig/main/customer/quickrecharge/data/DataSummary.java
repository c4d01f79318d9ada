/*
 * Shows the result of a data bundle purchase, taking values from intent extras and from a
 * BuyDataResponse that arrives as a JSON extra. The integer "status" extra chooses the icon and
 * the status text. The first data item of the response then replaces the shown date and fills in
 * the transaction id and the receipt text. A NullPointerException while reading that item is
 * printed, and the views keep what the extras gave them. The retry and back buttons both open
 * DataActivity and finish this screen, but only retry passes the number, network and amount
 * forward. startPrinting runs one thermal printer session and turns failures into negative codes.
 */
package com.elrania.tig.main.customer.quickrecharge.data;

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
import com.elrania.tig.R;
import com.elrania.tig.model.response.agent.buydataresponse.BuyDataResponse;
import com.elrania.tig.model.response.agent.buydataresponse.DataItem;
import com.telpo.tps550.api.printer.NoPaperException;
import com.telpo.tps550.api.printer.OverHeatException;
import com.telpo.tps550.api.printer.ThermalPrinter;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataSummary extends AppCompatActivity {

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
    @BindView(R.id.commission_amount)
    TextView commisionAmountView;
    @BindView(R.id.back_button)
    ImageButton backBtn;
    /**
     * Status label picked by the branch in onCreate; it is reused as the first value of the
     * receipt text.
     */
    private String rechargeStatus;
    /**
     * Receipt text. It stays empty unless the whole String.format call in onCreate's try block
     * completes.
     */
    private String printData = "";
    /**
     * Parsed purchase response; it is null when the "quickrecharge" extra is absent.
     */
    BuyDataResponse buyDataResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_summary2);
        ButterKnife.bind(this);
        // Sets a process-wide AppCompat flag so vector drawables in resources can be loaded, such
        // as the status icons set below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The "quickrecharge" extra holds the BuyDataResponse as JSON. If it is absent, Gson
        // returns null: the commission row stays hidden, and the reads in the try block below end
        // in its NullPointerException handler.
        String jsonSummary = getIntent().getStringExtra("quickrecharge");

        Gson gson = new Gson();
        buyDataResponse = gson.fromJson(jsonSummary, BuyDataResponse.class);

        // A missing "status" extra defaults to 0, so it shows the failed branch.
        int status = getIntent().getIntExtra("status", 0);

        mobileNumber.setText(getIntent().getStringExtra("receiver_msisdn"));
        network.setText(getIntent().getStringExtra("network_name"));
        // Html.fromHtml turns the naira string resource into its symbol, which goes before the
        // amount. A missing amount extra prints as the text "null", because %s formats a null that
        // way.
        amountView.setText(String.format("%s%s", Html.fromHtml(getString(R.string.naira)), getIntent().getStringExtra("amount")));
        dataView.setText(getIntent().getStringExtra("data_name"));
        dateTime.setText(getIntent().getStringExtra("timestamp"));

        // Hidden by default; only the status 1 branch with a parsed response shows it.
        commisionAmountView.setVisibility(View.GONE);

        // 0 shows fixed failed text, 1 shows success, -1 shows the server's "message" extra under
        // a failed icon, and any other value shows pending.
        if (status == 0) {
            rechargeStatusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
            rechargeStatus = getString(R.string.transaction_failed);
            rechargeStatusMessage.setText(getString(R.string.transaction_failed));
            dateTime.setText(getIntent().getStringExtra("timestamp"));

        } else if (status == 1) {
            rechargeStatusImage.setImageResource(R.drawable.ic_check_black_72dp);
            if (buyDataResponse != null) {
                commisionAmountView.setVisibility(View.VISIBLE);

                // Reads the first data item, so the response must hold at least one. The
                // commission is grouped for the default locale, so 1500 becomes "1,500" under an
                // English locale.
                String formattedCommisionAmount = NumberFormat.getNumberInstance(Locale.getDefault()).format(buyDataResponse.getData().get(0).getCommission());
                // Builds the symbol, the amount and then the commission label, separated by one
                // space.
                commisionAmountView.setText(String.format("%s%s %s", Html.fromHtml(getString(R.string.naira)),
                        formattedCommisionAmount, getString(R.string.commision_amount)));
            }

            rechargeStatus = getString(R.string.transaction_successful);
            rechargeStatusMessage.setText(getString(R.string.transaction_successful));
        } else if (status == -1) {
            dateTime.setText(getIntent().getStringExtra("timestamp"));
            rechargeStatusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
            rechargeStatus = getString(R.string.transaction_failed);
            // Unlike status 0, the failure text here comes from the intent and not from a string
            // resource.
            rechargeStatusMessage.setText(getIntent().getStringExtra("message"));
        } else {
            rechargeStatusImage.setImageResource(R.drawable.ic_access_time_black_24dp);
            rechargeStatus = getString(R.string.transaction_pending);
            rechargeStatusMessage.setText(getString(R.string.transaction_pending));
        }
        try {
            // Replaces the "timestamp" extra shown above with the response's created date, read as
            // epoch milliseconds.
            dateTime.setText(getDateTime(buyDataResponse.getData().get(0).getCreatedDate()));
            transactionId.setText(buyDataResponse.getData().get(0).getTransactionId());
            // Lays out two blank lines, then the title indented by twelve spaces, then six "label:
            // value" lines: status, transaction id, date, the response's toMsisdn, the network
            // extra and the response's amount.
            printData = String.format("\n\n            %s\n\n\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n\n",
                    getString(R.string.pos_title), getString(R.string.recharge_status), rechargeStatus,
                    getString(R.string.transaction_id), buyDataResponse.getData().get(0).getTransactionId(),
                    getString(R.string.date_and_time), getDateTime(buyDataResponse.getData().get(0).getCreatedDate()),
                    getString(R.string.phone_number), buyDataResponse.getData().get(0).getToMsisdn(),
                    getString(R.string.mobile_number_operator), getIntent().getStringExtra("network_name"),
                    getString(R.string.amount), buyDataResponse.getData().get(0).getAmount());
        } catch (NullPointerException exception) {
            // Only the stack trace is printed; views set before the failure keep their values.
            exception.printStackTrace();
        }

    }

    @OnClick(R.id.retry_recharge)
    public void retryRecharge() {
        // Puts the "receiver_msisdn" extra under the key "msisdn". String.format below turns a
        // missing amount into the string "null" rather than a null extra.
        Intent intent = new Intent(DataSummary.this, DataActivity.class);

        intent.putExtra("msisdn", getIntent().getStringExtra("receiver_msisdn"));
        intent.putExtra("network_name", getIntent().getStringExtra("network_name"));
        intent.putExtra("amount", String.format("%s", getIntent().getStringExtra("amount")));

        startActivity(intent);
        finish();
    }

    @OnClick(R.id.back_button)
    public void goBack() {
        // Opens DataActivity without extras and closes this summary.
        Intent intent = new Intent(this, DataActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Formats epoch milliseconds with the abbreviated month, a two-digit day, the year, a 12-hour
     * clock and an AM/PM marker, using the default locale and time zone.
     */
    private String getDateTime(long processedAt) {
        DateFormat dateFormat = new SimpleDateFormat("MMM dd, y hh:mm a");
        Date date = new Date(processedAt);
        return dateFormat.format(date);
    }

    /**
     * Returns 0 on success, -1 when out of paper, -3 on overheating and -4 on any other exception.
     * The finally block calls stop on every path, even when start itself fails.
     */
    private int startPrinting(String printData) {
        try {
            ThermalPrinter.start(this);
            ThermalPrinter.reset();
            ThermalPrinter.setLeftIndent(1);
            ThermalPrinter.setLineSpace(2);
            ThermalPrinter.setFontSize(2);
            ThermalPrinter.enlargeFontSize(1, 1);
            ThermalPrinter.setGray(12);
            ThermalPrinter.setAlgin(1);
            ThermalPrinter.setAlgin(0);
            ThermalPrinter.addString(printData);
            ThermalPrinter.printString();
            // Feeds paper after the printed text.
            ThermalPrinter.walkPaper(100);
        } catch (NoPaperException e) {
            e.printStackTrace();
            return -1;
        } catch (OverHeatException e) {
            e.printStackTrace();
            return -3;
        } catch (Exception e) {
            e.printStackTrace();
            return -4;
        } finally {
            ThermalPrinter.stop();
        }

        return 0;
    }

}
