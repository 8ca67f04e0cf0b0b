/*
 * Lets the user rotate and crop the bitmap held by the hosting CameraActivity, then returns it
 * saved as a file. The crop button works in two phases, keyed on croppedBitmap. While it is null,
 * a tap crops and previews the result. Once it is set, a tap saves the picture through
 * ImageUtility.savePicture and finishes the activity with RESULT_OK, carrying the returned Uri as
 * the result data. The host must be a CameraActivity whose bitmap is set before this view is
 * created.
 */
package com.zalbemex.burn.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.io.IOException;

/**
 * Crops the picked or taken picture (CameraActivity.bitmap): the first tap on the button crops and
 * shows the result, the second saves it and hands its file Uri back to the screen that opened the
 * camera.
 */
public class PhotoCropFragment extends Fragment {

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.iv_crop)
    CropImageView iv_crop;
    @BindView(R.id.btn_crop)
    Button btn_crop;

    /**
     * Null until the first crop succeeds; being non-null is what turns the button from crop into
     * save. It is never reset, so every tap after a successful crop saves.
     */
    private Bitmap croppedBitmap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_crop, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_crop_photo);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(getActivity()));
        StyleUtilsKt.applyStyling(btn_crop);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        iv_crop.setImageBitmap(((CameraActivity) getActivity()).bitmap);
        return view;
    }

    @OnClick(R.id.iv_rotate)
    void rotateImage() {
        iv_crop.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }

    @OnClick(R.id.btn_crop)
    void cropOrSaveImage() {
        if (croppedBitmap == null) {
            croppedBitmap = iv_crop.getCroppedBitmap();
            // A null crop leaves the field null, so the next tap tries to crop again instead of
            // saving.
            if (croppedBitmap == null) {
                return;
            }
            iv_image.setImageBitmap(croppedBitmap);
            iv_image.setVisibility(View.VISIBLE);
            // Hiding the crop view and the rotate button leaves only the preview, so nothing can
            // change the picture after it is cropped.
            iv_crop.setVisibility(View.GONE);
            iv_rotate.setVisibility(View.GONE);
            btn_crop.setText(R.string.str_save);
        } else {
            try {
                Activity activity = getActivity();
                // The saved picture's Uri goes out as the result Intent's data, where callers read
                // it with getData().
                activity.setResult(Activity.RESULT_OK, new Intent().setData(ImageUtility.savePicture(activity, croppedBitmap)));
                activity.finish();
            } catch (IOException e) {
                // On a failed save the activity stays open and croppedBitmap is kept, so another
                // tap retries the save.
                Utility.showToastMessage(getActivity(), getString(R.string.generic_error));
            }
        }
    }

    @OnClick(R.id.iv_tool_back)
    void onBackPress() {
        getActivity().onBackPressed();
    }
}
