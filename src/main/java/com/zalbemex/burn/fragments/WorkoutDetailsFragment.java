/*
 * Shows one finished workout, passed as a serialized LastWorkoutModel under "WORKOUTS": its name
 * and location, date, activity icon, one row per reading, notes and a pager of graphs. saveData
 * POSTs the edited notes to the workout's endpoint. onComplete copies the notes into the model
 * only after the server reports success. Tapping the image opens the share screen for the same
 * model. The other methods pop the back stack, either by one entry or back through the workouts
 * list.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.WorkoutDetailShareActivity;
import com.zalbemex.burn.adapters.WorkoutDetailsAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.SendNotesParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;

/** One past workout: its figures, the zone and heart-rate graphs from its breakdowns, and its notes. */
public class WorkoutDetailsFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "WorkoutDetailsFragment";

    LinearLayout lly_readings, lly_add_activity, ll_dots, ll_gallery;
    TextView tv_workout_name, tv_location, tv_date, tv_notes, tv_time_in_zones_lable, tv_toolbar_title, tv_mode_icon,
            tv_no_data, tv_add, tv_add_image;
    Button btn_discard, btn_save;
    ImageView iv_toolbar_left_icon, iv_img;
    EditText tv_notes_lable;
    ViewPager view_pager;
    /**
     * Set once in onCreateView from the arguments; the share screen and the save request both use
     * it, and a successful save updates its notes.
     */
    private LastWorkoutModel mWorkout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_details, container, false);
        ButterKnife.bind(this, view);
        mWorkout = (LastWorkoutModel) getArguments().getSerializable("WORKOUTS");
        tv_toolbar_title.setText(R.string.str_workout_details);
        String name = mWorkout.getNAME() == null ? "" : mWorkout.getNAME();
        // A name such as "Cycle@Park" is split at the first '@' into "Cycle" and "Park"; a name
        // without '@' is shown whole with an empty location.
        tv_workout_name.setText(name.contains("@") ? name.substring(0, name.indexOf('@')) : name);
        tv_location.setText(name.contains("@") ? name.substring(name.indexOf('@') + 1) : "");
        tv_date.setText(Utility.setTimeyy(mWorkout.getDATECOMPLETED()));
        tv_mode_icon.setTypeface(Utility.getThemeIcons(getActivity()));
        // The icon is a hexadecimal code point, and an empty or "0" value falls back to "0028".
        // Parsing "0028" gives 40, which is cast to a single character drawn in the icon font.
        String icon = Utility.isValueNullOrEmpty(mWorkout.getAPPICON()) || "0".equals(mWorkout.getAPPICON()) ? "0028" : mWorkout.getAPPICON();
        // Long.parseLong throws on text that is not hexadecimal.
        tv_mode_icon.setText(String.valueOf((char) Long.parseLong(icon, 16)));
        if (mWorkout.getList_values() != null) {
            // The icon, metric and name lists are read at the same index as the values, so each
            // must be at least as long as the values list.
            for (int k = 0; k < mWorkout.getList_values().size(); k++) {
                View row = inflater.inflate(R.layout.layout_workout_values, lly_readings, false);
                TextView tv_img = row.findViewById(R.id.tv_img);
                tv_img.setTypeface(Utility.getThemeIcons(getActivity()));
                tv_img.setTextColor(StyleUtils.getThemeColor(getActivity()));
                tv_img.setText(mWorkout.getList_icons().get(k));
                ((TextView) row.findViewById(R.id.tv_value)).setText(mWorkout.getList_values().get(k) + mWorkout.getList_metrics().get(k));
                ((TextView) row.findViewById(R.id.tv_value_lable)).setText(mWorkout.getList_names().get(k));
                lly_readings.addView(row);
            }
        }
        tv_notes_lable.setText(mWorkout.getNOTES());
        view_pager.setAdapter(new WorkoutDetailsAdapter((DashboardActivity) getActivity(), null, mWorkout));
        iv_img.setOnClickListener(v -> shareWorkout());
        return view;
    }

    /** Opens the workout's share card. */
    private void shareWorkout() {
        // The share screen is told it comes from "lastworkout" and gets no share URL. The null is
        // cast to String so that the String overload of putExtra is chosen.
        startActivity(new Intent(getActivity(), WorkoutDetailShareActivity.class).putExtra("WORKOUTS", mWorkout)
                .putExtra(Constants.FROM, "lastworkout").putExtra(Constants.SHARE_URL, (String) null));
    }

    /** Saves the notes with the workout on the server. */
    public void saveData() {
        JSONObject body = new JSONObject();
        try {
            // The notes are sent untrimmed, exactly as typed.
            body.put("NOTES", tv_notes_lable.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint is keyed by the workout's profile appointment id.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout/" + mWorkout.getPROFILEAPPOINTMENTID();
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, this, new SendNotesParser()));
    }

    @Override
    public void onComplete(Model model) {
        // Ignores responses that arrive after the fragment is detached or that come back without a
        // model.
        if (!isAdded() || model == null) {
            return;
        }
        if (model.isSuccess()) {
            // The model is only updated once the server confirms, so a failed save leaves the
            // previous notes in it.
            mWorkout.setNOTES(tv_notes_lable.getText().toString());
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.str_notes_saved));
        } else {
            Utility.showCustomOKOnlyDialog(getActivity(), model.getMessage());
        }
    }

    /** Leaves the workout without saving the notes. */
    public void discardWorkOut() {
        navigateToBack();
    }

    public void navigateToBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public void navigateToWorkouts() {
        // Pops every entry above the one added under WorkoutsListFragment.TAG, and that entry too,
        // which lands on the screen that opened the list. If no entry has that name, nothing is
        // popped.
        getActivity().getSupportFragmentManager().popBackStack(WorkoutsListFragment.TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
