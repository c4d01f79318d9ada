/*
 * Connects PaystackPaymentActivity's cardForm and pciLabel fields to the views in its layout, and
 * clears both again on unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.elrania.tig.main.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braintreepayments.cardform.view.CardForm;
import com.elrania.tig.R;

public class PaystackPaymentActivity_ViewBinding implements Unbinder {
  private PaystackPaymentActivity target;

  @UiThread
  public PaystackPaymentActivity_ViewBinding(PaystackPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaystackPaymentActivity_ViewBinding(PaystackPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.cardForm = Utils.findRequiredViewAsType(source, R.id.card_form, "field 'cardForm'", CardForm.class);
    target.pciLabel = Utils.findRequiredViewAsType(source, R.id.pci_label, "field 'pciLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaystackPaymentActivity target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardForm = null;
    target.pciLabel = null;
  }
}
