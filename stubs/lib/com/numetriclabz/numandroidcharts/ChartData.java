// Stand-in for ChartData of the numandroidcharts library (not served by any registry): one point of a chart.
package com.numetriclabz.numandroidcharts;

public class ChartData {

    private final float value;
    private final float position;

    /** A point: its value (the height) and its position along the axis. */
    public ChartData(float value, float position) {
        this.value = value;
        this.position = position;
    }

    public float getValue() {
        return value;
    }

    public float getPosition() {
        return position;
    }
}
