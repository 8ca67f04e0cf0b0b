/*
 * Binds the views of an AdditionalInfoActivity layout to the activity's fields and wires two click
 * handlers, then undoes all of it on request. A constructor looks up every view by id under a root
 * view and stores it in the matching field of the target. The profile-picture edit text and the
 * toolbar back icon also get click listeners that call navigateToCamera and navigateToBack on the
 * target. The binding keeps the target and those two clickable views until unbind clears the
 * fields and detaches the listeners; unbind may be called only once.
 */
package com.zalbemex.burn.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class AdditionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null to detect a second call.
   */
  private AdditionalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the profile-picture edit view.
   */
  private View view7f080395;

  /**
   * Kept only so unbind can remove the click listener from the toolbar back icon.
   */
  private View view7f080177;

  /**
   * Searches the whole window by using its decor view as the root, so the activity's content view
   * must already be set or every required lookup fails.
   */
  public AdditionalInfoActivity_ViewBinding(AdditionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent under source or the
   * view has the wrong type. The quoted field text is used only to name the field in that error.
   */
  public AdditionalInfoActivity_ViewBinding(final AdditionalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edt_hr_id = Utils.findRequiredViewAsType(source, R.id.edt_hr_id, "field 'edt_hr_id'", EditText.class);
    target.edt_select_bday = Utils.findRequiredViewAsType(source, R.id.edt_select_bday, "field 'edt_select_bday'", EditText.class);
    target.edt_select_weight = Utils.findRequiredViewAsType(source, R.id.edt_select_weight, "field 'edt_select_weight'", EditText.class);
    target.edt_select_gender = Utils.findRequiredViewAsType(source, R.id.edt_select_gender, "field 'edt_select_gender'", EditText.class);
    target.edt_select_shoe_size = Utils.findRequiredViewAsType(source, R.id.edt_select_shoe_size, "field 'edt_select_shoe_size'", EditText.class);
    target.edt_screen_name = Utils.findRequiredViewAsType(source, R.id.edt_screen_name, "field 'edt_screen_name'", EditText.class);
    target.edt_emergency_name = Utils.findRequiredViewAsType(source, R.id.edt_emergency_name, "field 'edt_emergency_name'", EditText.class);
    target.edt_refered_by = Utils.findRequiredViewAsType(source, R.id.edt_refered_by, "field 'edt_refered_by'", EditText.class);
    target.edt_emergency_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_emergency_phone_number, "field 'edt_emergency_phone_number'", EditText.class);
    target.lly_shoes = Utils.findRequiredViewAsType(source, R.id.lly_shoes, "field 'lly_shoes'", LinearLayout.class);
    target.lly_want_to_participate = Utils.findRequiredViewAsType(source, R.id.lly_want_to_participate, "field 'lly_want_to_participate'", LinearLayout.class);
    target.tv_shoes = Utils.findRequiredViewAsType(source, R.id.tv_shoes, "field 'tv_shoes'", TextView.class);
    target.tv_want_participate_studio_performance = Utils.findRequiredViewAsType(source, R.id.tv_want_participate_studio_performance, "field 'tv_want_participate_studio_performance'", TextView.class);
    target.tv_email_updates = Utils.findRequiredViewAsType(source, R.id.tv_email_updates, "field 'tv_email_updates'", TextView.class);
    target.tv_terms_condition = Utils.findRequiredViewAsType(source, R.id.tv_terms_condition, "field 'tv_terms_condition'", TextView.class);
    target.tv_zalbemex_by_mindbody = Utils.findRequiredViewAsType(source, R.id.tv_zalbemex_by_mindbody, "field 'tv_zalbemex_by_mindbody'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView checks presence, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit' and method 'navigateToCamera'");
    target.tv_profile_pic_edit = Utils.castView(view, R.id.tv_profile_pic_edit, "field 'tv_profile_pic_edit'", TextView.class);
    // The same view reference is stored here so that unbind can detach the listener.
    view7f080395 = view;
    // The debouncing listener drops a click that arrives before its reset runs, so a quick double
    // tap does not start navigateToCamera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateToCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f080177 = view;
    // Same debounce as above, guarding navigateToBack against repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.navigateToBack();
      }
    });
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.v_add_info = Utils.findRequiredView(source, R.id.v_add_info, "field 'v_add_info'");
    target.sw_terms_conditions = Utils.findRequiredViewAsType(source, R.id.sw_terms_conditions, "field 'sw_terms_conditions'", Switch.class);
    target.sw_zalbemex_by_mindbody = Utils.findRequiredViewAsType(source, R.id.sw_zalbemex_by_mindbody, "field 'sw_zalbemex_by_mindbody'", Switch.class);
    target.sw_email_updates = Utils.findRequiredViewAsType(source, R.id.sw_email_updates, "field 'sw_email_updates'", Switch.class);
    target.sw_want_participate_studio_performance = Utils.findRequiredViewAsType(source, R.id.sw_want_participate_studio_performance, "field 'sw_want_participate_studio_performance'", Switch.class);
    target.sw_shoes = Utils.findRequiredViewAsType(source, R.id.sw_shoes, "field 'sw_shoes'", Switch.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.ll_zalbemex_by_mindbody = Utils.findRequiredViewAsType(source, R.id.ll_zalbemex_by_mindbody, "field 'll_zalbemex_by_mindbody'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so any later call fails fast
    // with "Bindings already cleared."
    AdditionalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to views from this layout after
    // unbind.
    target.edt_hr_id = null;
    target.edt_select_bday = null;
    target.edt_select_weight = null;
    target.edt_select_gender = null;
    target.edt_select_shoe_size = null;
    target.edt_screen_name = null;
    target.edt_emergency_name = null;
    target.edt_refered_by = null;
    target.edt_emergency_phone_number = null;
    target.lly_shoes = null;
    target.lly_want_to_participate = null;
    target.tv_shoes = null;
    target.tv_want_participate_studio_performance = null;
    target.tv_email_updates = null;
    target.tv_terms_condition = null;
    target.tv_zalbemex_by_mindbody = null;
    target.tv_toolbar_title = null;
    target.tv_profile_pic_edit = null;
    target.iv_tool_back = null;
    target.iv_profile_pic = null;
    target.v_add_info = null;
    target.sw_terms_conditions = null;
    target.sw_zalbemex_by_mindbody = null;
    target.sw_email_updates = null;
    target.sw_want_participate_studio_performance = null;
    target.sw_shoes = null;
    target.btn_next = null;
    target.ll_zalbemex_by_mindbody = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable. They are removed before the references are dropped, because after nulling the
    // views could no longer be reached to detach them.
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
  }
}
