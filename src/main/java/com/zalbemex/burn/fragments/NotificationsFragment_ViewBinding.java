/*
 * Binds a NotificationsFragment to its layout. Twelve views fill the fragment's fields. Three
 * more, rl_notifications, rl_trainer_Chat and iv_tool_back, are looked up only to forward clicks
 * to navigateNotifications, navigateTrainerChat and backNavigation. Those three have no fragment
 * field, so the references in this class are the only way unbind can reach them to remove their
 * listeners. unbind clears the fields first, then the listeners, and may run only once.
 */
package com.zalbemex.burn.fragments;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  private View rlNotificationsView;

  private View rlTrainerChatView;

  private View ivToolBackView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name_header = Utils.findRequiredViewAsType(source, R.id.tv_name_header, "field 'tv_name_header'", TextView.class);
    target.tv_notifications = Utils.findRequiredViewAsType(source, R.id.tv_notifications, "field 'tv_notifications'", TextView.class);
    // view_notifications and view_trainer_Chat are taken as plain View with no type check.
    target.view_notifications = Utils.findRequiredView(source, R.id.view_notifications, "field 'view_notifications'");
    target.tv_trainer_Chat = Utils.findRequiredViewAsType(source, R.id.tv_trainer_Chat, "field 'tv_trainer_Chat'", TextView.class);
    target.view_trainer_Chat = Utils.findRequiredView(source, R.id.view_trainer_Chat, "field 'view_trainer_Chat'");
    // listView must be a SwipeMenuListView from the swipemenulistview library, or the cast throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_full_layout = Utils.findRequiredViewAsType(source, R.id.ll_full_layout, "field 'll_full_layout'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // iv_no_data is requested as a TextView, so the view under that id must be a TextView or a
    // subclass.
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // Method-only binding: the description names just the handler, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.rl_notifications, "method 'navigateNotifications'");
    rlNotificationsView = view;
    // Captures the constructor parameter, so this keeps calling the fragment until unbind detaches
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trainer_Chat, "method 'navigateTrainerChat'");
    rlTrainerChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateTrainerChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'backNavigation'");
    ivToolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // A second call throws because the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_header = null;
    target.tv_notifications = null;
    target.view_notifications = null;
    target.tv_trainer_Chat = null;
    target.view_trainer_Chat = null;
    target.listView = null;
    target.grid_view = null;
    target.ll_no_data = null;
    target.ll_full_layout = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.img_bg = null;

    // Without this, the views would keep the listeners and, through them, the fragment.
    rlNotificationsView.setOnClickListener(null);
    rlNotificationsView = null;
    rlTrainerChatView.setOnClickListener(null);
    rlTrainerChatView = null;
    ivToolBackView.setOnClickListener(null);
    ivToolBackView = null;
  }
}
