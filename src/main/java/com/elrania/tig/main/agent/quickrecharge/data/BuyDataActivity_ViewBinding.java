/*
 * Connects BuyDataActivity's fields to views under the source root and routes their events. Taps
 * on the my-number checkbox, the contact button and the recharge button call getCustomerNumber,
 * openPhoneContact and previewDataRequest. Phone-number edits go to checkPhoneNumber, and
 * selections on the data and network spinners go to selectData and selectNetwork. Every view given
 * a listener is stored in its own field, and unbind uses those fields to detach each listener
 * before dropping the references. After unbind the activity's bound fields are null, and a second
 * unbind throws.
 */
package com.elrania.tig.main.agent.quickrecharge.data;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;
import com.elrania.tig.custom.NoDefaultSpinner;

public class BuyDataActivity_ViewBinding implements Unbinder {
  private BuyDataActivity target;

  private View view7f0900f2;

  private View view7f09012a;

  private TextWatcher view7f09012aTextWatcher;

  private View view7f090129;

  private View view7f09006e;

  private View view7f0900f9;

  private View view7f09015a;

  @UiThread
  public BuyDataActivity_ViewBinding(BuyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDataActivity_ViewBinding(final BuyDataActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The checkbox uses a click listener, so getCustomerNumber runs when the user taps it but not
    // when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.my_number, "field 'myNumberCheckBox' and method 'getCustomerNumber'");
    target.myNumberCheckBox = Utils.castView(view, R.id.my_number, "field 'myNumberCheckBox'", CheckBox.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCustomerNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'checkPhoneNumber'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view7f09012a = view;
    // Only onTextChanged forwards. The watcher is kept in a field because removing it later needs
    // the same instance.
    view7f09012aTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f09012aTextWatcher);
    view = Utils.findRequiredView(source, R.id.phone_contact_view, "field 'phoneContactView' and method 'openPhoneContact'");
    target.phoneContactView = Utils.castView(view, R.id.phone_contact_view, "field 'phoneContactView'", ImageButton.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneContact();
      }
    });
    // Both spinners are bound as NoDefaultSpinner and cast to AdapterView to attach listeners;
    // onNothingSelected does nothing for either.
    view = Utils.findRequiredView(source, R.id.data, "field 'dataView' and method 'selectData'");
    target.dataView = Utils.castView(view, R.id.data, "field 'dataView'", NoDefaultSpinner.class);
    view7f09006e = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectData(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.network, "field 'networkView' and method 'selectNetwork'");
    target.networkView = Utils.castView(view, R.id.network, "field 'networkView'", NoDefaultSpinner.class);
    view7f0900f9 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.selectNetwork(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'previewDataRequest'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewDataRequest();
      }
    });
    // The remaining three views take no listeners, so none of them is kept for unbind.
    target.frequentRechargeView = Utils.findRequiredViewAsType(source, R.id.frequent_recharge, "field 'frequentRechargeView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.lastThreeRechargeLayout = Utils.findRequiredViewAsType(source, R.id.last_three_recharge_layout, "field 'lastThreeRechargeLayout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDataActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myNumberCheckBox = null;
    target.phoneNumber = null;
    target.phoneContactView = null;
    target.dataView = null;
    target.networkView = null;
    target.rechargeBtn = null;
    target.frequentRechargeView = null;
    target.progressBar = null;
    target.lastThreeRechargeLayout = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    ((TextView) view7f09012a).removeTextChangedListener(view7f09012aTextWatcher);
    view7f09012aTextWatcher = null;
    view7f09012a = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    ((AdapterView<?>) view7f09006e).setOnItemSelectedListener(null);
    view7f09006e = null;
    ((AdapterView<?>) view7f0900f9).setOnItemSelectedListener(null);
    view7f0900f9 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
