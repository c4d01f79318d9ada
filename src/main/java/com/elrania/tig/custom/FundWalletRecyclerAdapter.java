/*
 * Shows wallet transactions as rows. onCreateViewHolder inflates the row and records the parent's
 * context. onBindViewHolder formats the item at that position, picks a status icon and replays a
 * scale-in animation on the row. The list is kept by reference and never copied, so whoever
 * changes it must notify the adapter.
 */
package com.elrania.tig.custom;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrania.tig.R;
import com.elrania.tig.model.response.agent.transactions.wallettransactions.ContentItem;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists wallet funding transactions. Each row shows amount, date, reference, type and a status
 * icon.
 */
public class FundWalletRecyclerAdapter extends RecyclerView.Adapter<FundWalletRecyclerAdapter.ViewHolder> {

    /**
     * Despite the name, it sets the length of the scale animation.
     */
    private static final int FADE_DURATION = 300; //FADE_DURATION in millis

    /**
     * Read on every bind and by getItemCount, so its size must match what the adapter was last
     * notified of.
     */
    private List<ContentItem> info;
    /**
     * Null until the first onCreateViewHolder, and afterwards replaced by each new parent's
     * context.
     */
    private Context context;



    public FundWalletRecyclerAdapter(List<ContentItem> info) {
        this.info = info;
        // A process-wide AppCompat setting, not one limited to this adapter.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Grouped by the device locale, so 2500 becomes "2,500" in an English locale.
        final String amountF = NumberFormat.getNumberInstance(Locale.getDefault()).format(info.get(position).getAmount());

        // context is set in onCreateViewHolder, which always runs before a new holder is bound.
        holder.transactionAmount.setText(String.format("%s%s", Html.fromHtml(context.getString(R.string.naira)), amountF));
        holder.transactionDateTime.setText(String.format("%s", getDateTime(info.get(position).getCreatedDate())));
        // A null transaction id is printed as "Ref: null" rather than throwing, because %s formats
        // null as text.
        holder.referenceId.setText(String.format("Ref: %s", info.get(position).getTransactionId()));
        holder.transactionType.setText(info.get(position).getTransactionType());

        // Every branch sets the icon, because a recycled holder keeps the previous row's state.
        if (info.get(position).getStatus() == 1) {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_check_circle_black_24dp);
        } else if (info.get(position).getStatus() == -1) {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_access_time_black_24dp);
        } else {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_cancel_black_24dp);
        }

        // Runs on every bind, including when recycled rows are rebound during scrolling, so rows
        // scroll in scaling up from nothing.
        setScaleAnimation(holder.itemView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_transaction_list_items, parent, false);

        context = parent.getContext();
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return info.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.transaction_status_image)
        View transactionStatusImage;
        @BindView(R.id.transaction_date)
        TextView transactionDateTime;
        @BindView(R.id.transaction_amount)
        TextView transactionAmount;
        @BindView(R.id.reference_id)
        TextView referenceId;
        @BindView(R.id.transaction_type)
        TextView transactionType;



        public ViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);


        }




    }

    private void setScaleAnimation(View view) {
        // Scales both axes from 0 to full size around the row's centre, since the pivots are 0.5
        // relative to the row itself.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * time is milliseconds since the epoch, as Date(long) expects.
     */
    private String getDateTime(long time){
        // A new formatter on each call, using the default locale and time zone: unpadded day and
        // month, and a zero-padded 12-hour clock with AM/PM.
        java.text.SimpleDateFormat formatter = new SimpleDateFormat("d/M/yyyy hh:mm aa");

        Date dt = new Date(time);

        return formatter.format(dt);
    }
}
