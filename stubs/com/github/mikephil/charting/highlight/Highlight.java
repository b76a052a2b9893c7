/*
 * Stand-in for MPAndroidChart, which no registry here serves (drawing a chart is rendering): only
 * the members this app calls. The chart highlights nothing, so none is made.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private int dataSetIndex;

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
