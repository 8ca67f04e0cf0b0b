/*
 * Shows the member's photos kept on the server in a grid and adds new ones. loadPhotos GETs
 * profile/<id>/photos; its parser refills mPhotos and tags the model with SHARE_GALLEY. onComplete
 * uses that tag to tell a list load from an upload result. sendToShareActivity and photoGallery
 * start CameraActivity for a result. onActivityResult posts the returned file to
 * profile/<id>/photo; a successful upload reloads the grid and opens ShareWorkoutActivity with the
 * new photo's URL, as does tapping a photo in the grid.
 */
package com.zalbemex.burn.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.ShareWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.GalleryModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The member's photos kept by the studio, in a grid. The camera or the device's gallery gives a new one, which is
 * cropped, uploaded and then offered for sharing; a photo tapped in the grid is offered for sharing too.
 */
public class PhotoGalleryFragment extends Fragment implements IAsyncCaller {

    public static final String TAG = "PhotoGalleryFragment";
    /**
     * Request code for CameraActivity; any other code is ignored in onActivityResult.
     */
    private static final int PICTURE = 41;

    ImageView img_device_scan_icon, iv_toolbar_left_icon, iv_camera;
    View view_line;
    TextView tv_toolbar_title, tv_no_data;
    GridView gv_album;
    LinearLayout ll_no_data;
    /**
     * The same list backs the grid adapter and is refilled by the list parser, which replaces its
     * contents only after the whole response has parsed.
     */
    private final ArrayList<GalleryModel> mPhotos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_gallery);
        gv_album.setAdapter(new ArrayAdapter<GalleryModel>(getActivity(), R.layout.row_gallery_picture, mPhotos) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Rows are recycled through convertView; the cast requires the row layout's root
                // to be an ImageView.
                ImageView imageView = (ImageView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.row_gallery_picture, parent, false));
                UImageLoader.setPhotoGalleryImage(imageView, getItem(position));
                return imageView;
            }
        });
        // Position indexes mPhotos directly, because the adapter wraps that same list.
        gv_album.setOnItemClickListener((parent, item, position, id) -> share(mPhotos.get(position).getImagePath()));
        loadPhotos();
        return view;
    }

    private String profileUrl() {
        // Base address of the member's endpoints; with a profile id of 42 it ends in
        // "profile/42/", and callers append "photos" or "photo".
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(getActivity()) + "/";
    }

    private void loadPhotos() {
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), true,
                profileUrl() + "photos", null, APIConstants.REQUEST_TYPE.GET, this, (response, context) -> {
            Model model = new Model();
            ArrayList<GalleryModel> photos = new ArrayList<>();
            // On a JSONException the model returns before it is tagged, so mPhotos keeps its old
            // contents and onComplete does not treat the reply as a list load.
            try {
                JSONArray images = new JSONObject(response).getJSONArray("images");
                for (int i = 0; i < images.length(); i++) {
                    GalleryModel photo = new GalleryModel();
                    // Every entry must have a "URL" key; a missing one throws, and the whole list
                    // is discarded.
                    photo.setImagePath(images.getJSONObject(i).getString("URL"));
                    photos.add(photo);
                }
                model.setSuccess(true);
            } catch (JSONException e) {
                e.printStackTrace();
                return model;
            }
            // The tag tells onComplete this is a list load; upload results instead carry the new
            // photo's URL as their message.
            model.setMessage(Constants.SHARE_GALLEY);
            mPhotos.clear();
            mPhotos.addAll(photos);
            return model;
        }));
    }

    @Override
    public void onComplete(Model model) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded() || model == null) {
            return;
        }
        if (Constants.SHARE_GALLEY.equals(model.getMessage())) {
            ((ArrayAdapter<?>) gv_album.getAdapter()).notifyDataSetChanged();
            // The placeholder shows only when the server returned zero photos.
            ll_no_data.setVisibility(mPhotos.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (model.isSuccess()) {
            // An upload succeeded: its message is the new photo's URL, so the grid is reloaded and
            // that URL is offered for sharing.
            loadPhotos();
            share(model.getMessage());
        } else {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.generic_error));
        }
    }

    private void share(String url) {
        // The photo's URL goes under SHARE_URL, with FROM set to SHARE_GALLEY.
        startActivity(new Intent(getActivity(), ShareWorkoutActivity.class).putExtra(Constants.FROM, Constants.SHARE_GALLEY)
                .putExtra(Constants.SHARE_URL, url));
    }

    private void takePicture(String source) {
        // The source key tells CameraActivity which input to use; the result comes back under
        // PICTURE.
        startActivityForResult(new Intent(getActivity(), CameraActivity.class).putExtra(Constants.INTENT_CAMERA_WHERE_FROM_KEY, source), PICTURE);
    }

    /** Takes a photo with the camera. */
    public void sendToShareActivity() {
        takePicture(Constants.INTENT_CAMERA_KEY);
    }

    /** Picks a photo of the device's gallery. */
    public void photoGallery() {
        takePicture(Constants.INTENT_PHOTO_GALLEY_KEY);
    }

    /** The cropped picture is uploaded to the member's photos. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results end here silently, with no upload.
        if (requestCode != PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Utility.execute(new ServerJSONAsyncTask(getActivity(), Utility.getResourcesString(getActivity(), R.string.please_wait), true, profileUrl() + "photo",
                null, APIConstants.REQUEST_TYPE.POST, this, (response, context) -> {
            Model model = new Model();
            try {
                model.setMessage(new JSONObject(response).optString("url"));
                model.setSuccess(model.getMessage().startsWith("http"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return model;
        }, "photo", new File(data.getData().getPath()), null));
    }

    public void backNavigation() {
        // Pops the host activity's fragment back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
