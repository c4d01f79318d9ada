/*
 * Connects a LoginActivity to its layout. Six widget fields are filled by id from a root view, and
 * three views get debounced click listeners that call signIn, continueAsGuest and signUpAsAgent.
 * The guest and sign-up views are looked up only for their listeners and are not stored on the
 * activity. unbind nulls the fields and removes all three listeners, and a second call throws
 * IllegalStateException.
 */
package com.elrania.tig.main.common.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.elrania.tig.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind depends on it.
   */
  private LoginActivity target;

  /**
   * The sign-in button, kept so unbind can detach its listener.
   */
  private View view7f0900c1;

  /**
   * The continue-as-guest view, held only for its listener.
   */
  private View view7f090071;

  /**
   * The agent sign-up view, held only for its listener.
   */
  private View view7f09017f;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", TextInputEditText.class);
    // The sign-in button is both a field and a click target, so a failed lookup reports both in
    // its message.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'signIn'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // Looked up with findRequiredView and never cast, because no field receives it, so any view
    // type works here.
    view = Utils.findRequiredView(source, R.id.continue_as_guest, "method 'continueAsGuest'");
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAsGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_as_agent, "method 'signUpAsAgent'");
    view7f09017f = view;
    // Each tap on the sign-up view runs signUpAsAgent, which replaces the fragment in the
    // container and adds another back-stack entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUpAsAgent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.usernameView = null;
    target.passwordView = null;
    target.loginBtn = null;
    target.progressBar = null;
    target.fragmentContainer = null;

    // All three stored views lose their listeners, so none can call into the activity once the
    // bindings are cleared.
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}
