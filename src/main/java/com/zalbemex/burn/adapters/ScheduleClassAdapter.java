/*
 * Fills a schedule grid with square cells, one per class, each showing an image loaded by Picasso
 * over a placeholder and a name. The first cell is drawn differently: it gets a star badge and,
 * when one is saved in preferences, a favourite image. Every other cell gets a rectangle badge,
 * and all badges are tinted with the theme colour.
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
import com.zalbemex.burn.models.ScheduleClassModel;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScheduleClassAdapter extends BaseAdapter
{

    private LayoutInflater mLayoutInflater;
    private ArrayList<ScheduleClassModel> scheduleClassModels;
    private DashboardActivity mDashboardActivity;

    public ScheduleClassAdapter(DashboardActivity dashboardActivity, ArrayList<ScheduleClassModel> scheduleClassModels)
    {
        mDashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater)mDashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.scheduleClassModels = scheduleClassModels;
    }

    @Override
    public int getCount()
    {
        return scheduleClassModels.size();
    }

    @Override
    public Object getItem(int position)
    {
        return scheduleClassModels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LeftMenuItemHolder holder = null;
        // The parent is cast to GridView, so the adapter must be attached to a GridView or this
        // throws ClassCastException.
        GridView mGridView = (GridView) parent;
        int mColumnWidth = mGridView.getColumnWidth();
        if (convertView == null)
        {
            convertView = mLayoutInflater.inflate(R.layout.schedule_class_grid_item, null);
            holder = new LeftMenuItemHolder();
            // The cell is sized to the column width in both directions, making it square. This is
            // done only at inflation, so a recycled cell keeps the width it was first given.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mColumnWidth, mColumnWidth));
            holder.tv_schedule_name = (TextView) convertView.findViewById(R.id.tv_schedule_name);
            holder.tv_schedule_name.setTypeface(Utility.getOswaldRegular(mDashboardActivity));
            holder.img_star = (ImageView) convertView.findViewById(R.id.img_star);
            holder.img_schedule = (ImageView) convertView.findViewById(R.id.img_schedule);
            holder.img_schedule.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(holder);
        }
        else
        {
            holder = (LeftMenuItemHolder) convertView.getTag();
        }

        ScheduleClassModel scheduleClassModel = (ScheduleClassModel) getItem(position);

        if (!Utility.isValueNullOrEmpty(scheduleClassModel.getAPPIMAGE()))
        {
            Picasso.with(mDashboardActivity).load(scheduleClassModel.getAPPIMAGE())
                    .placeholder(R.drawable.schedule_class_image).into((holder.img_schedule));
        }
        else
        {
        	// When there is no image URL, a fixed string is still loaded into the view. This shows
        	// the placeholder and replaces any earlier Picasso request on the recycled ImageView.
        	Picasso.with(mDashboardActivity).load("sdfsd")
            .placeholder(R.drawable.schedule_class_image).into((holder.img_schedule));
        }

        // The app name is preferred, and the activity name is the fallback when the app name is
        // null or empty.
        if (!Utility.isValueNullOrEmpty(scheduleClassModel.getAPPNAME()))
        {
            holder.tv_schedule_name.setText(scheduleClassModel.getAPPNAME());
        }
        else
        {
            holder.tv_schedule_name.setText(scheduleClassModel.getACTIVITYNAME());
        }

        if(position == 0)
        {
            holder.img_star.setImageDrawable(AppCompatResources.getDrawable(mDashboardActivity, R.drawable.star_opasity));
            holder.img_star.setColorFilter(StyleUtils.getThemeColor(mDashboardActivity), PorterDuff.Mode.MULTIPLY);

            // A saved favourite image replaces the class image for the first cell. It is resized
            // to 400x400, and this later request into the same view supersedes the one above.
            if(!Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(mDashboardActivity, "FAVORITEIMAGE")))
            {
                Picasso.with(mDashboardActivity).load(PrefsHelper.getSharedPrefStringData(mDashboardActivity, "FAVORITEIMAGE")).resize(400, 400)
                        .placeholder(R.drawable.schedule_class_image).into((holder.img_schedule));
            }
        }
        else
        {
            holder.img_star.setImageDrawable(AppCompatResources.getDrawable(mDashboardActivity, R.drawable.schedule_grid_rectangle_bg));
            holder.img_star.setColorFilter(StyleUtils.getThemeColor(mDashboardActivity), PorterDuff.Mode.MULTIPLY);
        }

        return convertView;
    }

    private class LeftMenuItemHolder
    {
        private ImageView img_schedule, img_star;
        private TextView tv_schedule_name;
    }
}
