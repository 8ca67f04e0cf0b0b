/*
 * Loads images into ImageViews through the Universal Image Loader singleton, with one method using
 * Picasso instead. Each method builds its own DisplayImageOptions per call and passes the URI
 * string to displayImage, which loads asynchronously. The methods differ in placeholders, caching,
 * pixel format, displayer and callbacks. Profile and circular loads can drive an optional
 * ProgressBar, and the gallery load writes the decoded Bitmap back into its GalleryModel.
 */
package com.zalbemex.burn.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.GalleryModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.picasso.Picasso;

public class UImageLoader {
    /**
     * Sets profile picture.
     *
     * @param imageView          the image view
     * @param image              the image
     * @param progressBar        the progress bar
     * @param defaultImageResRes the default image res res
     */
    /*This method use universal ImageLoader
     * library for image displaying*/
    public static void setProfilePicture(ImageView imageView, String image, final ProgressBar progressBar, int defaultImageResRes) {
        // One resource covers loading, an empty or null URI, and failure, so the view shows that
        // image in each of those states. Images are cached in memory and on disk.
        // considerExifParams applies the photo's EXIF orientation, and ARGB_8888 keeps full colour
        // with alpha at 4 bytes per pixel.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImageResRes)
                .showImageForEmptyUri(defaultImageResRes)
                .showImageOnFail(defaultImageResRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        // With a null progressBar no listener is attached, because the callbacks would dereference
        // the bar.
        if (progressBar != null) {
            ImageLoader.getInstance().displayImage(image, imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The bar becomes visible when loading begins and is hidden again on either
                    // failure or completion.
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressBar.setVisibility(View.GONE);

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            ImageLoader.getInstance().displayImage(image, imageView, options);
        }

    }

    /**
     * Sets the circuler image.
     *
     * @param imageView          the image view
     * @param image              the image
     * @param progressBar        the progress bar
     * @param defaultImageResRes the default image res res
     */
    /*This method use universal ImageLoader
     * library for image displaying*/
    public static void setCirculerImage(ImageView imageView, String image, final ProgressBar progressBar, int defaultImageResRes) {
        // A corner radius of 1000 pixels is larger than half the side of typical profile images,
        // which rounds them into circles. RGB_565 uses 2 bytes per pixel instead of 4 and drops
        // alpha, halving the memory per image compared with setProfilePicture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(1000))
                .showImageOnLoading(defaultImageResRes)
                .showImageForEmptyUri(defaultImageResRes)
                .showImageOnFail(defaultImageResRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Progress handling is identical to setProfilePicture: the bar shows on start and hides on
        // failure or completion.
        if (progressBar != null) {
            ImageLoader.getInstance().displayImage(image, imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressBar.setVisibility(View.GONE);

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            ImageLoader.getInstance().displayImage(image, imageView, options);
        }


    }

    /**
     * Sets photo gallery image.
     *
     * @param imageView the image view
     * @param model     the model
     */
    public static void setPhotoGalleryImage(ImageView imageView, final GalleryModel model) {

        // EXACTLY scales the decoded image to the target view's size. The fade runs for 300 ms
        // when the image comes from the network or disk, but not when it is served from the memory
        // cache, so cached images appear at once.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300, true, true, false))
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

        // model must be non-null, because its path is read here and the callback keeps a reference
        // to it.
        ImageLoader.getInstance().displayImage(model.getImagePath(), imageView, options, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // The decoded bitmap is kept on the model only after a successful load; nothing is
                // stored when loading fails.
                model.setImageBitmap(loadedImage);

            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }
        });
    }

    /*This method use universal ImageLoader
     * library for image displaying*/
    public static void setWorkoutGalleryPicture(ImageView imageView, String image) {
        // No loading, empty-URI or failure image is configured here, unlike the profile loaders.
        // Results are still cached in memory and on disk, and EXIF orientation is applied.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        ImageLoader.getInstance().displayImage(image, imageView, options);

    }

    /*This method use picasso image library for
     * order class image*/
    public static void setWorkoutGalleryPictureClass(DashboardActivity mActivity, ImageView imageView, String image) {
        // Uses Picasso rather than the Universal Image Loader, bound to mActivity as context, and
        // shows row_1_block_copy until the image arrives.
        Picasso.with(mActivity).load(image).placeholder(R.drawable.row_1_block_copy).into(imageView);

    }

}
