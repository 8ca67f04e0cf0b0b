/*
 * Shows one scheduled class, read from the arguments under Constants.SCHEDULE_DATE, and lets the
 * member book it, join its waitlist or toggle it as a favourite. onCreateView fills the views from
 * the ScheduleDateModel and ends with showBookingStatus, which derives the button, the full notice
 * and the star from that model alone. Both server calls use this fragment as the IAsyncCaller.
 * onComplete tells the answers apart by model type, changes the same mScheduleDateModel in place
 * and repaints it. After a successful booking the member is offered a calendar entry, which may
 * first pass through the calendar permission request.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.interfaces.IAddEvent;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.SendNotesModel;
import com.zalbemex.burn.parser.SendNotesParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.DeviceCalendarHelper;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A class of the schedule: what, when, with whom, how full. The button books it, or joins its
 * waitlist when it is full; the star marks it as a favourite. A booked class can go into the
 * device calendar.
 */
public class ClassDetailFragment extends Fragment implements IAsyncCaller, IAddEvent {

    public static String TAG = "ClassDetailFragment";

    ImageView img_class;
    TextView tv_back_icon;
    TextView tv_class_name;
    TextView tv_day;
    TextView tv_time;
    TextView tv_description;
    TextView tv_instructor_name;
    TextView tv_currently_class_full;
    Button btn_schedule_class;
    ImageView img_instructor;
    ImageView iv_favourite;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    /**
     * The class on screen, or null when no arguments were given. onComplete changes this object in
     * place, so the booking and favourite state shown is the local copy and is not reloaded.
     */
    private ScheduleDateModel mScheduleDateModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This fragment needs a DashboardActivity host. Any other host fails here with a
        // ClassCastException.
        mParent = (DashboardActivity) getActivity();
        if (getArguments() != null) {
            // This stays null if the key is absent. The views then keep their layout defaults, and
            // showBookingStatus disables the button.
            mScheduleDateModel = (ScheduleDateModel) getArguments().getSerializable(Constants.SCHEDULE_DATE);
        }
        tv_back_icon.setTypeface(Utility.getSimpleLineIcons(mParent));
        tv_class_name.setTypeface(Utility.getOswaldRegular(mParent));
        tv_day.setTypeface(Utility.getOswaldLight(mParent));
        tv_time.setTypeface(Utility.getOswaldLight(mParent));
        tv_instructor_name.setTypeface(Utility.getOswaldRegular(mParent));
        StyleUtilsKt.applyStyling(btn_schedule_class);
        if (mScheduleDateModel != null) {
            tv_class_name.setText(mScheduleDateModel.getNAME());
            tv_day.setText(Utility.getConvertedDateTime(mScheduleDateModel.getSTARTDATETIME()));
            // The start time and the duration are joined by a middle dot on one line.
            tv_time.setText(mScheduleDateModel.getStartDateAsTime() + " · " + Utility.getDuration(mScheduleDateModel));
            tv_description.setText(mScheduleDateModel.getDESCRIPTION());
            tv_instructor_name.setText(LocalizationUtils.getAbbreviatedName(mScheduleDateModel.getINSTRUCTORFIRSTNAME(),
                    mScheduleDateModel.getINSTRUCTORLASTNAME()));
            // Images load only when a URL is present. The placeholder is part of the Picasso
            // request, so without a URL the ImageView keeps whatever the layout gives it.
            if (!Utility.isValueNullOrEmpty(mScheduleDateModel.getINSTRUCTORIMAGE())) {
                Picasso.with(mParent).load(mScheduleDateModel.getINSTRUCTORIMAGE()).transform(new CircleTransform())
                        .placeholder(R.drawable.user_pic_place_holder).into(img_instructor);
            }
            if (!Utility.isValueNullOrEmpty(mScheduleDateModel.getAPPIMAGE())) {
                Picasso.with(mParent).load(mScheduleDateModel.getAPPIMAGE()).placeholder(R.drawable.schedule_class_image).into(img_class);
            }
        }
        // This runs even with a null model, so the button, the notice and the star always get a
        // defined state.
        showBookingStatus();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views. onComplete checks getView before repainting because
        // an answer can arrive after this point.
        unbinder.unbind();
    }

    /** The button and the notice as the class's booking status says: book, join the waitlist, booked, full. */
    private void showBookingStatus() {
        // The constants are the receivers of equalsIgnoreCase, so a null or empty status compares
        // false to both and falls through to the plain book state.
        String status = mScheduleDateModel == null ? "" : mScheduleDateModel.getBOOKINGSTATUS();
        boolean waitlist = Constants.SCHEDULE_BOOKING_STATUS_WAITLIST.equalsIgnoreCase(status);
        boolean full = Constants.SCHEDULE_BOOKING_STATUS_FULL.equalsIgnoreCase(status);
        tv_currently_class_full.setVisibility(waitlist || full ? View.VISIBLE : View.GONE);
        // The button is live only for a bookable class that is not already modifiable. Once
        // booked, it stays disabled and shows the booked or waitlisted label.
        btn_schedule_class.setEnabled(mScheduleDateModel != null && mScheduleDateModel.isBookable() && !mScheduleDateModel.isModifiable());
        // Modifiable takes precedence over the status strings. For example, if the class is
        // modifiable and isWAITLIST is true, the label is on_the_waitlist. If it is not modifiable
        // and the status is WAITLIST, the label is join_waitlist. A FULL status gives class_full,
        // and anything else gives book_class.
        btn_schedule_class.setText(mScheduleDateModel != null && mScheduleDateModel.isModifiable()
                ? (mScheduleDateModel.isWAITLIST() ? R.string.on_the_waitlist : R.string.booked)
                : waitlist ? R.string.join_waitlist : full ? R.string.class_full : R.string.book_class);
        iv_favourite.setImageResource(mScheduleDateModel != null && mScheduleDateModel.isISFAVORITE()
                ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off);
    }

    void navigateBack() {
        mParent.onBackPressed();
    }

    /** Asks to book the class (or to join its waitlist), then sends the booking. */
    void scheduleClassDialog() {
        // This needs a non-null mScheduleDateModel. The status is read once and kept final, so the
        // yes callback posts to the same endpoint that the question named.
        final boolean waitlist = Constants.SCHEDULE_BOOKING_STATUS_WAITLIST.equalsIgnoreCase(mScheduleDateModel.getBOOKINGSTATUS());
        String question = getString(waitlist ? R.string.join_waitlist_question : R.string.book_class_question,
                mScheduleDateModel.getNAME(), tv_day.getText());
        // On yes, the request posts with no body to profile/{profileId}/appointment/{id}/book, or
        // to /waitlist instead. SendNotesParser makes the answer a SendNotesModel, which is how
        // onComplete recognises a booking reply.
        Utility.showStyledDialog(mParent, question, true, null, v -> {
            String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent)
                    + "/appointment/" + mScheduleDateModel.getAPPOINTMENTID() + (waitlist ? "/waitlist" : "/book");
            Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                    url, null, APIConstants.REQUEST_TYPE.POST, this, new SendNotesParser()));
        }, R.layout.dialog_yes_no, R.id.btn_no, R.id.btn_yes, waitlist ? R.string.join_waitlist : R.string.book_class);
    }

    /** Marks the class as a favourite, or no longer. */
    void favouriteApiCall() {
        if (mScheduleDateModel == null) {
            return;
        }
        // The URL carries the negation of the current flag, so a starred class sends false and an
        // unstarred one sends true. The local flag flips only when onComplete sees the success
        // message.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent)
                + "/appointment/" + mScheduleDateModel.getAPPOINTMENTID() + APIUrls.IS_FAVOURITE + !mScheduleDateModel.isISFAVORITE();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.POST, this, (response, context) -> {
            Model model = new Model();
            try {
                model.setMessage(new JSONObject(response).optString("message"));
            } catch (JSONException e) {
                model.setMessage(response);
            }
            return model;
        }));
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof SendNotesModel) {
            if (model.isSuccess()) {
                // The old status must be read before the next line overwrites it with MODIFY.
                // Otherwise the waitlist flag would always come out false.
                mScheduleDateModel.setWAITLIST(Constants.SCHEDULE_BOOKING_STATUS_WAITLIST.equalsIgnoreCase(mScheduleDateModel.getBOOKINGSTATUS()));
                mScheduleDateModel.setBOOKINGSTATUS(Constants.SCHEDULE_BOOKING_STATUS_MODIFY);
                if (getView() != null) {    // the member may have left the class before the answer came
                    showBookingStatus();
                }
                // The confirmation text follows the waitlist flag just set. Its yes button leads
                // to addToCalendar.
                Utility.showStyledDialog(mParent, getString(mScheduleDateModel.isWAITLIST() ? R.string.added_to_waitlist : R.string.class_booked),
                        true, null, v -> addToCalendar(), R.layout.dialog_yes_no, R.id.btn_no, R.id.btn_yes, R.string.add_to_calendar);
            } else {
                // A failed booking leaves the model untouched and shows the server's message.
                Utility.showCustomOKOnlyDialog(mParent, model.getMessage());
            }
        } else if (model != null && Constants.SUCCESSFULLY_UPDATED.equals(model.getMessage())) {
            // This flips the flag to match what the URL asked the server to set.
            mScheduleDateModel.setISFAVORITE(!mScheduleDateModel.isISFAVORITE());
            if (getView() != null) {
                showBookingStatus();
            }
        }
    }

    /** Puts the booked class into the device calendar, once the member lets the app write to it. */
    private void addToCalendar() {
        // Only WRITE_CALENDAR is checked, but both read and write are requested together.
        if (Utility.hasPermission(mParent, Manifest.permission.WRITE_CALENDAR)) {
            addEvent();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, Constants.CALENDAR_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant is judged by checking the permission again, not from grantResults. A denial
        // simply adds nothing.
        if (requestCode == Constants.CALENDAR_PERMISSION && Utility.hasPermission(mParent, Manifest.permission.WRITE_CALENDAR)) {
            addEvent();
        }
    }

    @Override
    public void addEvent() {
        // This is also the IAddEvent entry point. The toast is shown whatever the helper does.
        DeviceCalendarHelper.addEventToCalendar(mParent, mScheduleDateModel);
        Utility.showToastMessage(mParent, getString(R.string.added_to_calendar));
    }
}
