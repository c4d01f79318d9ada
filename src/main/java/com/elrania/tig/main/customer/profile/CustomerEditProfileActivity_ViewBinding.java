/*
 * Binds CustomerEditProfileActivity's save button, four text fields, progress bar and toolbar to
 * the views with matching ids under a root view, and routes save-button taps to saveProfile.
 * unbind clears all seven fields and removes the save listener. It may run only once for each
 * binding.
 */
package com.elrania.tig.main.customer.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class CustomerEditProfileActivity_ViewBinding implements Unbinder {
  private CustomerEditProfileActivity target;

  /**
   * Holds the save button so unbind can remove its listener without a lookup.
   */
  private View view7f09017a;

  @UiThread
  public CustomerEditProfileActivity_ViewBinding(CustomerEditProfileActivity target) {
    // Uses the window's decor view, so the search covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerEditProfileActivity_ViewBinding(final CustomerEditProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description when the id is missing, or in castView
    // when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'saveProfile'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", ImageButton.class);
    view7f09017a = view;
    // Rapid repeated taps reach saveProfile once, so one burst of taps sends one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerEditProfileActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.phoneNumberView = null;
    target.progressBar = null;
    target.toolbar = null;

    // The listener captures target, so removing it stops the button from keeping the finished
    // activity reachable.
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
