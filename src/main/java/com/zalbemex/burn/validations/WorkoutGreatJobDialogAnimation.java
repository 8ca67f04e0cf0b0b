/*
 * Shows a full-screen white dialog over the workout screen once a workout is done, filled with the
 * workout mode, its icon, the city saved in shared preferences and the points earned. The two side
 * images slide in, the theme-tinted circle fades in, and a delayed runnable starts the circle's
 * rotation 1.6 seconds later. The button is the way forward: it opens the dashboard with the
 * posted workout model, dismisses the dialog and finishes the calling activity.
 */
package com.zalbemex.burn.validations;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

public class WorkoutGreatJobDialogAnimation {
    /**
     * These are reloaded on every call to displayFeedBackDialog, and rotate is read later by the
     * delayed runnable rather than right away.
     */
    private Animation leftToRight, rightToLeft, fade_in, rotate;
    public void displayFeedBackDialog(final StartWorkoutActivity mParent, String points, final PostWorkoutModel mPostWorkoutModel, String mode) {
        final Dialog dialogfeedback = new Dialog(mParent);
        dialogfeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogfeedback.setContentView(R.layout.workout_great_job_animation);
        if (dialogfeedback.getWindow() != null) {
            dialogfeedback.getWindow().setGravity(Gravity.CENTER);
        }
        dialogfeedback.setCanceledOnTouchOutside(true);
        // MATCH_PARENT in both directions, with the white background below, makes the dialog cover
        // the whole screen instead of floating as a small window.
        dialogfeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogfeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // This later call overrides the earlier true, so touching outside does nothing, while
        // setCancelable(true) still lets the back key close the dialog.
        dialogfeedback.setCanceledOnTouchOutside(false);
        dialogfeedback.setCancelable(true);

        final TextView tvModeIcon = (TextView) dialogfeedback.findViewById(R.id.tv_mode_icon);
        // The mode icon is a glyph from an icon font, so this typeface is needed for the icon
        // strings set below to draw as icons.
        tvModeIcon.setTypeface(Utility.getThemeIcons(mParent));

        /**
         * Defining all the layouts and assigning typeface
         */

        final TextView tvMode = (TextView) dialogfeedback.findViewById(R.id.tv_mode);
        final TextView tvPlace = (TextView) dialogfeedback.findViewById(R.id.tv_place);
        final TextView tvGreatJob = (TextView) dialogfeedback.findViewById(R.id.tv_great_job);
        final TextView tvPoints = (TextView) dialogfeedback.findViewById(R.id.tv_points);

        tvMode.setTypeface(Utility.getOswaldRegular(mParent));
        tvMode.setText(mode);
        tvPlace.setTypeface(Utility.getOswaldLight(mParent));
        // The city comes from shared preferences under the StartWorkoutActivity.CITY key, not from
        // the method's arguments.
        tvPlace.setText(PrefsHelper.getSharedPrefStringData(mParent, StartWorkoutActivity.CITY));
        tvGreatJob.setTypeface(Utility.getOswaldRegular(mParent));
        tvPoints.setTypeface(Utility.getOswaldRegular(mParent));

        // With points "120" the label reads "120 POINTS"; null or empty points leave the label's
        // text from the layout untouched.
        if (!Utility.isValueNullOrEmpty(points))
            tvPoints.setText(points + " POINTS");

        // mode must be non-null because equalsIgnoreCase is called on it; "workout" and "Running"
        // match in any case, and every other value, including an empty one, gets the cycling icon.
        if (mode.equalsIgnoreCase("WORKOUT")) {
            tvModeIcon.setText(Utility.getResourcesString(mParent, R.string.icon_workouts));
        } else if (mode.equalsIgnoreCase("RUNNING")) {
            tvModeIcon.setText(Utility.getResourcesString(mParent, R.string.icon_running));
        } else {
            tvModeIcon.setText(Utility.getResourcesString(mParent, R.string.icon_cycling));
        }
        final ImageView llLeftImage = (ImageView) dialogfeedback.findViewById(R.id.ll_left_image);
        final ImageView llRightImage = (ImageView) dialogfeedback.findViewById(R.id.ll_right_image);
        final ImageView ll_circle = (ImageView) dialogfeedback.findViewById(R.id.ll_circle);
        Button button = dialogfeedback.findViewById(R.id.btn_earned);
        StyleUtilsKt.applyStyling(button);
        leftToRight = AnimationUtils.loadAnimation(mParent, R.anim.lefttoright_half);
        rightToLeft = AnimationUtils.loadAnimation(mParent, R.anim.righttolefthalf);
        fade_in = AnimationUtils.loadAnimation(mParent, R.anim.fadein);
        rotate = AnimationUtils.loadAnimation(mParent, R.anim.rotate);

        // MULTIPLY tints the circle image with the theme color while keeping its shading.
        ll_circle.setColorFilter(StyleUtils.getThemeColor(mParent), PorterDuff.Mode.MULTIPLY);
        llRightImage.startAnimation(rightToLeft);
        llLeftImage.startAnimation(leftToRight);
        ll_circle.startAnimation(fade_in);

        // new Handler() binds to the calling thread's looper, and the 1600 ms delay holds the
        // rotation back until the slide and fade-in have had time to play.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_circle.startAnimation(rotate);
            }
        }, 1600);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constants.FROM set to "workouts" and the model under the "POSTWORKOUT" key are
                // the extras the dashboard receives from this screen.
                Intent intent = new Intent(mParent, DashboardActivity.class);
                intent.putExtra(Constants.FROM, "workouts");
                intent.putExtra("POSTWORKOUT", mPostWorkoutModel);
                mParent.startActivity(intent);
                // The dialog is dismissed before its parent activity finishes so its window is not
                // left attached to a closing activity.
                dialogfeedback.dismiss();
                mParent.finish();
            }
        });


        // Shown last, after every view is styled and every animation and listener is set.
        dialogfeedback.show();
    }


}
