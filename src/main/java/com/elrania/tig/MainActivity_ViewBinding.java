/*
 * Connects MainActivity's annotated fields to the views under a root view and sends the four card
 * clicks to the activity's handler methods. The two-argument constructor looks the views up in
 * field order and throws if an id is missing or its view has the wrong class; the message names
 * the field. The four clicked views are stored so unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.elrania.tig;

import android.view.View;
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

/**
 * Binds MainActivity's fields to its layout and its four cards to their click handlers. unbind()
 * undoes both, once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also serves as the marker that the bindings are gone.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the buy-airtime card's click listener.
   */
  private View view7f090066;

  /**
   * Kept only so unbind can remove the buy-data card's click listener.
   */
  private View view7f090067;

  /**
   * Kept only so unbind can remove the fund-wallet card's click listener.
   */
  private View view7f0900b4;

  /**
   * Kept only so unbind can remove the edit-profile card's click listener.
   */
  private View view7f0900a2;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Using the decor view as the root means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or its view is not a Toolbar, so a layout change surfaces here
    // rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.walletBalanceView = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalanceView'", TextView.class);
    target.commissionBalanceView = Utils.findRequiredViewAsType(source, R.id.commission_balance, "field 'commissionBalanceView'", TextView.class);
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.buy_airtime, "field 'buyAirtimeView' and method 'displayAirtimePage'");
    target.buyAirtimeView = Utils.castView(view, R.id.buy_airtime, "field 'buyAirtimeView'", CardView.class);
    view7f090066 = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not start the
    // airtime screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayAirtimePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_data, "field 'buyDataView' and method 'displayDataPage'");
    target.buyDataView = Utils.castView(view, R.id.buy_data, "field 'buyDataView'", CardView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayDataPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fund_wallet, "field 'fundWalletView' and method 'displayFundWalletPage'");
    target.fundWalletView = Utils.castView(view, R.id.fund_wallet, "field 'fundWalletView'", CardView.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayFundWalletPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile, "field 'editProfileView' and method 'displayEditProfilePage'");
    target.editProfileView = Utils.castView(view, R.id.edit_profile, "field 'editProfileView'", CardView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayEditProfilePage();
      }
    });
    target.recentTransactionsView = Utils.findRequiredViewAsType(source, R.id.recent_transactions, "field 'recentTransactionsView'", RecyclerView.class);
    target.noRecentTransactions = Utils.findRequiredViewAsType(source, R.id.no_recent_transactions, "field 'noRecentTransactions'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views after unbinding.
    target.toolbar = null;
    target.walletBalanceView = null;
    target.commissionBalanceView = null;
    target.buyAirtimeView = null;
    target.buyDataView = null;
    target.fundWalletView = null;
    target.editProfileView = null;
    target.recentTransactionsView = null;
    target.noRecentTransactions = null;
    target.progressBar = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
