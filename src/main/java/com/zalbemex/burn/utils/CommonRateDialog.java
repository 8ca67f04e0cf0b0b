/*
 * Shows a full-screen feedback dialog, checks the typed text and the network, and posts the
 * feedback as JSON to the profile feedback endpoint through a background task. The dialog and the
 * server reply meet through shared state. displayFeedBackDialog stores the context, the type and
 * the two layout sections. onComplete receives the parsed result later and swaps those sections to
 * show the thank-you view, or shows the server message. displayFeedBackDialog must therefore run
 * before any reply arrives, since onComplete reads those fields.
 */
package com.zalbemex.burn.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.zalbemex.burn.R;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SubmitRatingModel;
import com.zalbemex.burn.parser.SubmitRatingParser;

import org.json.JSONObject;

public class CommonRateDialog implements IAsyncCaller {
    /**
     * Whatever type is passed to displayFeedBackDialog, this one included, is sent unchanged as
     * the TYPE field.
     */
    public static final String TYPE_FEEDBACK = "FEEDBACK";
    private Context mContext;
    private String mType = "";
    /**
     * The form section and the thank-you section are kept as fields so onComplete can switch
     * between them after the request returns.
     */
    private LinearLayout ll_top, ll_bottom;

    /**
     * Builds and shows a fresh dialog on every call, overwriting the stored context, type and
     * sections, so the latest dialog is the one onComplete updates.
     */
    public void displayFeedBackDialog(Context context, String type) {
        mContext = context;
        mType = type;

        final Dialog dialogfeedback = new Dialog(mContext);
        dialogfeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogfeedback.setContentView(R.layout.dialog_feed_back);

        if (dialogfeedback.getWindow() != null)
            dialogfeedback.getWindow().setGravity(Gravity.CENTER);

        dialogfeedback.setCanceledOnTouchOutside(true);
        dialogfeedback.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialogfeedback.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.WHITE));
        // With this later call, touches outside the window do not close the dialog, while the back
        // key still does because it stays cancelable.
        dialogfeedback.setCanceledOnTouchOutside(false);
        dialogfeedback.setCancelable(true);

        ll_top = (LinearLayout) dialogfeedback.findViewById(R.id.ll_top);
        ll_bottom = (LinearLayout) dialogfeedback.findViewById(R.id.ll_bottom);

        TextView tv_let_us_lable = (TextView) dialogfeedback.findViewById(R.id.tv_let_us_lable);
        tv_let_us_lable.setTypeface(Utility.getOswaldRegular(context));

        Button btn_submit = (Button) dialogfeedback.findViewById(R.id.btn_submit);
        StyleUtilsKt.applyStyling(btn_submit);

        TextView tv_toolbar_title = (TextView) dialogfeedback.findViewById(R.id.tv_toolbar_title);

        final ImageView iv_dialog_name_success = (ImageView) dialogfeedback.findViewById(R.id.iv_dialog_name_success);
        TextView tv_dialog_thanks_success = (TextView) dialogfeedback.findViewById(R.id.tv_dialog_thanks_success);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(context));

        Drawable drawable = AppCompatResources.getDrawable(mContext, R.drawable.icon_right_mark);

        // SRC_IN keeps the check-mark's shape and replaces its colours with the theme colour.
        drawable.setColorFilter(new PorterDuffColorFilter(StyleUtils.getThemeColor(mContext), PorterDuff.Mode.SRC_IN));
        iv_dialog_name_success.setImageDrawable(drawable);
        tv_dialog_thanks_success.setTypeface(Utility.getOswaldLight(context));
        tv_dialog_thanks_success.setTextColor(StyleUtils.getThemeColor(mContext));
        tv_toolbar_title.setText(Utility.getResourcesString(context, R.string.str_feedback));

        final EditText edt_enter_text = (EditText) dialogfeedback.findViewById(R.id.edt_enter_text);
        edt_enter_text.setTypeface(Utility.getOswaldLight(context));

        ImageView iv_tool_back = (ImageView) dialogfeedback.findViewById(R.id.iv_tool_back);

        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogfeedback.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is trimmed first, so input of only spaces counts as empty and gets the
                // error dialog instead of a request.
                if (!Utility.isValueNullOrEmpty(edt_enter_text.getText().toString().trim())) {
                    String feedbackText = edt_enter_text.getText().toString().trim();

                    if (Utility.isNetworkAvailable(mContext)) {
                        // Free-text feedback carries no star rating, so the rating is sent as
                        // zero.
                        submitRatingData(0, feedbackText);
                    } else {
                        // When offline nothing is sent; the settings dialog explains the missing
                        // connection and the form stays open for a retry.
                        Dialog alert = Utility.showSettingDialog(mContext,
                                Utility.getResourcesString(mContext, R.string.no_internet_msg),
                                Utility.getResourcesString(mContext, R.string.no_internet_title),
                                Utility.NO_INTERNET_CONNECTION);
                        alert.show();
                    }
                } else {
                    Utility.showCustomOKOnlyDialog(mContext, Utility.getResourcesString(mContext, R.string.err_enter_feedback));
                }
                // Tracked on every tap, whether the text was empty, the device was offline, or the
                // request was sent.
                AnalyticsManager.trackAmplitude("submit feedback tapped");
            }
        });

        dialogfeedback.show();
    }

    /**
     * Builds the JSON body and starts the POST; the reply arrives later in onComplete, not here.
     */
    private void submitRatingData(float ratingValue, String feedback) {
        JSONObject profileObj = null;
        try {
            profileObj = new JSONObject();
            profileObj.put("FEEDBACKID", "0");
            // Concatenation turns the float into text, so a rating of 0 is sent as "0.0".
            profileObj.put("RATING", "" + ratingValue);
            profileObj.put("COMMENT", feedback);
            profileObj.put("TYPE", mType);
            profileObj.put("PROFILEID", PrefsHelper.getProfileId(mContext));
            if (!Utility.isValueNullOrEmpty("")) {
                profileObj.put("RECIPIENTID", "");
            } else {
                profileObj.put("RECIPIENTID", LocationUtils.getPrimaryLocationId(mContext));
            }

        } catch (Exception e) {
            // A JSON error is only printed, and the request still goes out with whatever fields
            // were already set.
            e.printStackTrace();
        }

        // The URL is HOME_URL, then APP_ID with its trailing slash, then profile/feedback, giving
        // .../api/app/{APP_ID}/profile/feedback.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + APIUrls.API_PROFILE_PATH + "/feedback";
        SubmitRatingParser submitRatingParser = new SubmitRatingParser();
        // This dialog is passed as the IAsyncCaller, so the task hands its parsed model back to
        // onComplete.
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true, url, profileObj,
                APIConstants.REQUEST_TYPE.POST, CommonRateDialog.this, submitRatingParser));
    }

    /**
     * Builds a rounded rectangle filled with the theme colour; the eight values are x and y radii
     * for the four corners, each 8 pixels.
     */
    private GradientDrawable shapeWeekSelect() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
        gradientDrawable.setColor(StyleUtils.getThemeColor(mContext));
        return gradientDrawable;
    }

    @Override
    public void onComplete(Model model) {
        // Other model types are ignored, so a reply that did not parse into SubmitRatingModel
        // leaves the dialog unchanged.
        if (model instanceof SubmitRatingModel) {
            SubmitRatingModel submitRatingModel = (SubmitRatingModel) model;
            if (submitRatingModel.isSuccess()) {
                // On success the form is hidden and the thank-you section is shown inside the same
                // dialog, which stays open until the user leaves.
                ll_top.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);

                AnalyticsManager.trackAmplitude("feedback submission succeeded");
            } else {
                // The server's own message is shown, and the form stays visible so the text can be
                // edited and sent again.
                Utility.showCustomOKOnlyDialog(mContext, submitRatingModel.getMessage());

                AnalyticsManager.trackAmplitude("feedback submission failed");
            }
        }
    }
}
