/*
 * Binds the web screen's WebView, parent layout, toolbar title and back icon into a
 * WebViewFragment, with a debounced click on the back icon calling backNavigation. unbind, allowed
 * once, nulls those four fragment fields and detaches the single listener.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View view7f0a0098;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // Loading pages into web_view is left to the fragment; a missing id, or a view here that is
    // not a WebView, throws IllegalStateException.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f0a0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backNavigation();
      }
    });
    target.rly_parent = Utils.findRequiredViewAsType(source, R.id.rly_parent, "field 'rly_parent'", RelativeLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A repeat call throws, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.iv_tool_back = null;
    target.rly_parent = null;
    target.tv_toolbar_title = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
