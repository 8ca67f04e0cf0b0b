/*
 * A touch listener that turns fling gestures on a view into four overridable swipe callbacks.
 * `onTouch` forwards every event to a GestureDetector. The detector's inner listener accepts each
 * down event, then classifies the fling by dominant axis, distance and velocity before calling the
 * matching hook. The hooks do nothing here, so callers subclass and override the directions they
 * need.
 */
package com.zalbemex.burn.customviews;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        // The inner class is non-static, so it calls this instance's overridable swipe hooks.
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Because the inner `onDown` returns true, the detector returns true for the down event
        // and the view keeps receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }


    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Stays false unless a swipe hook was called, letting the touch pass on when the
            // movement was not a swipe.
            boolean result = false;
            try {
                // The catch logs any exception thrown while reading the events, such as a null
                // first event, and the method then returns false.
                float diffYFloat = e2.getY() - e1.getY();
                float diffXFloat = e2.getX() - e1.getX();
                if (Math.abs(diffXFloat) > Math.abs(diffYFloat)) {
                    if (Math.abs(diffXFloat) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffXFloat > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffYFloat) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffYFloat > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }
}
