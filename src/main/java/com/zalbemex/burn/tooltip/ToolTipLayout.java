package com.zalbemex.burn.tooltip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer over the profile that holds its tool tips.
 */
public class ToolTipLayout extends FrameLayout {

    public ToolTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
