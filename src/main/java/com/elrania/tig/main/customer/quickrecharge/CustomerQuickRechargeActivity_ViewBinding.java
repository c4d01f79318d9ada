/*
 * Connects the widgets of a CustomerQuickRechargeActivity to its fields and sends their events to
 * its methods, then undoes all of that in unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument one searches any given root view. Each widget
 * that gets a listener is also kept in a private field, so unbind can detach the exact listener it
 * added. Build it on the UI thread after the layout is in place, and call unbind once only; after
 * that call, every view field this binding set on the activity is null.
 */
package com.elrania.tig.main.customer.quickrecharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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

public class CustomerQuickRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CustomerQuickRechargeActivity target;

  /**
   * View at R.id.my_number, kept so unbind can clear its click listener. Each private View field
   * below is kept for the same reason, for the id it is assigned in the constructor.
   */
  private View view7f0900f1;

  private View view7f090121;

  private View view7f09011f;

  /**
   * Watcher added to the phone number field. It must be the same instance at unbind, because
   * removeTextChangedListener matches the listener by reference.
   */
  private TextWatcher view7f09011fTextWatcher;

  private View view7f090105;

  private View view7f090040;

  /**
   * Watcher on the amount field, kept for the same by-reference removal.
   */
  private TextWatcher view7f090040TextWatcher;

  private View view7f0900a0;

  private View view7f090110;

  private View view7f09009f;

  private View view7f090112;

  private View view7f09012a;

  /**
   * Searches the activity's whole window, so every id used below must already exist in its content
   * when this runs.
   */
  @UiThread
  public CustomerQuickRechargeActivity_ViewBinding(CustomerQuickRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds each view under source and assigns it to the activity, then attaches any listener. The
   * Butter Knife lookups throw, naming the field, when an id is missing or its view has the wrong
   * type.
   */
  @UiThread
  public CustomerQuickRechargeActivity_ViewBinding(final CustomerQuickRechargeActivity target,
      View source) {
    this.target = target;

    // Holds each widget that also gets a listener. Views that need no listener are fetched with
    // findRequiredViewAsType instead.
    View view;
    view = Utils.findRequiredView(source, R.id.my_number, "field 'myNumberCheckBox' and method 'getCustomerNumber'");
    target.myNumberCheckBox = Utils.castView(view, R.id.my_number, "field 'myNumberCheckBox'", CheckBox.class);
    view7f0900f1 = view;
    // A debouncing click listener drops repeat clicks that arrive before clicks are re-enabled on
    // the main thread, so a quick double tap calls getCustomerNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCustomerNumber();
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
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'checkPhoneNumber'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", EditText.class);
    view7f09011f = view;
    // Only onTextChanged forwards, passing the text, the start of the change, the count of
    // replaced characters and the count of inserted ones. For example, typing a fifth character
    // after 0803 gives start 4, before 0, count 1.
    view7f09011fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.checkPhoneNumber(p0, p1, p2, p3);
      }

      // TextWatcher requires this callback and afterTextChanged, but neither forwards anything.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09011fTextWatcher);
    // The toolbar needs no listener, so it is looked up and cast in one step and is not kept for
    // unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.network, "field 'networkView' and method 'selectNetwork'");
    target.networkView = Utils.castView(view, R.id.network, "field 'networkView'", Spinner.class);
    view7f090105 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards the spinner, the row view, the position and the row id. Android also reports
        // the spinner's initial selection after layout, so selectNetwork can run before the user
        // touches it.
        target.selectNetwork(p0, p1, p2, p3);
      }

      // A cleared selection is ignored, so selectNetwork is never told that nothing is selected.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.frequentRechargeView = Utils.findRequiredViewAsType(source, R.id.frequent_recharge, "field 'frequentRechargeView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.amount, "field 'amount' and method 'checkAmount'");
    target.amount = Utils.castView(view, R.id.amount, "field 'amount'", EditText.class);
    view7f090040 = view;
    view7f090040TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090040TextWatcher);
    // Each preset amount button calls its own no-argument method, so the button's text plays no
    // part in which method runs.
    view = Utils.findRequiredView(source, R.id.fifty_naira, "field 'fiftyNairaBtn' and method 'fifty'");
    target.fiftyNairaBtn = Utils.castView(view, R.id.fifty_naira, "field 'fiftyNairaBtn'", Button.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fifty();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hundred_naira, "field 'oneHundredNairaBtn' and method 'one_hundred_naira'");
    target.oneHundredNairaBtn = Utils.castView(view, R.id.one_hundred_naira, "field 'oneHundredNairaBtn'", Button.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.one_hundred_naira();
      }
    });
    view = Utils.findRequiredView(source, R.id.five_hundred_naira, "field 'fiveHundredNairaBtn' and method 'five_hundred_naira'");
    target.fiveHundredNairaBtn = Utils.castView(view, R.id.five_hundred_naira, "field 'fiveHundredNairaBtn'", Button.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.five_hundred_naira();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_thousand_naira, "field 'oneThousandNairaBtn' and method 'one_thousand_naira'");
    target.oneThousandNairaBtn = Utils.castView(view, R.id.one_thousand_naira, "field 'oneThousandNairaBtn'", Button.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.one_thousand_naira();
      }
    });
    target.nairaTextView = Utils.findRequiredViewAsType(source, R.id.naira_sign, "field 'nairaTextView'", TextView.class);
    // The recharge button calls previewAirtimeRequest, and debouncing keeps a double tap from
    // starting two previews.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'previewAirtimeRequest'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewAirtimeRequest();
      }
    });
    // These three views get no listener, so the activity keeps their references but this binding
    // does not.
    target.lastThreeRechargeTitle = Utils.findRequiredViewAsType(source, R.id.last_three_recharge_title, "field 'lastThreeRechargeTitle'", TextView.class);
    target.noRecentTransactions = Utils.findRequiredViewAsType(source, R.id.no_recent_transactions, "field 'noRecentTransactions'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Clears the activity's view references, then detaches every listener this binding added. The
   * anonymous listeners capture the activity, so removing them stops the views from holding it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerQuickRechargeActivity target = this.target;
    // A second call throws here before changing anything, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the check above rejects any later call; the lines
    // below use the local copy.
    this.target = null;

    target.myNumberCheckBox = null;
    target.phoneContactView = null;
    target.phoneNumber = null;
    target.toolbar = null;
    target.networkView = null;
    target.frequentRechargeView = null;
    target.amount = null;
    target.fiftyNairaBtn = null;
    target.oneHundredNairaBtn = null;
    target.fiveHundredNairaBtn = null;
    target.oneThousandNairaBtn = null;
    target.nairaTextView = null;
    target.rechargeBtn = null;
    target.lastThreeRechargeTitle = null;
    target.noRecentTransactions = null;
    target.progressBar = null;

    // Listeners are removed through the views stored in this binding, because the activity's
    // fields were nulled above.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    ((TextView) view7f09011f).removeTextChangedListener(view7f09011fTextWatcher);
    // The watcher reference is dropped only after the removal, which needs that same instance.
    view7f09011fTextWatcher = null;
    view7f09011f = null;
    ((AdapterView<?>) view7f090105).setOnItemSelectedListener(null);
    view7f090105 = null;
    ((TextView) view7f090040).removeTextChangedListener(view7f090040TextWatcher);
    view7f090040TextWatcher = null;
    view7f090040 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
