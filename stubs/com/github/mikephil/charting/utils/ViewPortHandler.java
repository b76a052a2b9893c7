/*
 * Stand-in for MPAndroidChart, which no registry here serves (drawing a chart is rendering): only
 * the members this app calls. The chart has no viewport of its own.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
