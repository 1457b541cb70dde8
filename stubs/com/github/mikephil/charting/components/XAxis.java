// Stand-in for the MPAndroidChart charting library (2.x API), which no reachable registry serves.
package com.github.mikephil.charting.components;

/**
 * Where the x labels are drawn.
 */
public class XAxis {
    public enum XAxisPosition {
        BOTTOM, BOTH_SIDED
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
