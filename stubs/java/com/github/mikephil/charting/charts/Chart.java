/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): what LineChart and BarChart share.
 * It keeps the data, axes, legend and description it is given and draws them plainly: the plot
 * area with y labels on the enabled sides, x labels (through the axis value formatter when one
 * is set) above or below, grid lines in the axes' grid colours, the legend under the plot and the
 * description in the bottom-right corner. Subclasses draw the entries. There are no touch
 * gestures; the touch settings are accepted and change nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<D extends ChartData<?>> extends View {
    /**
     * The y axes always get five labels here and ignore their label count, whereas
     * MPAndroidChart's y axes follow setLabelCount, which defaults to six.
     */
    private static final int Y_LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private D data;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    // Plot area and data range, set at the start of each onDraw.
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(D data) {
        this.data = data;
    }

    public D getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * In MPAndroidChart these setters switch touch handling, dragging, per-axis scaling and
     * double-tap zoom on or off.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** How far the x range reaches past the first and last entry (half a bar for bars). */
    protected float xSpace() {
        return 0f;
    }

    /** Draws the entries of every data set, using toX/toY. */
    protected abstract void drawEntries(Canvas canvas, D data);

    protected float toX(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float toY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    /** Screen y of the value 0 (the y range always includes 0). */
    protected float baseY() {
        return toY(0f);
    }

    /** Writes an entry's value just above the given point. */
    protected void drawValue(Canvas canvas, IDataSet<?> set, float value, float px, float py) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(format(value), px, py - 4 * density, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !findRange()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // MPAndroidChart draws a no-data text that can be changed with setNoDataText. This
            // stub has no such setter and always draws this fixed text, both when no data is set
            // and when the data has no entries.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = 6 * density;
        float yLabelWidth = 0;
        for (int i = 0; i < Y_LABELS; i++) {
            paint.setTextSize(axisLeft.getTextSize() * density);
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(label(axisLeft, yLabelValue(i))));
            paint.setTextSize(axisRight.getTextSize() * density);
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(label(axisRight, yLabelValue(i))));
        }
        float xTextHeight = xAxis.getTextSize() * density;
        float legendHeight = legend.getTextSize() * density;

        left = pad + (axisLeft.isEnabled() ? yLabelWidth + pad : 0);
        right = getWidth() - pad - (axisRight.isEnabled() ? yLabelWidth + pad : 0);
        top = pad + 12 * density;
        bottom = getHeight() - pad;
        if (legend.isEnabled()) {
            bottom -= legendHeight + pad;
        }
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xTextHeight + pad;
        }
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= xTextHeight + pad;
        }
        // Room for half of the widest x label past each end of the plot.
        List<Float> xLabels = xLabelValues();
        if (xAxis.isEnabled()) {
            paint.setTextSize(xTextHeight);
            float half = 0;
            for (float x : xLabels) {
                half = Math.max(half, paint.measureText(label(xAxis, x)) / 2);
            }
            left = Math.max(left, pad + half);
            right = Math.min(right, getWidth() - pad - half);
        }
        if (right <= left || bottom <= top) {
            return;
        }

        drawYAxes(canvas, pad);
        drawXAxis(canvas, pad, xLabels);
        drawEntries(canvas, data);
        drawLegend(canvas, pad);
        drawDescription(canvas, pad);
    }

    /** Finds the x and y range of all entries; false when there is no entry at all. */
    private boolean findRange() {
        boolean any = false;
        float minX = 0, maxX = 0, minY = 0, maxY = 0;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!any) {
                    minX = maxX = e.getX();
                    any = true;
                }
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (!any) {
            return false;
        }
        xMin = minX - xSpace();
        xMax = maxX + xSpace();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        yMin = minY;
        yMax = maxY == minY ? minY + 1 : maxY;
        return true;
    }

    private float yLabelValue(int i) {
        return yMin + (yMax - yMin) * i / (Y_LABELS - 1);
    }

    private void drawYAxes(Canvas canvas, float pad) {
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yLabelValue(i);
            float py = toY(value);
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(1);
                canvas.drawLine(left, py, right, py, paint);
                drawLabel(canvas, axisLeft, value, left - pad, py, Paint.Align.RIGHT);
            }
            // Unlike MPAndroidChart, an enabled right axis draws no grid lines of its own here,
            // only labels.
            if (axisRight.isEnabled()) {
                drawLabel(canvas, axisRight, value, right + pad, py, Paint.Align.LEFT);
            }
        }
    }

    /** The x positions that get a label: whole granularity steps, at most the label count. */
    private List<Float> xLabelValues() {
        List<Float> values = new ArrayList<>();
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float first = (float) Math.ceil((xMin + xSpace()) / granularity) * granularity;
        float last = xMax - xSpace();
        float step = granularity;
        if (xAxis.getLabelCount() > 1) {
            step = (float) Math.ceil((last - first) / (xAxis.getLabelCount() - 1) / granularity) * granularity;
            step = Math.max(step, granularity);
        }
        for (float x = first; x <= last + step / 1000; x += step) {
            values.add(x);
        }
        return values;
    }

    private void drawXAxis(Canvas canvas, float pad, List<Float> labels) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float textSize = xAxis.getTextSize() * density;
        float py = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + pad + textSize : top - pad;
        for (float x : labels) {
            float px = toX(x);
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(1);
            canvas.drawLine(px, top, px, bottom, paint);
            drawLabel(canvas, xAxis, x, px, py, Paint.Align.CENTER);
        }
    }

    private void drawLabel(Canvas canvas, AxisBase axis, float value, float px, float py, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(align);
        canvas.drawText(label(axis, value), px, py, paint);
    }

    private String label(AxisBase axis, float value) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, axis) : format(value);
    }

    private void drawLegend(Canvas canvas, float pad) {
        if (!legend.isEnabled()) {
            return;
        }
        float size = legend.getTextSize() * density;
        float px = pad;
        float py = getHeight() - pad;
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            String text = set.getLabel() == null ? "" : set.getLabel();
            if (legend.getForm() != Legend.LegendForm.NONE) {
                paint.setColor(set.getColor());
                canvas.drawRect(px, py - size * 0.8f, px + size * 0.8f, py, paint);
                px += size + pad / 2;
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(text, px, py, paint);
            px += paint.measureText(text) + pad * 2;
        }
    }

    private void drawDescription(Canvas canvas, float pad) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        paint.setColor(description.getTextColor());
        paint.setTextSize(description.getTextSize() * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad, paint);
    }

    /** "3" for whole numbers, "2.5" otherwise. */
    protected static String format(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
