/*
 * Shows the post-workout congratulation screen. It reads the workout type, points and a
 * PostWorkoutModel from the launching intent, fills the labels, plays entrance animations, and
 * opens DashboardActivity with the model when the button is pressed. getIntentData must run before
 * setUI, since setUI reads the fields that getIntentData fills. The place label comes from shared
 * preferences under StartWorkoutActivity.CITY.
 */
package com.zalbemex.burn.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

public class WorkoutGreatJobActivity extends BaseActivity {

    /**
     * These defaults last only until getIntentData overwrites them with the intent's extras.
     */
    private String str_points = "--";
    private String str_workout_type = "";
    private PostWorkoutModel mPostWorkoutModel;
    /**
     * Loaded in setUI and started on the left, right and circle images.
     */
    private Animation leftToRight, rightToLeft, fade_in, rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workoutgreatjob_activity);
        getIntentData();
        setUI();
    }

    private void setUI() {
        TextView tv_mode_icon = (TextView) findViewById(R.id.tv_mode_icon);
        tv_mode_icon.setTypeface(Utility.getThemeIcons(this));
        TextView tv_mode = (TextView) findViewById(R.id.tv_mode);
        TextView tv_place = (TextView) findViewById(R.id.tv_place);
        TextView tv_great_job = (TextView) findViewById(R.id.tv_great_job);
        TextView tv_points = (TextView) findViewById(R.id.tv_points);
        tv_mode.setTypeface(Utility.getOswaldRegular(this));
        tv_mode.setText(str_workout_type);
        tv_place.setTypeface(Utility.getOswaldLight(this));
        tv_place.setText(PrefsHelper.getSharedPrefStringData(WorkoutGreatJobActivity.this,StartWorkoutActivity.CITY));

        tv_great_job.setTypeface(Utility.getOswaldRegular(this));
        tv_points.setTypeface(Utility.getOswaldRegular(this));


        // Points are shown only when the value has no '-' and is not "0". For example, "125"
        // displays "125 POINTS", while "--", "-5" or "0" leave the label as the layout defines it.
        if (!(str_points.contains("-") || str_points.equalsIgnoreCase("0")) )
            tv_points.setText(str_points +" POINTS");

        // The match ignores case. Any type other than WORKOUT or RUNNING, including an empty one,
        // gets the cycling icon.
        if(str_workout_type.equalsIgnoreCase("WORKOUT")){
            tv_mode_icon.setText(Utility.getResourcesString(this,R.string.icon_workouts));
        }else if(str_workout_type.equalsIgnoreCase("RUNNING")){
            tv_mode_icon.setText(Utility.getResourcesString(this,R.string.icon_running));
        }else{
            tv_mode_icon.setText(Utility.getResourcesString(this,R.string.icon_cycling));
        }

        final ImageView ll_left_image = (ImageView) findViewById(R.id.ll_left_image);
        final ImageView ll_right_image = (ImageView) findViewById(R.id.ll_right_image);
        final ImageView ll_circle = (ImageView) findViewById(R.id.ll_circle);
        Button btn_earned = (Button) findViewById(R.id.btn_earned);
        StyleUtilsKt.applyStyling(btn_earned);
        leftToRight = AnimationUtils.loadAnimation(this, R.anim.lefttoright_half);
        rightToLeft = AnimationUtils.loadAnimation(this, R.anim.righttolefthalf);
        fade_in = AnimationUtils.loadAnimation(this, R.anim.fadein);
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // MULTIPLY tints the circle with the theme color while keeping the image's darker shading.
        ll_circle.setColorFilter(StyleUtils.getThemeColor(this), PorterDuff.Mode.MULTIPLY);

        // All three entrance animations start in the same frame. Only the rotation is deferred.
        ll_right_image.startAnimation(rightToLeft);
        ll_left_image.startAnimation(leftToRight);
        ll_circle.startAnimation(fade_in);
        // start rotating the circle once the fade-in has run
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_circle.startAnimation(rotate);
            }
        }, 1600);

        btn_earned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dashboard is started on every press. This activity is not finished here,
                // so it stays on the back stack.
                Intent mIntent2 = new Intent(WorkoutGreatJobActivity.this, DashboardActivity.class);
                mIntent2.putExtra(Constants.FROM, "workouts");
                // The model is passed back under the same "POSTWORKOUT" key it arrived with. It
                // must be Serializable, matching the getSerializableExtra cast below.
                mIntent2.putExtra("POSTWORKOUT", mPostWorkoutModel);
                startActivity(mIntent2);
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        str_workout_type = intent.getStringExtra("str_workout_type");
        str_points = intent.getStringExtra("str_points");
        // The cast assumes the extra, if present, is a PostWorkoutModel. An absent extra leaves
        // the field null, and that null is forwarded to the dashboard unchanged.
        mPostWorkoutModel = (PostWorkoutModel) intent.getSerializableExtra("POSTWORKOUT");
    }
}
