/*
 * Fills a GridView with square tiles, one per CustomAddModel, each showing the model's image and
 * title over a background tinted with the current theme color. Cells are built once and reused
 * through a holder kept in the view's tag, so getView only rebinds image, tint and text on
 * recycled cells.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class CustomAddActivityAdapter extends BaseAdapter {
    private DashboardActivity mDashboardActivity;
    private LayoutInflater mLayoutInflater;
    private ArrayList<CustomAddModel> customAddModel;

    public CustomAddActivityAdapter(DashboardActivity mActivity, ArrayList<CustomAddModel> mCustomAddModelArrayList) {
        this.mDashboardActivity = mActivity;
        this.mLayoutInflater = (LayoutInflater) mActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.customAddModel = mCustomAddModelArrayList;
    }

    @Override
    public int getCount() {

        return customAddModel.size();
    }

    @Override
    public Object getItem(int position) {
        return customAddModel.get(position);
    }

    /**
     * Every item reports id 0, so the ids cannot tell items apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent must be a GridView, or this cast throws; its column width becomes both sides
        // of the tile.
        int width = ((GridView) parent).getColumnWidth();

        LeftMenuItemHolder holder;

        // Only a newly inflated cell is sized width by width and given a holder; a recycled cell
        // keeps its layout params and returns its holder from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_custom_add_activity_grid_item, null);

            holder = new LeftMenuItemHolder();
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    width, width));

            holder.tv_custom_activity_name = (TextView) convertView
                    .findViewById(R.id.tv_custom_activity_name);
            holder.tv_custom_activity_name.setTypeface(Utility
                    .getOswaldRegular(mDashboardActivity));
            holder.img_custom_activity = (ImageView) convertView
                    .findViewById(R.id.img_custom_activity);
            holder.img_color_filter = (ImageView) convertView
                    .findViewById(R.id.img_color_filter);


            convertView.setTag(holder);
        } else {
            holder = (LeftMenuItemHolder) convertView.getTag();
        }

        // Content is bound on every call, because a recycled cell still shows the item it last
        // held.
        CustomAddModel obj_CustomAdd = (CustomAddModel) getItem(position);
        holder.img_custom_activity.setImageResource(obj_CustomAdd.getImageName());
        // The background drawable is reloaded and then multiplied by the theme color, so its white
        // areas take on the theme color and its dark areas stay dark.
        holder.img_color_filter.setImageDrawable(AppCompatResources.getDrawable(mDashboardActivity, R.drawable.schedule_grid_rectangle_bg));
        holder.img_color_filter.setColorFilter(StyleUtils.getThemeColor(mDashboardActivity), PorterDuff.Mode.MULTIPLY);

        holder.tv_custom_activity_name.setText(obj_CustomAdd.getTitle());

        return convertView;
    }

    private class LeftMenuItemHolder {
        private TextView tv_custom_activity_name;
        private ImageView img_custom_activity, img_color_filter;


    }
}
