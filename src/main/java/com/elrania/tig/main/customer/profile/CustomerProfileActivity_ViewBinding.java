/*
 * Binds CustomerProfileActivity's edit button, four text views and toolbar to the views with
 * matching ids, and sends edit-button taps to editProfile. unbind clears those six fields, removes
 * the listener, and throws if the bindings were already cleared.
 */
package com.elrania.tig.main.customer.profile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class CustomerProfileActivity_ViewBinding implements Unbinder {
  private CustomerProfileActivity target;

  /**
   * Kept so unbind can remove the edit button's listener.
   */
  private View view7f0900a6;

  @UiThread
  public CustomerProfileActivity_ViewBinding(CustomerProfileActivity target) {
    // The decor view roots the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerProfileActivity_ViewBinding(final CustomerProfileActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description when the id is missing, or when the view
    // is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'editProfile'");
    target.editButton = Utils.castView(view, R.id.edit_button, "field 'editButton'", ImageButton.class);
    view7f0900a6 = view;
    // Debounced, so a quick double tap starts the edit screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfile();
      }
    });
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", TextView.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextView.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerProfileActivity target = this.target;
    // A null target means unbind already ran; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editButton = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.phoneNumberView = null;
    target.toolbar = null;

    // The listener captures target, so removing it lets the activity be released along with its
    // views.
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
