/*
 * Draws bars, bar shadows and highlights as paths with rounded top corners, in place of the base
 * bar chart drawing. createRoundedRectPath builds each outline from pixel edges. drawDataSet fills
 * the set's bar buffer, converts it to pixels and draws one shape per visible bar. drawHighlighted
 * rebuilds each highlighted entry's rectangle in the shared mBarRect and outlines it the same way.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer that draws bars, bar shadows and highlights with rounded top corners.
 */
public class RoundedBarChartRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {

    /**
     * Corner radius for both axes; drawDataSet falls back to plain rectangles when it is zero or
     * less.
     */
    public float radius = 5;

    public RoundedBarChartRenderer(com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider dataProvider, com.github.mikephil.charting.animation.ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(dataProvider, animator, viewPortHandler);
    }

    /**
     * Radii are clamped to between 0 and half the width or height, so a 10-wide bar with radius 8
     * gets xRadius 5 and a fully round top. When roundBottom is true the bottom corners stay
     * square; false rounds them too.
     */
    public static Path createRoundedRectPath(float left, float top, float right, float bottom, float xRadius, float yRadius, boolean roundBottom) {
        Path path = new Path();
        if (xRadius < 0) {
            xRadius = 0;
        }
        if (yRadius < 0) {
            yRadius = 0;
        }
        float width = right - left;
        float height = bottom - top;
        if (xRadius > width / 2) {
            xRadius = width / 2;
        }
        if (yRadius > height / 2) {
            yRadius = height / 2;
        }

        float widthMinusCorners = (width - (2 * xRadius));
        float heightMinusCorners = (height - (2 * yRadius));

        // Starts on the right edge below the top-right corner and runs counter-clockwise:
        // top-right arc, top edge, top-left arc, then down the left side to bottom minus yRadius.
        path.moveTo(right, top + yRadius);
        path.arcTo(right - 2 * xRadius, top, right, top + 2 * yRadius, 0, -90, false);
        path.rLineTo(-widthMinusCorners, 0);
        path.arcTo(left, top, left + 2 * xRadius, top + 2 * yRadius, 270, -90, false);
        path.rLineTo(0, heightMinusCorners);

        if (roundBottom) {
            // Fills the corner gaps with straight lines: down to bottom, across the full width,
            // and back up to bottom minus yRadius on the right side.
            path.rLineTo(0, yRadius);
            path.rLineTo(width, 0);
            path.rLineTo(0, -yRadius);
        } else {
            path.arcTo(left, bottom - 2 * yRadius, left + 2 * xRadius, bottom, 180, -90, false);
            path.rLineTo(widthMinusCorners, 0);
            path.arcTo(right - 2 * xRadius, bottom - 2 * yRadius, right, bottom, 90, -90, false);
        }
        // Both branches end on the right edge at bottom minus yRadius; this climbs back to the
        // start point.
        path.rLineTo(0, -heightMinusCorners);
        path.close();

        return path;
    }


    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        com.github.mikephil.charting.data.BarData barData = mChart.getBarData();

        for (Highlight high : indices) {
            com.github.mikephil.charting.interfaces.datasets.IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            com.github.mikephil.charting.data.BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (isInBoundsX(e, set)) {
                Transformer trans = mChart.getTransformer(set.getAxisDependency());

                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());

                if (high.getStackIndex() >= 0 && e == null) {
                    throw null;
                }
                float x = e.getX();
                // Fills mBarRect with the span from 0 to the entry's y, half a bar width either
                // side of x, in pixels.
                prepareBarHighlight(x, e.getY(), 0.0F, barData.getBarWidth() / 2f, trans);

                RectF bounds = mBarRect;
                high.setDraw(bounds.centerX(), bounds.top);

                RectF r = this.mBarRect;

                // Highlights always use the path, so with radius zero the clamped path is a plain
                // rectangle.
                canvas.drawPath(createRoundedRectPath(r.left, r.top, r.right, r.bottom, radius, radius, true), mHighlightPaint);
            }
        }
    }

    @Override
    public void drawDataSet(Canvas canvas, com.github.mikephil.charting.interfaces.datasets.IBarDataSet d, int i) {
        Transformer trans = mChart.getTransformer(d.getAxisDependency());

        mShadowPaint.setColor(d.getBarShadowColor());

        float phaseY = mAnimator.getPhaseY();
        float phaseX = mAnimator.getPhaseX();

        com.github.mikephil.charting.buffer.BarBuffer[] barBuffers = this.mBarBuffers;

        if (barBuffers == null) {
            return;
        }

        com.github.mikephil.charting.buffer.BarBuffer buffer = barBuffers[i];
        // Phases, width and inversion must be set before feed reads the entries;
        // pointValuesToPixel then rewrites the same array in pixels.
        buffer.setPhases(phaseX, phaseY);
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.setInverted(mChart.isInverted(d.getAxisDependency()));

        buffer.feed(d);

        trans.pointValuesToPixel(buffer.buffer);

        boolean isSingleColor = d.getColors().size() <= 1;

        if (isSingleColor) {
            mRenderPaint.setColor(d.getColor());
        }

        // Each bar takes four floats in buffer.buffer: left, top, right, bottom.
        for (int pos = 0; pos < buffer.buffer.length; pos += 4) {
            // Bars off the left edge are skipped; the first bar starting past the right edge ends
            // the loop, so later bars are not drawn.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[pos + 2]))
                continue;

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[pos]))
                break;

            if (mChart.isDrawBarShadowEnabled()) {
                if (radius > 0) {
                    // The shadow spans the full content height over the bar's x range.
                    canvas.drawPath(createRoundedRectPath(buffer.buffer[pos], mViewPortHandler.getContentRect().top, buffer.buffer[pos + 2], mViewPortHandler.getContentRect().bottom, radius, radius, true), mShadowPaint);
                } else {
                    canvas.drawRect(buffer.buffer[pos], mViewPortHandler.getContentRect().top, buffer.buffer[pos + 2], mViewPortHandler.getContentRect().bottom, mShadowPaint);
                }
            }

            if (!isSingleColor) {
                // pos / 4 is the bar index, so pos 8 takes the colour for bar 2.
                mRenderPaint.setColor(d.getColor(pos / 4));
            }
            if (radius > 0) {
                canvas.drawPath(createRoundedRectPath(buffer.buffer[pos], buffer.buffer[pos + 1], buffer.buffer[pos + 2], buffer.buffer[pos + 3], radius, radius, true), mRenderPaint);
            } else {
                canvas.drawRect(buffer.buffer[pos], buffer.buffer[pos + 1], buffer.buffer[pos + 2], buffer.buffer[pos + 3], mRenderPaint);
            }
        }
    }
}
