/*
 * Connects a BuyDetailsFragment to its layout through ButterKnife. It binds a back icon with a
 * debounced tap to callBack, plus a title TextView, a RecyclerView and an ImageView. unbind clears
 * those fields and the one listener, and it may run only once.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class BuyDetailsFragment_ViewBinding implements Unbinder {
  private BuyDetailsFragment target;

  private View tvBackIconView;

  /**
   * A missing id or a view of the wrong class throws IllegalStateException during construction,
   * naming the field from its description.
   */
  public BuyDetailsFragment_ViewBinding(final BuyDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_pricing = Utils.findRequiredViewAsType(source, R.id.tv_pricing, "field 'tv_pricing'", TextView.class);
    target.recycle_bye = Utils.findRequiredViewAsType(source, R.id.recycle_bye, "field 'recycle_bye'", RecyclerView.class);
    target.img_schedule_bg = Utils.findRequiredViewAsType(source, R.id.img_schedule_bg, "field 'img_schedule_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws "Bindings already cleared."
    BuyDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_pricing = null;
    target.recycle_bye = null;
    target.img_schedule_bg = null;

    tvBackIconView.setOnClickListener(null);
    tvBackIconView = null;
  }
}
