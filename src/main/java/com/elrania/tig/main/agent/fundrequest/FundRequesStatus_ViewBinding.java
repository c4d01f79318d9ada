/*
 * The one-argument constructor binds against the activity window's decor view. The two-argument
 * one looks up each view by id and fails with a message naming the field if a view is missing or
 * of the wrong type. The done button gets a DebouncingOnClickListener, which ignores taps that
 * follow too closely on one it has already handled.
 */
package com.elrania.tig.main.agent.fundrequest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

/**
 * Binds FundRequesStatus's fields to its layout and the done button to done(). unbind() undoes
 * both, once.
 */
public class FundRequesStatus_ViewBinding implements Unbinder {
  private FundRequesStatus target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View view7f09009c;

  @UiThread
  public FundRequesStatus_ViewBinding(FundRequesStatus target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundRequesStatus_ViewBinding(final FundRequesStatus target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", TextView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
    target.referenceView = Utils.findRequiredViewAsType(source, R.id.reference, "field 'referenceView'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'done'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundRequesStatus target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.statusImage = null;
    target.statusMessage = null;
    target.amountView = null;
    target.referenceView = null;
    target.doneButton = null;

    // Removing the listener drops the view's reference to the activity held through target.
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
  }
}
