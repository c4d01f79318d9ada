/*
 * Connects the activity's bound fields to views found by ID under a root view and routes the
 * recharge button's clicks to performQuickRecharge. unbind later clears every field and the click
 * listener. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be set.
 */
package com.elrania.tig.main.customer.quickrecharge;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class CustomerQuickRechargeDetails_ViewBinding implements Unbinder {
    private CustomerQuickRechargeDetails target;

    /**
     * Kept so that unbind can remove the click listener after the button field is cleared.
     */
    private View rechargeBtnView;

    @UiThread
    public CustomerQuickRechargeDetails_ViewBinding(CustomerQuickRechargeDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerQuickRechargeDetails_ViewBinding(final CustomerQuickRechargeDetails target, View source) {
        this.target = target;

        target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberView'", TextView.class);
        target.networkView = Utils.findRequiredViewAsType(source, R.id.network, "field 'networkView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountView'", TextView.class);
        target.nairaSignView = Utils.findRequiredViewAsType(source, R.id.naira_sign, "field 'nairaSignView'", TextView.class);
        View view;
        // The button is looked up once as a plain View so that it can serve both as the field and
        // as the click source.
        view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'performQuickRecharge'");
        target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
        rechargeBtnView = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // posted, so a quick double tap starts only one payment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.performQuickRecharge();
            }
        });
        target.quickRechargeButtonLayout = Utils.findRequiredViewAsType(source, R.id.quick_recharge_button_layout, "field 'quickRechargeButtonLayout'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerQuickRechargeDetails target = this.target;
        // A second unbind throws, because target is cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneNumberView = null;
        target.networkView = null;
        target.amountView = null;
        target.nairaSignView = null;
        target.rechargeBtn = null;
        target.quickRechargeButtonLayout = null;
        target.progressBar = null;
        target.toolbar = null;

        // Removing the listener drops its reference to the activity.
        rechargeBtnView.setOnClickListener(null);
        rechargeBtnView = null;
    }
}
