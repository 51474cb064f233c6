/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart. Each BarEntry is a bar
 * centred on its x, BarData's bar width wide (in x-axis units), from 0 to its y, and (when the
 * data draws values) its value above it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return getData().getBarWidth() / 2;
    }

    @Override
    protected void drawEntries(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = toY(e.getY());
                float base = baseY();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(toX(e.getX() - half), Math.min(top, base), toX(e.getX() + half), Math.max(top, base), paint);
                if (data.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e.getY(), toX(e.getX()), Math.min(top, base));
                }
            }
        }
    }
}
