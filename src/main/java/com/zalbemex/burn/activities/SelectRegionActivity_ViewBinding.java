/*
 * Connects the three @BindView fields of SelectRegionActivity to their views. Each constructor
 * finds every required view by id, either in the given root or in the window's decor view, and
 * assigns it. unbind clears those fields and drops the target reference.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    this.target = target;

    target.edt_select_region = Utils.findRequiredViewAsType(source, R.id.edt_select_region, "field 'edt_select_region'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectRegionActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_select_region = null;
    target.btn_next = null;
    target.txt_heading = null;
  }
}
