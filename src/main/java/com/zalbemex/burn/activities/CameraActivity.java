/*
 * Hosts either a camera screen or a gallery screen, chosen from the string extra
 * INTENT_CAMERA_WHERE_FROM_KEY, once camera, write-storage and read-storage permissions are all
 * granted. onCreate reads the extra into WHERE_FROM and calls initilizeView, which either requests
 * the permissions or goes straight to checkForScreenNavigation. When a request was needed,
 * onRequestPermissionsResult decides whether to navigate or show the enable-permissions dialog. A
 * back press on either hosted screen closes the activity.
 */
package com.zalbemex.burn.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.camera.CameraPermissions;
import com.zalbemex.burn.camera.ImageParameters;
import com.zalbemex.burn.fragments.CameraFragment;
import com.zalbemex.burn.fragments.NativeGalleryFragment;
import com.zalbemex.burn.utils.Utility;

import java.util.HashMap;
import java.util.Map;

public class CameraActivity extends BaseActivity {

    /**
     * Request code passed to CameraPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION = 0;
    public Bitmap bitmap;
    public ImageParameters mImageParameters;
    /**
     * Starts empty, so a missing extra falls through to the default camera case in
     * checkForScreenNavigation.
     */
    public String WHERE_FROM = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ButterKnife.bind(this);
        Intent mIntent = getIntent();
        // Callers must start this activity with extras, because the bundle is dereferenced
        // directly below.
        Bundle mBundle = mIntent.getExtras();
        if (mBundle.containsKey("INTENT_CAMERA_WHERE_FROM_KEY")) {
            WHERE_FROM = mBundle.getString("INTENT_CAMERA_WHERE_FROM_KEY");
        }
        initilizeView();
    }

    private void initilizeView() {
        // The request is skipped only when all three permissions are already granted; one missing
        // permission is enough to ask again.
        if (ActivityCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new CameraPermissions().setPermission(CameraActivity.this, CAMERA_PERMISSION);
        } else {
            checkForScreenNavigation();
        }
    }

    private void checkForScreenNavigation() {
        // For example, INTENT_PROFILE_PIC_GALLERY_KEY opens the gallery, while an unknown or empty
        // value opens the camera just as INTENT_CAMERA_KEY does.
        switch (WHERE_FROM) {
            case "INTENT_CAMERA_KEY":
            case "INTENT_PROFILE_PIC_CAMERA_KEY":
                navigateToCameraFragment();
                break;
            case "INTENT_PHOTO_GALLEY":
            case "INTENT_PROFILE_PIC_GALLERY_KEY":
                navigateToGalleryFragment();
                break;
            default:
                navigateToCameraFragment();
                break;
        }
    }

    private void navigateToGalleryFragment() {
        // The simple class name is passed as the tag, which is the same string onBackPressed
        // compares against.
        Utility.navigateDashBoardFragment(new NativeGalleryFragment(), NativeGalleryFragment.class.getSimpleName(), null, CameraActivity.this);
    }

    private void navigateToCameraFragment() {
        Utility.navigateDashBoardFragment(new CameraFragment(), CameraFragment.class.getSimpleName(), null, CameraActivity.this);
    }

    // Handles the result of the camera and storage permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // The map is first filled with each permission's current status and then overwritten by
        // the results the request returned. perms.get below therefore has a value for all three
        // permissions, even when the request covered fewer or the result arrays came back empty.
        // Unboxing a missing entry would throw.
        Map<String, Integer> perms = new HashMap<>();
        switch (requestCode) {
            case CAMERA_PERMISSION:
                perms.put(Manifest.permission.CAMERA, ActivityCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.CAMERA));
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, ActivityCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, ActivityCompat.checkSelfPermission(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE));
                // Assumes grantResults is at least as long as permissions, pairing them by index.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    checkForScreenNavigation();
                } else {
                    // Either branch shows the enable-permissions dialog with the camera message,
                    // and no fragment is opened in this case.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ) {
                        Utility.showEnablePermissionDialog(CameraActivity.this, Utility.getResourcesString(CameraActivity.this, R.string.txt_enable_camera_permissions));
                    } else {
                        Utility.showEnablePermissionDialog(CameraActivity.this, Utility.getResourcesString(CameraActivity.this, R.string.txt_enable_camera_permissions));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        String mCurrentFragment = "";
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Only the top entry's name matters. The camera and gallery screens close the whole
            // activity, while any other entry is popped normally by the superclass.
            mCurrentFragment = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            switch (mCurrentFragment) {
                case "NativeGalleryFragment":
                    finish();
                    break;
                case "CameraFragment":
                    finish();
                    break;

                default:
                    super.onBackPressed();
                    break;
            }
        } else {
            // With an empty back stack, the activity finishes directly.
            finish();
        }
    }
}
