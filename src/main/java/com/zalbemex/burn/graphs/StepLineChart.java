/*
 * Draws one horizontal bar per point on a grid of rows. The position picks the row, counted up
 * from the bottom, and the value sets the bar's length as a share of three quarters of the width.
 * The label at the same index is written just past the bar's end. With stepline on, which is the
 * default, each bar after the first gets a one-row-tall vertical line rising at the previous bar's
 * end. setData swaps in the caller's lists and requests a redraw, and setGesture changes nothing.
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

/**
 * Time in each heart-rate zone as steps: one row a point (its position, 1 = zone 0 at the bottom),
 * as long as the point's value, labelled with the matching axis text.
 */
public class StepLineChart extends View {

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ChartData> data = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private boolean stepline = true;

    public StepLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.DKGRAY);
        line.setStrokeWidth(6);
        text.setColor(Color.DKGRAY);
        text.setTextSize(28);
    }

    public void setStepline(boolean stepline) {
        this.stepline = stepline;
    }

    /** Charts are not scrolled or zoomed. */
    public void setGesture(boolean gesture) {
    }

    public void setData(List<ChartData> data, ArrayList<String> labels) {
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
        // Both start at 1, so an empty list or all-zero values never divide by zero.
        float max = 1, rows = 1;
        for (ChartData point : data) {
            max = Math.max(max, point.getValue());
            rows = Math.max(rows, point.getPosition());
        }
        // Dividing by rows + 1 leaves a gap above the top row: on a 600-pixel-high view whose
        // largest position is 4, rowHeight is 120, row 4 sits at y 120 and row 1 at y 480, and
        // position 0 lies on the bottom edge.
        float rowHeight = getHeight() / (rows + 1);
        float previousX = 0;
        for (int i = 0; i < data.size(); i++) {
            ChartData point = data.get(i);
            float y = getHeight() - point.getPosition() * rowHeight;
            // The 0.75 keeps the longest bar three quarters of the way across, leaving room for
            // its label: value 30 with max 60 on an 800-pixel width gives x 300.
            float x = point.getValue() / max * getWidth() * 0.75f;
            canvas.drawLine(0, y, x, y, line);
            if (stepline && i > 0) {
                // The riser runs at the previous bar's x from one row below this bar up to it, so
                // it meets the previous bar only when that point's position is exactly one lower.
                canvas.drawLine(previousX, y + rowHeight, previousX, y, line);
            }
            // With fewer labels than points the later bars stay unlabelled, and surplus labels are
            // never drawn.
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x + 8, y - 4, text);
            }
            previousX = x;
        }
    }
}
