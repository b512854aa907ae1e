package app.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An image button's word (its description) written under its image, inside the button, in the
 * small type of the words under the file explorer's bar buttons. Being part of the button, the
 * word shows and hides with it, and a tap on the word is a tap on the button.
 */
public final class ButtonWord extends Drawable {
    private final String word;
    private final Paint paint;
    private final Paint.FontMetricsInt metrics;

    private ButtonWord(ImageView button) {
        TextView type = new TextView(button.getContext());
        type.setTextSize(10);
        paint = new Paint(type.getPaint());
        paint.setColor(type.getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        metrics = paint.getFontMetricsInt();
        word = button.getContentDescription().toString();
    }

    /**
     * Writes the button's description under its image, widening the button to the word, with half
     * the word's height on each side, if need be. A button that has its word already is left as it is.
     */
    public static void writeUnder(ImageView button) {
        if (button.getForeground() instanceof ButtonWord) {
            return;
        }
        ButtonWord word = new ButtonWord(button);
        button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(),
                button.getPaddingBottom() + word.getIntrinsicHeight());
        button.setMinimumWidth(word.getIntrinsicWidth() + word.getIntrinsicHeight());
        button.setForegroundGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        button.setForeground(word);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(word));
    }

    @Override
    public int getIntrinsicHeight() {
        return metrics.bottom - metrics.top;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(word, getBounds().exactCenterX(), getBounds().top - metrics.top, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
