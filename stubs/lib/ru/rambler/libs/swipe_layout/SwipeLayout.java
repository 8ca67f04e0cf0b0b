// Stand-in for ru.rambler.libs.swipe_layout.SwipeLayout (not served by Maven Central): see README, Stand-ins.
// A row whose first child is the surface; the other children are the actions behind it: a swipe to the left
// (when left swipe is enabled) shows them beside the surface, a swipe to the right hides them again.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeLayout extends LinearLayout {

    private boolean leftSwipeEnabled;
    private float downX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showActions(false);
    }

    private void showActions(boolean show) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && leftSwipeEnabled && event.getX() < downX - slop) {
            showActions(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getX() > downX + slop) {
            showActions(false);
        }
        return true;
    }
}
