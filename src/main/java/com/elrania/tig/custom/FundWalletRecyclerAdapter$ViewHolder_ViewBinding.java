/*
 * Fills a FundWalletRecyclerAdapter row holder's five fields from one row view and clears them on
 * unbind. A missing id, or a text field whose view is not a TextView, throws while binding and
 * names the field. unbind works once; a second call throws IllegalStateException.
 */
package com.elrania.tig.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class FundWalletRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FundWalletRecyclerAdapter.ViewHolder target;

  @UiThread
  public FundWalletRecyclerAdapter$ViewHolder_ViewBinding(
      FundWalletRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Taken as a plain View with no cast, since only its background is set.
    target.transactionStatusImage = Utils.findRequiredView(source, R.id.transaction_status_image, "field 'transactionStatusImage'");
    target.transactionDateTime = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDateTime'", TextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);
    target.referenceId = Utils.findRequiredViewAsType(source, R.id.reference_id, "field 'referenceId'", TextView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundWalletRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionStatusImage = null;
    target.transactionDateTime = null;
    target.transactionAmount = null;
    target.referenceId = null;
    target.transactionType = null;
  }
}
