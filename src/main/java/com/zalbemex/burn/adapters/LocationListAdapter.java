/*
 * Displays a list of fitness locations in a RecyclerView, keeps a Google Map's markers in step
 * with it, and lets the user act on each row: get directions, view the schedule, call, email, open
 * social links, expand opening hours, or use a travel pass. The displayed list in locationsModels
 * is shared state: binding and every click handler index into it, and filtering, marker taps and
 * the two reorder methods replace or reorder it before calling notifyDataSetChanged. Filtering
 * searches a snapshot held in sortedList, redraws the map markers and swaps in an empty-state view
 * when nothing matches. The travel pass flow runs in a fixed order: the row button calls
 * getUseTravelPassData, a ServerJSONAsyncTask calls back into onComplete, and onComplete stores
 * the parsed model in a static field before displayUseTravelPassDialog reads it.
 */
package com.zalbemex.burn.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UseTravelPassModel;
import com.zalbemex.burn.parser.UseTravelPassParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GeoUtils;
import com.zalbemex.burn.utils.LocationUtils;
import com.zalbemex.burn.utils.LocationUtilsKt;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.CheckInClassAlertValidation;
import com.zalbemex.burn.validations.UrlValidation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own Filterable, so search results come from getFilter. It is also the IAsyncCaller
 * handed to ServerJSONAsyncTask, so the travel pass response comes back through onComplete.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.WorkoutListHolder> implements Filterable, IAsyncCaller {
    /**
     * Alpha given to the travel pass submit button when it is disabled because no passes remain.
     */
    private static final float PARTIALLY_TRANSPARENT_ALPHA = 0.5f;

    /**
     * Tag passed to CheckInClassAlertValidation when the travel pass dialog's submit button is
     * tapped.
     */
    public static final String TRAVEL_PASS_TAG = "travel_pass";

    /**
     * The list currently shown. Filtering replaces it and marker taps reorder it in place, so
     * adapter positions always refer to this list, not to the original input.
     */
    private List<LocationsModel> locationsModels;

    private Typeface mOswaldRegularTypeface, mOswaldLightTypeface;
    /**
     * Snapshot of the full list, taken on the first filter run; later queries search it rather
     * than the filtered list. After an empty query locationsModels refers to this same object, so
     * an in-place reorder then also changes the snapshot's order.
     */
    private ArrayList<LocationsModel> sortedList;
    private DashboardActivity mParent;
    private LinearLayout linearLayout;
    private RecyclerView recyclerView;
    private ConfigurationsModel configurationsModel;
    /**
     * Facility location id of the user's home location; onBindViewHolder compares it
     * case-insensitively against each row to mark the home row.
     */
    private String mLocationId = "";
    private GoogleMap mMap;
    /**
     * Static, so the last travel pass response is shared by every adapter instance. onComplete
     * must set it before displayUseTravelPassDialog reads it.
     */
    public static UseTravelPassModel mUseTravelPassModel;

    public LocationListAdapter(DashboardActivity activity, List<LocationsModel> locationsModels,
                               LinearLayout linearLayout, RecyclerView recyclerView, GoogleMap mMap) {
        mParent = activity;
        // Wrapped in a new ArrayList so that the in-place remove and add in
        // reOrderBasedOnLocationName act on the adapter's own list.
        this.locationsModels = new ArrayList<>(GeoUtils.sortByDistanceToUserLocation(locationsModels, activity));
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.mMap = mMap;
        mOswaldRegularTypeface = Utility.getOswaldRegular(activity);
        mOswaldLightTypeface = Utility.getOswaldLight(activity);
        configurationsModel = ConfigurationUtils.getConfig(activity);
        // The home location id is worked out from the list as passed in, before sorting.
        mLocationId = UrlValidation.getEndLocationId(activity, locationsModels);

    }

    @Override
    public WorkoutListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location_list, parent, false);
        return new WorkoutListHolder(v);
    }

    @Override
    public void onBindViewHolder(final WorkoutListHolder holder, int position) {
        // Fonts and theme colors are reapplied on every bind because recycled holders are reused
        // for different rows.
        holder.tv_location_name.setTypeface(mOswaldRegularTypeface);

        holder.tv_address1.setTypeface(mOswaldLightTypeface);
        holder.tv_address2.setTypeface(mOswaldLightTypeface);
        holder.tv_phone_no.setTypeface(mOswaldLightTypeface);
        holder.tv_phone_no.setTextColor(StyleUtils.getThemeColor(mParent));
        holder.tv_email.setTypeface(mOswaldLightTypeface);
        holder.tv_email.setTextColor(StyleUtils.getThemeColor(mParent));
        holder.tv_schedule.setTypeface(mOswaldRegularTypeface);
        holder.tv_schedule.setTextColor(StyleUtils.getThemeColor(mParent));
        StyleUtilsKt.applyStyling(holder.tv_directions);
        holder.tv_hours_lable.setTypeface(mOswaldLightTypeface);
        holder.tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        holder.tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        holder.tv_twitter.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        holder.tv_insta_gram_icon.setTextColor(StyleUtils.getThemeColor(mParent));
        holder.tv_twitter.setTextColor(StyleUtils.getThemeColor(mParent));
        StyleUtils.applyThemeColorToBackground(mParent, holder.tv_facebook_icon);

        holder.tv_home_icon.setTypeface(Utility.getThemeIcons(mParent));
        holder.tv_home_location.setTypeface(mOswaldLightTypeface);
        StyleUtilsKt.applyStyling(holder.tv_use_travel_pass);

        LocationsModel locationData = locationsModels.get(position);
        // Choosing the badge: the home row shows the home badge and hides the travel pass button.
        // Any other row shows the button only if its location accepts travel passes; for example,
        // a non-home location with getTravelPassAccepted false shows neither.
        String facilityLocationID = mLocationId;
        String currentFacliltyLocationID = locationData.getFacilitylocationid();
        if (facilityLocationID.equalsIgnoreCase(currentFacliltyLocationID)) {
            holder.ll_home_location.setVisibility(View.VISIBLE);
            holder.tv_use_travel_pass.setVisibility(View.GONE);
        } else {
            holder.ll_home_location.setVisibility(View.GONE);
            if (locationData.getTravelPassAccepted()) {
                holder.tv_use_travel_pass.setVisibility(View.VISIBLE);
            } else {
                holder.tv_use_travel_pass.setVisibility(View.GONE);
            }
        }
        holder.tv_location_name.setText(locationData.getName());
        // A recycled holder may still hold another location's expanded hours. Clearing them and
        // resetting the arrow to point down makes every bound row start collapsed.
        holder.lly_dates.removeAllViews();
        holder.iv_date_arrow.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_down_arrow));

        if (Utility.isValueNullOrEmpty(locationData.getPhone())) {
            holder.tv_phone_no.setVisibility(View.GONE);
        } else {
            holder.tv_phone_no.setVisibility(View.VISIBLE);
            // Underlined through HTML so the number reads as a link; tapping it runs callNumber.
            holder.tv_phone_no.setText(Html.fromHtml("<u>" + locationData.getPhone() + "</u>"));
        }
        if (Utility.isValueNullOrEmpty(locationData.getEmail()))
            holder.tv_email.setVisibility(View.GONE);
        else {
            holder.tv_email.setVisibility(View.VISIBLE);
            holder.tv_email.setText(Html.fromHtml("<u>" + locationData.getEmail() + "</u>"));
        }

        // Builds the first address line as street1 plus a space, then street2. For example, "12
        // Main St" and "Suite 4" give "12 Main St Suite 4"; each missing part is skipped, so the
        // line is empty when both are missing.
        String address1 = "";
        if (!Utility.isValueNullOrEmpty(locationData.getStreet1())) {
            address1 = address1 + (locationData.getStreet1() + " ");
        }

        if (!Utility.isValueNullOrEmpty(locationData.getStreet2())) {
            address1 = address1 + locationData.getStreet2();
        }

        holder.tv_address1.setText(address1);

        // City, state and zip each get a trailing space, so "Austin", "TX" and "78701" give
        // "Austin TX 78701 ". Missing parts are left out.
        String address2 = "";
        if (!Utility.isValueNullOrEmpty(locationData.getCity())) {
            address2 = address2 + (locationData.getCity() + " ");
        }
        if (!Utility.isValueNullOrEmpty(locationData.getState())) {
            address2 = address2 + (locationData.getState() + " ");
        }
        if (!Utility.isValueNullOrEmpty(locationData.getZip())) {
            address2 = address2 + (locationData.getZip() + " ");
        }
        holder.tv_address2.setText(address2);

        // Each social icon is shown only when its URL is present. The click handlers check the URL
        // again and show a dialog when it is missing.
        if (Utility.isValueNullOrEmpty(locationData.getFacebookurl())) {
            holder.tv_facebook_icon.setVisibility(View.GONE);
        } else {
            holder.tv_facebook_icon.setVisibility(View.VISIBLE);
        }
        if (Utility.isValueNullOrEmpty(locationData.getINSTAGRAMURL())) {
            holder.tv_insta_gram_icon.setVisibility(View.GONE);
        } else {
            holder.tv_insta_gram_icon.setVisibility(View.VISIBLE);
        }
        if (Utility.isValueNullOrEmpty(locationData.getTwitterurl())) {
            holder.tv_twitter.setVisibility(View.GONE);
        } else {
            holder.tv_twitter.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return locationsModels.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. State kept between runs lives only in the sortedList
        // and locationsModels fields.
        return new Filter() {
            //Automatic on background thread
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                List<LocationsModel> mFilterList = new ArrayList<>();
                // On the first run the snapshot copies locationsModels as it is, so any reordering
                // done before the first search is kept in the snapshot.
                if (sortedList == null) {
                    sortedList = new ArrayList<>(locationsModels);
                }
                if (charSequence != null && charSequence.length() != 0) {
                    // Matching is a case-insensitive substring test on the name; for example, the
                    // query "dow" matches "Downtown Studio".
                    charSequence = charSequence.toString().toLowerCase();

                    for (int i = 0; i < sortedList.size(); i++) {
                        LocationsModel data = sortedList.get(i);
                        String name = data.getName();

                        if (name.toLowerCase().contains(charSequence.toString())) {
                            mFilterList.add(data);
                        }
                    }

                    results.count = mFilterList.size();
                    results.values = mFilterList;

                } else {
                    // A null or empty query returns the snapshot list itself rather than a copy.
                    results.count = sortedList.size();
                    results.values = sortedList;
                }
                return results;

            }

            //Automatic on UI thread
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering store an ArrayList.
                locationsModels = (ArrayList<LocationsModel>) filterResults.values;
                int mCount = locationsModels.size();

                // All markers are removed and rebuilt, so the map shows only the locations that
                // match the query.
                mMap.clear();

                for (int i = 0; i < locationsModels.size(); i++) {
                    // A location missing its latitude or longitude gets no marker but still
                    // appears in the list.
                    if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getLatitude()) && !Utility.isValueNullOrEmpty(locationsModels.get(i).getLongitude())) {
                        double mLattitiude_google = Double.parseDouble(locationsModels.get(i).getLatitude());
                        double mLongitude_google = Double.parseDouble(locationsModels.get(i).getLongitude());
                        LatLng latLng = new LatLng(mLattitiude_google, mLongitude_google);
                        // The primary location gets a theme-colored marker, and the camera centers
                        // on it at zoom 15. If several locations count as primary, the camera ends
                        // on the last one in list order.
                        if (LocationUtilsKt.isPrimaryLocation(locationsModels.get(i), mParent)) {
                            mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(Utility.changeBitmapColor(mParent, StyleUtils.getThemeColor(mParent))))
                                    .position(latLng).title(locationsModels.get(i).getName()));

                            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                            mMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f));
                        } else {
                            mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker))
                                    .position(latLng).title(locationsModels.get(i).getName()));
                        }
                    }
                }

                // Registered again on each publish. Tapping a marker moves the location with the
                // same name to the top of the list. Returning false keeps the map's default marker
                // behavior of showing the info window and moving the camera.
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        String mTitle = marker.getTitle();
                        if (!Utility.isValueNullOrEmpty(mTitle)) {
                            reOrderBasedOnLocationName(mTitle);
                        }
                        return false;
                    }
                });

                // Zero matches shows the passed-in empty-state layout in place of the list; any
                // match restores the list.
                if (mCount == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Utility.showLog("mCount  publishResults :", mCount + "");
                LocationListAdapter.this.notifyDataSetChanged();


            }
        };
    }

    /**
     * Moves the first location whose name equals the marker title, ignoring case, to the top of
     * the list. For example, tapping C on a list of A, B, C gives C, A, B. Names are the only link
     * between markers and rows, so with duplicate names the first match wins.
     */
    public void reOrderBasedOnLocationName(String mMarkerName) {
        LocationsModel location_data = (new LocationsModel());
        int position = 0;
        for (int i = 0; i < locationsModels.size(); i++) {
            if (locationsModels.get(i).getName().equalsIgnoreCase(mMarkerName)) {
                location_data = locationsModels.get(i);
                position = i;
                break;
            }
        }
        locationsModels.remove(position);
        locationsModels.add(0, location_data);
        LocationListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Reorders the locations based on the distance from the location {@link LatLng location}
     *
     * @param location - Lat, Lng
     */
    public void reorderBasedOnLocation(LatLng location) {
        // Replaces the displayed list with a sorted copy. The filter snapshot is a separate field
        // and keeps its own order.
        locationsModels = new ArrayList<>(GeoUtils.sortByDistanceToLocation(locationsModels, location.latitude,
                location.longitude));
        LocationListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Sorts the list of locations passed based on the distance to current user location
     */
    public void useDefaultOrdering() {
        // Resorts whatever is shown now, so after a filter only the matching locations are
        // reordered.
        locationsModels = new ArrayList<>(GeoUtils.sortByDistanceToUserLocation(locationsModels, mParent));
        LocationListAdapter.this.notifyDataSetChanged();
    }

    /**
     * Precondition: the list must not be empty, because get(0) throws on an empty list.
     */
    public LocationsModel getFirstLocation() {
        return locationsModels.get(0);
    }

    /**
     * Views are bound by ButterKnife. The click handlers look up the model with
     * getAdapterPosition, so they act on the row's current entry after filtering or reordering.
     */
    class WorkoutListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_location_name)
        TextView tv_location_name;

        @BindView(R.id.tv_home_location)
        TextView tv_home_location;

        @BindView(R.id.tv_use_travel_pass)
        TextView tv_use_travel_pass;

        @BindView(R.id.tv_address1)
        TextView tv_address1;

        @BindView(R.id.tv_address2)
        TextView tv_address2;

        @BindView(R.id.tv_phone_no)
        TextView tv_phone_no;

        @BindView(R.id.tv_email)
        TextView tv_email;

        @BindView(R.id.tv_schedule)
        TextView tv_schedule;

        @BindView(R.id.tv_directions)
        TextView tv_directions;

        @BindView(R.id.lly_dates)
        LinearLayout lly_dates;

        @BindView(R.id.iv_date_arrow)
        ImageView iv_date_arrow;

        @BindView(R.id.lly_hours_lable)
        LinearLayout lly_hours_lable;

        @BindView(R.id.tv_hours_lable)
        TextView tv_hours_lable;

        @BindView(R.id.tv_facebook_icon)
        TextView tv_facebook_icon;


        @BindView(R.id.tv_insta_gram_icon)
        TextView tv_insta_gram_icon;

        @BindView(R.id.tv_twitter)
        TextView tv_twitter;

        @BindView(R.id.ll_home_location)
        LinearLayout ll_home_location;

        @BindView(R.id.tv_home_icon)
        TextView tv_home_icon;


        WorkoutListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The schedule link is hidden once, when the holder is created; binding never shows it
            // again, so the configuration setting applies to every row this adapter creates.
            if (!configurationsModel.isSHOWSCHEDULETAB()) {
                tv_schedule.setVisibility(View.GONE);
            }
        }


        @OnClick(R.id.tv_directions)
        void navigateToGoogleMaps() {
            // Builds a maps URL from the coordinates plus a label of name@city. Uri.encode leaves
            // spaces and "@" unescaped, and the intent is limited to the Google Maps app package.
            // Rows without coordinates do nothing.
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getLatitude())
                    && !Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getLongitude())) {
                Double mLattitiude = Double.parseDouble(locationsModels.get(getAdapterPosition()).getLatitude());
                Double mLongitude = Double.parseDouble(locationsModels.get(getAdapterPosition()).getLongitude());
                String mlabel = Uri.encode(locationsModels.get(getAdapterPosition()).getName() + "@" + locationsModels.get(getAdapterPosition()).getCity(), " @");
                String URL = "http://maps.google.com/maps?q=" + mLattitiude
                        + "," + mLongitude + "(" + mlabel + ")" +
                        "&iwloc=A&hl=es";

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(URL));
                intent.setPackage("com.google.android.apps.maps");
                mParent.startActivity(intent);
            }

        }

        /**
         * Open the SchedulesFragment page if the app schedule URL key is empty,
         * otherwise use WebView
         */
        @OnClick(R.id.tv_schedule)
        void navigateToScheduleFragment() {
            // With no custom schedule URL, the native schedule screen opens, identified by
            // facility location id, name and app id. Otherwise the URL opens in a WebView titled
            // with the schedule string.
            LocationsModel locationsModel = locationsModels.get(getAdapterPosition());
            if (Utility.isValueNullOrEmpty(locationsModel.getAPPSCHEDULEURL())) {
                Bundle bundle = new Bundle();
                bundle.putString("LOCATION_ID", locationsModel.getFacilitylocationid());
                bundle.putString("LOCATION_NAME", locationsModel.getName());
                bundle.putString("LOCATION_SCHEDULE_APP_ID", locationsModel.getAPPID());
                Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, mParent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(Constants.WEB_VIEW_URL, locationsModel.getAPPSCHEDULEURL());
                bundle.putString(Constants.WEB_VIEW_TITLE, Utility.getResourcesString(mParent, R.string.schedule));
                Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
            }
            // Records in analytics whether the tapped location is the user's home location.
            AnalyticsManager.trackAmplitude("view schedule tapped", "is users home location",
                    LocationUtilsKt.isPrimaryLocation(locationsModel, mParent));
        }

        @OnClick({R.id.lly_hours_lable, R.id.lly_dates})
        void hoursLayout() {
            // Works as a toggle: if hour rows exist they are removed and the arrow points down.
            // Otherwise one row is inflated per entry of getDaysHours, with its index as its view
            // id, and the arrow points up. A null hours list leaves the section empty, with the
            // arrow up.
            if (lly_dates.getChildCount() > 0) {
                lly_dates.removeAllViews();
                iv_date_arrow.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_down_arrow));

            } else {
                lly_dates.removeAllViews();
                iv_date_arrow.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_up_arrow));
                List<String> dates = locationsModels.get(getAdapterPosition()).getDaysHours();
                if (dates != null) {
                    for (int i = 0; i < dates.size(); i++) {
                        LayoutInflater inflater = mParent.getLayoutInflater();
                        View view = inflater.inflate(R.layout.row_dates, lly_dates, false);
                        TextView tv_dates = view.findViewById(R.id.tv_row_dates);
                        tv_dates.setTypeface(mOswaldLightTypeface);
                        tv_dates.setText(dates.get(i));
                        lly_dates.addView(view);
                        view.setId(i);
                    }

                }
            }

        }


        @OnClick(R.id.tv_facebook_icon)
        void openFacebookUrl() {
            // The URL goes through Utility.addHttpsToUrl before parsing; a missing URL shows a
            // one-button dialog instead of launching anything.
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getFacebookurl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getFacebookurl())));
                mParent.startActivity(intent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Facebook not available");
            }
        }

        @OnClick(R.id.tv_twitter)
        void openTwitterUrl() {
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getTwitterurl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getTwitterurl())));
                mParent.startActivity(intent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Twitter not available");
            }
        }

        @OnClick(R.id.tv_insta_gram_icon)
        void openInstaUrl() {
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getINSTAGRAMURL())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getINSTAGRAMURL())));
                mParent.startActivity(intent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Instagram not available");

            }
        }

        @OnClick(R.id.tv_phone_no)
        void callNumber() {
            // Opens the dialer with the location's phone number, then records whether this is the
            // home location.
            LocationsModel locationsModel = locationsModels.get(getAdapterPosition());
            launchDialer(locationsModel.getPhone());
            AnalyticsManager.trackAmplitude("call location tapped", "is users home location",
                    LocationUtilsKt.isPrimaryLocation(locationsModel, mParent));
        }

        @OnClick(R.id.tv_email)
        void sendEmail() {
            LocationsModel locationsModel = locationsModels.get(getAdapterPosition());

            String mail = locationsModel.getEmail();
            // A mailto URI with the address as the scheme-specific part, sent through a chooser
            // with an empty subject.
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null));
            i.putExtra(Intent.EXTRA_SUBJECT, "");
            mParent.startActivity(Intent.createChooser(i, null));
            AnalyticsManager.trackAmplitude("email location tapped", "is users home location",
                    LocationUtilsKt.isPrimaryLocation(locationsModel, mParent));
        }

        /**
         * Click listener for Use Travel Pass button.
         * <p>
         * Checks for internet connection before making a call to API.
         * </p>
         */
        @OnClick(R.id.tv_use_travel_pass)
        void useTravelPass() {
            // Starts the flow that ends in displayUseTravelPassDialog once the server responds.
            getUseTravelPassData();
        }
    }

    /**
     * Launches phone dialer app
     *
     * @param phoneNumber - Phone number of the location
     */
    private void launchDialer(String phoneNumber) {
        // ACTION_DIAL only pre-fills the dialer and never places the call. A device without a
        // dialer is caught and logged rather than crashing.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        try {
            mParent.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Display response of use travel pass call
     */
    private void displayUseTravelPassDialog() {
        // A member in arrears gets an unavailable message with the primary location's phone
        // number. The travel pass dialog itself is not shown.
        if (mUseTravelPassModel.isMemberInArrears()) {
            String message = mParent.getString(R.string.message_travel_pass_unavailable);
            String number = LocationUtils.getPrimaryLocation(mParent, locationsModels).getPhone();
            SpannableString msg = new SpannableString(message);
            View.OnClickListener onClickListener = null;

            if (!number.isEmpty()) {
                number = PhoneNumberUtils.formatNumber(number);
                // startIndex is the message length before the number is appended, so the underline
                // starts at the appended part. It ends one character before the end, which leaves
                // the final character outside the span.
                int startIndex = message.length();
                message += "\n\n" + Html.fromHtml("<u>" + number + "</u>\n");
                msg = new SpannableString(message);
                msg.setSpan(new UnderlineSpan(), startIndex, message.length() - 1, 0);

                // Make the number tappable only on devices that support calling
                if (Utility.isPhoneCallingSupported(mParent)) {
                    String finalNumber = number;
                    // Copied into a local variable because the lambda needs an effectively final
                    // value; without calling support the listener stays null and the number is
                    // plain text.
                    onClickListener = v -> launchDialer(finalNumber);
                }
            }
            Utility.showStyledDialog(mParent, msg, true,
                    onClickListener, null, R.layout.dialog_ok,
                    0, R.id.btn_ok, R.string.str_ok);
        } else {
            // Full-screen dialog with a transparent background. Back dismisses it but a tap
            // outside does not.
            Dialog dialog = new Dialog(mParent);
            Window window = dialog.getWindow();
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.use_travel_pass);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Button btn_submit = dialog.findViewById(R.id.btn_use_travel_pass);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setTypeface(Utility.getOswaldRegular(mParent));
            TextView tv_confirm_travel_pass = dialog.findViewById(R.id.tv_confirm_travel_pass_use);
            tv_confirm_travel_pass.setTypeface(Utility.getOswaldRegular(mParent));
            TextView tv_you_used = dialog.findViewById(R.id.tv_you_have_used);
            tv_you_used.setTypeface(Utility.getOswaldLight(mParent));

            int remaining = mUseTravelPassModel.getRemaining();
            String youUsed = "";
            // With zero passes left the submit button is disabled and dimmed, and a used-up
            // message is shown. Otherwise a plural string is used; for example, remaining 2 picks
            // the plural form for 2, formatted with 2.
            if (remaining == 0) {
                btn_submit.setEnabled(false);
                btn_submit.setAlpha(PARTIALLY_TRANSPARENT_ALPHA);
                youUsed = mParent.getString(R.string.travel_pass_used_message);
            } else {
                youUsed = mParent.getResources().getQuantityString(R.plurals.travel_pass_remaining, remaining, remaining);
            }
            tv_you_used.setText(youUsed);
            StyleUtilsKt.applyStyling(btn_submit);
            // Submit hands over to CheckInClassAlertValidation with the travel pass tag and leaves
            // this dialog open; cancel only dismisses it.
            btn_submit.setOnClickListener(v -> new CheckInClassAlertValidation(mParent, configurationsModel, TRAVEL_PASS_TAG));
            btn_cancel.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        }
    }

    /**
     * Retrieves the member's travel pass usage.
     */
    private void getUseTravelPassData() {
        // Without a network connection nothing is sent and no message is shown.
        if (Utility.isNetworkAvailable(mParent)) {
            UseTravelPassParser useTravelPassParser = new UseTravelPassParser();

            // Request URL is HOME_URL followed by APP_ID, then "profile/", the stored profile id
            // and "/travelpass". Locale.US keeps the formatting independent of the device locale.
            final Uri.Builder builder = Uri.parse(String.format(Locale.US, "%1$s%2$sprofile/%3$s/travelpass",
                    APIUrls.HOME_URL,
                    APIUrls.APP_ID,
                    PrefsHelper.getProfileId(mParent))).buildUpon();

            // Sends a GET with no body and shows a progress message while it runs.
            // UseTravelPassParser parses the response, which is delivered to this adapter's
            // onComplete.
            Utility.execute(new ServerJSONAsyncTask(
                    mParent,
                    Utility.getResourcesString(mParent, R.string.please_wait),
                    true,
                    builder.build().toString(),
                    null,
                    APIConstants.REQUEST_TYPE.GET,
                    LocationListAdapter.this,
                    useTravelPassParser));

        }
    }

    @Override
    public void onComplete(Model model) {
        // Results that are null or of another model type are ignored, and no dialog appears.
        if (model != null && model instanceof UseTravelPassModel) {
            mUseTravelPassModel = (UseTravelPassModel) model;
            displayUseTravelPassDialog();
        }
    }
}
