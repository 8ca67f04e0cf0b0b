/*
 * Builds a manual workout record and posts it to the server. onCreateView chooses between an edit
 * (a LastWorkoutModel under "WORKOUTS") and a new entry (a CustomAddModel under ACTIVITY). It
 * fills mActivity, mSeconds and mDistance, the state every other method reads. showHours and
 * showDistance change that state through the shared ask dialog, and each change repaints through
 * showValues. saveData turns the state into the JSON body. onComplete moves to the workouts list
 * on success and otherwise shows the server's message.
 */
package com.zalbemex.burn.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * A workout entered by hand: an activity of the custom list (new) or an editable past workout ("WORKOUTS"),
 * its duration and distance, and notes. Calories are the activity's MET factor x weight (kg) x hours.
 */
public class CustomWorkoutFragment extends Fragment implements IAsyncCaller {

    public static final String ACTIVITY = "CUSTOM_ACTIVITY";

    LinearLayout lly_readings, lly_add_activity, llDistance, llHours, ll_gallery;
    TextView tv_workout_name, tv_location, tv_date, tv_notes_lable, tv_add_activity_lable, tv_toolbar_title, tv_custom_icon,
            tv_img_hour, tv_value_hour, tv_value_lable_hour, tv_img_distance, tv_value_distance, tv_value_lable_distance,
            tv_img_calories, tv_value_calories, tv_value_lable_calories, tv_add, tv_edit_icon, tv_distance_edit_icon, tv_add_image;
    EditText et_notes;
    Button btn_save;
    ImageView img_device_scan_icon, iv_toolbar_left_icon, iv_img;

