/*
 * Gives the week-swipe base class the request for one date range of classes at the location in
 * ScheduleFragment.facilityLocationId, narrowed by this fragment's arguments. It also gives the
 * colour for past days. The parsed list goes back to the base class's own callback, because this
 * fragment is passed as the caller.
 */
package com.zalbemex.burn.fragments;

import androidx.core.content.ContextCompat;

import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.parser.ScheduleDateListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.weekswipe.WeekScheduleFragment;

/**
 * The schedule tab's week of classes at the chosen location; with an ACTIVITY_ID argument only
 * the classes of that type, with FAVORITES only the member's favourite classes.
 */
public class ScheduleDateFragment extends WeekScheduleFragment {

    public static final String TAG = "ScheduleDateFragment";
    public static final String FAVORITES = "favorites";

    @Override
    protected void requestClassData(String sDateStart, String sDateEnd) {
        StringBuilder url = new StringBuilder();
        url.append(APIUrls.HOME_URL)
                .append(APIUrls.APP_ID).append("appointments?")
                .append(Constants.FACILITY_LOCATION_ID).append("=").append(ScheduleFragment.facilityLocationId)
                .append("&").append(Constants.START_DATE).append("=").append(sDateStart)
                .append("&").append(Constants.END_DATE).append("=").append(sDateEnd);
        // The class-type filter is added only when the key is present, so a missing id is never
        // sent as 0. The favourites flag is added only when it is set to true.
        if (getArguments() != null && getArguments().containsKey(Constants.ACTIVITY_ID)) {
            url.append("&").append(Constants.ACTIVITY_ID).append("=").append(getArguments().getInt(Constants.ACTIVITY_ID));
        }
        if (getArguments() != null && getArguments().getBoolean(FAVORITES)) {
            url.append("&").append(FAVORITES).append("=true");
        }
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url.toString(), null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleDateListParser()));
    }

    @Override
    protected int getPastDateTextColor() {
        return ContextCompat.getColor(mParent, R.color.past_date_text_color);
    }
}
