/*
 * Looks up each view that RechargeDetailsActivity's fields need inside the given root view,
 * assigns them straight onto the activity, and attaches a debouncing click listener that calls
 * performQuickRecharge. The one-argument constructor searches the window's decor view, so it only
 * works after setContentView. view7f090167 keeps the clicked view so that unbind can detach that
 * listener later. target is nulled on unbind, so a repeated unbind throws.
 */
package com.elrania.tig.main.agent.quickrecharge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

/**
 * Binds RechargeDetailsActivity's fields to its layout and the recharge button to
 * performQuickRecharge. unbind() undoes both, once.
 */
public class RechargeDetailsActivity_ViewBinding implements Unbinder {
  private RechargeDetailsActivity target;

  private View view7f090167;

  @UiThread
  public RechargeDetailsActivity_ViewBinding(RechargeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailsActivity_ViewBinding(final RechargeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
    target.networkView = Utils.findRequiredViewAsType(source, R.id.network, "field 'networkView'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.nairaSignView = Utils.findRequiredViewAsType(source, R.id.naira_sign, "field 'nairaSignView'", TextView.class);
    target.mainWalletView = Utils.findRequiredViewAsType(source, R.id.main_wallet, "field 'mainWalletView'", RadioButton.class);
    target.commissionWalletView = Utils.findRequiredViewAsType(source, R.id.commission_wallet, "field 'commissionWalletView'", RadioButton.class);
    // The description names both the field and the click method, so the error raised for a missing
    // view points at both.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'performQuickRecharge'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    view7f090167 = view;
    // Debouncing ignores further taps until the current one has been dispatched, which keeps a
    // fast double tap from calling performQuickRecharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    RechargeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on a repeated unbind fails the null check above instead of clearing fields again.
    this.target = null;

    target.phoneNumberView = null;
    target.networkView = null;
    target.amountView = null;
    target.nairaSignView = null;
    target.mainWalletView = null;
    target.commissionWalletView = null;
    target.rechargeBtn = null;
    target.quickRechargeButtonLayout = null;
    target.progressBar = null;
    target.toolbar = null;

    // The anonymous listener holds the activity, so it is removed to stop the button keeping a
    // reference to it.
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
