package com.zalbemex.burn.models;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A photo gallery entry: the image path or URL to load and, once loaded, its bitmap.
 * The bitmap is transient because Bitmap is not Serializable.
 */
public class GalleryModel implements Serializable {

    private String imagePath;
    private transient Bitmap imageBitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
