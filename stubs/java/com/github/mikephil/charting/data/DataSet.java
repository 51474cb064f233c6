/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a labelled list of entries with the
 * colour it is drawn in and the colour and size (dp) of its value texts.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private final List<E> entries;
    private final String label;
    private int color = Color.rgb(64, 140, 220);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    public DataSet(List<E> entries, String label) {
        // MPAndroidChart replaces a null entry list with an empty one; here a null list makes
        // getEntryCount throw.
        this.entries = entries;
        this.label = label;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }
}
