/*
 * Hosts the schedule tab: it fixes which location is shown, publishes that location in the static
 * facilityLocationId, and swaps the date, class-type or instructor child fragment into the
 * schedule frame. Each tab method records itself in mCurrentTab before navigating. Because of
 * that, a location change or a rebuilt view reopens the same tab, and the tab re-requests its data
 * for the new location. The first tab comes from the caller's arguments or the configuration.
 * Booking an appointment leaves the tabs and opens a web page.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The schedule tab: the location shown (tv_location, tap to change it) and the tabs by date, by
 * class type and by instructor, each shown in schedule_content_frame.
 */
public class ScheduleFragment extends Fragment {

    public static String TAG = "ScheduleFragment";
    /** The FACILITYLOCATIONID whose classes the schedule tabs ask for. */
    public static String facilityLocationId;

    TextView tv_schedule_date;
    TextView tv_location;
    LinearLayout ll_date;
    TextView txt_date;
    View view_date;
    LinearLayout ll_class;
    TextView txt_class;
    View view_class;
    LinearLayout ll_instructor;
    TextView txt_instructor;
    View view_instructor;
    LinearLayout ll_book_appointment;
    TextView txt_book_appointment;
    View view_book_appointment;
    ImageView img_bg;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Holds the tab method shown last. It lives on the fragment instance rather than the view, so
     * it survives view recreation.
     */
    private Runnable mCurrentTab;
    /**
     * Also kept across view recreation, so the LOCATION_ID argument is used only the first time
     * and later builds keep the member's pick.
     */
    private String mLocationId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        mParent.setBottomIconsColor("schedule");
        mConfigurationsModel = ConfigurationUtils.getConfig(mParent);
        Bundle bundle = getArguments();
        // The order of choice is a non-blank LOCATION_ID argument, and otherwise the primary
        // location from LocationUtils.
        if (mLocationId == null && bundle != null && !Utility.isValueNullOrEmpty(bundle.getString(Constants.LOCATION_ID))) {
            mLocationId = bundle.getString(Constants.LOCATION_ID);
        } else if (mLocationId == null) {
            mLocationId = LocationUtils.getPrimaryLocationId(mParent);
        }
        // This must be set before any tab opens, because each child fragment reads this static
        // field when it builds its request.
        facilityLocationId = mLocationId;
        LocationsModel location = LocationUtils.getLocation(mParent, facilityLocationId);
        // An id that matches no known location shows an empty label.
        tv_location.setText(location != null ? location.getName() : "");
        // Shows the current month name and four-digit year in the device's locale.
        tv_schedule_date.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(new Date()));
        tv_location.setTypeface(Utility.getOswaldRegular(mParent));
        tv_schedule_date.setTypeface(Utility.getOswaldLight(mParent));
        String defaultPage = mConfigurationsModel != null ? mConfigurationsModel.getDEFAULTSCHEDULEPAGE() : null;
        // Runs on the first build only. Coming from the home screen's favourite view opens
        // favourites. Otherwise DEFAULTSCHEDULEPAGE is matched case-insensitively to "class" or
        // "instructor", and any other value, or no configuration, gives the date tab.
        if (mCurrentTab == null) {
            mCurrentTab = bundle != null && Constants.HOME_VIEW_FAVOURITE.equals(bundle.getString(Constants.FROM)) ? this::favouriteClassFragment
                    : "class".equalsIgnoreCase(defaultPage) ? this::classFragment
                    : "instructor".equalsIgnoreCase(defaultPage) ? this::instructorFragment : this::dateFragment;
        }
        mCurrentTab.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, while the fragment instance keeps mLocationId and
        // mCurrentTab.
        unbinder.unbind();
    }

    /** Lets the member pick another of the studio's locations; the tab shown asks for its classes. */
    void navigateToLocation() {
        // Kept as two parallel lists so the dialog index which picks the same location whose name
        // was shown. Locations hidden in the portal are left out of both, and with no
        // configuration the dialog has no items.
        final List<LocationsModel> locations = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null) {
            for (LocationsModel location : mConfigurationsModel.getLocationsModels()) {
                if (!location.isHideInPortal()) {
                    locations.add(location);
                    names.add(location.getName());
                }
            }
        }
        new AlertDialog.Builder(mParent)
                .setTitle(R.string.str_select_location)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    mLocationId = locations.get(which).getFacilitylocationid();
                    facilityLocationId = mLocationId;
                    tv_location.setText(locations.get(which).getName());
                    // Reruns the current tab so that its child fragment re-requests data with the
                    // new facilityLocationId.
                    mCurrentTab.run();
                })
                .show();
    }

    void dateFragment() {
        mCurrentTab = this::dateFragment;
        selectTab(txt_date, view_date);
        Utility.navigateDashBoardScheduleFragment(new ScheduleDateFragment(), ScheduleDateFragment.TAG, null, mParent);
    }

    void classFragment() {
        mCurrentTab = this::classFragment;
        selectTab(txt_class, view_class);
        Utility.navigateDashBoardScheduleFragment(new ScheduleClassFragment(), ScheduleClassFragment.TAG, null, mParent);
    }

    /** "View favourite classes": the class tab on what its Favorites tile lists, the member's favourite classes. */
    void favouriteClassFragment() {
        // Highlights the class tab, but it shows the date fragment with the favourites flag, the
        // same screen the class grid's tile at position 0 opens.
        mCurrentTab = this::favouriteClassFragment;
        selectTab(txt_class, view_class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ScheduleDateFragment.FAVORITES, true);
        Utility.navigateDashBoardScheduleFragment(new ScheduleDateFragment(), ScheduleDateFragment.TAG, bundle, mParent);
    }

    void instructorFragment() {
        mCurrentTab = this::instructorFragment;
        selectTab(txt_instructor, view_instructor);
        Utility.navigateDashBoardScheduleFragment(new ScheduleInstructorFragment(), ScheduleInstructorFragment.TAG, null, mParent);
    }

    /** Opens the location's appointment booking page (its BOOKINGURL, else its web schedule). */
    void bookAppointmentFragment() {
        // It neither changes mCurrentTab nor calls selectTab, because it opens a full dashboard
        // fragment instead of filling the schedule frame.
        LocationsModel location = LocationUtils.getLocation(mParent, mLocationId);
        // When the location has no booking URL, the address is built from WEB_URI, the path
        // webportal/schedulemobile, a segment read from preferences, and a locationid query.
        // UrlValidation.getFinalUrl then adjusts the address before it reaches the web view.
        String url = location != null && !Utility.isValueNullOrEmpty(location.getBookingurl()) ? location.getBookingurl()
                : APIUrls.WEB_URI.buildUpon().appendPath("webportal").appendPath("schedulemobile")
                .appendPath(PrefsHelper.getSharedPrefStringData(mParent, "")).appendQueryParameter("locationid", mLocationId).build().toString();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.WEB_VIEW_URL, UrlValidation.getFinalUrl(url, mParent));
        bundle.putString(Constants.WEB_VIEW_TITLE, Constants.BOOK_APPOINTMENT);
        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
    }

    /**
     * Labels are compared by identity across all four tabs. The selected one gets the theme colour
     * and a visible underline, and the others get the grey colour and an INVISIBLE underline,
     * which still takes its space so the row does not shift.
     */
    private void selectTab(TextView label, View underline) {
        TextView[] labels = {txt_date, txt_class, txt_instructor, txt_book_appointment};
        View[] underlines = {view_date, view_class, view_instructor, view_book_appointment};
        for (int i = 0; i < labels.length; i++) {
            boolean selected = labels[i] == label;
            labels[i].setTextColor(selected ? StyleUtils.getThemeColor(mParent) : ContextCompat.getColor(mParent, R.color.past_date_text_color));
            underlines[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // Every underline gets the theme colour, even hidden ones, so whichever becomes
            // visible next is already coloured.
            underlines[i].setBackgroundColor(StyleUtils.getThemeColor(mParent));
        }
    }
}