    private CustomAddModel mActivity;
    private LastWorkoutModel mWorkout;
    /**
     * The total duration in seconds. It starts at 0 for a new workout, which saveData refuses.
     */
    private int mSeconds;
    /**
     * The distance in miles, as the ask prompt states.
     */
    private double mDistance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_workout, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_add_activity);
        // This needs non-null arguments. One of the two keys must yield an activity, because
        // mActivity is dereferenced below.
        mWorkout = (LastWorkoutModel) getArguments().getSerializable("WORKOUTS");
        mActivity = (CustomAddModel) getArguments().getSerializable(ACTIVITY);
        String place = getCity();
        if (mWorkout != null) {
            // NAME is stored as "title@place", the form saveData writes. A limit of 2 keeps any
            // further '@' in the place. For example, "Run@Town@North" gives ["Run", "Town@North"],
            // and a name with no '@' gives an empty place.
            String[] name = mWorkout.getNAME().split("@", 2);
            place = name.length > 1 ? name[1] : "";
            // Titles are matched case-insensitively with no break, so the last match wins. With no
            // match, mActivity keeps whatever the ACTIVITY argument gave.
            for (CustomAddModel activity : Utility.getCustomAddModelListData()) {
                if (activity.getTitle().equalsIgnoreCase(name[0])) {
                    mActivity = activity;
                }
            }
            // The duration is the sum of the five zone times, parsed as doubles and truncated. For
            // example, "600.5" plus four "0" values gives 600 seconds.
            mSeconds = (int) (Double.parseDouble(mWorkout.getZONE0TIME()) + Double.parseDouble(mWorkout.getZONE1TIME())
                    + Double.parseDouble(mWorkout.getZONE2TIME()) + Double.parseDouble(mWorkout.getZONE3TIME()) + Double.parseDouble(mWorkout.getZONE4TIME()));
            mDistance = mWorkout.getDISTANCE();
            et_notes.setText(mWorkout.getNOTES());
            // An edit shows the workout's own date, while a new entry shows today as MM/dd/yy.
            tv_date.setText(Utility.setTimeyy(mWorkout.getDATECOMPLETED()));
        } else {
            tv_date.setText(new SimpleDateFormat("MM/dd/yy", Locale.US).format(new Date()));
        }
        tv_workout_name.setText(mActivity.getTitle());
        tv_location.setText(place);
        tv_custom_icon.setTypeface(Utility.getThemeIcons(getActivity()));
        if (!Utility.isValueNullOrEmpty(mActivity.getUnicode())) {
            // The hex code in unicode is parsed and cast to char, then drawn in the theme icon
            // font. The cast keeps only the low 16 bits.
            tv_custom_icon.setText(String.valueOf((char) Long.parseLong(mActivity.getUnicode(), 16)));
        }
        showValues();
        return view;
    }

    /**
     * Returns the city of the configured location whose id equals the login's primary location id.
     * It returns an empty string if the config, its locations or the login is missing, or if
     * nothing matches.
     */
    private String getCity() {
        ConfigurationsModel config = ConfigurationUtils.getConfig(getActivity());
        LoginModel login = ConfigurationUtils.getLoginModel(getActivity());
        if (config != null && config.getLocationsModels() != null && login != null) {
            for (LocationsModel location : config.getLocationsModels()) {
                if (location.getFacilitylocationid().equals(login.getPrimarylocationid())) {
                    return location.getCity();
                }
            }
        }
        return "";
    }

    private int getCalories() {
        LoginModel login = ConfigurationUtils.getLoginModel(getActivity());
        // The weight is taken as pounds and converted to kilograms by 0.4536, with 150 used when
        // it is missing or not positive. For example, a factor of 8, a weight of 150 and 1800
        // seconds give 8 × 150 × 0.4536 × 0.5 = 272.16, which rounds to 272.
        int weight = login == null || login.getWeight() <= 0 ? 150 : login.getWeight();
        return (int) Math.round(mActivity.getCal_value() * weight * 0.4536 * mSeconds / 3600.0);
    }

    /**
     * All three values are repainted from state. Calories are recomputed here, so they track every
     * duration change.
     */
    private void showValues() {
        tv_value_hour.setText(Utility.getReturnTimeFormate(mSeconds));
        tv_value_distance.setText(String.valueOf(mDistance));
        tv_value_calories.setText(String.valueOf(getCalories()));
    }

    /** Asks for the duration in minutes. */
    public void showHours() {
        // Minutes become whole seconds. For example, 12.5 becomes 750.
        ask(R.string.str_duration_minutes, value -> mSeconds = (int) (value * 60));
    }

    /** Asks for the distance in miles. */
    public void showDistance() {
        ask(R.string.str_distance_miles, value -> mDistance = value);
    }

    private interface OnValue {
        void set(double value);
    }

    /**
     * This is shared by the duration and distance prompts. Empty input or Cancel closes the dialog
     * without changing anything. Only a value that is set triggers a repaint.
     */
    private void ask(int title, OnValue onValue) {
        final EditText field = new EditText(getActivity());
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(getActivity()).setTitle(title).setView(field)
                .setPositiveButton(R.string.str_ok, (dialog, which) -> {
                    if (!Utility.isValueNullOrEmpty(field.getText().toString())) {
                        onValue.set(Double.parseDouble(field.getText().toString()));
                        showValues();
                    }
                })
                .setNegativeButton(R.string.str_cancel, null).show();
    }

    /** Posts the activity (or the edit of a past one) to the member's workouts. */
    public void saveData() {
        // A new workout starts at 0 seconds, so the member must set a duration before anything is
        // sent.
        if (mSeconds <= 0) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.str_enter_duration));
            return;
        }
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Parsing with a ParsePosition returns null on a mismatch instead of throwing. Null falls
        // back to the current time below.
        Date completed = mWorkout == null ? null : server.parse(mWorkout.getDATECOMPLETED(), new ParsePosition(0));
        long end = completed == null ? System.currentTimeMillis() : completed.getTime();    // an edit keeps the workout's own day
        LoginModel login = ConfigurationUtils.getLoginModel(getActivity());
        JSONObject body = new JSONObject();
        try {
            // The start is the end minus the duration. The 1000L makes the product a long, so
            // large durations cannot overflow int. For example, 1800 seconds places the start 30
            // minutes before the end.
            body.put("STARTDATETIME", server.format(new Date(end - mSeconds * 1000L)));
            body.put("ENDDATETIME", server.format(new Date(end)));
            body.put("FACILITYLOCATIONID", login == null ? "" : login.getPrimarylocationid());
            body.put("NAME", mActivity.getTitle() + "@" + tv_location.getText());
            body.put("PROFILEID", PrefsHelper.getProfileId(getActivity()));
            // The whole duration and all calories go into zone 0, and zones 1 to 4 are sent as
            // "0". onCreateView sums all five zones when it reads a workout back.
            for (int zone = 0; zone < 5; zone++) {
                body.put("ZONE" + zone + "TIME", zone == 0 ? String.valueOf(mSeconds) : "0");
                body.put("ZONE" + zone + "CALORIES", zone == 0 ? String.valueOf(getCalories()) : "0");
            }
            body.put("DISTANCE", String.valueOf(mDistance));
            body.put("APPICON", Utility.isValueNullOrEmpty(mActivity.getUnicode()) ? "0028" : mActivity.getUnicode());  // the list's default icon
            body.put("NOTES", et_notes.getText().toString());
            body.put("HEARTRATEBREAKDOWN", "0");
            body.put("TOTALPOINTS", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new workout posts to workout?ignoreOverlappingAppointments=true. An edit posts to
        // workout/{PROFILEAPPOINTMENTID}.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + (mWorkout == null ? "workout?ignoreOverlappingAppointments=true" : "workout/" + mWorkout.getPROFILEAPPOINTMENTID());
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, this, new PostWorkoutParser()));
    }

    @Override
    public void onComplete(Model model) {
        // The answer can arrive after the member has left this screen. In that case, or with no
        // model, nothing is shown.
        if (!isAdded() || model == null) {
            return;
        }
        if (model.isSuccess()) {
            Utility.navigateDashBoardFragment(new WorkoutsListFragment(), WorkoutsListFragment.TAG, null, getActivity());
        } else {
            Utility.showCustomOKOnlyDialog(getActivity(), model.getMessage());
        }
    }

    /** The member's photos. */
    public void getImageList() {
        Utility.navigateDashBoardFragment(new PhotoGalleryFragment(), PhotoGalleryFragment.TAG, null, getActivity());
    }

    /**
     * This does the same as getImageList.
     */
    public void showGallery() {
        getImageList();
    }

    public void deviceScan() {
        // Passes the configuration's GDPR opt-in flag, and so needs a non-null configuration.
        new ConnectDeviceValidation().connectDevice(getActivity(), ConfigurationUtils.getConfig(getActivity()).isGDPROPTIN(), false);
    }

    public void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
