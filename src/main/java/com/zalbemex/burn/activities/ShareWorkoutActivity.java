/*
 * Shows a sharing screen for either a workout summary or a gallery image, chosen by the FROM
 * extra, and lets the user send a snapshot of the rl_screen_shot layout together with typed text
 * to other apps. onCreate reads the extras and styles the views in setUI. It builds the readings
 * row only when both external-storage permissions are already held; otherwise it requests them,
 * and onRequestPermissionsResult builds the row once they are granted. Each share handler checks
 * the same two permissions again, captures rl_screen_shot as a bitmap and hands it to ShareUtils
 * or to a send intent, with edt_say_something as the caption.
 */
package com.zalbemex.burn.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.ShareUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShareWorkoutActivity extends BaseActivity {
    /**
     * Request code passed to CameraPermissions and matched in onRequestPermissionsResult; here it
     * is used for the storage permission request.
     */
    public static final int CAMERA_PERMISSION = 0;
    @BindView(R.id.edt_say_something)
    EditText edt_say_something;
    @BindView(R.id.tv_say_something)
    TextView tv_say_something;
    @BindView(R.id.tv_heading)
    TextView tv_heading;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.tv_add_image)
    TextView tv_add_image;
    @BindView(R.id.tv_add_image_lable)
    TextView tv_add_image_lable;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.lly_readings)
    LinearLayout lly_readings;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.rl_screen_shot)
    RelativeLayout rl_screen_shot;
    @BindView(R.id.rl_share_workout)
    RelativeLayout rl_share_workout;
    @BindView(R.id.rl_share_gallery)
    RelativeLayout rl_share_gallery;
    @BindView(R.id.iv_share_gallery)
    ImageView iv_share_gallery;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_insta_gram_icon)
    TextView tv_insta_gram_icon;
    @BindView(R.id.tv_facebook_icon)
    TextView tv_facebook_icon;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Set only when the WORKOUTS extra is present; setReadingsData treats null as having no data.
     */
    private LastWorkoutModel lastWorkoutModel;
    /**
     * Taken from the SHARE_URL extra and loaded into iv_share_gallery.
     */
    private String image_url;
    /**
     * Compared case-insensitively with Constants.SHARE_GALLEY in setUI to choose the gallery panel
     * or the workout panel.
     */
    private String WHERE_FROM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_workout_activity);
        // Binding has to happen before setUI and the click handlers, because they all use the
        // bound fields.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        WHERE_FROM = extras.getString(Constants.FROM);
        image_url = extras.getString(Constants.SHARE_URL);
        // Read before setReadingsData runs, since the readings row is built from this model.
        if (extras.containsKey("WORKOUTS"))
            lastWorkoutModel = (LastWorkoutModel) extras.getSerializable("WORKOUTS");
        setUI();
        // The readings row is built only when both storage permissions are granted; otherwise a
        // request goes out, and the result callback calls setReadingsData if it succeeds.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            setReadingsData();
        } else {
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    /**
     * Applies fonts and theme colours, then shows one of the two panels: the gallery panel when
     * WHERE_FROM matches SHARE_GALLEY and the workout panel otherwise, each with its own toolbar
     * title. Both images load in either mode, with instructor_place_holder as the placeholder.
     */
    private void setUI() {
        tv_camera.setTypeface(Utility.getThemeIcons(this));
        tv_camera.setTextColor(StyleUtils.getThemeColor(this));
        tv_say_something.setTypeface(Utility.getOswaldRegular(this));
        tv_add_image.setTypeface(Utility.getOswaldRegular(this));
        tv_add_image.setTextColor(StyleUtils.getThemeColor(this));
        tv_heading.setTypeface(Utility.getOswaldRegular(this));
        edt_say_something.setTypeface(Utility.getOswaldLight(this));
        tv_place.setTypeface(Utility.getOswaldLight(this));
        tv_add_image_lable.setTypeface(Utility.getOswaldLight(this));
        tv_no_data.setTypeface(Utility.getOswaldLight(this));
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(this));
        tv_share.setTypeface(Utility.getMaterialIconsRegular(this));
        tv_share.setTextColor(StyleUtils.getThemeColor(this));
        tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        tv_insta_gram_icon.setTextColor(StyleUtils.getThemeColor(this));
        tv_no_data.setTextColor(StyleUtils.getThemeColor(this));
        tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(this));
        // Unlike the other icons, this one gets a theme-coloured background instead of a theme
        // text colour.
        StyleUtils.applyThemeColorToBackground(this, tv_facebook_icon);
        if (WHERE_FROM.equalsIgnoreCase(Constants.SHARE_GALLEY)) {
            rl_share_gallery.setVisibility(View.VISIBLE);
            rl_share_workout.setVisibility(View.GONE);
            tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_share_photo));
        } else {
            rl_share_gallery.setVisibility(View.GONE);
            rl_share_workout.setVisibility(View.VISIBLE);
            tv_toolbar_title.setText(Utility.getResourcesString(this, R.string.str_share_workout));
        }
        UImageLoader.setProfilePicture(iv_share_gallery, image_url, null, R.drawable.instructor_place_holder);
        // The logo path is read from shared preferences under the key "LOGO".
        String logoPath = PrefsHelper.getSharedPrefStringData(this, "LOGO");
        UImageLoader.setProfilePicture(iv_logo, logoPath, null, R.drawable.instructor_place_holder);

    }

    @OnClick(R.id.tv_facebook_icon)
    void shareWithFacebook() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String sharedContent = edt_say_something.getText().toString();
            if (bitmap != null) {
                if (ShareUtils.isFacebookAppAvailable(this)) {
                    // insertImage returns a content URI string, or null when the insert fails,
                    // which is why the null check follows.
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, sharedContent, sharedContent);
                    if (path == null)
                        return;
                    Uri imageUri = Uri.parse(path);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharedContent);
                    // Converts the MediaStore content URI back to a file path and passes it on as
                    // a file URI.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Utility.getRealPathFromURI(this, imageUri))));
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Because setPackage was called, the chooser offers only activities from that
                    // one package.
                    startActivity(Intent.createChooser(shareIntent, "send"));
                } else {
                    Utility.showCustomOKOnlyDialog(this, "This option is currently not available.");
                }
            }
        } else {
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    @OnClick(R.id.tv_share)
    void shareWithAll() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmapOFRootView = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String imgPath = ShareUtils.getImageFilePath(this, bitmapOFRootView);
            String sharedContent = edt_say_something.getText().toString();
            if (imgPath != null) {
                ShareUtils.shareImageIntent(this, sharedContent, imgPath);
            }
        } else {
            new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
        }
    }

    @OnClick(R.id.tv_insta_gram_icon)
    void shareWithInstagram() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmapOFRootView = ShareUtils.getBitmapOFRootView(rl_screen_shot);
            String filePath = ShareUtils.getImageFilePath(this, bitmapOFRootView);
            String sharedContent = edt_say_something.getText().toString();
            if (ShareUtils.isAppAvailable(this)) {
                ShareUtils.shareWithInstagramIntent(this, sharedContent, filePath);
            } else {
                Utility.showCustomOKOnlyDialog(this, "Instagram App Not Found");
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
     * Adds one cell per entry in list_names, reading the icon, value and name lists at the same
     * index i. Each cell is a quarter of the display width, so four fit across; for example, a
     * 1080 px wide display gives 270 px cells. If the model is null or list_values is empty, it
     * shows tv_no_data and hides the row instead.
     */
    private void setReadingsData() {
        if (lastWorkoutModel != null && lastWorkoutModel.getList_values().size() > 0) {
            WindowManager wm = getWindowManager();
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x / 4;
            tv_no_data.setVisibility(View.GONE);
            for (int i = 0; i < lastWorkoutModel.getList_names().size(); i++) {
                // Inflated against lly_readings so layout params resolve, but with attachToRoot
                // false; the cell is added explicitly after it is filled.
                @SuppressLint("InflateParams") LinearLayout workoutLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_workout_values, lly_readings, false);
                workoutLayout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView tv_value_lable = (TextView) workoutLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value_lable);
                TextView tv_img = (TextView) workoutLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_img);
                String value = lastWorkoutModel.getList_names().get(i);
                // An entry whose name matches str_rank uses the FontAwesome font at size 25. All
                // other entries use the theme icon font at their default size.
                if (value.equalsIgnoreCase(Utility.getResourcesString(this, R.string.str_rank))) {
                    tv_img.setTypeface(Utility.getFontAwesomeWebFont(this));
                    tv_img.setTextSize(25);
                } else {
                    tv_img.setTypeface(Utility.getThemeIcons(this));
                }
                tv_img.setTextColor(StyleUtils.getThemeColor(this));
                TextView tv_value = (TextView) workoutLayout.findViewById(com.zalbemex.ethosperformance.R.id.tv_value);
                tv_value.setTextColor(StyleUtils.getThemeColor(this));
                tv_value_lable.setTypeface(Utility.getOswaldRegular(this));
                tv_value.setTypeface(Utility.getOswaldLight(this));
                tv_img.setText(lastWorkoutModel.getList_icons().get(i));
                tv_value.setText(lastWorkoutModel.getList_values().get(i));
                tv_value_lable.setText(lastWorkoutModel.getList_names().get(i));
                lly_readings.addView(workoutLayout);
            }
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lly_readings.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION) {
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE));
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setReadingsData();
            } else {
                // shouldShowRequestPermissionRationale returns false for both when the user has
                // chosen not to be asked again, so in that case a dialog is shown instead of
                // another request.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Utility.showCustomPermissionDialog(this, Utility.getResourcesString(this, R.string.str_enable_permisions), "camera");
                } else {
                    new CameraPermissions().setSharePermission(this, CAMERA_PERMISSION);
                }
            }
        }
    }
}
