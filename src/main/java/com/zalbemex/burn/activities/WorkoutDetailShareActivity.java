/*
 * Builds a shareable summary card for one workout and sends a screenshot of it to Facebook, to
 * Instagram, or to any app that accepts an image. onCreate reads the extras into one of two models
 * and styles the views. It fills the card only once both storage permissions are granted;
 * otherwise it asks for them, and onRequestPermissionsResult runs the same fill when the grant
 * arrives. The fill runs setWorkoutName, then setWorkOutsData (which hands off to the last-workout
 * or post-workout renderer), then setWorkoutName again. Every share handler captures
 * rl_screen_shot as a bitmap at click time and sends the note box text alongside it.
 */
package com.zalbemex.burn.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.camera.CameraPermissions;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.ShareUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import java.io.File;
import java.util.HashMap;

public class WorkoutDetailShareActivity extends BaseActivity {

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;

    @BindView(R.id.iv_share_gallery)
    ImageView iv_share_gallery;

    @BindView(R.id.rl_screen_shot)
    RelativeLayout rl_screen_shot;

    @BindView(R.id.tv_mode_icon)
    TextView tv_mode_icon;

    @BindView(R.id.edt_say_something)
    EditText edt_say_something;

    @BindView(R.id.lly_readings)
    LinearLayout lly_readings;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.tv_say_something)
    TextView tv_say_something;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.tv_insta_gram_icon)
    TextView tv_insta_gram_icon;

    @BindView(R.id.tv_facebook_icon)
    TextView tv_facebook_icon;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.rl_share_gallery)
    RelativeLayout rl_share_gallery;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_workout_name)
    TextView tv_workout_name;

    @BindView(R.id.tv_location)
    TextView tv_location;

    /**
     * Notes from the last-workout model. When present, they prefill the note box, whose current
     * text the share handlers later send.
     */
    private String str_notes="";

    /**
     * Source of the data, taken from the FROM extra. Only "lastworkout", in any case, selects the
     * last-workout path. The default "last workout" contains a space, so without a WORKOUTS extra
     * setWorkoutName takes the other branch.
     */
    private String str_from ="last workout";

    /**
     * Parsed workout name. setPostWorkOutData compares it to pick the mode icon, and this default
     * matches "WORKOUT" ignoring case, so the workouts icon is chosen until getWorkoutName
     * replaces the value.
     */
    private String str_workout_name= "Workout";

    /**
     * Place part of the combined name: the text left after the workout name and its separator are
     * removed by getWorkoutName.
     */
    private String str_workout_place="Atlanta.GA";


    /**
     * Request code for the storage permission request. onCreate and all three share handlers use
     * it, and onRequestPermissionsResult acts only on this code.
     */
    public static final int CAMERA_PERMISSION = 0;

    /**
     * Image URL from the SHARE_URL extra, loaded into the gallery image by setUI.
     */
    private String image_url;

    /**
     * onCreate sets at most one of these two models, depending on the FROM extra. setWorkOutsData
     * checks the last-workout model first.
     */
    private PostWorkoutModel mPostWorkoutModel;
    private LastWorkoutModel lastWorkoutModel = null;
    /**
     * The extras bundle must be present, since it is read without a null check. When WORKOUTS is
     * present, FROM must be too, because its value is compared right away. setUI runs before the
     * permission check, so the card is styled even while permissions are pending.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.workout_detail_share_activity);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        image_url = bundle.getString(Constants.SHARE_URL);
        if (bundle.containsKey("WORKOUTS")) {
            str_from = bundle.getString(Constants.FROM);
            if(str_from.equalsIgnoreCase("lastworkout")){
                lastWorkoutModel = (LastWorkoutModel) bundle.getSerializable("WORKOUTS");
            }else{
                mPostWorkoutModel = (PostWorkoutModel) bundle.getSerializable("WORKOUTS");
            }
        }

        setUI();

        // Both storage permissions are required before the card is filled, and every share handler
        // checks the same pair.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // setWorkoutName runs first so str_workout_name is set before setPostWorkOutData reads
            // it to choose the mode icon. The second call writes the name and location views again
            // after the data methods have set them.
            setWorkoutName();
            setWorkOutsData();
            setWorkoutName();
        }else{
            // Without both permissions the card stays unfilled until onRequestPermissionsResult
            // reports a grant under CAMERA_PERMISSION.
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    /**
     * Splits a combined name into workout name and place and shows both, using "@" as the
     * separator when present and a comma otherwise. "Yoga@Downtown" gives name "Yoga" and place
     * "Downtown". For "Run,Park,North", removing "Run," leaves the place "Park,North". A name with
     * no separator keeps the whole string as both name and place, since nothing is removed.
     */
    private  void getWorkoutName(String name){
        if(!Utility.isValueNullOrEmpty(name)) {
            if (name.contains("@")) {
                String []data =name.split("@");
                if(data!=null&&data.length>0) {
                    str_workout_name = data[0];
                    str_workout_place = name.replace(str_workout_name + "@", "");
                    tv_workout_name.setText(str_workout_name);
                    tv_location.setText(str_workout_place);
                }
            }else{
                String []data =name.split(",");
                if(data!=null&&data.length>0) {
                    str_workout_name = data[0];
                    str_workout_place = name.replace(str_workout_name + ",", "");
                    tv_workout_name.setText(str_workout_name);
                    tv_location.setText(str_workout_place);
                }
            }
        }
        // A null or empty name shows the default workout string. The location changes only when a
        // CITY value is stored in preferences; otherwise it keeps its previous text.
        if(Utility.isValueNullOrEmpty(name)){
            tv_workout_name.setText(Utility.getResourcesString(this,R.string.str_workout));
            if(!Utility.isValueNullOrEmpty(PrefsHelper.getSharedPrefStringData(WorkoutDetailShareActivity.this,StartWorkoutActivity.CITY))){
                tv_location.setText(PrefsHelper.getSharedPrefStringData(WorkoutDetailShareActivity.this,StartWorkoutActivity.CITY));
            }
        }
    }

    /**
     * Chooses the renderer by which model onCreate filled. If neither is set, no cells are drawn
     * and tv_no_data keeps its layout state.
     */
    private void setWorkOutsData() {

        if (lastWorkoutModel != null) {
            setLastWorkoutData();

        } else {
            if(mPostWorkoutModel!=null)
            setPostWorkOutData();
        }

    }
    /**
     * Renders the post-workout model: mode icon, name, and one cell per reading. Call it after
     * setWorkoutName, because the icon choice reads str_workout_name.
     */
    private void setPostWorkOutData() {
        // Only "WORKOUT" and "RUNNING", ignoring case, get their own icons. Any other name falls
        // through to the cycling icon.
        if (str_workout_name.equalsIgnoreCase("WORKOUT")) {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_workouts));
        } else if (str_workout_name.equalsIgnoreCase("RUNNING")) {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_running));
        } else {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_cycling));
        }
        tv_workout_name.setTypeface(Utility.getOswaldRegular(this));
        tv_location.setTypeface(Utility.getOswaldLight(this));
        tv_date.setVisibility(View.GONE);

        // Both views receive the model's full name here, and the setWorkoutName call that follows
        // in the fill sequence then writes them again.
        if(!Utility.isValueNullOrEmpty(mPostWorkoutModel.getNAME())) {
            tv_workout_name.setText(mPostWorkoutModel.getNAME());
            tv_location.setText(mPostWorkoutModel.getNAME());
        }else{
            tv_workout_name.setText(Utility.getResourcesString(this,R.string.str_workout));
            tv_location.setText(PrefsHelper.getSharedPrefStringData(WorkoutDetailShareActivity.this, StartWorkoutActivity.CITY));
        }
        tv_date.setVisibility(View.GONE);
        // Runs before the reading lists below are read.
        PostWorkoutParser.getReadingsFromPostWorkoutModel(this, mPostWorkoutModel);

        // Cleared first, so each fill replaces earlier cells instead of adding to them.
        lly_readings.removeAllViews();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int cellsPerRow=4;
        // Each cell is a quarter of the display width in pixels. For example, 1080 / 4 = 270 px,
        // with integer division dropping any remainder.
        int cellMeasuredWidth = width/cellsPerRow;

        // The names and icons lists are indexed with the same i. Each must be at least as long as
        // the values list, or get(i) throws IndexOutOfBoundsException.
        if (mPostWorkoutModel.getList_values().size() > 0) {
            tv_no_data.setVisibility(View.GONE);

            for (int i = 0; i < mPostWorkoutModel.getList_values().size(); i++) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(cellMeasuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView tv_value_lable = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value_lable);
                TextView tv_img = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_img);
                // A label matching the str_rank resource, ignoring case, gets the FontAwesome font
                // at size 25 (sp, the TextView default unit) instead of the theme icon font.
                if(mPostWorkoutModel.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_img.setTextSize(25);
                }else{
                    tv_img.setTypeface(Utility.getThemeIcons(this));
                }
                tv_img.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));

                TextView tv_value = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value);
                tv_value.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));
                tv_value_lable.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_img.setText(mPostWorkoutModel.getList_icons().get(i));
                tv_value.setText(mPostWorkoutModel.getList_values().get(i));
                tv_value_lable.setText(mPostWorkoutModel.getList_names().get(i));
                lly_readings.addView(linearLayout);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Renders the last-workout model: note, mode icon, completion date, and reading cells, with a
     * unit suffix on some readings.
     */
    private void setLastWorkoutData(){


        // A saved note prefills the note box. The user may edit it before sharing, and the share
        // handlers send the edited text.
        if(!Utility.isValueNullOrEmpty(lastWorkoutModel.getNOTES())) {
            str_notes = lastWorkoutModel.getNOTES();
            edt_say_something.setText(str_notes);
        }

        // APPICON holds a hexadecimal code point, and empty or "0" falls back to the workouts
        // icon. For "41", parseLong gives 65 and the char cast yields "A". The cast keeps only the
        // low 16 bits, and a non-hex value throws NumberFormatException.
        if (!Utility.isValueNullOrEmpty(lastWorkoutModel.getAPPICON()) &&
                !lastWorkoutModel.getAPPICON().equalsIgnoreCase("0")) {
            tv_mode_icon.setText(String.valueOf((char) Long.parseLong(lastWorkoutModel.getAPPICON(), 16)));
        } else {
            tv_mode_icon.setText(Utility.getResourcesString(this, R.string.icon_workouts));
        }

        // Utility.setTimeyy formats the completion date when there is one; without it the date
        // view is hidden.
        if (!Utility.isValueNullOrEmpty(lastWorkoutModel.getDATECOMPLETED())) {
            tv_date.setText(Utility.setTimeyy(lastWorkoutModel.getDATECOMPLETED()));
        } else {
            tv_date.setVisibility(View.GONE);
        }

        lly_readings.removeAllViews();
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int cellsPerRow=4;
        int cellMeasuredWidth = width/cellsPerRow;
        // Unlike setPostWorkOutData, this path keeps the name and location views as getWorkoutName
        // set them and only fills icon, date and readings.
        if (lastWorkoutModel.getList_values().size() > 0) {
            tv_no_data.setVisibility(View.GONE);

            for (int i = 0; i < lastWorkoutModel.getList_values().size(); i++) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(cellMeasuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView tv_value_lable = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value_lable);
                TextView tv_img = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_img);
                if(lastWorkoutModel.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_img.setTextSize(25);
                }else{
                    tv_img.setTypeface(Utility.getThemeIcons(this));
                }
                tv_img.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));

                TextView tv_value = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value);
                tv_value.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));
                tv_value_lable.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_img.setText(lastWorkoutModel.getList_icons().get(i));
                tv_value.setText(lastWorkoutModel.getList_values().get(i));
                tv_value_lable.setText(lastWorkoutModel.getList_names().get(i));
                // Only these four names get the metric appended, with no space, so value "5" and
                // metric "km" show as "5km". The match is case-sensitive, unlike the rank check.
                // For these rows, list_metrics must have an entry at i.
                if(lastWorkoutModel.getList_names().get(i).equals("Time")){
                    tv_value.setText(lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i));
                }else if(lastWorkoutModel.getList_names().get(i).equals("Calories")){
                    tv_value.setText(lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i));
                }else if(lastWorkoutModel.getList_names().get(i).equals("Distance")){
                    tv_value.setText(lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i));
                }else if(lastWorkoutModel.getList_names().get(i).equals("Speed")){
                    tv_value.setText(lastWorkoutModel.getList_values().get(i) + lastWorkoutModel.getList_metrics().get(i));
                }
                lly_readings.addView(linearLayout);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Feeds getWorkoutName from the last-workout model when str_from is "lastworkout", and from
     * Constants.NAME_WORKOUT otherwise. The first branch needs lastWorkoutModel set, which
     * onCreate does whenever FROM is "lastworkout" alongside a WORKOUTS extra.
     */
    private void setWorkoutName(){
        if(str_from.equalsIgnoreCase("lastworkout")){
            getWorkoutName(lastWorkoutModel.getNAME());
        }else{
            getWorkoutName(Constants.NAME_WORKOUT);
        }
    }


    /**
     * Applies fonts, theme colours and the title, and starts the image loads. It reads no workout
     * data, so it can run before the permission check.
     */
    private void setUI() {

        lly_readings.setVisibility(View.VISIBLE);

        tv_mode_icon.setTypeface(Utility.getThemeIcons(this));
        tv_mode_icon.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));

        tv_say_something.setTypeface(Utility.getOswaldRegular(this));
        edt_say_something.setTypeface(Utility.getOswaldLight(this));
        tv_no_data.setTypeface(Utility.getOswaldLight(this));
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(this));
        tv_share.setTypeface(Utility.getMaterialIconsRegular(this));
        tv_share.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));

        tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        tv_insta_gram_icon.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));


        tv_no_data.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));
        tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        StyleUtils.applyThemeColorToBackground(this,tv_facebook_icon);


        tv_toolbar_title.setText(Utility.getResourcesString(this,R.string.str_share_workout));

        // Loads the gallery image from the SHARE_URL extra, with the instructor placeholder
        // drawable passed as the fallback.
        UImageLoader.setProfilePicture(iv_share_gallery, image_url, null, R.drawable.instructor_place_holder);

        String logo=PrefsHelper.getSharedPrefStringData(this, "LOGO");

        // The logo view is hidden but still loaded from the LOGO preference, so making it visible
        // later needs no extra load.
        iv_logo.setVisibility(View.GONE);
        UImageLoader.setProfilePicture(iv_logo, logo, null, R.drawable.instructor_place_holder);

    }

    /**
     * Shares the card to the Facebook app. It captures rl_screen_shot, stores the image in
     * MediaStore with the note as title and description, and sends it through a chooser limited to
     * that package. A null bitmap makes the click do nothing.
     */
    @OnClick(R.id.tv_facebook_icon)
    void shareWithFacebook() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String str_say_something = edt_say_something.getText().toString();
            if (bitmap != null) {
                if(ShareUtils.isFacebookAppAvailable(this)) {
                    String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, str_say_something, str_say_something);
                    // insertImage returns null when the image could not be stored, and the click
                    // then ends without any message.
                    if (url == null) {
                        return;
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.facebook.katana");
                    intent.putExtra(Intent.EXTRA_TEXT, str_say_something);
                    Uri myUri = Uri.parse(url);
                    // The content URI from MediaStore is turned into a file path, then into a file
                    // URI for EXTRA_STREAM.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Utility.getRealPathFromURI(this, myUri))));
                    intent.setType("image/jpeg");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "send"));
                }else{
                    // When ShareUtils.isFacebookAppAvailable reports false, only this dialog is
                    // shown.
                    Utility.showCustomOKOnlyDialog(this,"This option is currently not available.");
                }
            }
        } else {
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    /**
     * Shares the card to any app through ShareUtils.shareImageIntent, with the note as text. If
     * the screenshot yields no file path, nothing happens.
     */
    @OnClick(R.id.tv_share)
    void shareWithAll() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String path = ShareUtils.getImageFilePath(this, bitmap);
            if (path != null) {
                String str_say_something = edt_say_something.getText().toString();
                ShareUtils.shareImageIntent(this, str_say_something, path);
            }
        }  else {
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    /**
     * Shares the card to Instagram with the note as text. The image path is created before the app
     * check, and a dialog is shown when ShareUtils.isAppAvailable reports false.
     */
    @OnClick(R.id.tv_insta_gram_icon)
    void shareWithInstagram() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String path = ShareUtils.getImageFilePath(this, bitmap);
            String str_say_something = edt_say_something.getText().toString();
            if(ShareUtils.isAppAvailable(this)) {
                ShareUtils.shareWithInstagramIntent(this, str_say_something, path);
            }else{
                Utility.showCustomOKOnlyDialog(this,"Instagram App Not Found");
            }
        } else {
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    @OnClick(R.id.iv_tool_back)
    void navigateToBack() {
        onBackPressed();
    }

    /**
     * Draws reading cells for the last-workout model without unit suffixes. When there are no
     * readings, it hides the readings row as well as showing tv_no_data. It loops over the names
     * list, so the icons and values lists must be at least that long.
     */
    private void setReadingsData() {

        if (lastWorkoutModel != null &&
                lastWorkoutModel.getList_values().size() > 0) {

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int cellsPerRow=4;
            int cellMeasuredWidth = width/cellsPerRow;

            tv_no_data.setVisibility(View.GONE);
            lly_readings.setVisibility(View.VISIBLE);

            for (int i = 0; i < lastWorkoutModel.getList_names().size(); i++) {
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(cellMeasuredWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                TextView tv_value_lable = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value_lable);
                TextView tv_img = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_img);
                if(lastWorkoutModel.getList_names().get(i).equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_img.setTextSize(25);
                }else{
                    tv_img.setTypeface(Utility.getThemeIcons(this));
                }
                tv_img.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));
                TextView tv_value = (TextView) linearLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value);
                tv_value.setTextColor(StyleUtils.getThemeColor(WorkoutDetailShareActivity.this));
                tv_value_lable.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_img.setText(lastWorkoutModel.getList_icons().get(i));
                tv_value.setText(lastWorkoutModel.getList_values().get(i));
                tv_value_lable.setText(lastWorkoutModel.getList_names().get(i));
                lly_readings.addView(linearLayout);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lly_readings.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the answer to the storage request. Only CAMERA_PERMISSION is handled; other request
     * codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_PERMISSION:
                // Both permissions start as denied, so an entry missing from the result arrays,
                // such as empty arrays from an interrupted request, counts as a denial. The
                // pre-filled keys also keep get from returning null when unboxed below.
                HashMap<String, Integer> permissionResults = new HashMap<>();
                permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
                permissionResults.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
                // permissions and grantResults are parallel arrays from the platform, paired by
                // index.
                for (int i = 0; i < permissions.length; i++) {
                    permissionResults.put(permissions[i], grantResults[i]);
                }
                if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && permissionResults.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED) {
                    // Same fill order as onCreate, so the card appears as soon as both permissions
                    // are granted.
                    setWorkoutName();
                    setWorkOutsData();
                    setWorkoutName();
                } else {
                    // When neither permission needs a rationale, the custom permission dialog is
                    // shown instead of requesting again. Otherwise the request is repeated under
                    // the same code.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Utility.showCustomPermissionDialog(this, Utility.getResourcesString(this, R.string.str_enable_permisions), "camera");
                    } else {
                        new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
                    }
                }
                break;
        }
    }
}
