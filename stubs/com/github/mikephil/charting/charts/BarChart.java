// Stand-in for MPAndroidChart's BarChart (vertical bars, the highlighted bar in its highlight colour), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final RectF bar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    @Override
    protected float xPadding() {
        return data == null ? 0.5f : data.getBarWidth() / 2f;
    }

    /** The pixel rectangle of a bar at x from value 0 to y; horizontal charts turn it. */
    protected void barRect(RectF out, float x, float y, float halfWidth) {
        out.set(xToPx(x - halfWidth), yToPx(Math.max(y, Math.max(yMin, 0f))), xToPx(x + halfWidth), yToPx(Math.min(y, Math.max(yMin, 0f))));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (!isVisibleX(e.getX() - half) && !isVisibleX(e.getX() + half)) continue;
                barRect(bar, e.getX(), e.getY(), half);
                boolean selected = highlight != null && highlight.getDataSetIndex() == s && highlight.getX() == e.getX() && set.isHighlightEnabled();
                int color = set.getColor(i);
                if (selected) {
                    int alpha = set instanceof BarDataSet ? ((BarDataSet) set).getHighLightAlpha() : 255;
                    int hc = set.getHighLightColor();
                    color = Color.argb(alpha, Color.red(hc), Color.green(hc), Color.blue(hc));
                }
                paint.setColor(color);
                canvas.drawRect(bar, paint);
                if (set.isDrawValuesEnabled()) {
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getBarLabel(e), bar.centerX(), bar.top - dp(3f), textPaint);
                    textPaint.setTextSize(dp(10f));
                }
            }
        }
    }
}
