/*
 * Shows a live preview through the android.hardware.Camera API and captures one still. The camera
 * is opened in onResume and released in onPause, while the drawing surface comes and goes through
 * the SurfaceHolder callbacks. startPreview is called from both onResume and surfaceCreated and
 * starts only once both are present, whichever arrives second. onResume stores the display
 * orientation in the host CameraActivity's mImageParameters. The capture callback uses it to
 * rotate the bitmap, stores the result on the activity and moves to PhotoCropFragment.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.camera.ImageParameters;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

/**
 * The camera's picture on screen and a button that takes the photo, which goes on to
 * PhotoCropFragment.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {

    /**
     * Null while paused or when no camera could be opened.
     */
    private Camera camera;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Blocks a second capture while one is in progress. It is cleared on resume and after an
     * unreadable picture.
     */
    private boolean isTakingPicture;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera, container, false);
        TextView tv_toolbar_title = view.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(R.string.str_take_photo);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(getActivity()));
        view.findViewById(R.id.iv_tool_back).setOnClickListener(v -> getActivity().onBackPressed());
        Button btn_capture = view.findViewById(R.id.btn_capture);
        StyleUtilsKt.applyStyling(btn_capture);
        btn_capture.setOnClickListener(v -> takePicture());
        ((SurfaceView) view.findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isTakingPicture = false;
        try {
            // Camera.open() returns null when there is no back-facing camera and throws when the
            // camera cannot be opened, for example while another app holds it; both cases end at
            // the toast below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Utility.showToastMessage(getActivity(), getString(R.string.str_no_camera));
            return;
        }
        ImageParameters imageParameters = new ImageParameters();
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        imageParameters.mIsPortrait = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
        // ROTATION_0 or ROTATION_180 counts as portrait and gives 90 degrees; ROTATION_90 or
        // ROTATION_270 gives 0.
        imageParameters.mDisplayOrientation = imageParameters.mIsPortrait ? 90 : 0;
        ((CameraActivity) getActivity()).mImageParameters = imageParameters;
        camera.setDisplayOrientation(imageParameters.mDisplayOrientation);
        startPreview();
    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            // Releasing in onPause lets other apps use the camera. The null that follows makes
            // takePicture and startPreview do nothing until the next resume.
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        if (camera != null && surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                Utility.showToastMessage(getActivity(), getString(R.string.str_no_camera));
            }
        }
    }

    private void takePicture() {
        if (camera == null || isTakingPicture) {
            return;
        }
        isTakingPicture = true;
        // Only the JPEG callback is given. Taking a picture stops the preview, which is restarted
        // below only when decoding fails.
        camera.takePicture(null, null, (data, cam) -> {
            // decodeByteArray returns null for data it cannot decode.
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                Utility.showToastMessage(getActivity(), getString(R.string.str_picture_unreadable));
                startPreview();
                isTakingPicture = false;
                return;
            }
            CameraActivity cameraActivity = (CameraActivity) getActivity();
            cameraActivity.bitmap = ImageUtility.rotatePicture(bitmap, cameraActivity.mImageParameters.mDisplayOrientation);
            // No bundle is passed; the picture travels on cameraActivity.bitmap.
            Utility.navigateDashBoardFragment(new PhotoCropFragment(), PhotoCropFragment.class.getSimpleName(), null, cameraActivity);
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Clearing the holder stops startPreview from attaching a surface that is gone; the camera
        // itself is released in onPause.
        surfaceHolder = null;
    }
}
