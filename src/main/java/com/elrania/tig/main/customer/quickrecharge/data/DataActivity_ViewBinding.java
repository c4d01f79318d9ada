/*
 * Wires a DataActivity's views to its fields and handlers, and detaches those handlers again on
 * unbind. Selections in the two spinners and each change to the phone number text are forwarded
 * with their full callback arguments. The three clickable views call no-argument methods through
 * debouncing listeners. Every widget that gets a listener is also held privately, so unbind can
 * remove it. Build this on the UI thread once all seven ids exist under the root, and call unbind
 * only once.
 */
package com.elrania.tig.main.customer.quickrecharge.data;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class DataActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is nulled by unbind, which makes a repeat unbind
   * detectable.
   */
  private DataActivity target;

  /**
   * Spinner at R.id.data, kept so unbind can clear its selection listener. The other private views
   * below serve the same purpose for their own ids.
   */
  private View view7f090078;

  private View view7f09011f;

  /**
   * Kept because removeTextChangedListener needs the very instance that was added.
   */
  private TextWatcher view7f09011fTextWatcher;

  private View view7f090105;

  private View view7f0900f1;

  private View view7f09012a;

  private View view7f090121;

  /**
   * Looks views up in the activity's window decor view, so the content view must already be set.
   */
  @UiThread
  public DataActivity_ViewBinding(DataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fetches each view under source, throwing with the field name if an id is missing or has the
   * wrong type, then attaches its listener.
   */
  @UiThread
  public DataActivity_ViewBinding(final DataActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.data, "field 'dataView' and method 'selectData'");
    target.dataView = Utils.castView(view, R.id.data, "field 'dataView'", Spinner.class);
    view7f090078 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the spinner, the row view, the position and the row id. The spinner also
        // reports its initial selection after layout, so selectData can run without user action.
        target.selectData(p0, p1, p2, p3);
      }

      // A cleared selection is not forwarded.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'checkPhoneNumber'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view7f09011f = view;
    // Only onTextChanged forwards. Pasting 11 characters into an empty field gives start 0, before
    // 0, count 11.
    view7f09011fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkPhoneNumber(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09011fTextWatcher);
    view = Utils.findRequiredView(source, R.id.network, "field 'networkView' and method 'selectNetwork'");
    target.networkView = Utils.castView(view, R.id.network, "field 'networkView'", Spinner.class);
    view7f090105 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectNetwork(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.my_number, "field 'myNumberCheckBox' and method 'getCustomerNumber'");
    target.myNumberCheckBox = Utils.castView(view, R.id.my_number, "field 'myNumberCheckBox'", CheckBox.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCustomerNumber();
      }
    });
    // The same recharge_btn id as the airtime screen, but here it calls previewDataRequest; repeat
    // taps are debounced.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'previewDataRequest'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewDataRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_contact_view, "field 'phoneContactView' and method 'openPhoneContact'");
    target.phoneContactView = Utils.castView(view, R.id.phone_contact_view, "field 'phoneContactView'", ImageButton.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneContact();
      }
    });
  }

  /**
   * Nulls the activity's seven view fields, then removes every listener this binding attached, so
   * the captured activity is no longer reachable through its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataActivity target = this.target;
    // The first unbind nulls target, so any later call fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, which uses the local copy.
    this.target = null;

    target.toolbar = null;
    target.dataView = null;
    target.phoneNumber = null;
    target.networkView = null;
    target.myNumberCheckBox = null;
    target.rechargeBtn = null;
    target.phoneContactView = null;

    ((AdapterView<?>) view7f090078).setOnItemSelectedListener(null);
    view7f090078 = null;
    ((TextView) view7f09011f).removeTextChangedListener(view7f09011fTextWatcher);
    // The watcher reference is dropped only after it has been removed from the field.
    view7f09011fTextWatcher = null;
    view7f09011f = null;
    ((AdapterView<?>) view7f090105).setOnItemSelectedListener(null);
    view7f090105 = null;
    // Click listeners are replaced with null, since a view holds a single OnClickListener.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
