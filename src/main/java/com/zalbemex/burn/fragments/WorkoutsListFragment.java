/*
 * Shows the stored profile's workouts in a RecyclerView. onCreateView builds the view and starts
 * one GET; because the fragment passes itself as the IAsyncCaller, the parsed reply comes back
 * through onComplete. onComplete then either reveals the empty-state panel or gives the list a
 * WorkoutListAdapter, so the view fields must already point at the inflated views when the reply
 * arrives. The two navigation methods both pop the host activity's back stack.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.WorkoutListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LastWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import butterknife.ButterKnife;

/** The member's past workouts, newest first; a row opens its details, its edit icon the custom-activity form. */
public class WorkoutsListFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "WorkoutsListFragment";

    /**
     * View fields read by onCreateView and onComplete without null checks, so they must reference
     * the inflated views before those methods run.
     */
    RecyclerView rv_workouts;
    TextView tv_toolbar_title, tv_no_data, tv_no_data_icon;
    ImageView iv_toolbar_left_icon, img_device_scan_icon, img_bg;
    LinearLayout ll_no_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would fail once the fragment manager tries
        // to add it again.
        View view = inflater.inflate(R.layout.fragment_workouts_list, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_activity);
        // A vertical linear layout manager; without a layout manager the RecyclerView lays out no
        // rows.
        rv_workouts.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The profile id from preferences sits between "profile/" and APIUrls.WORKOUT with nothing
        // added around it, so a profile id of 42 yields HOME_URL + APP_ID + "profile/42" +
        // WORKOUT.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(getActivity()) + APIUrls.WORKOUT;
        // No body is sent with the GET, and the task hands the parser's result to this fragment's
        // onComplete.
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new LastWorkoutParser()));
        return view;
    }

    @Override
    public void onComplete(Model model) {
        // The reply can land after the fragment has left its activity, when getActivity() is null,
        // so it is dropped; a result of any other Model type is also ignored, leaving the screen
        // as it was.
        if (!isAdded() || !(model instanceof LastWorkoutModel)) {
            return;
        }
        LastWorkoutModel workouts = (LastWorkoutModel) model;
        // Null and empty lists both count as no data: with zero workouts the panel shows and no
        // adapter is set, while three workouts hide the panel and fill three rows.
        boolean empty = workouts.getLastWorkoutModels() == null || workouts.getLastWorkoutModels().isEmpty();
        ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            // The cast needs the host to be a DashboardActivity; any other host throws
            // ClassCastException here.
            rv_workouts.setAdapter(new WorkoutListAdapter((DashboardActivity) getActivity(), workouts.getLastWorkoutModels()));
        }
    }

    /**
     * Pops the top entry of the activity's back stack; the fragment must be attached, since
     * getActivity() is null otherwise.
     */
    public void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Does the same pop as backNavigation, so both return to whatever screen was beneath this one.
     */
    public void navigateToWorkouts() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
