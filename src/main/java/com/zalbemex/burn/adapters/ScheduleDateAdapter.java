/*
 * Feeds a sticky-header list with schedule entries, grouping rows under date headers; each row
 * shows one class or a "no classes" placeholder. getView inflates a row only when no recycled view
 * is supplied, caching its children in a ViewHolder stored as the view tag, then rebinds text,
 * visibility and the click handler on every call. getHeaderView builds a date header from the
 * entry at the given position, and getHeaderId decides which rows share a header, so entries meant
 * to sit under one date must return equal header positions.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.fragments.ClassDetailFragment;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.ScheduleDatePlaceHolderModel;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ScheduleDateAdapter extends BaseAdapter implements StickyListHeadersAdapter{
    private LayoutInflater inflater;
    /**
     * Held by reference rather than copied, so the caller's later changes to this list show up
     * once the adapter is told the data changed.
     */
    private ArrayList<ScheduleDateModel> scheduleDateModels;
    private DashboardActivity mParent;
    private Typeface mThemeFontTypeface;
    private Typeface mOswaldRegularTypeface;
    private Typeface mOswaldLightTypeface;

    public ScheduleDateAdapter(DashboardActivity parent, ArrayList<ScheduleDateModel> items) {
        mParent = parent;
        inflater = LayoutInflater.from(parent);
        scheduleDateModels = items;
        // Typefaces are loaded once here and reused for every row and header instead of being
        // fetched per bind.
        mThemeFontTypeface = Utility.getThemeIcons(parent);
        mOswaldRegularTypeface = Utility.getOswaldRegular(parent);
        mOswaldLightTypeface = Utility.getOswaldLight(parent);
    }

    @Override
    public int getCount() {
        return scheduleDateModels.size();
    }

    @Override
    public Object getItem(int i) {
        return scheduleDateModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when entries are inserted or
        // removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_available_class_item, viewGroup, false);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_side_name = (TextView) view.findViewById(R.id.tv_side_name);
            holder.tv_instructor_name = (TextView) view.findViewById(R.id.tv_instructor_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_spend_time = (TextView) view.findViewById(R.id.tv_spend_time);
            holder.v_disable = view.findViewById(R.id.v_disable);
            holder.img_modify = (ImageView) view.findViewById(R.id.img_modify);

            // Fonts and the theme colour are applied only at inflation because a recycled row
            // keeps them.
            holder.tv_name.setTypeface(mOswaldRegularTypeface);
            holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
            holder.tv_time.setTypeface(mOswaldLightTypeface);
            holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
            holder.tv_side_name.setTypeface(mThemeFontTypeface);
            holder.tv_side_name.setTextColor(StyleUtils.getThemeColor(mParent));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ScheduleDateModel scheduleDateModel = scheduleDateModels.get(position);
        // The v_disable overlay covers a row when the class is not bookable or has already
        // started; a bookable class that started an hour ago still gets the overlay.
        if (scheduleDateModel.isBookable() == false) {
            holder.v_disable.setVisibility(View.VISIBLE);
        } else {
            if (Utility.isTimeAfterCurrentTime(scheduleDateModels.get(position).getSTARTDATETIME())) {
                holder.v_disable.setVisibility(View.GONE);
            } else {
                holder.v_disable.setVisibility(View.VISIBLE);
            }
        }

        // Visibility is set both ways on every bind because a recycled row may carry the previous
        // entry's state.
        if (scheduleDateModel.isModifiable() == true) {
            holder.img_modify.setVisibility(View.VISIBLE);
        } else {
            holder.img_modify.setVisibility(View.GONE);
        }

        // Placeholder rows hide every detail view and drop the click listener; the else branch
        // must make the views visible again because a recycled view may last have shown a
        // placeholder.
        if (scheduleDateModel instanceof ScheduleDatePlaceHolderModel) {
            holder.tv_name.setText(view.getContext().getString(R.string.label_no_classes));
            holder.tv_side_name.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_spend_time.setVisibility(View.GONE);
            holder.tv_instructor_name.setVisibility(View.GONE);
            holder.img_modify.setVisibility(View.GONE);
            view.setOnClickListener(null);
        } else {
            holder.tv_side_name.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_spend_time.setVisibility(View.VISIBLE);
            holder.tv_instructor_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(scheduleDateModel.getNAME());
            holder.tv_time.setText(scheduleDateModel.getStartDateAsTime());
            holder.tv_spend_time.setText(scheduleDateModel.getTimeDifference());
            holder.tv_instructor_name.setText(LocalizationUtils.getAbbreviatedName(scheduleDateModel.getINSTRUCTORFIRSTNAME(), scheduleDateModel.getINSTRUCTORLASTNAME()));
            // APPICON holds the hex code of a glyph in the theme icon font
            long caracterHex = Long.parseLong(scheduleDateModel.getAPPICON(), 16);
            char[] chars = {(char) caracterHex};
            String s = new String(chars);
            holder.tv_side_name.setText(s);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Bookability and start time are checked again at tap time because time may
                    // have passed since the row was bound; the analytics event below is sent on
                    // every tap, even when navigation is skipped.
                    if (Utility.isTimeAfterCurrentTime(scheduleDateModel.getSTARTDATETIME())
                            && scheduleDateModel.isBookable()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SCHEDULE_DATE", scheduleDateModel);
                        Utility.navigateDashBoardFragment(new ClassDetailFragment(),
                                ClassDetailFragment.TAG, bundle, mParent);
                    }
                    AnalyticsManager.trackAmplitude("class tapped", "booking status", scheduleDateModel.getBOOKINGSTATUS());
                }
            });
        }
        return view;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        final HeaderViewHolder holder;
        if (view == null) {
            holder = new HeaderViewHolder();
            view = inflater.inflate(R.layout.textview_date, viewGroup, false);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        // Concatenating with an empty string turns a null date text into "null" instead of
        // throwing.
        String scheduleDateModelString = "" + scheduleDateModels.get(i).getStartDateAsText();
        holder.tv_date.setText(scheduleDateModelString);
        // The typeface is reset on every call, so recycled headers need no separate setup.
        holder.tv_date.setTypeface(mOswaldLightTypeface);
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose models return the same header position are grouped under one sticky header.
        return scheduleDateModels.get(position).getHeaderPosition();
    }

    private class ViewHolder {
        TextView tv_name;
        TextView tv_side_name;
        TextView tv_instructor_name;
        TextView tv_time;
        TextView tv_spend_time;
        ImageView img_modify;
        View v_disable;
    }

    private class HeaderViewHolder {
        TextView tv_date;

    }
}
