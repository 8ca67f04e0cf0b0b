/*
 * Classifies fling gestures into one of four swipe directions by comparing how far and how fast
 * the finger moved. It uses the dominant axis, a minimum distance and a minimum velocity. `onDown`
 * accepts every gesture so that `onFling` is reached.
 */
package com.zalbemex.burn.customviews;

import android.view.GestureDetector;
import android.view.MotionEvent;

@SuppressWarnings("EmptyMethod")
public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Compared with the pixel distance between the down and up events; the velocity limit is
     * compared with GestureDetector's pixels-per-second values.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public boolean onDown(MotionEvent e) {
        // Return true so the rest of the gesture, including flings, is delivered
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffYFloat = e2.getY() - e1.getY();
            float diffXFloat = e2.getX() - e1.getX();

            // The larger displacement picks the axis, and equal distances count as vertical. For
            // example, a drag from (0,0) to (150,40) at velocityX 500 is horizontal; 150 > 100 and
            // 500 > 100, and diffX is positive, so it is a right swipe.
            if (Math.abs(diffXFloat) > Math.abs(diffYFloat)) {
                if (Math.abs(diffXFloat) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffXFloat > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                }
            } else {
                // Downward screen movement gives a positive Y difference, so a positive value is a
                // bottom swipe.
                if (Math.abs(diffYFloat) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffYFloat > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                }
            }

        // True is returned even when the movement was too short or too slow to count as a swipe.
        return true; // Return true to indicate we've handled the fling event
    }

    private void onSwipeBottom() {
        // Handle swipe bottom event
    }

    private void onSwipeTop() {
        // Handle swipe top event
    }

    private void onSwipeLeft() {
        // Handle swipe left event
    }

    private void onSwipeRight() {
        // Handle swipe right event
    }
}
