// Stand-in for the MPAndroidChart charting library (2.x API), which no reachable registry serves.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The x labels of a chart and the data sets drawn over them, in drawing order.
 */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
