/*
 * Binds a VerificationCodeActivity's fields to views found under a root view and sends taps on the
 * resend view to its resendCode method. unbind clears those fields and the listener, and works
 * only once per binding.
 */
package com.elrania.tig.main.agent.auth;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;
import com.elrania.tig.custom.PinEntryEditText;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  /**
   * Keeps the resend view so that unbind can remove its click listener.
   */
  private View view7f0900d6;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.pinEntryEditText = Utils.findRequiredViewAsType(source, R.id.txt_pin_entry, "field 'pinEntryEditText'", PinEntryEditText.class);
    // The same view both fills the resendCode field and gets the click listener, so it is looked
    // up only once.
    view = Utils.findRequiredView(source, R.id.resend_code, "field 'resendCode' and method 'resendCode'");
    target.resendCode = Utils.castView(view, R.id.resend_code, "field 'resendCode'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resendCode();
      }
    });
    target.verificationTitle = Utils.findRequiredViewAsType(source, R.id.verification_title, "field 'verificationTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinEntryEditText = null;
    target.resendCode = null;
    target.verificationTitle = null;
    target.progressBar = null;

    // Removing the listener stops taps from calling into the activity after unbinding.
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
