// Stand-in for PinLockView's IndicatorDots (one dot a PIN digit, filled as digits are entered), written from the app's calls.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorDots extends View {
    public interface IndicatorType {
        int FIXED = 0;
        int FILL = 1;
        int FILL_WITH_ANIMATION = 2;
    }

    private static final int DARK = 0xFF212121;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float diameter;
    private final float spacing;
    private int indicatorType = IndicatorType.FIXED;
    private int pinLength = 4;
    private int filled;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            pinLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "pinLength", 4);
        }
        float density = getResources().getDisplayMetrics().density;
        diameter = 14 * density;
        spacing = 16 * density;
        paint.setColor(DARK);
        paint.setStrokeWidth(density);
    }

    public void setIndicatorType(int type) {
        indicatorType = type;
        invalidate();
    }

    public int getIndicatorType() {
        return indicatorType;
    }

    public void setPinLength(int length) {
        pinLength = length;
        requestLayout();
        invalidate();
    }

    /** Shows the count of digits entered so far. */
    void updateDot(int length) {
        filled = length;
        invalidate();
    }

    /** One row of pinLength dots. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pinLength * diameter + (pinLength - 1) * spacing + paint.getStrokeWidth());
        int height = (int) Math.ceil(diameter + paint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int shown = indicatorType == IndicatorType.FIXED ? pinLength : Math.max(filled, 0);
        if (indicatorType != IndicatorType.FIXED && shown == 0) return;
        float row = shown * diameter + (shown - 1) * spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - row) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < shown; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + diameter / 2f + i * (diameter + spacing), y, diameter / 2f, paint);
        }
    }
}
