/*
 * Lists earlier quick recharges in a RecyclerView and lets the user repeat one. onCreateViewHolder
 * inflates the customer row layout and saves the parent's Context, which onBindViewHolder needs
 * for the currency string, so a holder must exist before any bind. Each bind writes the amount,
 * date, network, number and payment reference from the item at that position and picks the status
 * icon. It also sends retry-button clicks to the listener set through setCustomButtonListner.
 */
package com.elrania.tig.custom;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrania.tig.R;
import com.elrania.tig.model.response.common.quickrechargetransactions.ContentItem;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FrequentRechargeRecyclerAdapter extends RecyclerView.Adapter<FrequentRechargeRecyclerAdapter.ViewHolder> {

    /**
     * Highest position that setAnimation has animated. It starts at -1, so position 0 is the first
     * to qualify.
     */
    private int lastPosition = -1;
    /**
     * One second, used by both the fade helper and the scale helper.
     */
    private static final int FADE_DURATION = 1000; //FADE_DURATION in millis

    /**
     * Package-private, and null until setCustomButtonListner is called.
     */
    RepeatQuickRechargeListener customListener;

    private List<ContentItem> info;
    private Context context;



    public FrequentRechargeRecyclerAdapter(List<ContentItem> info) {
        this.info = info;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Groups digits by the default locale, so 25000 shows as 25,000 under an English locale.
        final String amountF = NumberFormat.getNumberInstance(Locale.getDefault()).format(info.get(position).getAmount());

        holder.transactionAmount.setText(String.format("%s%s", Html.fromHtml(context.getString(R.string.naira)), amountF));
        holder.transactionDateTime.setText(String.format("%s", getDateTime(info.get(position).getCreatedDate())));
        holder.transactionNetwork.setText(info.get(position).getNetworkName());
        holder.transactionNumber.setText(info.get(position).getToMsisdn());
        // The payment reference follows a "Ref: " prefix, so a reference of 123 shows as Ref: 123.
        holder.referenceId.setText(String.format("Ref: %s", info.get(position).getPaymentRef().toString()));

        // Every branch sets the icon, because a recycled holder keeps the previous row's state. Any
        // status other than 1 or -1 shows the cancel icon. Button visibility is never changed here.
        if (info.get(position).getStatus() == 1) {

            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_check_circle_black_24dp);

        } else if (info.get(position).getStatus() == -1) {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_access_time_black_24dp);
        } else {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_cancel_black_24dp);
        }

        // Stores the bound position on the button, for code that only has the view.
        holder.retryCharge.setTag(position);

        // Replaced on every bind, so a click reports the current row's position and holder rather
        // than those of a row the holder showed before.
        holder.retryCharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Any exception, including one from an unset listener, is printed and
                    // swallowed, so a click does not crash the list.
                    customListener.onRepeatQuickRechargeClickListner(position, info.get(position), holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_transaction_list_items, parent, false);

        // Saved for the string lookup in onBindViewHolder.
        context = parent.getContext();
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return info.size();
    }

    /**
     * Holds one recharge row's views. The fields are package-private so that the constructor's
     * ButterKnife.bind call can fill them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.transaction_status_image)
        View transactionStatusImage;
        @BindView(R.id.transaction_phone_number)
        TextView transactionNumber;
        @BindView(R.id.transaction_date)
        TextView transactionDateTime;
        @BindView(R.id.transaction_network)
        TextView transactionNetwork;
        @BindView(R.id.transaction_amount)
        TextView transactionAmount;
        @BindView(R.id.retry_recharge)
        Button retryCharge;
        @BindView(R.id.reference_id)
        TextView referenceId;



        public ViewHolder(View itemView) {
            super(itemView);


            // Fills the annotated fields from itemView. A layout that lacks one of the ids fails
            // here, when the holder is created, rather than during a bind.
            ButterKnife.bind(this, itemView);


        }




    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Scales from zero to full size around the view's own centre over FADE_DURATION.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Loads the platform's built-in slide-in resource through context, which is set in
            // onCreateViewHolder.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private String getDateTime(long time){
        // A new formatter is built on each call and uses the default time zone. The pattern gives
        // day and month without leading zeros, a two-digit 12-hour hour, minutes and an AM/PM
        // marker.
        java.text.SimpleDateFormat formatter = new SimpleDateFormat("d/M/yyyy hh:mm aa");

        Date dt = new Date(time);

        return formatter.format(dt);
    }

    public interface RepeatQuickRechargeListener {
        /**
         * Receives the clicked row's position, its ContentItem and its holder.
         */
        void onRepeatQuickRechargeClickListner(int position, ContentItem content, ViewHolder holder);
    }

    /**
     * Use to set the click listener to handle clicks here
     */
    public void setCustomButtonListner(RepeatQuickRechargeListener listener) {
        // Holds a single listener, and a later call replaces it. onClick reads the field at click
        // time.
        this.customListener = listener;
    }
}
