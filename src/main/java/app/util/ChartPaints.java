package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.HashMap;

/**
 * Size and paints of the picture of a lock pattern that the forgot-password mail carries: a 3x3 grid
 * of numbered dots, cellSize apart, with a margin of one cell on every side, joined by lines in the
 * order the pattern was drawn. The caller fills positions with the centre of each digit.
 */
public final class ChartPaints {

    /** Centre of one dot of the grid. */
    public static final class Position {
        public final float x;
        public final float y;

        public Position(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public final Context context;
    public final float cellSize = 100f;
    public final float circleRadius = 24f;
    /** Three cells plus a margin of one cell on either side, in pixels. */
    public final int width = (int) (cellSize * 4);
    public final int height = (int) (cellSize * 4);
    /** Digit ("0".."8") to the centre of its dot. */
    public final HashMap<String, Position> positions = new HashMap<>();

    private Paint linePaint;
    private Paint textPaint;
    private Paint circlePaint;

    public ChartPaints(Context context) {
        this.context = context;
    }

    public Paint getLinePaint() {
        if (linePaint == null) {
            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(Color.parseColor("#1E88E5"));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setStrokeWidth(12f);
        }
        return linePaint;
    }

    public Paint getTextPaint() {
        if (textPaint == null) {
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(28f);
        }
        return textPaint;
    }

    public Paint getCirclePaint() {
        if (circlePaint == null) {
            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setColor(Color.parseColor("#424242"));
            circlePaint.setStyle(Paint.Style.FILL);
        }
        return circlePaint;
    }
}
