/*
 * Fills a GridView with one square cell per TrainerChatModel, showing a circular photo,
 * abbreviated name and an unread-message badge. getView inflates a cell or reuses one through a
 * tag-held holder, binds the model at that position, and stores the position as the view id. The
 * click listener reads that id back to open TrainersChatFragment with the chosen model in a Bundle
 * under "INSTRUCTOR". The list passed in is held by reference, so changes to it show up after the
 * grid refreshes.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.zalbemex.burn.fragments.TrainersChatFragment;
import com.zalbemex.burn.models.TrainerChatModel;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainersChatAdapter extends BaseAdapter {

    private DashboardActivity mDashboardActivity;

    private LayoutInflater mLayoutInflater;

    private ArrayList<TrainerChatModel> scheduleInstructorModels;
    /**
     * Loaded once in the constructor and reused for every cell, rather than fetched on each
     * getView call.
     */
    private Typeface mOswaldRegularTypeface;

    public TrainersChatAdapter(DashboardActivity dashboardActivity, ArrayList<TrainerChatModel> scheduleInstructorModels) {
        this.mDashboardActivity = dashboardActivity;
        this.mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, so ids are stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        TrainersChatItemHolder trainersChatItemHolder;
        // The cast requires this adapter's parent to be a GridView. The width is read on every
        // call but applied only to newly inflated cells, so recycled cells keep the size they were
        // created with.
        int mColWidth = ((GridView) viewGroup).getColumnWidth();

        if (view == null) {

            view = mLayoutInflater.inflate(R.layout.trainer_grid_item, viewGroup, false);

            trainersChatItemHolder = new TrainersChatItemHolder();

            // square cells sized to the grid column width
            view.setLayoutParams(new AbsListView.LayoutParams(mColWidth, mColWidth));

            trainersChatItemHolder.tv_chat_count = (TextView) view.findViewById(R.id.tv_chat_count);
            trainersChatItemHolder.tv_instructor_name = (TextView) view.findViewById(R.id.tv_instructor_name);
            trainersChatItemHolder.img_instructor = (ImageView) view.findViewById(R.id.img_instructor);
            StyleUtils.applyThemeColorToBackground(mDashboardActivity, trainersChatItemHolder.img_instructor);
            StyleUtils.applyThemeColorToBackground(mDashboardActivity, trainersChatItemHolder.tv_chat_count);
            view.setTag(trainersChatItemHolder);
        } else {
            trainersChatItemHolder = (TrainersChatItemHolder) view.getTag();
        }
        TrainerChatModel scheduleInstructorModel = (TrainerChatModel) getItem(position);
        String name = LocalizationUtils.getAbbreviatedName(scheduleInstructorModel.getFIRSTNAME(), scheduleInstructorModel.getLASTNAME());
        trainersChatItemHolder.tv_instructor_name.setText(name);
        trainersChatItemHolder.tv_chat_count.setTypeface(mOswaldRegularTypeface);
        // The badge appears only for a positive count, for example 3 shows "3"; zero or less hides
        // it entirely.
        if(scheduleInstructorModel.getUNREADMESSAGES() > 0){
            trainersChatItemHolder.tv_chat_count.setText(scheduleInstructorModel.getUNREADMESSAGES()+"");
            trainersChatItemHolder.tv_chat_count.setVisibility(View.VISIBLE);
        }else{
            trainersChatItemHolder.tv_chat_count.setVisibility(View.GONE);
        }
        trainersChatItemHolder.tv_instructor_name.setTypeface(mOswaldRegularTypeface);
        // Both branches load at 400x400 with the same circular crop and placeholder; only the load
        // source differs.
        if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getIMAGE())) {
            Picasso.with(mDashboardActivity).load(scheduleInstructorModel.getIMAGE()).resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(trainersChatItemHolder.img_instructor);
        } else {
            Picasso.with(mDashboardActivity).load("jfyh").resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(trainersChatItemHolder.img_instructor);
        }

        // The id is reset on every bind, so a recycled cell's listener resolves the position it
        // currently shows rather than the one it was created for.
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                Bundle bundle = new Bundle();
                // The model must implement Serializable, or this cast throws ClassCastException
                // when a cell is tapped.
                bundle.putSerializable("INSTRUCTOR", (Serializable) scheduleInstructorModels.get(i));
                Utility.navigateDashBoardFragment(new TrainersChatFragment(), TrainersChatFragment.TAG, bundle, mDashboardActivity);
            }
        });
        return view;
    }

    /**
     * Cached child views of one grid cell, stored as the cell's tag so that recycling skips
     * repeated findViewById lookups.
     */
    private class TrainersChatItemHolder {
        private TextView tv_instructor_name,tv_chat_count;
        private ImageView img_instructor;
    }
}
