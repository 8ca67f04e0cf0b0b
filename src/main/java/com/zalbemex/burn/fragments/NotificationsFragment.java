/*
 * Shows two tabs: notifications stored on the device in a swipe list, and trainers fetched from
 * the server in a grid. A tap, a delete and switching to the notifications tab each call
 * showNotifications. It re-reads the rows from NotificationDataSource, rebuilds the adapter and
 * refreshes the unread count in the tab title, so mNotifications matches the rows on screen. The
 * trainers tab sends a GET request, and its answer is drawn in onComplete only while the view
 * exists and that tab is selected. One no-data panel serves both lists.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.NotificationListAdapter;
import com.zalbemex.burn.adapters.TrainersChatAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.models.TrainerChatModel;
import com.zalbemex.burn.parser.TrainerChatParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * The inbox: the notifications kept on the device (tap reads one, swipe left deletes it) and,
 * on the second tab, the trainers to chat with.
 */
public class NotificationsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = NotificationsFragment.class.getName();

    TextView tv_name_header, tv_notifications, tv_trainer_Chat, tv_no_data, iv_no_data;
    View view_notifications, view_trainer_Chat;
    SwipeMenuListView listView;
    GridView grid_view;
    LinearLayout ll_no_data, ll_full_layout;
    ImageView img_bg;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    private NotificationDataSource mNotificationDataSource;
    /**
     * Rows in the order selectAll returned them. Click positions index into this list, so it is
     * always replaced together with the adapter.
     */
    private ArrayList<NotificationModel> mNotifications = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = (DashboardActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        unbinder = ButterKnife.bind(this, view);
        mNotificationDataSource = new NotificationDataSource(mParent);
        StyleUtils.applyThemeColorToBackground(mParent, view_notifications);
        StyleUtils.applyThemeColorToBackground(mParent, view_trainer_Chat);
        // Every row gets one delete button, 90 dp wide: 90 times the density, e.g. 270 px at
        // density 3.
        listView.setMenuCreator(menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mParent);
            deleteItem.setTitle(getString(R.string.str_delete));
            deleteItem.setTitleColor(Color.WHITE);
            deleteItem.setBackground(new ColorDrawable(ContextCompat.getColor(mParent, R.color.delete_red)));
            deleteItem.setWidth((int) (90 * getResources().getDisplayMetrics().density));
            menu.addMenuItem(deleteItem);
        });
        // Only one menu item exists, so index is ignored and any tap on the menu deletes the row
        // at position.
        listView.setOnMenuItemClickListener((position, menu, index) -> {
            // Deletes by the row's id, then reloads so list positions stay in step with the
            // database.
            mNotificationDataSource.delete(mNotifications.get(position).getId());
            showNotifications();
            // With false the swipe list closes the open menu.
            return false;
        });
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Taken before showNotifications replaces mNotifications, so the dialog shows the row
            // that was tapped.
            NotificationModel notificationModel = mNotifications.get(position);
            // The stored flag is set to "Y" and the list is reloaded before the dialog opens, so
            // the row and the unread count are redrawn from the database.
            mNotificationDataSource.update(notificationModel.getId(), "Y");
            showNotifications();
            Utility.showCustomOKOnlyDialog(mParent, notificationModel.getBody());
        });
        navigateNotifications();
        return view;
    }

    void navigateNotifications() {
        view_notifications.setVisibility(View.VISIBLE);
        view_trainer_Chat.setVisibility(View.INVISIBLE);
        // The grid is hidden here; showNotifications then chooses between the list and the no-data
        // panel.
        grid_view.setVisibility(View.GONE);
        showNotifications();
    }

    void navigateTrainerChat() {
        view_notifications.setVisibility(View.INVISIBLE);
        view_trainer_Chat.setVisibility(View.VISIBLE);
        // Nothing shows below the tabs until the answer arrives: the grid is already hidden from
        // navigateNotifications, and the list and panel are hidden here.
        listView.setVisibility(View.GONE);
        ll_no_data.setVisibility(View.GONE);
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/trainers", null,
                APIConstants.REQUEST_TYPE.GET, this, new TrainerChatParser()));
    }

    void backNavigation() {
        mParent.getSupportFragmentManager().popBackStack();
    }

    private void showNotifications() {
        mNotifications = mNotificationDataSource.selectAll();
        listView.setAdapter(new NotificationListAdapter(mParent, mNotifications));
        int unread = mNotificationDataSource.getUnReadNotificationCount();
        // With 3 unread, the title is str_notifications_unread formatted with 3; with none, it is
        // the plain str_notifications.
        tv_notifications.setText(unread > 0 ? getString(R.string.str_notifications_unread, unread) : getString(R.string.str_notifications));
        showList(listView, mNotifications.isEmpty(), R.string.str_no_notifications);
    }

    private void showList(View list, boolean empty, int emptyText) {
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The text is set even when the panel is hidden, so it always names the list it stands in
        // for.
        tv_no_data.setText(emptyText);
    }

    @Override
    public void onComplete(Model model) {
        // The tab check drops a trainers answer that arrives after the user has returned to
        // notifications. Otherwise it would overwrite the shared no-data panel.
        if (unbinder != null && model instanceof TrainerChatModel && view_trainer_Chat.getVisibility() == View.VISIBLE) {
            ArrayList<TrainerChatModel> trainers = ((TrainerChatModel) model).getTrainerChatModels();
            // A null list is treated as empty, so the no-trainers panel shows.
            if (trainers == null) {
                trainers = new ArrayList<>();
            }
            grid_view.setAdapter(new TrainersChatAdapter(mParent, trainers));
            showList(grid_view, trainers.isEmpty(), R.string.str_no_trainers);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // onComplete checks this null to skip a trainers answer that arrives late.
        unbinder = null;
    }
}
