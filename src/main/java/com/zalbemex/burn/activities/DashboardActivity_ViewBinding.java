/*
 * Connects a DashboardActivity to its layout by looking up footer tabs, side-menu parts and
 * background images by id and assigning them to the activity's fields. Nine views get click
 * listeners that call the activity's closeMenu, openMenu, checkIn, navigateToHome,
 * navigateToSchedule, navigateToWorkouts, navigateToBuy, navigateToProfile and sendtoprofile
 * methods. Each of those nine views is also kept in a field here so unbind can detach its
 * listener. Binding happens once, in the constructor. unbind clears the activity's fields and the
 * listeners and may be called only once.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;

public class DashboardActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null marks the
     * bindings as cleared.
     */
    private DashboardActivity target;

    /**
     * The nine view fields from here on exist only so unbind can remove the listeners set in the
     * constructor. Each holds the same object as the matching activity field, except the last one,
     * which has no activity field.
     */
    private View view7f0a02b0;

    private View view7f0a0248;

    private View view7f0a0085;

    private View view7f0a0244;

    private View view7f0a0246;

    private View view7f0a00b5;

    private View view7f0a0247;

    private View view7f0a00c1;

    /**
     * Holds the view whose click calls sendtoprofile. The activity keeps no field for it, so this
     * is the only reference to it kept anywhere here.
     */
    private View view7f0a0320;

    /**
     * Uses the window decor view as the search root, so the activity's layout must already be set
     * before this runs.
     */
    public DashboardActivity_ViewBinding(DashboardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of the wrong type throws an exception
     * naming the field, so binding stops at the first mismatch instead of leaving a null field
     * behind.
     */
    public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
        this.target = target;

        View view;
        // The footer icon and label views are bound as TextView, except img_footer_profile, which
        // must be a CircularImageViewNew. A layout view of any other type is rejected at this
        // point.
        target.img_footer_home = Utils.findRequiredViewAsType(source, R.id.img_footer_home, "field 'img_footer_home'", TextView.class);
        target.tv_footer_home = Utils.findRequiredViewAsType(source, R.id.tv_footer_home, "field 'tv_footer_home'", TextView.class);
        target.img_footer_schedule = Utils.findRequiredViewAsType(source, R.id.img_footer_schedule, "field 'img_footer_schedule'", TextView.class);
        target.tv_footer_schedule = Utils.findRequiredViewAsType(source, R.id.tv_footer_schedule, "field 'tv_footer_schedule'", TextView.class);
        target.img_footer_workouts = Utils.findRequiredViewAsType(source, R.id.img_footer_workouts, "field 'img_footer_workouts'", TextView.class);
        target.tv_footer_workouts = Utils.findRequiredViewAsType(source, R.id.tv_footer_workouts, "field 'tv_footer_workouts'", TextView.class);
        target.img_footer_buy = Utils.findRequiredViewAsType(source, R.id.img_footer_buy, "field 'img_footer_buy'", TextView.class);
        target.tv_footer_buy = Utils.findRequiredViewAsType(source, R.id.tv_footer_buy, "field 'tv_footer_buy'", TextView.class);
        target.img_footer_profile = Utils.findRequiredViewAsType(source, R.id.img_footer_profile, "field 'img_footer_profile'", CircularImageViewNew.class);
        target.tv_footer_profile = Utils.findRequiredViewAsType(source, R.id.tv_footer_profile, "field 'tv_footer_profile'", TextView.class);
        target.tv_user_name_side_menu = Utils.findRequiredViewAsType(source, R.id.tv_user_name_side_menu, "field 'tv_user_name_side_menu'", TextView.class);
        target.lly_menu_parent = Utils.findRequiredViewAsType(source, R.id.lly_menu_parent, "field 'lly_menu_parent'", LinearLayout.class);
        target.lly_menu_item = Utils.findRequiredViewAsType(source, R.id.lly_menu_item, "field 'lly_menu_item'", LinearLayout.class);
        // Clickable views follow a fixed order: find the view as a plain View, cast it into the
        // activity field, remember it here for unbind, then attach the listener. The description
        // names both the field and the method, so an error points at either use.
        view = Utils.findRequiredView(source, R.id.img_close_side_menu, "field 'img_close_side_menu' and method 'closeMenu'");
        target.img_close_side_menu = Utils.castView(view, R.id.img_close_side_menu, "field 'img_close_side_menu'", ImageView.class);
        view7f0a02b0 = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one until the main
        // thread runs its next posted task. That state is shared by every listener of its class,
        // so a tap on the close button and a near-simultaneous tap on another bound view run only
        // the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_menu_open, "field 'img_menu_open' and method 'openMenu'");
        target.img_menu_open = Utils.castView(view, R.id.img_menu_open, "field 'img_menu_open'", TextView.class);
        view7f0a0248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openMenu();
            }
        });
        // Like the other listeners, this one holds target, so it keeps the activity reachable
        // until unbind removes it from the view.
        view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btn_check_in' and method 'checkIn'");
        target.btn_check_in = Utils.castView(view, R.id.btn_check_in, "field 'btn_check_in'", Button.class);
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkIn();
            }
        });
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.img_left_splash = Utils.findRequiredViewAsType(source, R.id.img_left_splash, "field 'img_left_splash'", ImageView.class);
        // The five footer tab listeners are attached to the LinearLayout containers. The icon and
        // label views inside them are bound above without listeners.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'navigateToHome'");
        target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
        view7f0a0244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_schedule, "field 'll_schedule' and method 'navigateToSchedule'");
        target.ll_schedule = Utils.castView(view, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
        view7f0a0246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToSchedule();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_workouts, "field 'll_workouts' and method 'navigateToWorkouts'");
        target.ll_workouts = Utils.castView(view, R.id.ll_workouts, "field 'll_workouts'", LinearLayout.class);
        view7f0a00b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToWorkouts();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'navigateToBuy'");
        target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
        view7f0a0247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profile, "field 'll_profile' and method 'navigateToProfile'");
        target.ll_profile = Utils.castView(view, R.id.ll_profile, "field 'll_profile'", LinearLayout.class);
        view7f0a00c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToProfile();
            }
        });
        // Bound by id only, with no listener.
        target.layout_dash_board_footer = Utils.findRequiredViewAsType(source, R.id.layout_dash_board_footer, "field 'layout_dash_board_footer'", LinearLayout.class);
        // Bound for its click only: the description names just the method, and no activity field
        // receives the view.
        view = Utils.findRequiredView(source, R.id.img_user_side_menu, "method 'sendtoprofile'");
        view7f0a0320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendtoprofile();
            }
        });
    }

    @Override
    public void unbind() {
        DashboardActivity target = this.target;
        // A second unbind throws rather than returning quietly, since the listener fields below
        // would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every activity reference lets the view hierarchy be released even if the
        // activity object lives on.
        target.img_footer_home = null;
        target.tv_footer_home = null;
        target.img_footer_schedule = null;
        target.tv_footer_schedule = null;
        target.img_footer_workouts = null;
        target.tv_footer_workouts = null;
        target.img_footer_buy = null;
        target.tv_footer_buy = null;
        target.img_footer_profile = null;
        target.tv_footer_profile = null;
        target.tv_user_name_side_menu = null;
        target.lly_menu_parent = null;
        target.lly_menu_item = null;
        target.img_close_side_menu = null;
        target.img_menu_open = null;
        target.btn_check_in = null;
        target.img_bg = null;
        target.img_left_splash = null;
        target.ll_home = null;
        target.ll_schedule = null;
        target.ll_workouts = null;
        target.ll_buy = null;
        target.ll_profile = null;
        target.layout_dash_board_footer = null;

        // Each listener holds target, so removing the listeners before dropping the fields keeps
        // the views from holding the activity after unbinding.
        view7f0a02b0.setOnClickListener(null);
        view7f0a02b0 = null;
        view7f0a0248.setOnClickListener(null);
        view7f0a0248 = null;
        view7f0a0085.setOnClickListener(null);
        view7f0a0085 = null;
        view7f0a0244.setOnClickListener(null);
        view7f0a0244 = null;
        view7f0a0246.setOnClickListener(null);
        view7f0a0246 = null;
        view7f0a00b5.setOnClickListener(null);
        view7f0a00b5 = null;
        view7f0a0247.setOnClickListener(null);
        view7f0a0247 = null;
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        // This listener is removed here even though the activity never had a field for the view,
        // because view7f0a0320 is the only handle to it.
        view7f0a0320.setOnClickListener(null);
        view7f0a0320 = null;
    }
}
