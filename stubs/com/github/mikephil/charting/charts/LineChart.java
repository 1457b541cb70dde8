// Stand-in for the MPAndroidChart charting library (2.x API), which no reachable registry serves.
// It holds the data it is given and draws it; it has no gestures, animation or value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set in turn over the x labels' indices: its fill down to the bottom, its line,
 * then its circles. The y range spans every entry (and zero, unless the left axis says not to).
 */
public class LineChart extends View {
    private static final float LABEL_SPACE = 40f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The legend is never drawn here, whatever its enabled flag; MPAndroidChart draws an enabled
     * legend with the chart.
     */
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private LineData data;
    private String description = "";
    private boolean drawGridBackground = true;
    /**
     * These gesture flags are only stored and never read; in MPAndroidChart they turn
     * highlighting, touch, dragging, scaling and pinch zoom on or off, while this view handles no
     * touch at all.
     */
    private boolean highlightEnabled = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    /**
     * Segments are always straight and no value text is drawn, whatever a data set's cubic or
     * draw-values flags say, unlike MPAndroidChart, which honours both. Only the first and last x
     * labels are drawn and the y axis gets no labels, where MPAndroidChart labels both axes along
     * their length.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED ? LABEL_SPACE : 0f;
        float bottom = getHeight() - LABEL_SPACE;
        float width = getWidth();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, top, width, bottom, paint);
        }
        if (data == null || data.getXVals().isEmpty())
            return;

        float min = axisLeft.isStartAtZeroEnabled() ? 0f : Float.MAX_VALUE;
        float max = axisLeft.isStartAtZeroEnabled() ? 0f : -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                min = Math.min(min, entry.getVal());
                max = Math.max(max, entry.getVal());
            }
        }
        if (min > max)
            return;
        float range = max > min ? max - min : 1f;
        float xStep = width / Math.max(1, data.getXVals().size() - 1);
        float yScale = (bottom - top) / range;

        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            if (entries.isEmpty())
                continue;
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = entries.get(i).getXIndex() * xStep;
                float y = bottom - (entries.get(i).getVal() - min) * yScale;
                if (i == 0)
                    line.moveTo(x, y);
                else
                    line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(entries.get(entries.size() - 1).getXIndex() * xStep, bottom);
                fill.lineTo(entries.get(0).getXIndex() * xStep, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                canvas.drawPath(fill, paint);
            }
            if (set.getLineWidth() > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(set.getLineWidth());
                paint.setColor(set.getColor());
                canvas.drawPath(line, paint);
            }
            if (set.getCircleSize() > 0f) {
                paint.setStyle(Paint.Style.FILL);
                for (Entry entry : entries) {
                    float x = entry.getXIndex() * xStep;
                    float y = bottom - (entry.getVal() - min) * yScale;
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleSize(), paint);
                    paint.setColor(set.getCircleColorHole());
                    canvas.drawCircle(x, y, set.getCircleSize() / 2f, paint);
                }
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(LABEL_SPACE / 2f);
        List<String> labels = data.getXVals();
        String first = labels.get(0);
        String last = labels.get(labels.size() - 1);
        float lastWidth = paint.measureText(last);
        canvas.drawText(first, 0, getHeight() - LABEL_SPACE / 4f, paint);
        canvas.drawText(last, width - lastWidth, getHeight() - LABEL_SPACE / 4f, paint);
        if (top > 0f) {
            canvas.drawText(first, 0, LABEL_SPACE * 0.75f, paint);
            canvas.drawText(last, width - lastWidth, LABEL_SPACE * 0.75f, paint);
        }
        if (!description.isEmpty())
            canvas.drawText(description, width - paint.measureText(description), bottom - LABEL_SPACE / 4f, paint);
    }
}
