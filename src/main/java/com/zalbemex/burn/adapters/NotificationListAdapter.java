/*
 * ListView adapter for the notification inbox, over a list held by reference. getView reuses the
 * recycled row when one is passed and inflates row_notification otherwise. It then fills title,
 * body and time and shows the unread marker when getIsopened is "N". Both typefaces are loaded
 * once in the constructor and reused for every row.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Rows of the notification inbox; unread ones are marked with the theme colour.
 */
public class NotificationListAdapter extends BaseAdapter {

    private DashboardActivity mParent;
    private ArrayList<NotificationModel> notificationModels;
    private Typeface mOswaldRegular, mOswaldLight;

    public NotificationListAdapter(DashboardActivity parent, ArrayList<NotificationModel> notificationModels) {
        this.mParent = parent;
        this.notificationModels = notificationModels;
        // Loading the fonts here avoids creating them again each time getView runs.
        this.mOswaldRegular = Utility.getOswaldRegular(parent);
        this.mOswaldLight = Utility.getOswaldLight(parent);
    }

    @Override
    public int getCount() {
        return notificationModels.size();
    }

    @Override
    public NotificationModel getItem(int position) {
        return notificationModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the model's own id, not its position, so an id stays with its notification
        // when the list changes order.
        return notificationModels.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A non-null view is a recycled row of the same layout, so only a missing one is inflated.
        if (view == null) {
            view = LayoutInflater.from(mParent).inflate(R.layout.row_notification, parent, false);
        }
        NotificationModel notificationModel = getItem(position);
        TextView tv_title = view.findViewById(R.id.tv_notification_title);
        TextView tv_body = view.findViewById(R.id.tv_notification_body);
        TextView tv_time = view.findViewById(R.id.tv_notification_time);
        tv_title.setTypeface(mOswaldRegular);
        tv_body.setTypeface(mOswaldLight);
        tv_time.setTypeface(mOswaldLight);
        tv_title.setText(notificationModel.getTitle());
        tv_body.setText(notificationModel.getBody());
        tv_time.setText(notificationModel.getTime());
        View unread = view.findViewById(R.id.view_unread);
        // Only the exact string "N" shows the marker; any other value hides it, and INVISIBLE
        // keeps its space so the text does not shift. getIsopened must not be null here, since
        // equals is called on it.
        unread.setVisibility(notificationModel.getIsopened().equals("N") ? View.VISIBLE : View.INVISIBLE);
        // The theme colour is applied on every bind whether the marker is visible or not.
        StyleUtils.applyThemeColorToBackground(mParent, unread);
        return view;
    }
}
