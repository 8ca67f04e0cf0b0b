/*
 * Builds a grid of picture files found on shared storage. collectPictures walks the DCIM and
 * Pictures folders, the result is sorted newest first, and an ArrayAdapter loads each cell through
 * Picasso. Tapping a cell decodes that file. On success the bitmap is left in the hosting
 * CameraActivity's bitmap field and PhotoCropFragment is pushed with no arguments, so the crop
 * screen gets the picture from the activity, not from a bundle.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The pictures kept on the device (its camera and pictures folders) in a grid; the one tapped goes
 * on to PhotoCropFragment.
 */
public class NativeGalleryFragment extends Fragment {

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.gv_album)
    GridView gv_album;
    @BindView(R.id.tv_no_Data)
    TextView tv_no_Data;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_gallery, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_gallery);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(getActivity()));
        // Final so the click listener indexes the same list the adapter shows; grid positions
        // equal list positions.
        final ArrayList<File> pictures = new ArrayList<>();
        // Depth 2 means children and grandchildren of each folder are searched; pictures any
        // deeper are not collected.
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), pictures, 2);
        collectPictures(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), pictures, 2);
        // b is compared before a, so a file modified later sorts ahead: newest first.
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        tv_no_Data.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
        gv_album.setAdapter(new ArrayAdapter<File>(getActivity(), R.layout.row_gallery_picture, pictures) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Recycled cells are reused. Both paths are cast to ImageView, so the row layout's
                // root has to be one.
                ImageView imageView = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.row_gallery_picture, parent, false));
                // Each cell loads a 200 by 200 center crop rather than the full-size file.
                Picasso.with(getContext()).load(getItem(position)).resize(200, 200).centerCrop().into(imageView);
                return imageView;
            }
        });
        gv_album.setOnItemClickListener((parent, item, position, id) -> openPicture(pictures.get(position)));
        return view;
    }

    private static void collectPictures(File folder, ArrayList<File> pictures, int depth) {
        // listFiles returns null for a folder that is missing or cannot be listed. That case and a
        // null folder both end this branch without error.
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            // At depth 0 a directory is not entered; it is added only if its own name ends in one
            // of the image extensions.
            if (file.isDirectory() && depth > 0) {
                collectPictures(file, pictures, depth - 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                pictures.add(file);
            }
        }
    }

    private void openPicture(File picture) {
        Bitmap bitmap = ImageUtility.decodeSampledBitmapFromPath(getActivity(), picture.getPath());
        // A file that cannot be decoded shows a toast and keeps the user on the grid.
        if (bitmap == null) {
            Utility.showToastMessage(getActivity(), getString(R.string.str_picture_unreadable));
            return;
        }
        // The host must be CameraActivity, and its bitmap has to be set before the crop fragment
        // is pushed.
        CameraActivity cameraActivity = (CameraActivity) getActivity();
        cameraActivity.bitmap = bitmap;
        Utility.navigateDashBoardFragment(new PhotoCropFragment(), PhotoCropFragment.class.getSimpleName(), null, cameraActivity);
    }

    @OnClick(R.id.iv_tool_back)
    void onBackPress() {
        getActivity().onBackPressed();
    }
}
