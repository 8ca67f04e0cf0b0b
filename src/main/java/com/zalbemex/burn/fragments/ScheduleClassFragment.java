/*
 * Shows the chosen location's class types as a grid and opens the week schedule filtered by the
 * tapped type. Each time the view is created it asks the server for the types at
 * ScheduleFragment.facilityLocationId. onComplete refills the list the grid's adapter already
 * holds, so a single notifyDataSetChanged redraws the grid. It also puts a made-up Favorites tile
 * at position 0, which the click handler treats as the favourites filter rather than as a class
 * type.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleClassAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleClassListModel;
import com.zalbemex.burn.models.ScheduleClassModel;
import com.zalbemex.burn.parser.ScheduleClassListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * The schedule by class type: a grid of the location's class types, the member's favourites
 * first; a tap shows the week of classes of that type.
 */
public class ScheduleClassFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "ScheduleClassFragment";

    private GridView grid_view;
    private LinearLayout ll_no_data;
    private DashboardActivity mParent;
    /**
     * Shared by reference with the adapter and refilled in place, never replaced, so the adapter
     * keeps seeing the current items.
     */
    private final ArrayList<ScheduleClassModel> mScheduleClassModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_class, container, false);
        mParent = (DashboardActivity) getActivity();
        grid_view = view.findViewById(R.id.grid_view);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ((TextView) view.findViewById(R.id.tv_no_data)).setText(R.string.no_class_types);
        grid_view.setAdapter(new ScheduleClassAdapter(mParent, mScheduleClassModels));
        grid_view.setOnItemClickListener((parent, item, position, id) -> {
            Bundle bundle = new Bundle();
            // Position 0 is the Favorites tile built in onComplete, which has only a name set, so
            // it sends the favourites flag instead of an ACTIVITYID. Every other position maps
            // straight onto the list: with 3 server types the grid has 4 tiles, and tapping
            // position 2 sends the second server type's id.
            if (position == 0) {
                bundle.putBoolean(ScheduleDateFragment.FAVORITES, true);
            } else {
                bundle.putInt(Constants.ACTIVITY_ID, mScheduleClassModels.get(position).getACTIVITYID());
            }
            Utility.navigateDashBoardScheduleFragment(new ScheduleDateFragment(), ScheduleDateFragment.TAG, bundle, mParent);
        });
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "activities?" + Constants.FACILITY_LOCATION_ID + "=" + ScheduleFragment.facilityLocationId;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleClassListParser()));
        return view;
    }

    @Override
    public void onComplete(Model model) {
        // A response that arrives after the view is gone, or that holds another model type, is
        // dropped before any view is touched.
        if (!(model instanceof ScheduleClassListModel) || getView() == null) {
            return;
        }
        ArrayList<ScheduleClassModel> classTypes = ((ScheduleClassListModel) model).getScheduleClassModels();
        mScheduleClassModels.clear();
        // The Favorites tile is added only when the server returned types, so an empty or null
        // list leaves the grid empty and shows the no-data panel.
        if (classTypes != null && !classTypes.isEmpty()) {
            ScheduleClassModel favourites = new ScheduleClassModel();
            favourites.setACTIVITYNAME(getString(R.string.favorites));
            mScheduleClassModels.add(favourites);
            mScheduleClassModels.addAll(classTypes);
        }
        ((ScheduleClassAdapter) grid_view.getAdapter()).notifyDataSetChanged();
        ll_no_data.setVisibility(mScheduleClassModels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
