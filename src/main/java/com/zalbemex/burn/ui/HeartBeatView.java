package com.zalbemex.burn.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A heart drawn in the current zone colour that beats (grows and shrinks once) at every heart-rate
 * reading of the live workout screen.
 */
public class HeartBeatView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();

    public HeartBeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE53935);
    }

    public void setHeartColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** One beat: the heart grows by a fifth and comes back. */
    public void beat() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).setDuration(150);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        heart.reset();
        heart.moveTo(w / 2, h * 0.9f);
        heart.cubicTo(-w * 0.2f, h * 0.4f, w * 0.25f, -h * 0.15f, w / 2, h * 0.25f);
        heart.cubicTo(w * 0.75f, -h * 0.15f, w * 1.2f, h * 0.4f, w / 2, h * 0.9f);
        canvas.drawPath(heart, paint);
    }
}
