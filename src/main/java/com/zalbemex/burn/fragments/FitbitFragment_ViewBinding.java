/*
 * Connects a FitbitFragment to its inflated layout. The constructor looks up five views by id into
 * the fragment's fields and wires clicks on tv_connect_fitbit and iv_tool_back to connectFitbit
 * and backNavigation. unbind must follow once; it empties those fields and then detaches both
 * listeners through the copies kept here. iv_tool_back has no fragment field, so ivToolBackView is
 * the only way to reach it.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class FitbitFragment_ViewBinding implements Unbinder {
  private FitbitFragment target;

  private View tvConnectFitbitView;

  private View ivToolBackView;

  public FitbitFragment_ViewBinding(final FitbitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type, with the quoted description in the message, so a layout change fails here instead of
    // as a later null.
    target.tv_name_header = Utils.findRequiredViewAsType(source, R.id.tv_name_header, "field 'tv_name_header'", TextView.class);
    target.img_app_logo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'img_app_logo'", ImageView.class);
    target.tv_fitbit = Utils.findRequiredViewAsType(source, R.id.tv_fitbit, "field 'tv_fitbit'", TextView.class);
    target.tv_fitbit_message = Utils.findRequiredViewAsType(source, R.id.tv_fitbit_message, "field 'tv_fitbit_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_fitbit, "field 'tv_connect_fitbit' and method 'connectFitbit'");
    target.tv_connect_fitbit = Utils.castView(view, R.id.tv_connect_fitbit, "field 'tv_connect_fitbit'", TextView.class);
    tvConnectFitbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectFitbit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'backNavigation'");
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    FitbitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_header = null;
    target.img_app_logo = null;
    target.tv_fitbit = null;
    target.tv_fitbit_message = null;
    target.tv_connect_fitbit = null;

    tvConnectFitbitView.setOnClickListener(null);
    tvConnectFitbitView = null;
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
  }
}
