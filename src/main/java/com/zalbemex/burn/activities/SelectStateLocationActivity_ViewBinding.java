/*
 * Connects the four @BindView fields of SelectStateLocationActivity to their views. Each
 * constructor finds every required view by id, either in the given root or in the window's decor
 * view, and assigns it. unbind sets all four fields to null and drops the target.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SelectStateLocationActivity_ViewBinding implements Unbinder {
  private SelectStateLocationActivity target;

  public SelectStateLocationActivity_ViewBinding(SelectStateLocationActivity target) {
    // With no explicit root, the lookup searches the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStateLocationActivity_ViewBinding(SelectStateLocationActivity target, View source) {
    this.target = target;

    target.edt_select_state = Utils.findRequiredViewAsType(source, R.id.edt_select_state, "field 'edt_select_state'", EditText.class);
    target.edt_select_location = Utils.findRequiredViewAsType(source, R.id.edt_select_location, "field 'edt_select_location'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectStateLocationActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_select_state = null;
    target.edt_select_location = null;
    target.btn_next = null;
    target.txt_heading = null;
  }
}
