/*
 * Connects AgentSignupFragment's fields to the views found in the given source view, and wires the
 * signup button so that a click calls target.signUp(). Each lookup throws if its id is missing or
 * has the wrong type, and names the quoted field in the error. unbind clears every field and
 * removes the button's listener, and it may run only once.
 */
package com.elrania.tig.main.common.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.elrania.tig.R;

public class AgentSignupFragment_ViewBinding implements Unbinder {
  private AgentSignupFragment target;

  private View view7f090196;

  @UiThread
  public AgentSignupFragment_ViewBinding(final AgentSignupFragment target, View source) {
    this.target = target;

    View view;
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneView'", EditText.class);
    target.altPhoneView = Utils.findRequiredViewAsType(source, R.id.alt_phone_number, "field 'altPhoneView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", TextInputEditText.class);
    target.confirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordView'", TextInputEditText.class);
    // The button is first found as a plain View, so the same object can be cast into signUpBtn and
    // also kept in view7f090196 for unbind.
    view = Utils.findRequiredView(source, R.id.signup_btn, "field 'signUpBtn' and method 'signUp'");
    target.signUpBtn = Utils.castView(view, R.id.signup_btn, "field 'signUpBtn'", Button.class);
    view7f090196 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then passes the click to signUp.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    target.signUpButtonLayout = Utils.findRequiredViewAsType(source, R.id.signup_button_layout, "field 'signUpButtonLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSignupFragment target = this.target;
    // A second unbind throws here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.phoneView = null;
    target.altPhoneView = null;
    target.passwordView = null;
    target.confirmPasswordView = null;
    target.signUpBtn = null;
    target.signUpButtonLayout = null;
    target.progressBar = null;
    target.addressView = null;
    target.imageView = null;

    // The listener refers to the fragment, so it is removed before the stored view is let go.
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
