package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ProfileUpcomingClassAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.interfaces.IDeleteClassCallBack;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ScheduleDateListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CalendarUtils;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.weekswipe.WeekScheduleFragment;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The member's profile; so far its upcoming classes: the classes booked (or waitlisted) still to
 * come, each of which can be cancelled or changed.
 */
public class ProfileFragment extends Fragment implements IAsyncCaller, IDeleteClassCallBack {

    public static String TAG = "ProfileFragment";
    private static ProfileFragment sInstance;

    StickyListHeadersListView list;
    LinearLayout ll_no_data;
    TextView tv_no_data;
    private DashboardActivity mParent;

    /** The profile shown last (the upcoming-class rows reload it after a cancellation). */
    public static ProfileFragment getInstance() {
        return sInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        sInstance = this;
        mParent = (DashboardActivity) getActivity();
        list = view.findViewById(R.id.list);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        getUpComing();
        return view;
    }

    /** Asks the server for the member's upcoming classes. */
    @Override
    public void getUpComing() {
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/appointments";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleDateListParser()));
    }

    @Override
    public void onComplete(Model model) {
        if (!(model instanceof ScheduleDateListModel) || getView() == null) {
            return;
        }
        ArrayList<ScheduleDateModel> classes = ((ScheduleDateListModel) model).getScheduleDateModels();
        if (classes == null) {
            classes = new ArrayList<>();
        }
        ArrayList<String> days = new ArrayList<>();
        for (ScheduleDateModel scheduleDateModel : classes) {
            String day = CalendarUtils.getFormattedDate(scheduleDateModel.getSTARTDATETIME());
            if (!days.contains(day)) {
                days.add(day);
            }
        }
        for (ScheduleDateModel scheduleDateModel : classes) {
            WeekScheduleFragment.setDisplayFields(scheduleDateModel, days);
        }
        list.setAdapter(new ProfileUpcomingClassAdapter(mParent, classes, ConfigurationUtils.getConfig(mParent)));
        list.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        tv_no_data.setText(R.string.no_upcoming_classes);
    }
}
