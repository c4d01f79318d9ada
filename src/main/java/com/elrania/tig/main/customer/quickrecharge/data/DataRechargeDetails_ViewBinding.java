/*
 * Binds the views of DataRechargeDetails by looking each id up under a root view and assigning it
 * to the activity's fields. It also routes recharge button clicks to performQuickRecharge through
 * a debouncing listener. unbind clears those fields and the listener, and a second unbind throws.
 */
package com.elrania.tig.main.customer.quickrecharge.data;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class DataRechargeDetails_ViewBinding implements Unbinder {
  private DataRechargeDetails target;

  private View view7f090167;

  @UiThread
  public DataRechargeDetails_ViewBinding(DataRechargeDetails target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataRechargeDetails_ViewBinding(final DataRechargeDetails target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network, "field 'networkView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.nairaSignView = Utils.findRequiredViewAsType(source, R.id.naira_sign, "field 'nairaSignView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'performQuickRecharge'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    // The button view is kept here so unbind can detach its click listener.
    view7f090167 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts payment only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.performQuickRecharge();
      }
    });
    target.quickRechargeButtonLayout = Utils.findRequiredViewAsType(source, R.id.quick_recharge_button_layout, "field 'quickRechargeButtonLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataRechargeDetails target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberView = null;
    target.networkView = null;
    target.amountView = null;
    target.nairaSignView = null;
    target.rechargeBtn = null;
    target.quickRechargeButtonLayout = null;
    target.progressBar = null;
    target.toolbar = null;

    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
