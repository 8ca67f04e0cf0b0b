/*
 * Binds the views of a schedule fragment's layout to that fragment's fields, wires five of them to
 * click handlers, and undoes all of this on unbind. The constructor looks up each required view in
 * the supplied root and writes it straight into the target's package-visible fields. It also keeps
 * a private reference to each clickable view so its listener can be removed later. unbind may run
 * once after construction: it nulls the target's fields, detaches the listeners and drops its own
 * references, and a second call throws.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is set to null there, and that null is how a
   * repeated unbind is detected.
   */
  private ScheduleFragment target;

  /**
   * This field and the next three view fields are kept apart from the target's fields so that each
   * listener can still be cleared in unbind after the target's fields have been nulled.
   */
  private View tvLocationView;

  private View llDateView;

  private View llClassView;

  private View llInstructorView;

  private View llBookAppointmentView;

  /**
   * Must run on the main thread. Each lookup throws an exception carrying the quoted description
   * if the id is missing from source, so the layout must contain every listed id.
   */
  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tv_schedule_date'", TextView.class);
    // Looked up once as a plain View and then cast, so the same instance serves both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'navigateToLocation'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // The debouncing listener ignores taps that follow too closely, so a double tap does not call
    // navigateToLocation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'dateFragment'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateFragment();
      }
    });
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    // Bound without a cast, so the target field only needs to accept a View.
    target.view_date = Utils.findRequiredView(source, R.id.view_date, "field 'view_date'");
    // The class, instructor and book-appointment rows repeat the pattern of the date row: a
    // clickable container, then its label and its plain view.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'classFragment'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classFragment();
      }
    });
    target.txt_class = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txt_class'", TextView.class);
    target.view_class = Utils.findRequiredView(source, R.id.view_class, "field 'view_class'");
    view = Utils.findRequiredView(source, R.id.ll_instructor, "field 'll_instructor' and method 'instructorFragment'");
    target.ll_instructor = Utils.castView(view, R.id.ll_instructor, "field 'll_instructor'", LinearLayout.class);
    llInstructorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instructorFragment();
      }
    });
    target.txt_instructor = Utils.findRequiredViewAsType(source, R.id.txt_instructor, "field 'txt_instructor'", TextView.class);
    target.view_instructor = Utils.findRequiredView(source, R.id.view_instructor, "field 'view_instructor'");
    view = Utils.findRequiredView(source, R.id.ll_book_appointment, "field 'll_book_appointment' and method 'bookAppointmentFragment'");
    target.ll_book_appointment = Utils.castView(view, R.id.ll_book_appointment, "field 'll_book_appointment'", LinearLayout.class);
    llBookAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookAppointmentFragment();
      }
    });
    target.txt_book_appointment = Utils.findRequiredViewAsType(source, R.id.txt_book_appointment, "field 'txt_book_appointment'", TextView.class);
    target.view_book_appointment = Utils.findRequiredView(source, R.id.view_book_appointment, "field 'view_book_appointment'");
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
  }

  /**
   * Every field set in the constructor is nulled here, so afterwards the fragment holds no
   * reference to the bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second call fails here instead of touching listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_schedule_date = null;
    target.tv_location = null;
    target.ll_date = null;
    target.txt_date = null;
    target.view_date = null;
    target.ll_class = null;
    target.txt_class = null;
    target.view_class = null;
    target.ll_instructor = null;
    target.txt_instructor = null;
    target.view_instructor = null;
    target.ll_book_appointment = null;
    target.txt_book_appointment = null;
    target.view_book_appointment = null;
    target.img_bg = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from the views; each one is removed before its view reference is dropped.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llInstructorView.setOnClickListener(null);
    llInstructorView = null;
    llBookAppointmentView.setOnClickListener(null);
    llBookAppointmentView = null;
  }
}
