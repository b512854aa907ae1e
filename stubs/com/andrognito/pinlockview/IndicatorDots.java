// Stand-in for PinLockView's IndicatorDots (one dot a PIN digit, filled as digits are entered), written from the app's calls.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorDots extends View {
    public interface IndicatorType {
        int FIXED = 0;
        int FILL = 1;
        int FILL_WITH_ANIMATION = 2;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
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
        invalidate();
    }

    /** Shows the count of digits entered so far. */
    void updateDot(int length) {
        filled = length;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int shown = indicatorType == IndicatorType.FIXED ? pinLength : Math.max(filled, 0);
        if (indicatorType != IndicatorType.FIXED && shown == 0) return;
        float step = getWidth() / (float) Math.max(pinLength, 1);
        float r = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < shown; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, r, paint);
        }
    }
}
