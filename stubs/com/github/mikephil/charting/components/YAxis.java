/*
 * Stand-in for MPAndroidChart, which no registry here serves (drawing a chart is rendering): only
 * the members this app calls. The y range always spans the entries.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public void setStartAtZero(boolean startAtZero) {
    }
}
