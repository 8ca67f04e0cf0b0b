/*
 * Shows the fixed activity list from Utility.getCustomAddModelListData in a grid. A tap opens
 * CustomWorkoutFragment with the tapped CustomAddModel under CustomWorkoutFragment.ACTIVITY.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.CustomAddActivityAdapter;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import butterknife.ButterKnife;

/** The activities a member can add by hand; a tile opens the form for that activity. */
public class CustomAddActivityFragment extends Fragment {

    public static final String TAG = "CustomAddActivityFragment";

    GridView grid_view;
    TextView tv_toolbar_title;
    ImageView img_device_scan_icon, iv_toolbar_left_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_add_activity, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_add_activity);
        // The same list instance goes to the adapter and the click handler, so a grid position
        // indexes directly into it.
        final ArrayList<CustomAddModel> activities = Utility.getCustomAddModelListData();
        grid_view.setAdapter(new CustomAddActivityAdapter((DashboardActivity) getActivity(), activities));
        grid_view.setOnItemClickListener((parent, item, position, id) -> {
            Bundle args = new Bundle();
            args.putSerializable(CustomWorkoutFragment.ACTIVITY, activities.get(position));
            // No "WORKOUTS" argument is passed, so CustomWorkoutFragment treats this as a new
            // workout rather than an edit.
            Utility.navigateDashBoardFragment(new CustomWorkoutFragment(), "CustomWorkoutFragment", args, getActivity());
        });
        return view;
    }

    public void backNavigation() {
        // This pops the host activity's fragment back stack, returning to whatever opened this
        // grid.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
