package com.zalbemex.burn.camera;

/**
 * How the camera preview is turned on the screen, so that a taken picture can be turned upright.
 */
public class ImageParameters {
    public int mDisplayOrientation;
    public boolean mIsPortrait;
}
