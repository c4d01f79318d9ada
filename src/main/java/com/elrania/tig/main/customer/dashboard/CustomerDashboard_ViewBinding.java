/*
 * Looks up each view CustomerDashboard needs under a root view, stores them in the activity's
 * fields, and sends taps on the data, airtime and transactions views to the activity's display
 * methods. The constructor must run after the activity's layout is set, because a missing id or a
 * view of the wrong type throws. unbind reverses both steps: it nulls every field it filled and
 * removes the three click listeners. It keeps the clickable views in its three View fields for
 * that purpose.
 */
package com.elrania.tig.main.customer.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class CustomerDashboard_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CustomerDashboard target;

  /**
   * Kept, like the two fields below, so unbind can detach the listener without another lookup.
   */
  private View view7f090069;

  private View view7f090068;

  private View view7f090113;

  @UiThread
  public CustomerDashboard_ViewBinding(CustomerDashboard target) {
    // The decor view is the root of the whole window, so every id is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerDashboard_ViewBinding(final CustomerDashboard target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws the same way when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.buy_data_layout, "field 'buyDataLayout' and method 'displayDataPage'");
    target.buyDataLayout = Utils.castView(view, R.id.buy_data_layout, "field 'buyDataLayout'", LinearLayout.class);
    view7f090069 = view;
    // Taps that follow too quickly on a debounced view are ignored, so a double tap calls
    // displayDataPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayDataPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_airtime_layout, "field 'buyAirtimeLayout' and method 'displayAirtimePage'");
    target.buyAirtimeLayout = Utils.castView(view, R.id.buy_airtime_layout, "field 'buyAirtimeLayout'", LinearLayout.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayAirtimePage();
      }
    });
    // These views need only the field set, so each is found and cast in one call; a missing or
    // mistyped view still throws.
    target.frequentRechargeView = Utils.findRequiredViewAsType(source, R.id.frequent_recharge, "field 'frequentRechargeView'", RecyclerView.class);
    target.recentTransactionsView = Utils.findRequiredViewAsType(source, R.id.recent_transactions, "field 'recentTransactionsView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.recentTransactionsTitle = Utils.findRequiredViewAsType(source, R.id.recent_transactions_title, "field 'recentTransactionsTitle'", TextView.class);
    target.frequentRechargeTitle = Utils.findRequiredViewAsType(source, R.id.frequent_recharge_title, "field 'frequentRechargeTitle'", TextView.class);
    target.noFrequentRecharge = Utils.findRequiredViewAsType(source, R.id.no_frequent_recharge, "field 'noFrequentRecharge'", TextView.class);
    target.noRecentTransactions = Utils.findRequiredViewAsType(source, R.id.no_recent_transactions, "field 'noRecentTransactions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_transaction_layout, "field 'myTransactionView' and method 'displayRecentTransactionsPage'");
    target.myTransactionView = Utils.castView(view, R.id.my_transaction_layout, "field 'myTransactionView'", CardView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayRecentTransactionsPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDashboard target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of silently
    // repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is being
    // discarded.
    target.toolbar = null;
    target.buyDataLayout = null;
    target.buyAirtimeLayout = null;
    target.frequentRechargeView = null;
    target.recentTransactionsView = null;
    target.progressBar = null;
    target.recentTransactionsTitle = null;
    target.frequentRechargeTitle = null;
    target.noFrequentRecharge = null;
    target.noRecentTransactions = null;
    target.myTransactionView = null;

    // Each anonymous listener captures target, so removing them stops these views from keeping the
    // activity reachable.
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
  }
}
