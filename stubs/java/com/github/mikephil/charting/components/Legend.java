/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend under the plot, one
 * entry per data set (a colour square, unless the form is NONE, and the set's label).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, SQUARE }

    private LegendForm form = LegendForm.SQUARE;
    private boolean wordWrapEnabled;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** When true, an entry that does not fit on the line starts a new line. */
    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }
}
