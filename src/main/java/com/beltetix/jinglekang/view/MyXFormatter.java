package com.beltetix.jinglekang.view;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyXFormatter implements IAxisValueFormatter {
    private static final String TAG = "MyXFormatter";
    private String[] mValues;

    public MyXFormatter(String[] values) {
        this.mValues = values;
    }

    /**
     * Labels repeat cyclically: position 5 with three labels gives index 2. An empty array throws
     * ArithmeticException.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.e(TAG, "----->getFormattedValue: "+ value );
        // "value" represents the position of the label on the axis (x or y)
        return mValues[(int) value % mValues.length];
    }
}
