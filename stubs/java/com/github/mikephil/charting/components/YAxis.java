/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis (the chart has a left and
 * a right one).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
