/*
 * Connects BuyAirtimeActivity's fields to views under the source root and routes their events to
 * the activity. Four preset-amount buttons, the contact button and the recharge button each call a
 * no-argument method. Edits to the phone number and amount fields go to checkPhoneNumber and
 * checkAmount, and network spinner selections go to selectNetwork. Every view that receives a
 * listener is also stored here, along with its text watcher where it has one. unbind nulls the
 * activity's fields, detaches each of those listeners, drops the stored references, and throws if
 * called a second time.
 */
package com.elrania.tig.main.agent.quickrecharge.airtime;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class BuyAirtimeActivity_ViewBinding implements Unbinder {
  private BuyAirtimeActivity target;

  /**
   * Each view that receives a listener is kept in its own field, so unbind can remove exactly that
   * listener later.
   */
  private View view7f090087;

  private View view7f09010d;

  private View view7f090089;

  private View view7f09010e;

  private View view7f09012a;

  /**
   * The watcher instance is kept because a TextView can only drop a watcher through
   * removeTextChangedListener with the same object.
   */
  private TextWatcher view7f09012aTextWatcher;

  private View view7f090046;

  private TextWatcher view7f090046TextWatcher;

  private View view7f0900f9;

  private View view7f090129;

  private View view7f09015a;

  @UiThread
  public BuyAirtimeActivity_ViewBinding(BuyAirtimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyAirtimeActivity_ViewBinding(final BuyAirtimeActivity target, View source) {
    this.target = target;

    View view;
    // The four preset buttons follow the same pattern, each calling its own no-argument method on
    // the activity.
    view = Utils.findRequiredView(source, R.id.fifty_naira, "field 'fiftyNairaBtn' and method 'fifty'");
    target.fiftyNairaBtn = Utils.castView(view, R.id.fifty_naira, "field 'fiftyNairaBtn'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fifty();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_naira, "field 'oneHundredNairaBtn' and method 'one_hundred_naira'");
    target.oneHundredNairaBtn = Utils.castView(view, R.id.one_hundred_naira, "field 'oneHundredNairaBtn'", Button.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.one_hundred_naira();
      }
    });
    view = Utils.findRequiredView(source, R.id.five_hundred_naira, "field 'fiveHundredNairaBtn' and method 'five_hundred_naira'");
    target.fiveHundredNairaBtn = Utils.castView(view, R.id.five_hundred_naira, "field 'fiveHundredNairaBtn'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.five_hundred_naira();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_thousand_naira, "field 'oneThousandNairaBtn' and method 'one_thousand_naira'");
    target.oneThousandNairaBtn = Utils.castView(view, R.id.one_thousand_naira, "field 'oneThousandNairaBtn'", Button.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.one_thousand_naira();
      }
    });
    // The naira sign gets no listener, so it is only assigned and not kept for unbind.
    target.nairaTextView = Utils.findRequiredViewAsType(source, R.id.naira_sign, "field 'nairaTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'checkPhoneNumber'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view7f09012a = view;
    // Only onTextChanged is forwarded, passing the new text, the start index, the length replaced
    // and the length inserted. The other two callbacks do nothing.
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
    view = Utils.findRequiredView(source, R.id.amount, "field 'amount' and method 'checkAmount'");
    target.amount = Utils.castView(view, R.id.amount, "field 'amount'", EditText.class);
    view7f090046 = view;
    view7f090046TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkAmount(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090046TextWatcher);
    // Selections are forwarded with the adapter view, the row view, its position and its id.
    // onNothingSelected is ignored, so losing the selection calls nothing.
    view = Utils.findRequiredView(source, R.id.network, "field 'networkView' and method 'selectNetwork'");
    target.networkView = Utils.castView(view, R.id.network, "field 'networkView'", Spinner.class);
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
    view = Utils.findRequiredView(source, R.id.phone_contact_view, "field 'phoneContactView' and method 'openPhoneContact'");
    target.phoneContactView = Utils.castView(view, R.id.phone_contact_view, "field 'phoneContactView'", ImageButton.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPhoneContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'previewAirtimeRequest'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewAirtimeRequest();
      }
    });
    // These four views only receive assignments. The progress bar is looked up by the id
    // progressbar, not progress_bar as on the recharge details screen.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.frequentRechargeView = Utils.findRequiredViewAsType(source, R.id.frequent_recharge, "field 'frequentRechargeView'", RecyclerView.class);
    target.noLastThreeRecharge = Utils.findRequiredViewAsType(source, R.id.no_last_three_recharge, "field 'noLastThreeRecharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyAirtimeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing fields of an activity it no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fiftyNairaBtn = null;
    target.oneHundredNairaBtn = null;
    target.fiveHundredNairaBtn = null;
    target.oneThousandNairaBtn = null;
    target.nairaTextView = null;
    target.phoneNumber = null;
    target.amount = null;
    target.networkView = null;
    target.phoneContactView = null;
    target.rechargeBtn = null;
    target.toolbar = null;
    target.progressBar = null;
    target.frequentRechargeView = null;
    target.noLastThreeRecharge = null;

    // Click listeners are cleared by setting null, since a View holds only one.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    ((TextView) view7f09012a).removeTextChangedListener(view7f09012aTextWatcher);
    view7f09012aTextWatcher = null;
    view7f09012a = null;
    ((TextView) view7f090046).removeTextChangedListener(view7f090046TextWatcher);
    view7f090046TextWatcher = null;
    view7f090046 = null;
    ((AdapterView<?>) view7f0900f9).setOnItemSelectedListener(null);
    view7f0900f9 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
  }
}
