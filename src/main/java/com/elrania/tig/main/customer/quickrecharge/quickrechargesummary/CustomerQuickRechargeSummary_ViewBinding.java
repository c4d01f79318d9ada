/*
 * Connects a CustomerQuickRechargeSummary's annotated view fields to views under a root view. It
 * also sends clicks on the retry and back buttons to retryRecharge and goToQuickRechargePage
 * through debouncing listeners. The one-argument constructor binds against the activity window's
 * decor view. unbind nulls every bound field and detaches both listeners, and it can run only
 * once, because the cleared target makes a repeat call throw IllegalStateException.
 */
package com.elrania.tig.main.customer.quickrecharge.quickrechargesummary;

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

public class CustomerQuickRechargeSummary_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null in unbind and guards against a second call.
   */
  private CustomerQuickRechargeSummary target;

  /**
   * Holds the retry button view so unbind can remove its listener.
   */
  private View view7f0a01b7;

  /**
   * Holds the back button view for the same reason.
   */
  private View view7f0a013b;

  @UiThread
  public CustomerQuickRechargeSummary_ViewBinding(CustomerQuickRechargeSummary target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerQuickRechargeSummary_ViewBinding(final CustomerQuickRechargeSummary target,
      View source) {
    this.target = target;

    View view;
    // A lookup whose id is absent or has the wrong type fails with an exception that names the
    // quoted field.
    target.rechargeStatusMessage = Utils.findRequiredViewAsType(source, R.id.recharge_status_message, "field 'rechargeStatusMessage'", TextView.class);
    target.rechargeStatusImage = Utils.findRequiredViewAsType(source, R.id.recharge_status_image, "field 'rechargeStatusImage'", ImageView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    // The network field binds to R.id.network, not to the network_name id that DataSummary uses.
    target.network = Utils.findRequiredViewAsType(source, R.id.network, "field 'network'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    // One lookup provides both the button field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.retry_recharge, "field 'retryRecharge' and method 'retryRecharge'");
    target.retryRecharge = Utils.castView(view, R.id.retry_recharge, "field 'retryRecharge'", Button.class);
    view7f0a01b7 = view;
    // The debouncing listener drops a rapid repeat click, so one tap starts a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryRecharge();
      }
    });
    // The back button calls goToQuickRechargePage, which leads to the same goBack used by the
    // system back key.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'goToQuickRechargePage'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageButton.class);
    view7f0a013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToQuickRechargePage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerQuickRechargeSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind fails at the guard and does not touch fields that are
    // already null.
    this.target = null;

    target.rechargeStatusMessage = null;
    target.rechargeStatusImage = null;
    target.transactionId = null;
    target.dateTime = null;
    target.mobileNumber = null;
    target.network = null;
    target.amountView = null;
    target.retryRecharge = null;
    target.backButton = null;

    // Detaching the listeners stops the buttons from calling the activity after its bindings are
    // cleared.
    view7f0a01b7.setOnClickListener(null);
    view7f0a01b7 = null;
    view7f0a013b.setOnClickListener(null);
    view7f0a013b = null;
  }
}
