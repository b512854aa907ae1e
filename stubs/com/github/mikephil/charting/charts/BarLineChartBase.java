// Stand-in for MPAndroidChart's BarLineChartBase (x/y axes, visible x range, drag scrolling), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private static final int Y_LABELS = 5;
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Left edge of the visible x window, in x values. */
    protected float xStart;
    protected float xRange = 1f;
    protected float yMin;
    protected float yMax = 1f;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
        notifyDataSetChanged();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        notifyDataSetChanged();
    }

    /** Space kept on each side of the outer x values (half a bar for bar charts). */
    protected float xPadding() {
        return 0f;
    }

    /** Recomputes the axis bounds and the visible window from the data, showing its start. */
    @Override
    public void notifyDataSetChanged() {
        if (data != null && data.getEntryCount() > 0) {
            float min = data.getXMin() - xPadding(), max = data.getXMax() + xPadding();
            float range = Math.max(max - min, 1e-3f);
            xRange = Math.min(Math.max(range, visibleXRangeMinimum), visibleXRangeMaximum);
            xStart = min;
            yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
            yMax = Math.max(data.getYMax(), yMin + 1e-3f);
        }
        super.notifyDataSetChanged();
    }

    @Override
    protected void onDrag(float dx) {
        if (data == null || content.width() <= 0) return;
        float min = data.getXMin() - xPadding(), max = data.getXMax() + xPadding();
        xStart = Math.max(min, Math.min(Math.max(min, max - xRange), xStart - dx * xRange / content.width()));
        invalidate();
    }

    protected float xToPx(float x) {
        return content.left + (x - xStart) / xRange * content.width();
    }

    protected float pxToX(float px) {
        return xStart + (px - content.left) / content.width() * xRange;
    }

    protected float yToPx(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height() * phaseY;
    }

    protected boolean isVisibleX(float x) {
        return x >= xStart - 1e-3f && x <= xStart + xRange + 1e-3f;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        return highlightNearX(pxToX(x));
    }

    /** The nearest entry to xValue over all data sets that allow highlighting. */
    protected Highlight highlightNearX(float xValue) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = data.getDataSets().get(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Entry e = set.getEntryForXValue(xValue, Float.NaN);
            float d = Math.abs(e.getX() - xValue);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float label = textPaint.getTextSize();
        if (axisLeft.isEnabled()) content.left += textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(yMax)) + label / 2;
        if (axisRight.isEnabled()) content.right -= textPaint.measureText(axisRight.getValueFormatter().getFormattedValue(yMax)) + label / 2;
        XAxis xAxis = getXAxis();
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        if (xAxis.isEnabled()) {
            if (xBottom) content.bottom -= label * 1.6f;
            else content.top += label * 1.6f;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.7f));
        paint.setColor(Color.LTGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.clipRect(content.left - label * 4, 0, content.right + label * 4, getHeight());
        if (xAxis.isEnabled()) {
            for (float x = (float) Math.ceil(xStart); x <= xStart + xRange; x++) {
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(xToPx(x), content.top, xToPx(x), content.bottom, paint);
                float y = xBottom ? content.bottom + label * 1.3f : content.top - label * 0.4f;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), xToPx(x), y, textPaint);
            }
        }
        canvas.restore();
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, -label / 4);
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, label / 4);
        canvas.save();
        canvas.clipRect(content);
        drawValues(canvas);
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float edge, Paint.Align align, float shift) {
        if (!axis.isEnabled()) return;
        textPaint.setTextAlign(align);
        for (int i = 0; i <= Y_LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / Y_LABELS;
            float y = content.bottom - (content.height() * i / Y_LABELS);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(content.left, y, content.right, y, paint);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), edge + shift, y + textPaint.getTextSize() / 3, textPaint);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawValues(Canvas canvas);
}
