/*
 * Shows the chosen location's instructors as a grid and opens an instructor's detail page on tap.
 * Each time the view is created it asks the server for the instructors at
 * ScheduleFragment.facilityLocationId. onComplete then refills the list that the grid's adapter
 * holds by reference, so a single notifyDataSetChanged redraws the grid. A response that arrives
 * after the view was unbound is ignored.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleInstructorAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleInstructorListModel;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.parser.ScheduleInstructorListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The schedule by instructor: a grid of the location's instructors; a tap shows the instructor's
 * page and week of classes.
 */
public class ScheduleInstructorFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "ScheduleInstructorFragment";

    GridView grid_view;
    LinearLayout ll_no_data;
    ImageView iv_no_data;
    ImageView img_bg;
    TextView tv_no_data;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    /**
     * Shared with the adapter and refilled in place, so the adapter never needs a new list.
     */
    private final ArrayList<ScheduleInstructorModel> mScheduleInstructorModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_instructor, container, false);
        unbinder = ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        grid_view.setAdapter(new ScheduleInstructorAdapter(mParent, mScheduleInstructorModels));
        grid_view.setOnItemClickListener((parent, item, position, id) -> {
            Bundle bundle = new Bundle();
            // The whole instructor model goes on as a Serializable under the key "instructorID",
            // not just an id.
            bundle.putSerializable("instructorID", mScheduleInstructorModels.get(position));
            Utility.navigateDashBoardFragment(new ScheduleInstructorDetailViewFragment(), ScheduleInstructorDetailViewFragment.TAG, bundle, mParent);
        });
        // This is requested again on every view creation, so a location change in the parent shows
        // up when the tab is rebuilt.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "instructors?" + Constants.FACILITY_LOCATION_ID + "=" + ScheduleFragment.facilityLocationId;
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleInstructorListParser()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onComplete(Model model) {
        // ButterKnife's unbind clears the bound views, so a null grid_view means the view is gone
        // and the response is dropped.
        if (!(model instanceof ScheduleInstructorListModel) || grid_view == null) {
            return;
        }
        mScheduleInstructorModels.clear();
        // A null list counts as empty, which leaves the grid blank and shows the no-data panel.
        if (((ScheduleInstructorListModel) model).getScheduleInstructorModels() != null) {
            mScheduleInstructorModels.addAll(((ScheduleInstructorListModel) model).getScheduleInstructorModels());
        }
        ((ScheduleInstructorAdapter) grid_view.getAdapter()).notifyDataSetChanged();
        ll_no_data.setVisibility(mScheduleInstructorModels.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
