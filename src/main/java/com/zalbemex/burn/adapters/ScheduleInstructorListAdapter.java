/*
 * Shows ClassModel entries in the same row layout that ScheduleDateAdapter uses, inside a
 * RecyclerView. Each holder binds its views through ButterKnife in its constructor,
 * onBindViewHolder sets the class name and the fonts, and a tap on the row's ll_total_layout opens
 * ClassDetailFragment through the dashboard activity. Typefaces are loaded once in the constructor
 * and shared by all rows.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ClassDetailFragment;
import com.zalbemex.burn.models.ClassModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

public class ScheduleInstructorListAdapter extends RecyclerView.Adapter<ScheduleInstructorListAdapter.ScheduleInstructorListHolder> {

    private static final String TAG = ScheduleInstructorListAdapter.class.getSimpleName();
    private DashboardActivity dashBoardActivity;
    private ArrayList<ClassModel> classModelArrayList;
    private Typeface mThemeFontTypeface;
    private Typeface mOswaldRegularTypeface;
    private Typeface mOswaldLightTypeface;

    public ScheduleInstructorListAdapter(ArrayList<ClassModel> classModelArrayList, DashboardActivity dashBoardActivity) {
        this.classModelArrayList = classModelArrayList;
        this.dashBoardActivity = dashBoardActivity;
        mThemeFontTypeface = Utility.getThemeIcons(dashBoardActivity);
        mOswaldRegularTypeface = Utility.getOswaldRegular(dashBoardActivity);
        mOswaldLightTypeface = Utility.getOswaldLight(dashBoardActivity);
    }

    @Override
    public ScheduleInstructorListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent gives correct layout params; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_available_class_item, viewGroup, false);
        return new ScheduleInstructorListHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleInstructorListHolder holder, int position) {

        holder.tv_name.setText(classModelArrayList.get(position).getName());
        // Fonts are set on every bind rather than once per holder, so rebinding a recycled holder
        // reapplies them.
        holder.tv_name.setTypeface(mOswaldRegularTypeface);
        holder.tv_instructor_name.setTypeface(mOswaldLightTypeface);
        holder.tv_time.setTypeface(mOswaldLightTypeface);
        holder.tv_spend_time.setTypeface(mOswaldLightTypeface);
        holder.tv_side_name.setTypeface(mThemeFontTypeface);
    }

    @Override
    public int getItemCount() {
        return classModelArrayList.size();
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's dashBoardActivity.
     */
    class ScheduleInstructorListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_side_name)
        TextView tv_side_name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_instructor_name)
        TextView tv_instructor_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_spend_time)
        TextView tv_spend_time;


        ScheduleInstructorListHolder(View view) {
            super(view);
            // Binding throws if any annotated id is missing from the inflated layout.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_total_layout)
        void navigateToDetailView() {
            // Navigation goes through the same Utility helper that ScheduleDateAdapter uses, but
            // with a null argument bundle.
            Utility.navigateDashBoardFragment(new ClassDetailFragment(), ClassDetailFragment.TAG, null, dashBoardActivity);
        }
    }
}
