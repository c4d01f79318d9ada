/*
 * Shows the result of a quick recharge using only string extras from the intent, with no parsed
 * response. The "status" extra is compared as text: "0" means failed, "1" means success and any
 * other value means pending. In every case the "message" extra is shown as the status text. It
 * also builds a receipt string in the same layout as the data summary. Retry reopens
 * CustomerQuickRechargeActivity with the number, network and amount. Both the back button and the
 * system back go to that activity with no extras.
 */
package com.elrania.tig.main.customer.quickrecharge.quickrechargesummary;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrania.tig.R;
import com.elrania.tig.main.customer.quickrecharge.CustomerQuickRechargeActivity;
import com.telpo.tps550.api.printer.NoPaperException;
import com.telpo.tps550.api.printer.OverHeatException;
import com.telpo.tps550.api.printer.ThermalPrinter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Java class for Recharge Status Page
 */

public class CustomerQuickRechargeSummary extends AppCompatActivity {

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
    @BindView(R.id.network)
    TextView network;
    @BindView(R.id.amount)
    TextView amountView;
    @BindView(R.id.retry_recharge)
    Button retryRecharge;
    @BindView(R.id.back_button)
    ImageButton backButton;
    /**
     * Status label chosen in onCreate and used as the first value of the receipt.
     */
    private String rechargeStatus;
    private String printedData = "";
    /**
     * Receipt text. Unlike the data summary it starts as null and stays null if onCreate's try
     * block throws first.
     */
    private String printData;
    private boolean bluetoothConnectionStatus = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        ButterKnife.bind(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        try {
            if (getIntent() != null) {

                String message = getIntent().getStringExtra("message");


                // A missing "status" extra makes equals throw NullPointerException. The catch
                // below handles it, and none of the views are filled.
                if (getIntent().getStringExtra("status").equals("0")) {
                    rechargeStatus = getString(R.string.transaction_failed);
                    rechargeStatusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
                    // All three branches show the same "message" extra; only the icon and
                    // rechargeStatus differ.
                    rechargeStatusMessage.setText(message);

                } else if (getIntent().getStringExtra("status").equals("1")) {
                    rechargeStatus = getString(R.string.transaction_successful);
                    rechargeStatusImage.setImageResource(R.drawable.ic_check_black_72dp);
                    rechargeStatusMessage.setText(message);
                } else {
                    rechargeStatus = getString(R.string.transaction_pending);
                    rechargeStatusImage.setImageResource(R.drawable.ic_access_time_black_24dp);
                    rechargeStatusMessage.setText(message);
                }
                // The transaction id is set before the date parse, so it stays shown even when the
                // parse throws.
                transactionId.setText(getIntent().getStringExtra("transaction_id"));
                // created_date must be a decimal string of epoch milliseconds. Long.parseLong
                // throws NumberFormatException for anything else, including a missing extra.
                String dateAndTime = getDateTime(Long.parseLong(getIntent().getStringExtra("created_date")));
                dateTime.setText(dateAndTime);
                mobileNumber.setText(getIntent().getStringExtra("msisdn"));
                network.setText(getIntent().getStringExtra("network_name"));
                // A missing amount extra shows as the naira symbol followed by "null".
                amountView.setText(String.format("%s%s", Html.fromHtml(getString(R.string.naira)), getIntent().getStringExtra("amount")));


                // Same receipt layout as the data summary, but every value here comes from the
                // extras or the formatted date.
                printData = String.format("\n\n            %s\n\n\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n%s: %s\n\n",
                        getString(R.string.pos_title), getString(R.string.recharge_status), rechargeStatus,
                        getString(R.string.transaction_id), getIntent().getStringExtra("transaction_id"),
                        getString(R.string.date_and_time), dateAndTime,
                        getString(R.string.phone_number), getIntent().getStringExtra("msisdn"),
                        getString(R.string.mobile_number_operator), getIntent().getStringExtra("network_name"),
                        getString(R.string.amount), getIntent().getStringExtra("amount"));

            }
        } catch (NullPointerException | NumberFormatException exception) {
            // missing extras or a created_date that is not a number leave the page partly filled
        }

    }

    /**
     * Sends the same msisdn, network_name and amount extras back to CustomerQuickRechargeActivity,
     * then finishes.
     */
    @OnClick(R.id.retry_recharge)
    public void retryRecharge() {
        Intent intent = new Intent(CustomerQuickRechargeSummary.this, CustomerQuickRechargeActivity.class);

        intent.putExtra("msisdn", getIntent().getStringExtra("msisdn"));
        intent.putExtra("network_name", getIntent().getStringExtra("network_name"));
        intent.putExtra("amount", getIntent().getStringExtra("amount"));

        startActivity(intent);
        finish();
    }

    /**
     * The on-screen back button takes the same path as the system back key.
     */
    @OnClick(R.id.back_button)
    public void goToQuickRechargePage() {

        goBack();

    }

    /**
     * The pattern letter "M" prints the month as an unpadded number. Month 3 with day 5 prints as
     * "3 05", followed by the year and a 12-hour time with an AM/PM marker.
     */
    private String getDateTime(long executionTimestamp) {
        DateFormat dateFormat = new SimpleDateFormat("M dd, y hh:mm a");
        Date date = new Date(executionTimestamp);
        return dateFormat.format(date);
    }

    /**
     * Instead of simply finishing, back starts a new CustomerQuickRechargeActivity and then
     * finishes.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        Intent intent = new Intent(CustomerQuickRechargeSummary.this, CustomerQuickRechargeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns 0 on success, -1 when out of paper, -3 on overheating and -4 on any other exception.
     * The printer is stopped in the finally block on every path.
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
