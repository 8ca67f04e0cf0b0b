/*
 * Runs Fitbit's implicit OAuth flow inside the screen's WebView and, once a token arrives, sends
 * the member's latest workout to Fitbit. connectFitbit loads the authorize page and intercepts the
 * redirect. signedIn stores the credentials, fetches the member's workouts from the app's server
 * and passes the first one to logWorkout. logWorkout posts it on a background thread and reports
 * the outcome on the UI thread. On open, the screen treats the member as connected whenever a
 * FITBIT_TOKEN string is stored.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.FitBitModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.parser.FitBitParser;
import com.zalbemex.burn.parser.LastWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import java.util.HashMap;

/**
 * Connects the member's Fitbit account: Fitbit's sign-in page (OAuth, token in the redirect) runs in the screen's
 * web view, the token and Fitbit user id are kept (prefs FITBIT_TOKEN, FITBIT_USER_ID), and the member's last
 * workout is logged in Fitbit's activity log. Fitbit's host is the setting "burn.fitbit.url".
 */
public class FitbitFragment extends Fragment {

    public static final String TAG = "FitbitFragment";
    static final String FITBIT_URL = System.getProperty("burn.fitbit.url", "https://www.fitbit.com");
    static final String FITBIT_API_URL = System.getProperty("burn.fitbit.url", "https://api.fitbit.com");
    static final String CLIENT_ID = "YOUR_FITBIT_CLIENT_ID";
    /**
     * This custom-scheme URL is never loaded. The WebView client catches it to read the result.
     */
    static final String REDIRECT_URI = "burn://fitbit";

    TextView tv_name_header, tv_fitbit, tv_fitbit_message, tv_connect_fitbit;
    ImageView img_app_logo;
    private WebView wv_fitbit;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitbit, container, false);
        unbinder = ButterKnife.bind(this, view);
        wv_fitbit = view.findViewById(R.id.wv_fitbit);
        tv_name_header.setText(R.string.fitbit_title);
        // Connected here only means a non-empty token is stored. The token is not checked against
        // Fitbit.
        boolean connected = !Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(getActivity(), Constants.FITBIT_TOKEN));
        tv_fitbit_message.setText(connected ? R.string.fitbit_connected : R.string.fitbit_message);
        return view;
    }

    /** Opens Fitbit's sign-in page; its redirect to REDIRECT_URI carries the token. */
    @SuppressLint("SetJavaScriptEnabled")
    void connectFitbit() {
        wv_fitbit.setVisibility(View.VISIBLE);
        wv_fitbit.getSettings().setJavaScriptEnabled(true);
        wv_fitbit.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every other URL, such as the sign-in pages, loads normally in the WebView.
                if (!url.startsWith(REDIRECT_URI)) {
                    return false;
                }
                signedIn(Uri.parse(url.replace('#', '?')));
                return true;
            }
        });
        // response_type=token asks for the token directly in the redirect, with scope limited to
        // activity. The redirect URI is encoded as a query value.
        wv_fitbit.loadUrl(FITBIT_URL + "/oauth2/authorize?response_type=token&scope=activity&client_id=" + CLIENT_ID
                + "&redirect_uri=" + Uri.encode(REDIRECT_URI));
    }

    private void signedIn(Uri redirect) {
        wv_fitbit.setVisibility(View.GONE);
        String token = redirect.getQueryParameter("access_token");
        if (Utility.isValueNullOrEmpty(token)) {
            tv_fitbit_message.setText(R.string.fitbit_failed);
            return;
        }
        // The token is stored with the "Bearer " prefix already attached.
        PrefsHelper.setSharedPrefData(getActivity(), Constants.FITBIT_TOKEN, "Bearer " + token);
        PrefsHelper.setSharedPrefData(getActivity(), Constants.FITBIT_USER_ID, redirect.getQueryParameter("user_id"));
        tv_fitbit_message.setText(R.string.fitbit_connected);
        // The workouts are fetched with GET, using a lambda as the caller instead of this
        // fragment.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(getActivity()) + APIUrls.WORKOUT;
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, model -> {
            // Only the first workout of the list is logged. Nothing happens if the fragment is
            // gone, the model has another type or the list is null or empty.
            if (isAdded() && model instanceof LastWorkoutModel && ((LastWorkoutModel) model).getLastWorkoutModels() != null
                    && !((LastWorkoutModel) model).getLastWorkoutModels().isEmpty()) {
                logWorkout(((LastWorkoutModel) model).getLastWorkoutModels().get(0));
            }
        }, new LastWorkoutParser()));
    }

    /** Logs the workout in Fitbit's activity log (date and start from DATECOMPLETED, calories of all zones). */
    private void logWorkout(LastWorkoutModel workout) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activityName", workout.getNAME());
        // The calories are the sum of all five zones. CustomWorkoutFragment puts everything in
        // zone 0, so its workouts sum to that single value.
        params.put("manualCalories", String.valueOf(workout.getZONE0CALORIES() + workout.getZONE1CALORIES()
                + workout.getZONE2CALORIES() + workout.getZONE3CALORIES() + workout.getZONE4CALORIES()));
        // The substrings assume the layout yyyy-MM-ddTHH:mm, giving yyyy-MM-dd as the date and
        // HH:mm as the start time. A shorter string throws StringIndexOutOfBoundsException.
        params.put("date", workout.getDATECOMPLETED().substring(0, 10));
        params.put("startTime", workout.getDATECOMPLETED().substring(11, 16));
        String url = FITBIT_API_URL + "/1/user/" + PrefsHelper.getSharedPrefStringData(getActivity(), Constants.FITBIT_USER_ID) + "/activities.json";
        // The activity is captured on the UI thread, so the worker does not call getActivity
        // later, when it may return null.
        android.app.Activity activity = getActivity();
        new Thread(() -> {
            // The blocking HTTP call runs here, off the main thread.
            FitBitModel logged = (FitBitModel) new FitBitParser().parseResponse(
                    Utility.httpPostRequestToServerWithHeaderCookies(url, Utility.getParams(params), activity), activity);
            // The message is posted back to the UI thread and applied only if the fragment is
            // still added.
            activity.runOnUiThread(() -> {
                if (isAdded()) {
                    // A non-null activityParentName in the answer is taken as success.
                    tv_fitbit_message.setText(logged.getActivityParentName() != null
                            ? getString(R.string.fitbit_logged, logged.getActivityParentName(), logged.getCalories())
                            : getString(R.string.fitbit_failed));
                }
            });
        }).start();
    }

    void backNavigation() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
