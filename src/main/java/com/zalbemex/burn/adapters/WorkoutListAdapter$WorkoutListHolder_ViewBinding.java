/*
 * Connects a WorkoutListHolder to the views of one row. The constructor looks up each required
 * view by id, assigns it to the matching holder field, and attaches debounced click listeners that
 * call the holder's navigateToWorkoutDetailFragment or editWorkOut. References to the three
 * clickable views are kept so that unbind can detach their listeners and null every holder field.
 */
package com.zalbemex.burn.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

/**
 * Class to bind the workout listing views.
 */
public class WorkoutListAdapter$WorkoutListHolder_ViewBinding implements Unbinder {
    private WorkoutListAdapter.WorkoutListHolder target;

    /**
     * Holds the lly_workoot_specs view so that unbind can clear its click listener.
     */
    private View view7f080200;

    private View view7f0801b3;

    private View view7f080329;

    /**
     * Constructor for workoutlist holder.
     * @param target the WorkoutListHolder
     * @param source the view
     */
    public WorkoutListAdapter$WorkoutListHolder_ViewBinding(final WorkoutListAdapter.WorkoutListHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the row or the view has a
        // different type; the description string names the field in that error.
        target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
        target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_workoot_specs, "field 'lly_workoot_specs' and method 'navigateToWorkoutDetailFragment'");
        target.lly_workoot_specs = Utils.castView(view, R.id.lly_workoot_specs, "field 'lly_workoot_specs'", LinearLayout.class);
        view7f080200 = view;
        // Both the specs area and the whole row open the detail screen. DebouncingOnClickListener
        // drops repeat taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateToWorkoutDetailFragment();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main, "field 'll_main' and method 'navigateToWorkoutDetailFragment'");
        target.ll_main = Utils.castView(view, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateToWorkoutDetailFragment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_icon, "field 'tv_edit_icon' and method 'editWorkOut'");
        target.tv_edit_icon = Utils.castView(view, R.id.tv_edit_icon, "field 'tv_edit_icon'", TextView.class);
        view7f080329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editWorkOut();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        WorkoutListAdapter.WorkoutListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_mode_icon = null;
        target.tv_mode = null;
        target.tv_date = null;
        target.tv_place = null;
        target.tv_no_data = null;
        target.lly_workoot_specs = null;
        target.ll_main = null;
        target.tv_edit_icon = null;

        // Listeners are removed from the views before the references are dropped, so the views
        // stop calling into the holder.
        view7f080200.setOnClickListener(null);
        view7f080200 = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;
        view7f080329.setOnClickListener(null);
        view7f080329 = null;
    }
}
