/*
 * Connects a DataPackageCustomList's four text fields to the matching views inside a given row,
 * and later detaches them. The constructor looks up each view by id in source and fails if any is
 * missing or is not a TextView. unbind nulls the fields and may be called only once.
 */
package com.elrania.tig.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrania.tig.R;

public class DataPackageCustomList_ViewBinding implements Unbinder {
  private DataPackageCustomList target;

  @UiThread
  public DataPackageCustomList_ViewBinding(DataPackageCustomList target, View source) {
    this.target = target;

    target.dataName = Utils.findRequiredViewAsType(source, R.id.data_description, "field 'dataName'", TextView.class);
    target.dataId = Utils.findRequiredViewAsType(source, R.id.data_id, "field 'dataId'", TextView.class);
    target.dataCode = Utils.findRequiredViewAsType(source, R.id.data_code, "field 'dataCode'", TextView.class);
    target.dataAmount = Utils.findRequiredViewAsType(source, R.id.data_amount, "field 'dataAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPackageCustomList target = this.target;
    // The first unbind cleared target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataName = null;
    target.dataId = null;
    target.dataCode = null;
    target.dataAmount = null;
  }
}
