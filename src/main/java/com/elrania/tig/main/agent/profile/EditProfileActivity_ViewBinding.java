/*
 * The constructors find each view by id, in the window's decor view or in a given root, and store
 * it on the activity. A lookup fails with a message naming the field if the view is missing or of
 * the wrong type. Only the save button gets a listener: a DebouncingOnClickListener that ignores
 * taps arriving too soon after one it has handled. unbind() nulls every field and removes that
 * listener.
 */
package com.elrania.tig.main.agent.profile;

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

/**
 * Binds the agent edit-profile views and routes save-button taps to saveProfile(). unbind() may be
 * called only once.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * The save button view, kept so unbind can remove its listener.
   */
  private View view7f09017a;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the saveButton field and the click handler.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'saveProfile'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", ImageButton.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfile();
      }
    });
    // The remaining views carry no listeners and are only assigned to fields.
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", EditText.class);
    target.altPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.alt_phone_number, "field 'altPhoneNumberView'", EditText.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // target is cleared before the fields, so a second call throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.saveButton = null;
    target.firstNameView = null;
    target.lastNameView = null;
    target.emailView = null;
    target.phoneNumberView = null;
    target.altPhoneNumberView = null;
    target.addressView = null;
    target.progressBar = null;

    // Removing the listener also drops the view's link to the activity held by the click handler.
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
