/*
 * Connects a DataSummary's annotated view fields to views found under a root view. It also sends
 * clicks on the retry and back buttons to retryRecharge and goBack through debouncing listeners.
 * The one-argument constructor uses the activity window's decor view as that root. unbind clears
 * every field it set and detaches both listeners, and it works only once: after the first call
 * target is null, so a second call throws IllegalStateException.
 */
package com.elrania.tig.main.customer.quickrecharge.data;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class DataSummary_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses it as the guard against a second call.
   */
  private DataSummary target;

  /**
   * Holds the retry button view so unbind can remove its click listener.
   */
  private View view7f0a01b7;

  /**
   * Holds the back button view for the same reason.
   */
  private View view7f0a013b;

  @UiThread
  public DataSummary_ViewBinding(DataSummary target) {
    // Binding against the decor view means every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSummary_ViewBinding(final DataSummary target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that carries the quoted field description when the id is
    // absent or the view has another type.
    target.rechargeStatusMessage = Utils.findRequiredViewAsType(source, R.id.recharge_status_message, "field 'rechargeStatusMessage'", TextView.class);
    target.rechargeStatusImage = Utils.findRequiredViewAsType(source, R.id.recharge_status_image, "field 'rechargeStatusImage'", ImageView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'network'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data, "field 'dataView'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.retry_recharge, "field 'retryRecharge' and method 'retryRecharge'");
    target.retryRecharge = Utils.castView(view, R.id.retry_recharge, "field 'retryRecharge'", Button.class);
    view7f0a01b7 = view;
    // The debouncing listener drops a rapid repeat click, so one tap starts a single DataActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryRecharge();
      }
    });
    target.commisionAmountView = Utils.findRequiredViewAsType(source, R.id.commission_amount, "field 'commisionAmountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn' and method 'goBack'");
    target.backBtn = Utils.castView(view, R.id.back_button, "field 'backBtn'", ImageButton.class);
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the guard above.
    this.target = null;

    target.rechargeStatusMessage = null;
    target.rechargeStatusImage = null;
    target.transactionId = null;
    target.dateTime = null;
    target.mobileNumber = null;
    target.network = null;
    target.amountView = null;
    target.dataView = null;
    target.retryRecharge = null;
    target.commisionAmountView = null;
    target.backBtn = null;

    // Removing the listeners stops the buttons from calling into an activity whose bindings are
    // gone.
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
  }
}
