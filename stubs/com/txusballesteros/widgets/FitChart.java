/*
 * Stand-in for com.txusballesteros:FitChart, which no registry here serves: a plain view that keeps
 * its min, max and value and draws the value's share of the range as an arc.
 */
package com.txusballesteros.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FitChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0;
    private float maxValue = 100;
    private float value = 0;

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /** There is no animation here, so both forms just keep the value. */
    public void setValue(float value, boolean animate) {
        setValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(4, 4, getWidth() - 4, getHeight() - 4);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        float range = maxValue - minValue;
        float share = range <= 0 ? 0 : Math.max(0, Math.min(1, (value - minValue) / range));
        paint.setColor(Color.rgb(225, 29, 72));
        canvas.drawArc(bounds, -90, 360 * share, false, paint);
    }
}
