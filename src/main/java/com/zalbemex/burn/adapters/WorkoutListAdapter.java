/*
 * Shows recent workouts in a RecyclerView, one row per LastWorkoutModel in the list passed to the
 * constructor; that list is kept by reference. onBindViewHolder fills each row's name and place,
 * icon and date, and builds a strip of metric rows from the model's parallel value, metric, icon
 * and name lists. The holder's clicks put the row's model in a Bundle under "WORKOUTS" and pass
 * it, through Utility.navigateDashBoardFragment, to either the details screen or the custom
 * workout editor.
 */
package com.zalbemex.burn.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.CustomWorkoutFragment;
import com.zalbemex.burn.fragments.WorkoutDetailsFragment;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkoutListAdapter extends RecyclerView.Adapter<WorkoutListAdapter.WorkoutListHolder> {


    private DashboardActivity mParent;
    private ArrayList<LastWorkoutModel> lastWorkoutModels;

    private Typeface mOswaldRegularTypeface;
    private Typeface mOswaldLightTypeface;


    /**
     * The typefaces are loaded once here and reused for every row that is bound.
     */
    public WorkoutListAdapter(DashboardActivity mainActivity, ArrayList<LastWorkoutModel> lastWorkoutModels) {
        this.mParent = mainActivity;
        this.lastWorkoutModels = lastWorkoutModels;
        mOswaldRegularTypeface = Utility.getOswaldRegular(mParent);
        mOswaldLightTypeface = Utility.getOswaldLight(mParent);

    }


    @Override
    public WorkoutListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_workout_list, viewGroup, false);
        return new WorkoutListHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkoutListHolder viewHolder, int i) {

        LastWorkoutModel lastWorkoutModel = lastWorkoutModels.get(i);

        // Every visual property is set on each bind because holders are recycled and may carry
        // state from another workout.
        viewHolder.tv_mode_icon.setTypeface(Utility.getThemeIcons(mParent));
        viewHolder.tv_mode_icon.setTextColor(Color.BLACK);
        viewHolder.tv_mode.setTypeface(mOswaldLightTypeface);
        viewHolder.tv_date.setTypeface(mOswaldLightTypeface);
        viewHolder.tv_place.setTypeface(mOswaldLightTypeface);
        viewHolder.tv_no_data.setTypeface(mOswaldLightTypeface);
        viewHolder.tv_edit_icon.setTypeface(Utility.getMaterialIconsRegular(mParent));

        // The edit icon is shown only for editable workouts, and it is also what receives the
        // editWorkOut click.
        if (lastWorkoutModel.isISEDITABLE()) {
            viewHolder.tv_edit_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_edit_icon.setVisibility(View.GONE);
        }

        setWorkoutName(viewHolder.tv_mode,viewHolder.tv_place,lastWorkoutModel);


        // A non-empty APPICON other than "0" is parsed as a base-16 code point and cast to one
        // char, so codes above FFFF lose their high bits. Otherwise getIconName picks the icon
        // from the workout name.
        if( !Utility.isValueNullOrEmpty(lastWorkoutModel.getAPPICON()) && !lastWorkoutModel.getAPPICON().equalsIgnoreCase("0")){
            long value = Long.parseLong(lastWorkoutModel.getAPPICON(), 16);
            char[] chars = new char[]{(char) value};
            String str = new String(chars);
            viewHolder.tv_mode_icon.setText(str);
        }else {
            getIconName(lastWorkoutModel,viewHolder.tv_mode_icon);
        }



        if (!Utility.isValueNullOrEmpty(lastWorkoutModel.getDATECOMPLETED())) {

            viewHolder.tv_date.setVisibility(View.VISIBLE);
            viewHolder.tv_date.setText(Utility.setTimeyy(lastWorkoutModel.getDATECOMPLETED()));
        }else {
            viewHolder.tv_date.setVisibility(View.GONE);
        }



        // Cleared first, because a recycled holder still holds the metric rows of its previous
        // workout.
        viewHolder.lly_workoot_specs.removeAllViews();



        if(lastWorkoutModel.getList_values().size()>0){

            viewHolder.tv_no_data.setVisibility(View.GONE);

            // The names, icons and metrics lists are read at the same index k, so each must be at
            // least as long as the values list or get(k) throws.
            for (int k=0;k<lastWorkoutModel.getList_values().size();k++){

                LinearLayout row = (LinearLayout) mParent.getLayoutInflater()
                        .inflate(R.layout.row_workout_type, viewHolder.lly_workoot_specs,false);


                TextView tv_title = (TextView) row.findViewById(R.id.tv_title);
                TextView tv_img = (TextView) row.findViewById(com.zalbemex.ethosperformance.R.id.tv_img);
                tv_img.setText(lastWorkoutModel.getList_icons().get(k));
                // Value and unit are joined with no space; for example, "150" and "bpm" give
                // "150bpm".
                tv_title.setText(lastWorkoutModel.getList_values().get(k)+lastWorkoutModel.getList_metrics().get(k));

                // Rank uses the FontAwesome face at size 25, and everything else uses theme icons
                // at size 40. RPM then overrides the size to 48.
                if(lastWorkoutModel.getList_names().get(k).equalsIgnoreCase(Utility.getResourcesString(mParent, R.string.str_rank))){
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(mParent));
                    tv_img.setTextSize(25);
                }else {
                    tv_img.setTypeface(Utility.getThemeIcons(mParent));
                    tv_img.setTextSize(40);
                }

                if(lastWorkoutModel.getList_names().get(k).equalsIgnoreCase(Utility.getResourcesString(mParent, R.string.str_rpm))){
                    tv_img.setTextSize(48);
                }
                tv_img.setTextColor(StyleUtils.getThemeColor(mParent));

                tv_title.setTypeface(mOswaldRegularTypeface);

                viewHolder.lly_workoot_specs.addView(row);


            }
        }else {
            viewHolder.tv_no_data.setVisibility(View.VISIBLE);
        }



    }

    /**
     * Names of the form "activity@place" are split at "@"; for example, "Run@Park" shows "Run" as
     * the mode and "Park" as the place. The place is built by removing every "Run@" from the full
     * name, so "Run@Park@X" keeps "Park@X". Names without "@" fill the mode and blank the place.
     */
    private void setWorkoutName(TextView tv_mode, TextView tv_place, LastWorkoutModel lastWorkoutModel) {
        String fullname = lastWorkoutModel.getNAME();

        if( !Utility.isValueNullOrEmpty(fullname)){

            if (fullname.contains("@")){

                String[] wrkout_name = fullname.split("@");

                if (wrkout_name!=null){

                    if(wrkout_name.length>0){
                        String name = wrkout_name[0];
                        String name_fil = fullname.replace(wrkout_name[0]+"@", "");

                        tv_mode.setText(name);

                        tv_place.setText(name_fil);


                    }


                }



            } else {
                tv_place.setText("");
                tv_mode.setText(lastWorkoutModel.getNAME());

            }

        }
    }

    /**
     * Used when APPICON is absent. The part of the name before "@" is matched case-insensitively
     * against the titles from Utility.getCustomAddModelListData, and the last matching entry's
     * unicode becomes the icon. With no match, or no "@" in the name, the default code "0028" is
     * used; each code is parsed as hex into one char.
     */
    private void getIconName(LastWorkoutModel lastWorkoutModel, TextView tv_mode_icon) {

        if( !Utility.isValueNullOrEmpty(lastWorkoutModel.getNAME())){

            if(lastWorkoutModel.getNAME().contains("@")){

                String[] splits = lastWorkoutModel.getNAME().split("@");
                String appcode = "0028";
                ArrayList<CustomAddModel> customAddModelList=Utility.getCustomAddModelListData();
                for (int i=0;i<customAddModelList.size();i++){
                    if (splits[0].equalsIgnoreCase( customAddModelList.get(i).getTitle())){
                        appcode=customAddModelList.get(i).getUnicode();
                        long value = Long.parseLong(appcode, 16);
                        char[] chars = new char[]{(char) value};
                        String str = new String(chars);
                        tv_mode_icon.setText(str);
                    }

                }
                long value = Long.parseLong(appcode, 16);
                char[] chars = new char[]{(char) value};
                String str = new String(chars);
                tv_mode_icon.setText(str);



            }else {
                String appcode = "0028";
                long value = Long.parseLong(appcode, 16);
                char[] chars = new char[]{(char) value};
                String str = new String(chars);
                tv_mode_icon.setText(str);
            }


        }

    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so changes to that list only appear after a notify
        // call on this adapter.
        return lastWorkoutModels.size();
    }


    class WorkoutListHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_mode_icon)
        TextView tv_mode_icon;

        @BindView(R.id.tv_mode)
        TextView tv_mode;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_place)
        TextView tv_place;

        @BindView(R.id.tv_no_data)
        TextView tv_no_data;

        @BindView(R.id.lly_workoot_specs)
        LinearLayout lly_workoot_specs;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        @BindView(R.id.tv_edit_icon)
        TextView tv_edit_icon;




        WorkoutListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * getAdapterPosition gives the row's current position. The model is cast to Serializable,
         * which requires LastWorkoutModel to implement it.
         */
        @OnClick({R.id.ll_main, R.id.lly_workoot_specs})
        void navigateToWorkoutDetailFragment() {
            Bundle args = new Bundle();
            args.putSerializable("WORKOUTS", (Serializable) lastWorkoutModels.get(getAdapterPosition()));
            Utility.navigateDashBoardFragment(new WorkoutDetailsFragment(), WorkoutDetailsFragment.TAG, args, mParent);
        }

        @OnClick({R.id.tv_edit_icon})
        void editWorkOut() {
            Bundle args = new Bundle();
            args.putSerializable("WORKOUTS", (Serializable) lastWorkoutModels.get(getAdapterPosition()));
            // Uses the same argument key as the details screen, but opens the custom workout
            // editor under the tag "CustomWorkoutFragment".
            Utility.navigateDashBoardFragment(new CustomWorkoutFragment(), "CustomWorkoutFragment", args, mParent);
        }

    }
}
