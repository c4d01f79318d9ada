/*
 * Fills the ChangePasswordByUser fields from the views with matching ids under a root view, and
 * forwards debounced clicks on the change-password button to changePassword. unbind clears those
 * fields and the listener. The one-argument constructor takes the activity's decor view as the
 * root. A second unbind call throws IllegalStateException, because target is null after the first.
 */
package com.elrania.tig.main.common.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.elrania.tig.R;

public class ChangePasswordByUser_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private ChangePasswordByUser target;

  /**
   * The change-password button, kept only so unbind can detach its listener.
   */
  private View view7f090058;

  @UiThread
  public ChangePasswordByUser_ViewBinding(ChangePasswordByUser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordByUser_ViewBinding(final ChangePasswordByUser target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or any view of another type, makes this constructor throw with
    // the field's name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPasswordView = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordView'", TextInputEditText.class);
    target.newPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordView'", TextInputEditText.class);
    target.confirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPasswordView'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'changePasswordBtn' and method 'changePassword'");
    target.changePasswordBtn = Utils.castView(view, R.id.change_password_btn, "field 'changePasswordBtn'", Button.class);
    view7f090058 = view;
    // On top of the button being disabled while a request runs, the debounced listener ignores a
    // repeat tap that arrives before its re-enable is posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordByUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the null check instead of redoing
    // the work.
    this.target = null;

    target.toolbar = null;
    target.oldPasswordView = null;
    target.newPasswordView = null;
    target.confirmPasswordView = null;
    target.changePasswordBtn = null;
    target.progressBar = null;

    // Detaching the listener removes the button's reference to the activity through the click
    // handler.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
