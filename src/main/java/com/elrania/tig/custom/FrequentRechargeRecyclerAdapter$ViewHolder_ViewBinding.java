/*
 * Fills a FrequentRechargeRecyclerAdapter row holder's fields from one inflated row view and
 * clears them on unbind. Every lookup is required: a missing id, or a view of the wrong class,
 * throws while binding and names the field. The status image is looked up as a plain View with no
 * cast, so any view class under that id fits. unbind works only once.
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

public class FrequentRechargeRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FrequentRechargeRecyclerAdapter.ViewHolder target;

  @UiThread
  public FrequentRechargeRecyclerAdapter$ViewHolder_ViewBinding(
      FrequentRechargeRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // No type check, so the layout may use any view here; the adapter only sets its background.
    target.transactionStatusImage = Utils.findRequiredView(source, R.id.transaction_status_image, "field 'transactionStatusImage'");
    target.transactionNumber = Utils.findRequiredViewAsType(source, R.id.transaction_phone_number, "field 'transactionNumber'", TextView.class);
    target.transactionDateTime = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'transactionDateTime'", TextView.class);
    target.transactionNetwork = Utils.findRequiredViewAsType(source, R.id.transaction_network, "field 'transactionNetwork'", TextView.class);
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transaction_amount, "field 'transactionAmount'", TextView.class);
    // Only the button is bound here; the adapter attaches its click listener again on every bind.
    target.retryCharge = Utils.findRequiredViewAsType(source, R.id.retry_recharge, "field 'retryCharge'", Button.class);
    target.referenceId = Utils.findRequiredViewAsType(source, R.id.reference_id, "field 'referenceId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentRechargeRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionStatusImage = null;
    target.transactionNumber = null;
    target.transactionDateTime = null;
    target.transactionNetwork = null;
    target.transactionAmount = null;
    target.retryCharge = null;
    target.referenceId = null;
  }
}
