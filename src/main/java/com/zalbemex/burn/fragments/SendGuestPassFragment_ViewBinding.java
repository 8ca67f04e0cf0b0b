/*
 * Binds the guest-pass screen's toolbar, contact list, search box, counters and background layouts
 * into the fragment's fields. It also wires two click handlers: the toolbar back icon to
 * backNavigation and the refer button to referFriends. The constructor keeps a private reference
 * to each clickable view. unbind nulls the fragment's fields, detaches both listeners and drops
 * those references, and may run only once.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SendGuestPassFragment_ViewBinding implements Unbinder {
  private SendGuestPassFragment target;

  /**
   * Kept so unbind can detach the listener; the target's field for the same view is nulled
   * separately.
   */
  private View ivToolBackView;

  /**
   * The only reference to the refer button, since the fragment has no field for it; unbind relies
   * on it to remove the listener.
   */
  private View btnReferView;

  /**
   * Runs on the main thread. Every listed id must exist in source, or the lookup throws with the
   * quoted description.
   */
  @UiThread
  public SendGuestPassFragment_ViewBinding(final SendGuestPassFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    ivToolBackView = view;
    // Debounced, so closely repeated taps on the back icon do not call backNavigation more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_guest_pass = Utils.findRequiredViewAsType(source, R.id.tv_guest_pass, "field 'tv_guest_pass'", TextView.class);
    target.tv_send_a_guest_pass = Utils.findRequiredViewAsType(source, R.id.tv_send_a_guest_pass, "field 'tv_send_a_guest_pass'", TextView.class);
    target.tv_you_have_sent_guest = Utils.findRequiredViewAsType(source, R.id.tv_you_have_sent_guest, "field 'tv_you_have_sent_guest'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.lly_bg_main = Utils.findRequiredViewAsType(source, R.id.lly_bg_main, "field 'lly_bg_main'", LinearLayout.class);
    target.lly_bg_second = Utils.findRequiredViewAsType(source, R.id.lly_bg_second, "field 'lly_bg_second'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    // Looked up only for its click handler, with no cast and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_refer, "method 'referFriends'");
    btnReferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referFriends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the remaining lines can still reach the
    // fragment.
    SendGuestPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tool_back = null;
    target.tv_toolbar_title = null;
    target.rv_contacts = null;
    target.edt_search = null;
    target.tv_no_contacts = null;
    target.tv_send = null;
    target.tv_guest_pass = null;
    target.tv_send_a_guest_pass = null;
    target.tv_you_have_sent_guest = null;
    target.llNumber = null;
    target.tv_this_month = null;
    target.lly_bg_main = null;
    target.lly_bg_second = null;
    target.ll_layout = null;
    target.img_contacts = null;

    // Both listeners capture the fragment, so detaching them stops the views from holding it after
    // unbind.
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
    btnReferView.setOnClickListener(null);
    btnReferView = null;
  }
}
