/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend under the plot, one
 * entry per data set (a colour square, unless the form is NONE, and the set's label).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, SQUARE }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** The entries are drawn on one line; the app turns wrapping off. */
    public void setWordWrapEnabled(boolean enabled) {
    }
}
