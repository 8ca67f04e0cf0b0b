/*
 * Binds leaderboard rows into row_leaderboard_data views much like the profile-based adapter, but
 * the highlighted row is chosen by list position, and points are shown by plain string conversion
 * with no separators. The highlight index is fixed at construction; any value that is not a valid
 * position, such as -1, highlights no row. The caller's list is held by reference, so the caller
 * must notify the adapter after changing it. Rows without an image cancel any pending Picasso load
 * on the recycled ImageView and set the placeholder directly.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LeaderBoardPointsAdapter extends RecyclerView.Adapter<LeaderBoardPointsAdapter.MyViewHolder> {

    private DashboardActivity mParent;
    private ArrayList<LeaderBoardModel> leaderBoardModels;
    private Typeface typeface_regular, typeface_light;
    /**
     * Position of the row to highlight; the -1 initializer is always replaced by the constructor
     * argument.
     */
    private int int_leader_pos = -1;

    /** Constructor */
    public LeaderBoardPointsAdapter(DashboardActivity parent, ArrayList<LeaderBoardModel> leaderBoardModels, int int_leader_pos) {
        this.mParent = parent;
        this.leaderBoardModels = leaderBoardModels;
        this.typeface_regular = Utility.getOswaldRegular(parent);
        this.typeface_light = Utility.getOswaldLight(parent);
        this.int_leader_pos = int_leader_pos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leaderboard_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LeaderBoardModel leaderBoardModel = leaderBoardModels.get(position);

        holder.tv_name.setText(LocalizationUtils.getAbbreviatedName(leaderBoardModel.getFIRSTNAME(),leaderBoardModel.getLASTNAME()));
        // Plain concatenation, so a points value of 12500 shows as "12500" with no grouping.
        holder.tv_points.setText(leaderBoardModel.getPOINTS() + "");
        // Rank followed by the suffix helper's result, e.g. rank 3 shows as "3" plus what
        // getDayNumberSuffix returns for 3.
        holder.tv_rank.setText(leaderBoardModel.getRANK() + "" + Utility.getDayNumberSuffix(leaderBoardModel.getRANK()));

        // Both branches set a background so recycled rows lose an earlier highlight; only the row
        // at int_leader_pos gets the theme color.
        if (int_leader_pos != position) {
            holder.lly_next_class.setBackground(AppCompatResources.getDrawable(mParent, R.drawable.boder_et_un_select_transparent));
        }else {
            holder.lly_next_class.setBackgroundColor(StyleUtils.getThemeColor(mParent, 128));
        }

        // Read again on every bind, so a changed unit preference appears on rows as they are
        // rebound.
        String leaderboardType = PrefsHelper.getSharedPrefStringData(mParent, "LEADERBOARDUNIT");

        String  leaderboardTypeVal = null;
        // "1" selects calories, "2" points and "3" visits; any other value, empty included, falls
        // back to points.
        if (leaderboardType.equals("1")) {
            leaderboardTypeVal = Utility.getResourcesString(mParent, R.string.str_calories);
        }else if (leaderboardType.equals("2")) {
            leaderboardTypeVal = Utility.getResourcesString(mParent, R.string.str_points);
        }else if (leaderboardType.equals("3")) {
            leaderboardTypeVal = Utility.getResourcesString(mParent, R.string.str_visits);
        }else {
            leaderboardTypeVal = Utility.getResourcesString(mParent, R.string.str_points);
        }

        // If the label resource is null or empty the label keeps whatever text it already had.
        if (!Utility.isValueNullOrEmpty(leaderboardTypeVal)) {
            holder.tv_points_lable.setText(leaderboardTypeVal);
        }

        // Picasso loads asynchronously, resizes to 400x400, crops to a circle and shows the
        // placeholder meanwhile.
        if (!Utility.isValueNullOrEmpty(leaderBoardModel.getIMAGE())) {
            Picasso.with(mParent)
                    .load(leaderBoardModel.getIMAGE())
                    .resize(400,400)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder)
                    .into(holder.iv_profile_pic);

        } else {
            // Cancelling first matters because this ImageView may belong to a recycled row whose
            // earlier load is still running; without it that load could later replace the
            // placeholder set next.
            Picasso.with(mParent).cancelRequest(holder.iv_profile_pic);
            holder.iv_profile_pic.setImageResource(R.drawable.user_pic_place_holder);
        }
    }

    @Override
    public int getItemCount() {
        return leaderBoardModels.size();
    }

    /**
     * Inner so it can use the adapter's typefaces and mParent when it styles its views.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_rank,tv_points_lable, tv_points;
        private ImageView iv_profile_pic;
        LinearLayout lly_next_class;

        /**
         * Views are found once per holder so binds only set values; fonts and the theme background
         * are per-holder, not per-row, settings.
         */
        public MyViewHolder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_rank = (TextView) view.findViewById(R.id.tv_rank);
            tv_points_lable = (TextView) view.findViewById(R.id.tv_points_lable);
            tv_points = (TextView) view.findViewById(R.id.tv_points);
            iv_profile_pic = (ImageView) view.findViewById(R.id.iv_profile_pic);
            lly_next_class = (LinearLayout) view.findViewById(R.id.lly_next_class);


            tv_points_lable.setTypeface(typeface_light);
            tv_rank.setTypeface(typeface_light);
            tv_name.setTypeface(typeface_regular);
            tv_points.setTypeface(typeface_regular);

            //apply theme color to imageView
            StyleUtils.applyThemeColorToBackground(mParent,iv_profile_pic);
        }
    }
}
