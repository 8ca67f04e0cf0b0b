/*
 * Builds the member's profile screen and switches between its tabs through showTab, which shows
 * only the given content view and underline. Upcoming classes and favourites are fetched with
 * ServerJSONAsyncTask and both land in onComplete, which tells them apart by model type; credits
 * and the picture upload use their own callbacks. Past classes come from a paged listing whose
 * LiveData feeds a RecyclerView adapter and the swipe-refresh spinner. The picture flow runs from
 * a dialog to CameraActivity to onActivityResult, which posts the image as base64 PNG and, on
 * success, caches it in prefs for setProfilePicture. The host must be a DashboardActivity.
 */
package com.zalbemex.burn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.adapters.PastClassesAdapter;
import com.zalbemex.burn.adapters.ProfileUpcomingClassAdapter;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.interfaces.IDeleteClassCallBack;
import com.zalbemex.burn.models.FavoritesModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PastClassesDataSource;
import com.zalbemex.burn.models.PastClassesListing;
import com.zalbemex.burn.models.PastClassesModel;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.parser.FavoritesParser;
import com.zalbemex.burn.parser.UpdateImageParser;
import com.zalbemex.burn.parser.ScheduleDateListParser;
import com.zalbemex.burn.tooltip.ToolTipLayout;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CalendarUtils;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;
import com.zalbemex.burn.weekswipe.WeekScheduleFragment;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The member's profile: picture, name and credits, and four tabs: the upcoming classes (booked or
 * waitlisted, each can be cancelled or changed), the favourites (visit statistics), the fitness page
 * and the past classes (paged). The menu opens the account details or logs out.
 */
public class ProfileFragment extends Fragment implements IAsyncCaller, IDeleteClassCallBack {

    public static String TAG = "ProfileFragment";
    /**
     * Set on each view creation, so it points to the latest instance; it stays null until a
     * profile has been shown.
     */
    private static ProfileFragment sInstance;
    /**
     * Request code that onActivityResult matches for the picture flow.
     */
    private static final int PROFILE_PICTURE = 1;

