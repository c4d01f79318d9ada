/*
 * Generated ButterKnife binder for AgentQuickRechargeSummary: the constructor resolves each
 * required view under a root view into the activity's fields and attaches debounced listeners that
 * call retryRecharge and goBack. unbind nulls those fields and removes the listeners, and it may
 * run only once.
 */
package com.elrania.tig.main.agent.quickrecharge.quickrechargesummary;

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

public class AgentQuickRechargeSummary_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here means the bindings are already cleared.
   */
  private AgentQuickRechargeSummary target;

  /**
   * Kept so unbind can remove the click listeners from the same view instances they were attached
   * to.
   */
  private View view7f090176;

  private View view7f09004b;

  @UiThread
  public AgentQuickRechargeSummary_ViewBinding(AgentQuickRechargeSummary target) {
    // Uses the window's decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentQuickRechargeSummary_ViewBinding(final AgentQuickRechargeSummary target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the expected type; the
    // quoted field name is used in that message.
    target.rechargeStatusMessage = Utils.findRequiredViewAsType(source, R.id.recharge_status_message, "field 'rechargeStatusMessage'", TextView.class);
    target.rechargeStatusImage = Utils.findRequiredViewAsType(source, R.id.recharge_status_image, "field 'rechargeStatusImage'", ImageView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'network'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    // Fetched as a View first so one instance serves the field, the stored reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.retry_recharge, "field 'retryRecharge' and method 'retryRecharge'");
    target.retryRecharge = Utils.castView(view, R.id.retry_recharge, "field 'retryRecharge'", Button.class);
    view7f090176 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again after the
    // first, which keeps a double tap from launching MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryRecharge();
      }
    });
    target.commisionAmountView = Utils.findRequiredViewAsType(source, R.id.commission_amount, "field 'commisionAmountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backBtn' and method 'goBack'");
    target.backBtn = Utils.castView(view, R.id.back_button, "field 'backBtn'", ImageButton.class);
    view7f09004b = view;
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
    AgentQuickRechargeSummary target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeStatusMessage = null;
    target.rechargeStatusImage = null;
    target.transactionId = null;
    target.dateTime = null;
    target.mobileNumber = null;
    target.network = null;
    target.amountView = null;
    target.retryRecharge = null;
    target.commisionAmountView = null;
    target.backBtn = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
  }
}
