/*
 * Shows airtime and data transactions in a RecyclerView, one row per ContentItem.
 * onCreateViewHolder inflates the row layout and saves the parent's Context, which
 * onBindViewHolder later needs for the currency string, so a holder must be created before any
 * bind. Each bind fills the row's text from the item at that position, picks the status icon and
 * the retry button's visibility from the status code, and plays a scale-in animation. Retry clicks
 * go to the listener set through setCustomButtonListner, along with the row's position, item and
 * holder.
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
import com.elrania.tig.model.response.agent.airtimedataresponse.ContentItem;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AirtimeDataTransactionsRecyclerAdapter extends RecyclerView.Adapter<AirtimeDataTransactionsRecyclerAdapter.ViewHolder> {

    /**
     * Highest position that setAnimation has animated. It starts at -1, so position 0 is the first
     * to qualify.
     */
    private int lastPosition = -1;
    /**
     * Shared by setFadeAnimation and setScaleAnimation.
     */
    private static final int FADE_DURATION = 300; //FADE_DURATION in millis

    private RepeatQuickRechargeListener customListener;

    private List<ContentItem> info;
    private Context context;



    public AirtimeDataTransactionsRecyclerAdapter(List<ContentItem> info) {
        this.info = info;
        // This static switch turns on AppCompat's loading of vector drawables from resources for
        // the whole process, not just this adapter.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Groups digits by the device locale, so an amount of 1500 shows as 1,500 under an English
        // locale.
        final String amountF = NumberFormat.getNumberInstance(Locale.getDefault()).format(info.get(position).getAmount());

        // The currency symbol is a string resource parsed as HTML, placed directly before the
        // formatted amount with no space.
        holder.transactionAmount.setText(String.format("%s%s", Html.fromHtml(context.getString(R.string.naira)), amountF));
        holder.transactionDateTime.setText(String.format("%s", getDateTime(info.get(position).getCreatedDate())));
        holder.transactionNetwork.setText(info.get(position).getNetworkName());
        holder.transactionNumber.setText(info.get(position).getToMsisdn());
        holder.referenceId.setText(String.format("Ref: %s", info.get(position).getTransactionId()));



        //replace (_) with spaces
        String trans_type = info.get(position).getTransactionType();
                                                // Underscores become spaces and the text is then
                                                // lowercased, so a type such as DATA_BUNDLE shows as
                                                // data bundle.
                                                trans_type = trans_type.replace("_"," ");
                                                trans_type = trans_type.toLowerCase();

        holder.transactionType.setText(trans_type);
        holder.transactionType.setVisibility(View.VISIBLE);


        // Status 1 shows the check icon and the retry button. Status 0 and any unknown value show
        // the cancel icon, and -1 shows the clock icon; all of these hide the button. Every branch
        // sets both the icon and the button visibility, because a recycled holder keeps whatever
        // the previous row set.
        if (info.get(position).getStatus() == 1) {

            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_check_circle_black_24dp);

            holder.retryCharge.setVisibility(View.VISIBLE);




        } else if (info.get(position).getStatus() == 0) {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_cancel_black_24dp);

            holder.retryCharge.setVisibility(View.GONE);





        } else if (info.get(position).getStatus() == -1) {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_access_time_black_24dp);

            holder.retryCharge.setVisibility(View.GONE);


        } else {
            holder.transactionStatusImage.setBackgroundResource(R.drawable.ic_cancel_black_24dp);

            holder.retryCharge.setVisibility(View.GONE);
        }

        // Two decimals in the default locale's format, so a commission of 12.5 shows as 12.50.
        holder.commissionAmount.setText(String.format("%.2f", info.get(position).getCommission()));


        // Stores the bound position on the button itself, so code that only has the view can tell
        // which row it belongs to.
        holder.retryCharge.setTag(position);

        // A new listener replaces the old one on every bind, so a click reports this bind's
        // position and holder, not those of a row the holder showed earlier.
        holder.retryCharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Any exception, including one caused by no listener having been set, is
                    // caught and printed, so a click does not crash the list.
                    customListener.onRepeatQuickRechargeClickListner(position, info.get(position), holder);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Runs on every bind, so rows that are rebound while scrolling back also scale in again.
        setScaleAnimation(holder.itemView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_list_items, parent, false);

        // Kept so that onBindViewHolder can resolve the currency string resource.
        context = parent.getContext();
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return info.size();
    }

    /**
     * Holds one row's views. The fields are package-private so that the binding class can assign
     * them from the constructor's ButterKnife.bind call.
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
        @BindView(R.id.transaction_commission_amount)
        TextView commissionAmount;
        @BindView(R.id.retry_recharge)
        Button retryCharge;
        @BindView(R.id.reference_id)
        TextView referenceId;
        @BindView(R.id.transaction_type)
        TextView transactionType;



        public ViewHolder(View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);


        }




    }

    private void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    private void setScaleAnimation(View view) {
        // Grows the view from zero to full size on both axes, pivoting on its centre (0.5 of its
        // own width and height).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }

    /**
     * Only a position greater than lastPosition slides in, so scrolling back to earlier rows does
     * not replay the animation. It loads its animation with context, which is set in
     * onCreateViewHolder.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private String getDateTime(long time){
        // Formats epoch milliseconds in the default time zone. The pattern gives day and month
        // without leading zeros, a two-digit 12-hour hour, minutes and an AM/PM marker.
        java.text.SimpleDateFormat formatter = new SimpleDateFormat("d/M/yyyy hh:mm aa");

        Date dt = new Date(time);

        return formatter.format(dt);
    }

    /**
     * Callback for retry-button clicks. It receives the clicked row's position, its ContentItem
     * and its holder.
     */
    public interface RepeatQuickRechargeListener {
        void onRepeatQuickRechargeClickListner(int position, ContentItem content, ViewHolder holder);
    }

    /**
     * Use to set the click listener to handle clicks here
     */
    public void setCustomButtonListner(RepeatQuickRechargeListener listener) {
        // Only one listener is held, and a later call replaces it. onClick reads the field at
        // click time, so the listener can be set any time before a click.
        this.customListener = listener;
    }
}