    TextView tv_profile, tv_menu, txt_profile_camera, tv_name, tv_no_of_credits, tv_buy_more_credits, tv_credits,
            tv_refer_a_friend, tv_no_of_points, tv_points, tv_upcoming_classes, tv_favorites, tv_fitness, tv_no_data, iv_no_data,
            pastClassesTextView, pastClassesEmptyPlaceHolderIcon, pastClassesEmptyPlaceHolderText;
    CircularImageViewNew iv_profile_pic;
    LinearLayout ll_credits, ll_points, ll_no_data, ll_upcoming_class, ll_favorites, pastClassesEmptyPlaceHolderView;
    View view_upcoming_classes, view_favorites, view_fitness, pastClassesHighlightView;
    ImageView img_bg;
    StickyListHeadersListView list;
    RelativeLayout rl_fitness, pastClassesLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView pastClassesRecyclerView;
    WebView web_view_fitness;
    ToolTipLayout tooltip_container;
    private DashboardActivity mParent;
    /**
     * Null until the past-classes tab is first opened; after that, later visits refresh this
     * listing instead of building a new one.
     */
    private PastClassesListing<PastClassesModel> mPastClasses;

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
        ButterKnife.bind(this, view);
        tv_name.setText(PrefsHelper.getSharedPrefStringData(mParent, "PROFILE_FIRST_NAME") + " "
                + PrefsHelper.getSharedPrefStringData(mParent, "PROFILE_LAST_NAME"));
        setProfilePicture();
        view.findViewById(R.id.tv_view_fav_classes).setOnClickListener(v -> navigateFavouriteClasses());
        getCredits();
        navigateUpcomingClasses();
        return view;
    }

    private void setProfilePicture() {
        // NEW_IMAGE, the base64 of the last uploaded picture, wins over the PROFILE_IMAGE URL, so
        // a fresh upload shows without a download; if both are empty, nothing is set.
        String newImage = PrefsHelper.getSharedPrefStringData(mParent, "NEW_IMAGE");
        if (!Utility.isValueNullOrEmpty(newImage)) {
            // Same Base64 flag as the encoding in onActivityResult.
            byte[] imageBytes = Base64.decode(newImage, Base64.DEFAULT);
            iv_profile_pic.setImageBitmap(BitmapFactoryInstrumentation.decodeByteArray(imageBytes, 0, imageBytes.length));
        } else if (!Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(mParent, "PROFILE_IMAGE"))) {
            UImageLoader.setProfilePicture(iv_profile_pic, PrefsHelper.getSharedPrefStringData(mParent, "PROFILE_IMAGE"), null, R.drawable.user_pic_place_holder);
        }
    }

    /** The member's credits left (the server answers a bare number, which the request wraps). */
    private void getCredits() {
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/creditsremaining";
        // Only a successful parse updates the credits label.
        Utility.execute(new ServerJSONAsyncTask(mParent, null, false, url, null, APIConstants.REQUEST_TYPE.GET, model -> {
            if (model != null && model.isSuccess() && tv_no_of_credits != null) {
                tv_no_of_credits.setText(model.getMessage());
            }
        }, (response, context) -> {
            Model model = new Model();
            try {
                // A reply of {"creditsremaining":5} gives the message "5"; if the reply does not
                // parse, the raw response is kept but success stays unset, so the label is not
                // changed.
                model.setMessage(new JSONObject(response).optString("creditsremaining"));
                model.setSuccess(true);
            } catch (Exception e) {
                model.setMessage(response);
            }
            return model;
        }));
    }

    /** Shows one tab's content, underlines its title. */
    private void showTab(View content, View line) {
        // Each content view is hidden except the chosen one; the underlines use INVISIBLE instead
        // of GONE, so the tab titles keep their layout space.
        for (View each : new View[]{ll_upcoming_class, ll_favorites, web_view_fitness, swipeRefreshLayout, pastClassesEmptyPlaceHolderView}) {
            each.setVisibility(each == content ? View.VISIBLE : View.GONE);
        }
        for (View each : new View[]{view_upcoming_classes, view_favorites, view_fitness, pastClassesHighlightView}) {
            each.setVisibility(each == line ? View.VISIBLE : View.INVISIBLE);
        }
    }

    void navigateUpcomingClasses() {
        showTab(ll_upcoming_class, view_upcoming_classes);
        // The list is fetched again on every visit to this tab.
        getUpComing();
    }

    void navigateFavorites() {
        showTab(ll_favorites, view_favorites);
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/favorites";
        // The reply comes back to onComplete as a FavoritesModel.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new FavoritesParser()));
    }

    void navigateFitness() {
        showTab(web_view_fitness, view_fitness);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        web_view_fitness.setWebViewClient(new WebViewClient());
        web_view_fitness.getSettings().setJavaScriptEnabled(true);
        // Builds WEB_URI/MemberPortal/MyProfile?app=1#profileFitness and passes it through
        // UrlValidation.getFinalUrl before loading.
        web_view_fitness.loadUrl(UrlValidation.getFinalUrl(APIUrls.WEB_URI.buildUpon().appendPath("MemberPortal").appendPath("MyProfile")
                .appendQueryParameter("app", "1").fragment("profileFitness").build().toString(), mParent));
    }

    void showPastClasses() {
        showTab(swipeRefreshLayout, pastClassesHighlightView);
        // A later visit only refreshes. After the view is recreated the new RecyclerView has no
        // adapter, so everything below is built again.
        if (mPastClasses != null && pastClassesRecyclerView.getAdapter() != null) {
            mPastClasses.getRefresh().invoke();
            return;
        }
        // The adapter's callback reads mPastClasses when it runs, by which point the listing is
        // assigned below; it returns Unit because the adapter expects a Kotlin function.
        PastClassesAdapter adapter = new PastClassesAdapter(() -> {
            mPastClasses.getRefresh().invoke();
            return kotlin.Unit.INSTANCE;
        });
        pastClassesRecyclerView.setLayoutManager(new LinearLayoutManager(mParent));
        pastClassesRecyclerView.setAdapter(adapter);
        mPastClasses = PastClassesDataSource.listing(mParent);
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        // Each new paged list replaces the adapter's contents and stops the refresh spinner.
        mPastClasses.getPagedList().observe(getViewLifecycleOwner(), pagedList -> {
            adapter.submitList(pagedList);
            swipeRefreshLayout.setRefreshing(false);
        });
        mPastClasses.isPastClassesAvailable().observe(getViewLifecycleOwner(), available -> {
            // Acts only while the past-classes underline is visible, so a late emission cannot
            // change the visibility of another tab.
            if (pastClassesHighlightView.getVisibility() == View.VISIBLE) {
                swipeRefreshLayout.setVisibility(available ? View.VISIBLE : View.GONE);
                pastClassesEmptyPlaceHolderView.setVisibility(available ? View.GONE : View.VISIBLE);
                pastClassesEmptyPlaceHolderText.setText(R.string.profile_no_past_classes);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> mPastClasses.getRefresh().invoke());
    }

    /** Camera or gallery (the camera screens crop the picture), then the picture is uploaded and kept as NEW_IMAGE. */
    void navigateToCamera() {
        Dialog dialog = new Dialog(mParent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more);
        // Both choices launch CameraActivity; only the "where from" key differs.
        dialog.findViewById(R.id.btn_camera).setOnClickListener(v -> openCamera(dialog, "INTENT_PROFILE_PIC_CAMERA_KEY"));
        dialog.findViewById(R.id.btn_gallery).setOnClickListener(v -> openCamera(dialog, "INTENT_PROFILE_PIC_GALLERY_KEY"));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    private void openCamera(Dialog dialog, String from) {
        // The dialog is closed before CameraActivity starts.
        dialog.dismiss();
        Intent intent = new Intent(mParent, CameraActivity.class);
        intent.putExtra("INTENT_CAMERA_WHERE_FROM_KEY", from);
        startActivityForResult(intent, PROFILE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when there is no result or no Uri; otherwise the Uri's path is read as a local
        // file.
        if (requestCode != PROFILE_PICTURE || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = ImageUtility.decodeSampledBitmapFromPath(mParent, data.getData().getPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // Base64.DEFAULT wraps lines, and setProfilePicture decodes with the same flag.
        String encoded = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        JSONObject body = new JSONObject();
        try {
            body.put("base64string", encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/updateimage";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, model -> {
            // Only an UpdateImageModel marked successful is cached: the base64 goes to NEW_IMAGE
            // and the server's URL to PROFILE_IMAGE, so setProfilePicture shows this picture on
            // the next visit.
            if (model instanceof UpdateImageModel && model.isSuccess()) {
                PrefsHelper.setSharedPrefData(mParent, "NEW_IMAGE", encoded);
                PrefsHelper.setSharedPrefData(mParent, "PROFILE_IMAGE", ((UpdateImageModel) model).getUrl());
                if (iv_profile_pic != null) {
                    iv_profile_pic.setImageBitmap(bitmap);
                }
            } else if (model != null) {
                Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
            }
        }, new UpdateImageParser()));
    }

    void navigateCredits() {
        // The credits area and the buy-more link open the same purchase screen.
        navigateBuyMoreCredits();
    }

    void navigateBuyMoreCredits() {
        Utility.navigateDashBoardFragment(new BuyDetailsFragment(), BuyDetailsFragment.TAG, null, mParent);
    }

    void navigateReferAFriend() {
        Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, mParent);
    }

    void navigatePoints() {
        // The points area opens the favourites tab.
        navigateFavorites();
    }

    void navigateFavouriteClasses() {
        Bundle bundle = new Bundle();
        // The schedule screen gets a location id taken from the configured locations, and FROM set
        // to HOME_VIEW_FAVOURITE.
        bundle.putString("LOCATION_ID", UrlValidation.getEndLocationId(mParent, mParent.mConfigurationsModel.getLocationsModels()));
        bundle.putString(Constants.FROM, Constants.HOME_VIEW_FAVOURITE);
        Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, bundle, mParent);
    }

    /** The menu: account details, or log out. */
    void callAccountDetailsLogOut() {
        Dialog dialog = new Dialog(mParent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_profile_menu);
        dialog.findViewById(R.id.btn_account_details).setOnClickListener(v -> {
            dialog.dismiss();
            Utility.navigateDashBoardFragment(new AccountDetailsFragment(), AccountDetailsFragment.TAG, null, mParent);
        });
        dialog.findViewById(R.id.btn_log_out).setOnClickListener(v -> {
            dialog.dismiss();
            // Logout is handled by the host DashboardActivity.
            mParent.logOut();
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Asks the server for the member's upcoming classes. */
    @Override
    public void getUpComing() {
        // Called when the upcoming tab opens and, through the IDeleteClassCallBack interface,
        // again after a class is changed; the parsed list arrives in onComplete.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/appointments";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleDateListParser()));
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof FavoritesModel && getView() != null) {
            FavoritesModel favorites = (FavoritesModel) model;
            // The summary is the month and year visit counts, followed by one line per top
            // favourite holding its class name and time.
            StringBuilder text = new StringBuilder(getString(R.string.profile_visits, favorites.getTOTALVISITSTHISMONTH(), favorites.getTOTALVISITSTHISYEAR()));
            if (favorites.getTOPTHREEFAVNAMEANDTIME() != null) {
                for (TopThreeFavNameAndTimeModel favourite : favorites.getTOPTHREEFAVNAMEANDTIME()) {
                    text.append("\n").append(favourite.getFAVCLASSNAME()).append(" ").append(favourite.getFAVCLASSTIME());
                }
            }
            ((TextView) getView().findViewById(R.id.tv_favorites_summary)).setText(text);
            return;
        }
        // Results of any other type, or results arriving after the view is gone, are ignored.
        if (!(model instanceof ScheduleDateListModel) || getView() == null) {
            return;
        }
        ArrayList<ScheduleDateModel> classes = ((ScheduleDateListModel) model).getScheduleDateModels();
        // A null class list is treated as empty, so the no-classes placeholder is shown.
        if (classes == null) {
            classes = new ArrayList<>();
        }
        // Distinct formatted days in first-seen order: classes on Mon, Mon and Tue give [Mon,
        // Tue]. Every class is then passed this full list.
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
