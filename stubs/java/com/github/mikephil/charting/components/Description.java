/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a text drawn in the chart's
 * bottom-right corner.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public Description() {
        setTextSize(8f);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
