// Stand-in for MPAndroidChart's HorizontalBarChart (bars grow to the right, x runs down the view), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.highlight.Highlight;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void barRect(RectF out, float x, float y, float halfWidth) {
        float base = Math.max(yMin, 0f);
        float top = content.top + (x - halfWidth - xStart) / xRange * content.height();
        float bottom = content.top + (x + halfWidth - xStart) / xRange * content.height();
        float left = content.left + (Math.min(y, base) - yMin) / (yMax - yMin) * content.width() * phaseY;
        float right = content.left + (Math.max(y, base) - yMin) / (yMax - yMin) * content.width() * phaseY;
        out.set(left, top, right, bottom);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return highlightNearX(xStart + (y - content.top) / content.height() * xRange);
    }
}
