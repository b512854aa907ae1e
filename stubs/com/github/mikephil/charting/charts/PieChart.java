// Stand-in for MPAndroidChart's PieChart (slices from rotationAngle, tap selects a slice), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private int transparentCircleColor = Color.WHITE;
    private int entryLabelColor = Color.WHITE;
    private float rotationAngle = 270f;
    private CharSequence centerText = "";
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** Same switch as setDrawEntryLabels (the older name). */
    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float radius() {
        return Math.min(content.width(), content.height()) / 2f - dp(18f);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = data.getDataSetByIndex(0);
        float dx = x - content.centerX(), dy = y - content.centerY();
        float r = (float) Math.hypot(dx, dy);
        if (set == null || r > radius() || (drawHole && r < radius() / 2f) || !set.isHighlightEnabled()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float sum = data.getYValueSum(), start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle >= start && angle < start + sweep) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            start += sweep;
        }
        return null;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = data.getDataSetByIndex(0);
        PieDataSet pie = set instanceof PieDataSet ? (PieDataSet) set : null;
        float sum = data.getYValueSum(), radius = radius(), cx = content.centerX(), cy = content.centerY();
        float space = pie == null ? 0f : pie.getSliceSpace();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f * phaseY;
            float shift = highlight != null && (int) highlight.getX() == i ? dp(pie == null ? 12f : pie.getSelectionShift()) : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float ox = (float) Math.cos(mid) * shift, oy = (float) Math.sin(mid) * shift;
            oval.set(cx - radius + ox, cy - radius + oy, cx + radius + ox, cy + radius + oy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + space / 2f, Math.max(0f, sweep - space), true, paint);
            if (set.isDrawValuesEnabled()) {
                boolean outside = pie != null && pie.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                float at = outside ? radius * (1f + Math.max(0.1f, pie.getValueLineLength() / 2f)) : radius * 0.7f;
                float value = usePercentValues ? e.getY() / sum * 100f : e.getY();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(outside ? Color.DKGRAY : entryLabelColor);
                canvas.drawText(set.getValueFormatter().getFormattedValue(value),
                        cx + (float) Math.cos(mid) * at, cy + (float) Math.sin(mid) * at, textPaint);
            }
            angle += sweep;
        }
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.DKGRAY);
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            canvas.drawCircle(cx, cy, radius * 0.55f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            canvas.drawText(centerText.toString(), cx, cy + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
