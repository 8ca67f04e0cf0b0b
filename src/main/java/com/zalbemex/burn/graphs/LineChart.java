/*
 * Draws a polyline scaled to fit the view. setData replaces the stored point and label lists and
 * requests a redraw. onDraw scales each point's position across the width and its value up the
 * height, each against its largest value, then joins neighbours in list order. onDraw draws only
 * the points, and setStepline and setGesture take their argument and change nothing.
 */
package com.zalbemex.burn.graphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.List;

/** A line through the points (value = height, position = along the time axis), under its time labels. */
public class LineChart extends View {

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ChartData> data = new ArrayList<>();
    private List<String> labels = new ArrayList<>();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.DKGRAY);
        line.setStrokeWidth(4);
    }

    /** A line chart draws straight segments, not steps. */
    public void setStepline(boolean stepline) {
    }

    /** Charts are not scrolled or zoomed. */
    public void setGesture(boolean gesture) {
    }

    /**
     * Keeps the caller's lists themselves rather than copies, so later edits to them appear at the
     * next redraw; a null data list would make onDraw's loop throw.
     */
    public void setData(List<ChartData> data, List<String> labels) {
        this.data = data;
        this.labels = labels;
        invalidate();
    }

    public List<ChartData> getData() {
        return data;
    }

    public List<String> getLabels() {
        return labels;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both maxima start at 1, so an empty or all-zero list never divides by zero; values below
        // 1 are then scaled against 1, so a value of 0.5 reaches half the height.
        float maxValue = 1, maxPosition = 1;
        for (ChartData point : data) {
            maxValue = Math.max(maxValue, point.getValue());
            maxPosition = Math.max(maxPosition, point.getPosition());
        }
        // Starting at index 1 draws one segment per neighbouring pair: n points give n - 1
        // segments, and zero or one point draws nothing.
        for (int i = 1; i < data.size(); i++) {
            ChartData a = data.get(i - 1), b = data.get(i);
            // Canvas y grows downward, so the scaled value is subtracted from the height: on a
            // 600x400 view with maxPosition 60 and maxValue 100, a point at position 30 with value
            // 50 lands at x 300, y 200. Points are joined in list order, not sorted by position.
            canvas.drawLine(a.getPosition() / maxPosition * getWidth(), getHeight() - a.getValue() / maxValue * getHeight(),
                    b.getPosition() / maxPosition * getWidth(), getHeight() - b.getValue() / maxValue * getHeight(), line);
        }
    }
}
