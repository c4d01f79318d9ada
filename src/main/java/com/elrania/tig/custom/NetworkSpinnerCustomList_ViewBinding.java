/*
 * Sets the adapter's single networkName field from a row view and clears it on unbind. getView
 * binds the same adapter for every row, so each binding repoints the field to the newest row, and
 * that row's text is set right after.
 */
package com.elrania.tig.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class NetworkSpinnerCustomList_ViewBinding implements Unbinder {
  private NetworkSpinnerCustomList target;

  @UiThread
  public NetworkSpinnerCustomList_ViewBinding(NetworkSpinnerCustomList target, View source) {
    this.target = target;

    target.networkName = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'networkName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkSpinnerCustomList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkName = null;
  }
}
