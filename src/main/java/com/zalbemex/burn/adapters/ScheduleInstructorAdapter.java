/*
 * Fills a GridView with square instructor tiles, each showing an abbreviated name and a circular
 * photo loaded through Picasso. getView casts its parent to GridView to read the column width and
 * sizes each newly inflated tile to that width on both sides. Recycled tiles keep their size,
 * themed image background and holder, while the name, font and image are rebound on every call.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScheduleInstructorAdapter extends BaseAdapter {

    private DashboardActivity mDashboardActivity;
    private ArrayList<ScheduleInstructorModel> scheduleInstructorModels;
    private LayoutInflater mLayoutInflater;
    private Typeface mOswaldRegularTypeface;

    public ScheduleInstructorAdapter(DashboardActivity dashboardActivity, ArrayList<ScheduleInstructorModel> scheduleInstructorModels) {
        mDashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.scheduleInstructorModels = scheduleInstructorModels;
        mOswaldRegularTypeface = Utility.getOswaldRegular(dashboardActivity);
    }

    @Override
    public int getCount() {
        return scheduleInstructorModels.size();
    }

    @Override
    public Object getItem(int i) {
        return scheduleInstructorModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so the id cannot be used to tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // The cast throws ClassCastException if this adapter is attached to anything other than a
        // GridView.
        int screenColumnWidth = ((GridView) viewGroup).getColumnWidth();
        ScheduleInstructorItemHolder scheduleInstructorItemHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.schedule_instructor_grid_item, viewGroup, false);
            scheduleInstructorItemHolder = new ScheduleInstructorItemHolder();
            // Width and height both equal the column width, so a 180px column gives a 180x180
            // tile; this is set only at inflation, so recycled tiles keep the size they were
            // created with.
            convertView.setLayoutParams(new AbsListView.LayoutParams(screenColumnWidth, screenColumnWidth));
            scheduleInstructorItemHolder.tv_instructor_name = (TextView) convertView.findViewById(R.id.tv_instructor_name);
            scheduleInstructorItemHolder.img_instructor = (ImageView) convertView.findViewById(R.id.img_instructor);
            // The theme background is applied once per inflated tile and survives recycling.
            StyleUtils.applyThemeColorToBackground(mDashboardActivity, scheduleInstructorItemHolder.img_instructor);
            convertView.setTag(scheduleInstructorItemHolder);
        } else {
            scheduleInstructorItemHolder = (ScheduleInstructorItemHolder) convertView.getTag();
        }

        ScheduleInstructorModel scheduleInstructorModel = (ScheduleInstructorModel) getItem(position);
        scheduleInstructorItemHolder.tv_instructor_name.setText(LocalizationUtils.getAbbreviatedName(scheduleInstructorModel.getFIRSTNAME(), scheduleInstructorModel.getLASTNAME()));
        scheduleInstructorItemHolder.tv_instructor_name.setTypeface(mOswaldRegularTypeface);
        // With an image URL, Picasso downsizes it to 400x400 before cropping it to a circle and
        // shows the placeholder until it loads; calling into() on a recycled ImageView also
        // replaces any earlier request still pending for it.
        if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getIMAGE())) {
            Picasso.with(mDashboardActivity).load(scheduleInstructorModel.getIMAGE())
                    .resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(scheduleInstructorItemHolder.img_instructor);
        } else {
            // Loading an invalid path leaves the placeholder image shown
            Picasso.with(mDashboardActivity).load("ssdsd")
                    .resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(scheduleInstructorItemHolder.img_instructor);

        }
        return convertView;
    }

    /**
     * Cached child views, attached as the tile's tag so recycled tiles skip findViewById.
     */
    private class ScheduleInstructorItemHolder {
        private ImageView img_instructor;
        private TextView tv_instructor_name;
    }
}
