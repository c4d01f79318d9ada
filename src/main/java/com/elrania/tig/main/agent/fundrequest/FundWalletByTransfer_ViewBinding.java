/*
 * Wires FundWalletByTransfer's views and handlers from its layout. The constructor looks up each
 * view by id, failing with a message naming the field when a view is absent or of the wrong type,
 * and stores it on the activity. For interactive views it also keeps its own reference and the
 * attached listener. Text changes in the amount field go to checkAmount. Taps on the fund button,
 * the four preset naira buttons and the history button go to their matching methods. unbind()
 * clears the activity's fields, detaches every listener and may run only once.
 */
package com.elrania.tig.main.agent.fundrequest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class FundWalletByTransfer_ViewBinding implements Unbinder {
  private FundWalletByTransfer target;

  private View view7f090046;

  /**
   * Both the amount field and its watcher are kept, because removeTextChangedListener needs the
   * same watcher instance that was added.
   */
  private TextWatcher view7f090046TextWatcher;

  /**
   * Each remaining view field holds a clickable view so unbind can clear its listener.
   */
  private View view7f090091;

  private View view7f090087;

  private View view7f09010d;

  private View view7f090089;

  private View view7f09010e;

  private View view7f0901c4;

  @UiThread
  public FundWalletByTransfer_ViewBinding(FundWalletByTransfer target) {
    // Binding against the decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundWalletByTransfer_ViewBinding(final FundWalletByTransfer target, View source) {
    this.target = target;

    View view;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    // The amount view is looked up once for both the field and the watcher, so a missing view
    // reports both in its error.
    view = Utils.findRequiredView(source, R.id.amount, "field 'amountView' and method 'checkAmount'");
    target.amountView = Utils.castView(view, R.id.amount, "field 'amountView'", EditText.class);
    view7f090046 = view;
    // Only onTextChanged forwards. checkAmount receives the text, the start index, the count of
    // replaced characters and the count of new ones, exactly as the platform passes them.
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
    target.fundBtnLayout = Utils.findRequiredViewAsType(source, R.id.fund_btn_layout, "field 'fundBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fund_btn, "field 'fundBtn' and method 'fundWallet'");
    target.fundBtn = Utils.castView(view, R.id.fund_btn, "field 'fundBtn'", Button.class);
    view7f090091 = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after one it has handled, which
    // limits duplicate fundWallet calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fundWallet();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.walletListsView = Utils.findRequiredViewAsType(source, R.id.fund_request_transaction_lists, "field 'walletListsView'", RecyclerView.class);
    target.noFundWallet = Utils.findRequiredViewAsType(source, R.id.no_fund_wallet_transactions, "field 'noFundWallet'", TextView.class);
    // Each of the four preset buttons calls its own method rather than a shared method taking an
    // amount.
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
    // This is the last binding. A missing id here fails after all the earlier fields are already
    // set.
    view = Utils.findRequiredView(source, R.id.view_all_wallet_request, "field 'allWalletRequestBtn' and method 'getAllWalletRequestHistory'");
    target.allWalletRequestBtn = Utils.castView(view, R.id.view_all_wallet_request, "field 'allWalletRequestBtn'", Button.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllWalletRequestHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundWalletByTransfer target = this.target;
    // target is nulled before any field is cleared, so a repeated call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first, then each listener is removed from the view it was added to.
    target.cardView = null;
    target.amountView = null;
    target.fundBtnLayout = null;
    target.fundBtn = null;
    target.toolbar = null;
    target.progressBar = null;
    target.walletListsView = null;
    target.noFundWallet = null;
    target.fiftyNairaBtn = null;
    target.oneHundredNairaBtn = null;
    target.fiveHundredNairaBtn = null;
    target.oneThousandNairaBtn = null;
    target.allWalletRequestBtn = null;

    ((TextView) view7f090046).removeTextChangedListener(view7f090046TextWatcher);
    // The watcher was removed just above using the kept instance; only then are both references
    // dropped.
    view7f090046TextWatcher = null;
    view7f090046 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
