/*
 * Connects a BasicInfoActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that call the activity's
 * validateAndNavigateToNextScreen, visiblePassword, navigateToCamera and navigateToBack methods.
 * The four clickable views are also held in this object's own fields so that unbind can detach
 * their listeners later. The constructor must run before the activity reads any of these fields.
 * unbind may run only once, and afterwards the activity's view fields are null again.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class BasicInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * later unbind call knows the bindings are already cleared.
     */
    private BasicInfoActivity target;

    /**
     * Kept only so unbind can remove the listener on the next button; it is the same object as
     * target.btn_next.
     */
    private View view7f0a00f9;

    /**
     * Same role as above for target.tv_password_icon.
     */
    private View view7f0a0120;

    /**
     * Same role as above for target.tv_profile_pic_edit.
     */
    private View view7f0a011e;

    /**
     * Same role as above for target.iv_tool_back.
     */
    private View view7f0a011c;

    /**
     * Searches the activity's whole window decor view, so any id inside the content view can be
     * found. The activity's layout must already be set, or the required lookups below fail.
     */
    public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field when the id is missing from source or the
     * view has another type. Binding therefore stops at the first absent or retyped view instead
     * of leaving a field null.
     */
    public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
        this.target = target;

        View view;
        target.edt_select_location = Utils.findRequiredViewAsType(source, R.id.edt_select_location, "field 'edt_select_location'", EditText.class);
        target.edt_first_name = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edt_first_name'", EditText.class);
        target.edt_last_name = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edt_last_name'", EditText.class);
        target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
        target.edt_address_one = Utils.findRequiredViewAsType(source, R.id.edt_address_one, "field 'edt_address_one'", EditText.class);
        target.edt_address_two = Utils.findRequiredViewAsType(source, R.id.edt_address_two, "field 'edt_address_two'", EditText.class);
        target.edt_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'edt_state'", EditText.class);
        target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
        target.edt_zipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edt_zipcode'", EditText.class);
        target.edt_country = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edt_country'", EditText.class);
        target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
        target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
        // A clickable view is found as a plain View, cast for the field, remembered for unbind,
        // and only then given its listener. The description names both the field and the method,
        // so an error message points at either use.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'validateAndNavigateToNextScreen'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view7f0a00f9 = view;
        // DebouncingOnClickListener drops clicks that arrive after an accepted click until the
        // main thread runs its next posted task, and it shares that state with every listener of
        // its class. A quick double tap therefore calls validateAndNavigateToNextScreen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.validateAndNavigateToNextScreen();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_password_icon, "field 'tv_password_icon' and method 'visiblePassword'");
        target.tv_password_icon = Utils.castView(view, R.id.tv_password_icon, "field 'tv_password_icon'", TextView.class);
        view7f0a0120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.visiblePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit' and method 'navigateToCamera'");
        target.tv_profile_pic_edit = Utils.castView(view, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit'", TextView.class);
        view7f0a011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
        target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        view7f0a011c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.navigateToBack();
            }
        });
        target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
        // v_basic_info and layout_password stay typed as plain View, so no type check is made for
        // them.
        target.v_basic_info = Utils.findRequiredView(source, R.id.v_basic_info, "field 'v_basic_info'");
        target.layout_password = Utils.findRequiredView(source, R.id.layout_password, "field 'layout_password'");
        // The six numbered labels and their six message labels are looked up by id only; no
        // behavior is attached to them here.
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        target.tv_third = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tv_third'", TextView.class);
        target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
        target.tv_fifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tv_fifth'", TextView.class);
        target.tv_sixth = Utils.findRequiredViewAsType(source, R.id.tv_sixth, "field 'tv_sixth'", TextView.class);
        target.tv_one_message = Utils.findRequiredViewAsType(source, R.id.tv_one_message, "field 'tv_one_message'", TextView.class);
        target.tv_second_message = Utils.findRequiredViewAsType(source, R.id.tv_second_message, "field 'tv_second_message'", TextView.class);
        target.tv_third_message = Utils.findRequiredViewAsType(source, R.id.tv_third_message, "field 'tv_third_message'", TextView.class);
        target.tv_fourth_message = Utils.findRequiredViewAsType(source, R.id.tv_fourth_message, "field 'tv_fourth_message'", TextView.class);
        target.tv_fifth_message = Utils.findRequiredViewAsType(source, R.id.tv_fifth_message, "field 'tv_fifth_message'", TextView.class);
        target.tv_sixth_message = Utils.findRequiredViewAsType(source, R.id.tv_sixth_message, "field 'tv_sixth_message'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method null
        // the activity's references while this object already counts as cleared.
        BasicInfoActivity target = this.target;
        // A second unbind throws rather than returning quietly, since the listener fields below
        // would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to the views lets the view hierarchy be released even
        // if the activity object lives on.
        target.edt_select_location = null;
        target.edt_first_name = null;
        target.edt_last_name = null;
        target.edt_email = null;
        target.edt_password = null;
        target.edt_address_one = null;
        target.edt_address_two = null;
        target.edt_state = null;
        target.edt_city = null;
        target.edt_zipcode = null;
        target.edt_country = null;
        target.edt_phone_number = null;
        target.edt_user_name = null;
        target.btn_next = null;
        target.tv_toolbar_title = null;
        target.tv_password_icon = null;
        target.tv_profile_pic_edit = null;
        target.iv_tool_back = null;
        target.iv_profile_pic = null;
        target.v_basic_info = null;
        target.layout_password = null;
        target.tv_one = null;
        target.tv_second = null;
        target.tv_third = null;
        target.tv_fourth = null;
        target.tv_fifth = null;
        target.tv_sixth = null;
        target.tv_one_message = null;
        target.tv_second_message = null;
        target.tv_third_message = null;
        target.tv_fourth_message = null;
        target.tv_fifth_message = null;
        target.tv_sixth_message = null;

        // The listeners are removed before the fields are dropped. Each anonymous listener holds
        // target, so a listener left on a view would keep the activity reachable.
        view7f0a00f9.setOnClickListener(null);
        view7f0a00f9 = null;
        view7f0a0120.setOnClickListener(null);
        view7f0a0120 = null;
        view7f0a011e.setOnClickListener(null);
        view7f0a011e = null;
        view7f0a011c.setOnClickListener(null);
        view7f0a011c = null;
    }
}
