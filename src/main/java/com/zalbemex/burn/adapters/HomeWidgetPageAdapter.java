/*
 * Feeds a ViewPager with one page per MarketingWidgetsModel, each inflated from home_top_layout
 * and showing the widget's title and subtitle in the theme font color. Tapping either text routes
 * on the static HomeFragment.str_url_marketing, not on the tapped widget, so every page leads to
 * the same place. That value's prefix picks a dashboard fragment, and any other value opens in a
 * web view. Each page build and each handled tap is reported to AnalyticsManager. destroyItem
 * removes the page view that instantiateItem added.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.MarketingWidgetsModel;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.util.ArrayList;

public class HomeWidgetPageAdapter extends PagerAdapter {
    private DashboardActivity dashboardActivity;

    private LayoutInflater mLayoutInflater;

    private int mNumberOfPages = 3;

    private View mView;
    RelativeLayout rly_parent;
    private ArrayList<MarketingWidgetsModel> marketingWidgetsModelArray;

    public HomeWidgetPageAdapter(DashboardActivity mActivity, ArrayList<MarketingWidgetsModel> mWidgetsModelArrayList) {
        this.dashboardActivity = mActivity;
        this.marketingWidgetsModelArray = mWidgetsModelArrayList;
        this.mLayoutInflater = (LayoutInflater) mActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The page count follows the list size; an empty list gives a pager with no pages.
     */
    @Override
    public int getCount() {
        // return number of pages for viewpager
        return marketingWidgetsModelArray.size();
    }

    /**
     * instantiateItem returns the page view itself as the page key, so an identity check is enough
     * here.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Builds a fresh page on each call; ViewPager may call this again for a position after
     * destroying it, and each call re-reports the message as displayed.
     */
    @Override
    public Object instantiateItem(View container, final int position) {
        mView = mLayoutInflater.inflate(R.layout.home_top_layout, null);
        TextView tv_parent = mView.findViewById(R.id.tv_parent);
        TextView tv_child = mView.findViewById(R.id.tv_child);
        tv_parent.setTextColor(StyleUtils.getThemeFontColor(dashboardActivity));
        tv_child.setTextColor(StyleUtils.getThemeFontColor(dashboardActivity));
        rly_parent = mView.findViewById(R.id.rly_parent);
        // The page view carries its position both as its id and, further down, as its tag.
        mView.setId(position);
        MarketingWidgetsModel mWidgetsModel = marketingWidgetsModelArray.get(position);
        tv_parent.setText(mWidgetsModel.getTitle());
        tv_child.setText(mWidgetsModel.getSub_title());
        tv_child.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_parent.setTypeface(Utility.getOswaldRegular(dashboardActivity));
        tv_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null or empty marketing value the tap does nothing, and no tap event is
                // recorded.
                if (!Utility.isValueNullOrEmpty(HomeFragment.str_url_marketing)) {
                    // Prefixes are tested in order with startsWith, so a value such as
                    // "workouts_today" takes the workout branch and "profile_edit" the profile
                    // branch.
                    if (HomeFragment.str_url_marketing.startsWith("buy")) {
                        BuyDetailsFragment mBuySubscriptionFragment = new BuyDetailsFragment();
                        Utility.navigateDashBoardFragment(mBuySubscriptionFragment, BuyDetailsFragment.TAG, null, dashboardActivity);
                    } else if (HomeFragment.str_url_marketing.startsWith("workout")) {

                        // The workouts screen opens only on devices that support Bluetooth Low
                        // Energy; otherwise an OK-only dialog explains why.
                        if (Utility.isBleSupported(dashboardActivity)) {
                            WorkoutsFragment mWorkoutsFragment = new WorkoutsFragment();
                            Bundle mBundle = new Bundle();
                            Utility.navigateDashBoardFragment(mWorkoutsFragment, WorkoutsFragment.TAG, mBundle, dashboardActivity);
                        } else {
                            Utility.showCustomOKOnlyDialog(dashboardActivity, Utility.getResourcesString(dashboardActivity, R.string.ble_not_supported));
                        }
                    } else if (HomeFragment.str_url_marketing.startsWith("profile")) {
                        ProfileFragment mProfileFragment = new ProfileFragment();
                        Utility.navigateDashBoardFragment(mProfileFragment, ProfileFragment.TAG, null, dashboardActivity);
                    } else if (HomeFragment.str_url_marketing.startsWith("schedule")) {
                        Bundle bundle = new Bundle();
                        // The schedule screen gets a LOCATION_ID computed by UrlValidation from
                        // the dashboard's configured locations.
                        bundle.putString("LOCATION_ID", UrlValidation.getEndLocationId(dashboardActivity, dashboardActivity.mConfigurationsModel.getLocationsModels()));
                        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, dashboardActivity);
                    } else if (HomeFragment.str_url_marketing.startsWith("refer")) {
                        AppPermissions mAppPermissions = new AppPermissions();
                        // When the contact permission check returns false nothing opens, but the
                        // tap is still counted below.
                        boolean isAllowPermission = mAppPermissions.isAllowPermission("contact_refer", dashboardActivity);
                        Bundle mBundle = new Bundle();
                        if (isAllowPermission) {
                            ReferFriendFragment reffer_activity = new ReferFriendFragment();
                            Utility.navigateDashBoardFragment(reffer_activity, ReferFriendFragment.TAG, mBundle, dashboardActivity);
                        }
                    } else {
                        // Any value matching none of the prefixes is passed as the URL to
                        // WebViewFragment, with an empty title from this text.
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.WEB_VIEW_TITLE, "");
                        bundle.putString(Constants.FROM, "MARKETING");
                        bundle.putString(Constants.WEB_VIEW_URL, HomeFragment.str_url_marketing);
                        WebViewFragment webViewFragment = new WebViewFragment();
                        Utility.navigateDashBoardFragment(webViewFragment, WebViewFragment.TAG, bundle, dashboardActivity);

                    }
                    // Recorded after whichever branch ran, including the refused workout and refer
                    // cases.
                    AnalyticsManager.trackAmplitude("marketing message tapped");
                }
            }

        });
        // Routes exactly like the title's listener, except that its web view fallback passes
        // "MARKETING" as the title.
        tv_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utility.isValueNullOrEmpty(HomeFragment.str_url_marketing)) {
                    if (HomeFragment.str_url_marketing.startsWith("buy")) {
                        BuyDetailsFragment mBuySubscriptionFragment = new BuyDetailsFragment();
                        Utility.navigateDashBoardFragment(mBuySubscriptionFragment, BuyDetailsFragment.TAG, null, dashboardActivity);
                    } else if (HomeFragment.str_url_marketing.startsWith("workout")) {
                        if (Utility.isBleSupported(dashboardActivity)) {
                            WorkoutsFragment mWorkoutsFragment = new WorkoutsFragment();
                            Bundle mBundle = new Bundle();
                            Utility.navigateDashBoardFragment(mWorkoutsFragment, WorkoutsFragment.TAG, mBundle, dashboardActivity);
                        } else {
                            Utility.showCustomOKOnlyDialog(dashboardActivity, Utility.getResourcesString(dashboardActivity, R.string.ble_not_supported));
                        }
                    } else if (HomeFragment.str_url_marketing.startsWith("profile")) {
                        ProfileFragment mProfileFragment = new ProfileFragment();
                        Utility.navigateDashBoardFragment(mProfileFragment, ProfileFragment.TAG, null, dashboardActivity);
                    } else if (HomeFragment.str_url_marketing.startsWith("schedule")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("LOCATION_ID", UrlValidation.getEndLocationId(dashboardActivity, dashboardActivity.mConfigurationsModel.getLocationsModels()));
                        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, dashboardActivity);
                    } else if (HomeFragment.str_url_marketing.startsWith("refer")) {
                        AppPermissions mAppPermissions = new AppPermissions();
                        boolean isAllowPermission = mAppPermissions.isAllowPermission("contact_refer", dashboardActivity);
                        Bundle mBundle = new Bundle();
                        if (isAllowPermission) {
                            ReferFriendFragment reffer_activity = new ReferFriendFragment();
                            Utility.navigateDashBoardFragment(reffer_activity, ReferFriendFragment.TAG, mBundle, dashboardActivity);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.WEB_VIEW_TITLE, "MARKETING");
                        bundle.putString(Constants.FROM, "MARKETING");
                        bundle.putString(Constants.WEB_VIEW_URL, HomeFragment.str_url_marketing);
                        WebViewFragment webViewFragment = new WebViewFragment();
                        Utility.navigateDashBoardFragment(webViewFragment, WebViewFragment.TAG, bundle, dashboardActivity);

                    }
                    AnalyticsManager.trackAmplitude("marketing message tapped");
                }
            }
        });
        // Tracked once per page built, before any tap, so it counts page creations rather than
        // distinct widgets.
        AnalyticsManager.trackAmplitude("marketing message displayed");
        mView.setTag(position);
        ((ViewPager) container).addView(mView);
        return mView;
    }


    private void setLinearLayoutData(LinearLayout mLinearLayout) {
        mLinearLayout.removeAllViews();
        for (int i = 0; i < 10; i++) {
            LinearLayout mLinearLayout_trackItem = (LinearLayout) dashboardActivity.getLayoutInflater().inflate(R.layout.schedule_track_item, null);
            TextView tv_track_name = (TextView) mLinearLayout_trackItem.findViewById(R.id.tv_track_name);
            TextView tv_track_subnmae = (TextView) mLinearLayout_trackItem.findViewById(R.id.tv_track_name);
            tv_track_name.setText("Board walks - Remastered 2015");
            tv_track_subnmae.setText("Little May . From the company");
            tv_track_name.setTypeface(Utility.getOswaldRegular(dashboardActivity));
            tv_track_subnmae.setTypeface(Utility.getOswaldRegular(dashboardActivity));
            mLinearLayout.addView(mLinearLayout_trackItem);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it detaches exactly
        // that page from the pager.
        container.removeView((RelativeLayout) object);
    }
}
