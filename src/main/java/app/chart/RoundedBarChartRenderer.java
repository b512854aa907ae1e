package app.chart;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import g.j.d.a.g.c;
import g.j.d.a.m.g_2;
import g.j.d.a.m.j_2;

/**
 * Bar renderer that draws bars, bar shadows and highlights with rounded top corners.
 */
public class RoundedBarChartRenderer extends g.j.d.a.l.b {

    public float radius = 5;

    public RoundedBarChartRenderer(g.j.d.a.h.a.a dataProvider, g.j.d.a.a.a animator, j_2 viewPortHandler) {
        super(dataProvider, animator, viewPortHandler);
    }

    /**
     * Traces the outline anticlockwise from just below the top-right corner. Radii are clamped to
     * between 0 and half the width or height, so radius 5 on a bar 6 wide becomes 3. When
     * roundBottom is true the bottom corners are square; otherwise they get arcs too.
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

        path.moveTo(right, top + yRadius);
        path.arcTo(right - 2 * xRadius, top, right, top + 2 * yRadius, 0, -90, false);
        path.rLineTo(-widthMinusCorners, 0);
        path.arcTo(left, top, left + 2 * xRadius, top + 2 * yRadius, 270, -90, false);
        path.rLineTo(0, heightMinusCorners);

        if (roundBottom) {
            path.rLineTo(0, yRadius);
            path.rLineTo(width, 0);
            path.rLineTo(0, -yRadius);
        } else {
            path.arcTo(left, bottom - 2 * yRadius, left + 2 * xRadius, bottom, 180, -90, false);
            path.rLineTo(widthMinusCorners, 0);
            path.arcTo(right - 2 * xRadius, bottom - 2 * yRadius, right, bottom, 90, -90, false);
        }
        // Both branches end on the right edge yRadius above the bottom, so this climbs back to the
        // start point.
        path.rLineTo(0, -heightMinusCorners);
        path.close();

        return path;
    }


    @Override
    public void d(Canvas canvas, c[] indices) {
        g.j.d.a.e.a barData = g_4.getBarData();

        for (c high : indices) {
            g.j.d.a.h.b.a set = barData.b(high.f);

            if (set == null || !set.z0())
                continue;

            g.j.d.a.e.c e = set.T(high.a_4, high.b);
            if (h(e, set)) {
                g_2 trans = g_4.a(set.G());

                d.setColor(set.u0());
                d.setAlpha(set.p0());

                if (high.g_4 >= 0 && e == null) {
                    throw null;
                }
                float x = e.a_4;
                l(e.d, x, 0.0F, barData.j / 2f, trans);

                RectF bounds = h;

                float x2 = bounds.centerX();
                float y2 = bounds.top;

                // The highlight anchor is the top centre of the bar bounds.
                high.i = x2;
                high.j = y2;

                RectF r = this.h;

                canvas.drawPath(createRoundedRectPath(r.left, r.top, r.right, r.bottom, radius, radius, true), d);
            }
        }
    }

    @Override
    public void j(Canvas canvas, g.j.d.a.h.b.a d, int i) {
        g_2 trans = g_4.a(d.G());

        j.setColor(d.h0());

        float phaseY = b.b;
        float phaseX = b.c;

        g.j.d.a.b.a[] barBuffers = this.i;

        if (barBuffers == null) {
            return;
        }

        g.j.d.a.b.a buffer = barBuffers[i];
        buffer.c = phaseX;
        buffer.d = phaseY;
        buffer.g = g_4.getBarData().j;
        buffer.f = g_4.c(d.G());

        buffer.b(d);

        trans.f(buffer.b);

        boolean isSingleColor = d.x().size() <= 1;

        // With one colour the paint is set once; otherwise each bar sets it from its index pos/4,
        // e.g. pos 8 is bar 2.
        if (isSingleColor) {
            c.setColor(d.I());
        }

        // Each bar takes four floats in buffer.b: left, top, right, bottom.
        for (int pos = 0; pos < buffer.b.length; pos += 4) {
            // A failed first check skips only this bar; a failed second check ends drawing for
            // every later bar.
            if (!a_4.f(buffer.b[pos + 2]))
                continue;

            if (!a_4.g(buffer.b[pos]))
                break;

            // The shadow spans the top to bottom of a_4.b and is drawn before the bar so the bar
            // covers it.
            if (g_4.d()) {
                if (radius > 0) {
                    canvas.drawPath(createRoundedRectPath(buffer.b[pos], a_4.b.top, buffer.b[pos + 2], a_4.b.bottom, radius, radius, true), j);
                } else {
                    canvas.drawRect(buffer.b[pos], a_4.b.top, buffer.b[pos + 2], a_4.b.bottom, j);
                }
            }

            if (!isSingleColor) {
                c.setColor(d.f0(pos / 4));
            }
            // A radius of 0 or less draws plain rectangles here; the highlight always goes through
            // the path.
            if (radius > 0) {
                canvas.drawPath(createRoundedRectPath(buffer.b[pos], buffer.b[pos + 1], buffer.b[pos + 2], buffer.b[pos + 3], radius, radius, true), c);
            } else {
                canvas.drawRect(buffer.b[pos], buffer.b[pos + 1], buffer.b[pos + 2], buffer.b[pos + 3], c);
            }
        }
    }
}
