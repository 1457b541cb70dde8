// Stand-in for the MPAndroidChart charting library (2.x API), which no reachable registry serves.
package com.github.mikephil.charting.components;

/**
 * The value axis: whether its range always reaches down to zero.
 */
public class YAxis {
    private boolean startAtZero = true;

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled() {
        return startAtZero;
    }
}
