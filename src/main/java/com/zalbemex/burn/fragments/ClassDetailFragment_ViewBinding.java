/*
 * Binds the class-detail screen's image, text and button views into the fragment's fields. It
 * routes three taps to the fragment: back icon to navigateBack, schedule button to
 * scheduleClassDialog, and favourite icon to favouriteApiCall. Every lookup is required, so a
 * layout without one of these ids fails at construction. The three clickable views are also kept
 * here so unbind can clear them after the fragment's fields are nulled.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  private ClassDetailFragment target;

  private View view7f0802f1;

  private View view7f080072;

  private View view7f080161;

  public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
    this.target = target;

    View view;
    target.img_class = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'img_class'", ImageView.class);
    // The message names both the field and the method, so a missing tv_back_icon points to the
    // click binding as well as the field.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_currently_class_full = Utils.findRequiredViewAsType(source, R.id.tv_currently_class_full, "field 'tv_currently_class_full'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_schedule_class, "field 'btn_schedule_class' and method 'scheduleClassDialog'");
    target.btn_schedule_class = Utils.castView(view, R.id.btn_schedule_class, "field 'btn_schedule_class'", Button.class);
    view7f080072 = view;
    // Debounced, so a rapid double tap on the schedule button opens scheduleClassDialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleClassDialog();
      }
    });
    target.img_instructor = Utils.findRequiredViewAsType(source, R.id.img_instructor, "field 'img_instructor'", ImageView.class);
    // A tap on the favourite icon reaches favouriteApiCall through the same debounced path. A
    // second quick tap is dropped instead of starting a second call.
    view = Utils.findRequiredView(source, R.id.iv_favourite, "field 'iv_favourite' and method 'favouriteApiCall'");
    target.iv_favourite = Utils.castView(view, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favouriteApiCall();
      }
    });
  }

  @Override
  public void unbind() {
    ClassDetailFragment target = this.target;
    // Fails on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_class = null;
    target.tv_back_icon = null;
    target.tv_class_name = null;
    target.tv_day = null;
    target.tv_time = null;
    target.tv_description = null;
    target.tv_instructor_name = null;
    target.tv_currently_class_full = null;
    target.btn_schedule_class = null;
    target.img_instructor = null;
    target.iv_favourite = null;

    // The listeners are detached through these saved references, because the fragment's fields
    // were nulled just above.
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
  }
}
