/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): what a chart reads from a data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<E extends Entry> {
    String getLabel();

    int getEntryCount();

    E getEntryForIndex(int index);

    int getColor();

    int getValueTextColor();

    float getValueTextSize();
}
