/*
 * Binds a NativeGalleryFragment to its layout, filling four view fields, among them the GridView
 * gv_album, and routing clicks on iv_tool_back to onBackPress. unbind clears those fields, removes
 * the listener through the copy kept in ivToolBackView, and throws if called again.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class NativeGalleryFragment_ViewBinding implements Unbinder {
  private NativeGalleryFragment target;

  private View ivToolBackView;

  public NativeGalleryFragment_ViewBinding(final NativeGalleryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
    // The id and the field are both tv_no_Data with a capital D; the lookup throws if the layout
    // lacks exactly that id.
    target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onBackPress'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    // The debounced listener keeps the fragment reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    NativeGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.gv_album = null;
    target.tv_no_Data = null;
    target.iv_tool_back = null;

    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
  }
}
