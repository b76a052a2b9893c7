/*
 * Stand-in for MPAndroidChart, which no registry here serves (drawing a chart is rendering): only
 * the members this app calls. The chart draws no description.
 */
package com.github.mikephil.charting.components;

public class Description {
    public void setText(String text) {
    }
}
