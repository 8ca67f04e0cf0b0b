/*
 * Looks up the change-password screen's views under the given root, stores them in the fragment's
 * fields, and sends two clicks to the fragment: the back icon to callBack and the update button to
 * changePassword. The constructor fails at once if any required view is missing or has the wrong
 * type, so after binding the fragment can use these fields without null checks. The fragment and
 * the two clickable views are kept so that unbind can later clear the fields and detach the
 * listeners. unbind may run only once after construction.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and a second unbind detects that
   * null and throws.
   */
  private ChangePasswordFragment target;

  /**
   * Holds the back icon so unbind can remove its listener even after the fragment's own reference
   * to it has been cleared.
   */
  private View view7f0802f1;

  private View view7f080077;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the same View can be saved in view7f0802f1 and given a
    // listener. The description string is used only in the exception message when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f0802f1 = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap runs callBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_change_password = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    target.et_current_password = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'et_current_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
    // Same split lookup as the back icon, so the update button can be kept in view7f080077 and a
    // tap can reach changePassword.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'changePassword'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    // layout_password is bound as a plain View, so no type check applies to it.
    target.layout_password = Utils.findRequiredView(source, R.id.layout_password, "field 'layout_password'");
    // The six numbered labels and their six _message views are each required independently, and a
    // missing one fails the whole binding.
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
    ChangePasswordFragment target = this.target;
    // A repeated unbind throws instead of silently returning, which exposes lifecycle mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_change_password = null;
    target.et_current_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;
    target.btn_update = null;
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

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener objects.
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
  }
}
