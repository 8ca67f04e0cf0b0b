/*
 * Binds the trainer chat screen's views into a TrainersChatFragment and sends taps on the back
 * icon and the send button to its navigateBack and sendMessage methods. The constructor finds and
 * casts each view from the inflated source, keeping only the two clickable views here. unbind,
 * callable only once, nulls the fragment's eight fields and then detaches those two debounced
 * listeners.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class TrainersChatFragment_ViewBinding implements Unbinder {
  private TrainersChatFragment target;

  private View view7f0a00ce;

  private View view7f0a00d3;

  /**
   * Every lookup is required: a missing id or a view of another type throws IllegalStateException
   * and leaves the fields after the failing one unset.
   */
  public TrainersChatFragment_ViewBinding(final TrainersChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateBack();
      }
    });
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.iv_instructor = Utils.findRequiredViewAsType(source, R.id.iv_instructor, "field 'iv_instructor'", ImageView.class);
    // The RecyclerView is only located and cast here; its adapter and contents are left to the
    // fragment.
    target.recycle_message = Utils.findRequiredViewAsType(source, R.id.recycle_message, "field 'recycle_message'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'sendMessage'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    TrainersChatFragment target = this.target;
    // A second call finds target already null and throws, because it is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_instructor_name = null;
    target.iv_instructor = null;
    target.recycle_message = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
    target.et_message = null;
    target.tv_send = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
