// Stand-in for MPAndroidChart's LineChart (one polyline a data set, optional circles), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(xToPx(e.getX()), yToPx(e.getY()));
                else path.lineTo(xToPx(e.getX()), yToPx(e.getY()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            boolean circles = set instanceof LineDataSet && ((LineDataSet) set).isDrawCirclesEnabled();
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (circles) {
                    paint.setColor(((LineDataSet) set).getCircleColor());
                    canvas.drawCircle(xToPx(e.getX()), yToPx(e.getY()), dp(3f), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), xToPx(e.getX()), yToPx(e.getY()) - dp(5f), textPaint);
                }
            }
            if (highlight != null && highlight.getDataSetIndex() == s && set.isHighlightEnabled()) {
                paint.setColor(set.getHighLightColor());
                canvas.drawLine(xToPx(highlight.getX()), content.top, xToPx(highlight.getX()), content.bottom, paint);
            }
        }
    }
}
