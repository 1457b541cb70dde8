// Stand-in for the MPAndroidChart charting library (2.x API), which no reachable registry serves.
package com.github.mikephil.charting.components;

/**
 * The chart's legend: one coloured label per data set when enabled.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
