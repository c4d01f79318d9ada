/*
 * Generated ButterKnife binder for DataSummary: the constructor finds each required view under a
 * root view, stores it in the matching field of the activity, and attaches debounced click
 * listeners that call retryRecharge and goBack. unbind undoes all of this once; a second call
 * throws.
 */
package com.elrania.tig.main.agent.quickrecharge.data;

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
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DataSummary target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f090176;

  private View view7f09004b;

  @UiThread
  public DataSummary_ViewBinding(DataSummary target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSummary_ViewBinding(final DataSummary target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.rechargeStatusMessage = Utils.findRequiredViewAsType(source, R.id.recharge_status_message, "field 'rechargeStatusMessage'", TextView.class);
    target.rechargeStatusImage = Utils.findRequiredViewAsType(source, R.id.recharge_status_image, "field 'rechargeStatusImage'", ImageView.class);
    target.transactionId = Utils.findRequiredViewAsType(source, R.id.transaction_id, "field 'transactionId'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mobileNumber'", TextView.class);
    target.network = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'network'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.dataView = Utils.findRequiredViewAsType(source, R.id.data, "field 'dataView'", TextView.class);
    // Looked up first as a plain View so the same instance can be stored for unbind, cast into the
    // field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.retry_recharge, "field 'retryRecharge' and method 'retryRecharge'");
    target.retryRecharge = Utils.castView(view, R.id.retry_recharge, "field 'retryRecharge'", Button.class);
    view7f090176 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a quick double tap does not start MainActivity twice.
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
    DataSummary target = this.target;
    // unbind may run only once per binding; the null target marks an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call fails the check above even though field
    // clearing follows.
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

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous listener classes.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
  }
}
