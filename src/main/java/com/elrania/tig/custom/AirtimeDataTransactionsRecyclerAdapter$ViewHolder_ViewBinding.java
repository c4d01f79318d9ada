/*
 * Connects one transaction row's ViewHolder fields to the views inside its item layout, and later
 * releases them. The constructor finds each view by resource id in the given source view and
 * stores it on the holder. unbind clears those fields and drops the holder, so it may run only
 * once for each binding.
 */
package com.elrania.tig.custom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class AirtimeDataTransactionsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirtimeDataTransactionsRecyclerAdapter.ViewHolder target;

  @UiThread
  public AirtimeDataTransactionsRecyclerAdapter$ViewHolder_ViewBinding(
      AirtimeDataTransactionsRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming the field if the id is absent from source. The
    // status image is kept as a plain View, while every other field is also checked against its
    // expected widget class.
    target.transactionStatusImage = Utils.findRequiredView(source, R.id.transaction_status_image, "field 'transactionStatusImage'");
    target.transactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_phone_number, "field 'transactionNumber'", TextView.class);
    target.transactionDateTime = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDateTime'", TextView.class);
    target.transactionNetwork = Utils.findRequiredViewAsType(source, R.id.transaction_network, "field 'transactionNetwork'", TextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);
    target.commissionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_commission_amount, "field 'commissionAmount'", TextView.class);
    // The retry button is checked as a Button, so a layout that gives retry_recharge another
    // widget type fails here rather than later.
    target.retryCharge = Utils.findRequiredViewAsType(source, R.id.retry_recharge, "field 'retryCharge'", Button.class);
    target.referenceId = Utils.findRequiredViewAsType(source, R.id.reference_id, "field 'referenceId'", TextView.class);
    target.transactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'transactionType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirtimeDataTransactionsRecyclerAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are reset, so the binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.transactionStatusImage = null;
    target.transactionNumber = null;
    target.transactionDateTime = null;
    target.transactionNetwork = null;
    target.transactionAmount = null;
    target.commissionAmount = null;
    target.retryCharge = null;
    target.referenceId = null;
    target.transactionType = null;
  }
}
