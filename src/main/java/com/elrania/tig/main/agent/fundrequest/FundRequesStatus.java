/*
 * Shows the result screen after a wallet funding attempt. onCreate styles the toolbar, then
 * branches once on the "response_status" extra. On success it parses the passed JSON with Gson and
 * shows the amount and transaction id of the first data item. Otherwise it shows the status text
 * itself as the message and hides the amount and reference rows. The toolbar back arrow and the
 * done button both just finish the activity.
 */
package com.elrania.tig.main.agent.fundrequest;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elrania.tig.R;
import com.elrania.tig.model.response.agent.fundwalletresponse.DataItem;
import com.elrania.tig.model.response.agent.fundwalletresponse.FundWalletResponse;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows how a wallet funding ended. FundWalletByTransfer sends "response_status" ("successful", or
 * the server's message on failure), "fund_request_response" (the response JSON on success) and
 * "fund_request_type".
 */
public class FundRequesStatus extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.status_image)
    ImageView statusImage;
    @BindView(R.id.status_message)
    TextView statusMessage;
    @BindView(R.id.amount)
    TextView amountView;
    @BindView(R.id.reference)
    TextView referenceView;
    @BindView(R.id.done_button)
    Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_reques_status);
        ButterKnife.bind(this);
        // Allows vector drawables to be loaded from resource ids, as setImageResource does below,
        // on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        toolbar.setTitle(getString(R.string.fund_wallet));
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.back_icon, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The literal is the receiver, so a missing (null) extra falls into the failure branch
        // instead of throwing.
        if ("successful".equals(getIntent().getStringExtra("response_status"))) {
            FundWalletResponse response = new Gson().fromJson(getIntent().getStringExtra("fund_request_response"),
                    FundWalletResponse.class);
            // The first data entry is the wallet transaction just made: amount and transaction id.
            DataItem funding = response.getData().get(0);
            statusImage.setImageResource(R.drawable.ic_check_black_72dp);
            statusMessage.setText(getString(R.string.wallet_funded));
            // The amount is grouped by the device locale: 25000 becomes "25,000" in an English
            // locale. It follows the naira resource, rendered through Html.fromHtml.
            amountView.setText(String.format("%s%s", Html.fromHtml(getString(R.string.naira)),
                    NumberFormat.getNumberInstance(Locale.getDefault()).format(funding.getAmount())));
            referenceView.setText(String.format("%s: %s", getString(R.string.fund_reference),
                    funding.getTransactionId()));
        } else {
            statusImage.setImageResource(R.drawable.ic_cancel_red_24dp);
            // On failure this extra holds the server's message, so it is shown directly.
            statusMessage.setText(getIntent().getStringExtra("response_status"));
            // A failure carries no response JSON, so these rows have nothing to show.
            amountView.setVisibility(View.GONE);
            referenceView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.done_button)
    public void done() {
        finish();
    }
}
