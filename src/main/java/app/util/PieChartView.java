/*
 * Draws a pie-style chart in which every entry gets the same wedge angle, and an entry's value
 * only sets how far its wedge reaches out from the centre. Each wedge carries a label on a ring
 * near the centre, and a sub-label with a coloured dot just past the wedge's outer edge. A disc
 * filled with Color.WHITE, holding the centre text, is drawn last and covers the middle. The
 * entries, centre text and loading flag are fixed at construction, and in loading mode every paint
 * gets a blur mask of shadowRadius. onDraw advances startAngle wedge by wedge and restores it at
 * the end, so the stored value always marks where the first wedge begins.
 */
package app.util;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.ColorInt;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;

import java.util.ArrayList;

public final class PieChartView extends View {
    /**
     * The getter returns this same list, so entries a caller adds or changes appear on the next
     * draw; the view does not invalidate itself when that happens.
     */
    public final ArrayList<PieEntry> listEntry;
    public final String centerText;
    public final boolean inLoadingMode;
    public final float shadowRadius;
    /**
     * In degrees, using Canvas arc angles: 0 points right and positive values turn clockwise.
     */
    public float startAngle;
    /**
     * onDraw never reads cx or cy; it takes the centre from the view's current width and height.
     */
    public int cx;
    public int cy;
    /**
     * Recomputed as width / 10 at the start of every non-empty draw, for example 108 for a 1080 px
     * wide view.
     */
    public int centerCircleRadius;

    /**
     * Sums the int values as a float. An empty list gives 0, and onDraw calls this once per wedge.
     */
    private float getTotal() {
        float total = 0.0F;
        for (final Object value : (ArrayList) this.listEntry) {
            total += ((PieEntry) value).value;
        }

        return total;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no entries nothing is drawn at all, not even the centre disc or its text.
        if (this.listEntry.size() > 0) {
            this.centerCircleRadius = this.getWidth() / 10;
            int centerX = this.getWidth() / 2;
            int centerY = this.getHeight() / 2;
            // Integer division: 7 entries give 51 degrees each, 357 in all. Every wedge gets this
            // same sweep, whatever its value.
            float sweepValue = (float) (360 / this.listEntry.size());
            if (this.listEntry.size() > 0) {
                int size = this.listEntry.size();
                float firstAngle = this.startAngle;

                for (int i = 0; i < size; i++) {
                    // Base radius shared by all wedges, 20% of the width; the value-dependent part
                    // is added on top of it.
                    float pieceSize = ((float) this.getWidth() * 0.2F);
                    float v = (float) this.listEntry.get(i).value;
                    float maxValue = this.getTotal();
                    // Share times 900, capped at 0.16 of the width (170 px on a 1080 px screen), so
                    // wedge and labels stay inside the view. A zero total yields NaN or infinity,
                    // which the negated test also caps.
                    float sliceSize = v / maxValue * 360 * 2.5f;
                    if (!(sliceSize < this.getWidth() * 0.16F)) {
                        sliceSize = this.getWidth() * 0.16F;
                    }
                    // With a 1000 px width, a 10% share gives 90 px (below the 160 px cap), so the
                    // radius is 290. A 25% share gives 225, which is capped to 160, so the radius
                    // is 360, the largest possible at 0.36 of the width.
                    float radius = pieceSize + sliceSize;
                    PieEntry sliceEntry = this.listEntry.get(i);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.RED);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0);
                    paint.setStyle(Paint.Style.FILL);
                    float centerCircleRadius = (float) this.centerCircleRadius;
                    RectF oval = new RectF((float) centerX - radius, (float) centerY - radius, (float) centerX + radius, (float) centerY + radius);
                    paint.setColor(sliceEntry.color);
                    paint.setStyle(Paint.Style.FILL);
                    if (this.inLoadingMode) {
                        paint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
                    }

                    // useCenter true fills a sector from the centre out to this wedge's own
                    // radius.
                    canvas.drawArc(oval, this.startAngle, sweepValue, true, paint);
                    PieEntry labelEntry = this.listEntry.get(i);
                    // Midpoint of the wedge, start + sweep / 2, converted to radians; a start of 0
                    // with a sweep of 90 gives 45 degrees, π/4.
                    double angle = (this.startAngle * 2 + sweepValue) / 2 * Math.PI / 180;
                    float margin = (float) 25 * this.getResources().getDisplayMetrics().density;
                    // Labels sit on a fixed ring 25 dp outside the centre disc, whatever the
                    // wedge's radius.
                    float textRadius = centerCircleRadius + margin;
                    double x = Math.cos(angle) * textRadius + (double) centerX;
                    double y = Math.sin(angle) * textRadius + (double) centerY;
                    TextPaint textPaint = new TextPaint();
                    textPaint.setAntiAlias(true);
                    textPaint.setTextSize(10.0F * this.getResources().getDisplayMetrics().density);
                    textPaint.setColor(-1);
                    if (this.inLoadingMode) {
                        textPaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
                    }

                    String measuredLabel = labelEntry.label;
                    if (measuredLabel == null) {
                        measuredLabel = "";
                    }

                    // Subtracting half the measured width centres the label horizontally on its
                    // ring point; y is the text baseline.
                    float halfLabelWidth = textPaint.measureText(measuredLabel) / (float) 2;
                    String labelText = labelEntry.label;
                    if (labelText == null) {
                        labelText = "";
                    }

                    canvas.drawText(labelText, (float) x - halfLabelWidth, (float) y, textPaint);
                    PieEntry subLabelEntry = this.listEntry.get(i);
                    TextPaint subLabelPaint = new TextPaint();
                    subLabelPaint.setAntiAlias(true);
                    subLabelPaint.setTextSize(10.0F * this.getResources().getDisplayMetrics().density);
                    subLabelPaint.setColor(AppUtils.getAttrColor(this.getContext(), R.attr.colorOnSurface));
                    Rect bounds = new Rect();
                    String boundsText = subLabelEntry.subLabel;
                    if (boundsText == null) {
                        boundsText = "";
                    }

                    String rawSubLabel = subLabelEntry.subLabel;
                    // A null sub-label is measured as an empty string with length 0, so its width
                    // is 0.
                    subLabelPaint.getTextBounds(boundsText, 0, rawSubLabel == null ? 0 : rawSubLabel.length(), bounds);
                    double labelAngle = (this.startAngle * 2 + sweepValue) / 2 * Math.PI / 180;
                    int labelWidth = bounds.width();
                    // The sub-label ring lies one disc radius beyond this wedge's outer edge, so
                    // the text stays outside the coloured area.
                    float labelRadius = centerCircleRadius + radius;
                    // Labels on the left half are pushed out by half their width
                    float normalisedStart = ((this.startAngle % 360.0F) + 360.0F) % 360.0F;
                    // The test uses the wedge's start, not its midpoint. Java's % keeps the sign,
                    // so -120 becomes -120 + 360 = 240, which lies in (90, 270), and the label is
                    // pushed out.
                    if (normalisedStart > 90.0F && normalisedStart < 270.0F) {
                        // Integer halving: a 45 px wide label moves out by 22 px.
                        labelRadius += (float) (labelWidth / 2);
                    }
                    double labelX = Math.cos(labelAngle) * labelRadius + (double) centerX;
                    double labelY = Math.sin(labelAngle) * labelRadius + (double) centerY;
                    if (this.inLoadingMode) {
                        subLabelPaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
                    }

                    String subLabelText = "";
                    if (subLabelEntry.subLabel != null) {
                        subLabelText = subLabelEntry.subLabel;
                    }

                    // drawText takes labelX as the text's left edge, so the sub-label extends to
                    // the right of its ring point.
                    canvas.drawText(subLabelText, (float) labelX, (float) labelY, (Paint) subLabelPaint);
                    Paint dotPaint = new Paint();
                    dotPaint.setStyle(Paint.Style.FILL);
                    dotPaint.setColor(subLabelEntry.color);
                    dotPaint.setAntiAlias(true);

                    if (this.inLoadingMode) {
                        dotPaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
                    }

                    // The dot is centred under the middle of the sub-label, 10 dp below its
                    // baseline, with a fixed 8 px radius.
                    canvas.drawCircle((float) labelX + labelWidth / 2, (float) labelY + 10.0f * this.getResources().getDisplayMetrics().density, 8.0F, dotPaint);
                    // The next wedge begins where this one ended.
                    this.startAngle += sweepValue;
                }
                // Put back, so each redraw begins at the same angle.
                this.startAngle = firstAngle;
            }

            // Drawn after every wedge, so it covers their inner parts and any near-centre label
            // that falls within its radius.
            Paint circlePaint = new Paint();
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(Color.WHITE);
            circlePaint.setAntiAlias(true);
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setStrokeJoin(Paint.Join.ROUND);
            circlePaint.setStrokeCap(Paint.Cap.ROUND);

            if (this.inLoadingMode) {
                circlePaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
            } else {
                // The shadow layer is used only outside loading mode; in loading mode the blur
                // mask is used instead.
                circlePaint.setShadowLayer(12.0F, 0.0F, 0.0F, -12303292);
            }

            canvas.drawCircle((float) centerX, (float) centerY, (float) this.centerCircleRadius, circlePaint);
            TextPaint centerTextPaint = new TextPaint();
            centerTextPaint.setAntiAlias(true);
            float textSize = 10.0f * this.getResources().getDisplayMetrics().density;
            centerTextPaint.setTextSize(textSize);
            centerTextPaint.setColor(AppUtils.getAttrColor(this.getContext(), R.attr.colorOnSurface));
            centerTextPaint.setTextAlign(Paint.Align.CENTER);
            // Only the pre-API-23 branch below uses this width.
            float textWidth = centerTextPaint.measureText(this.centerText);
            if (this.inLoadingMode) {
                centerTextPaint.setMaskFilter(new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Centre text containing ", " becomes two or more lines, so it is moved up by one
                // text size to stay near the disc centre. For example, "12 GB, Used" is drawn 10
                // dp higher.
                boolean adjustSpacer = kotlin.text.StringsKt.contains(this.centerText, ", ", false);

                float offsetY = adjustSpacer ? textSize : 0.0F;

                // Properly format text for newline
                String finalText = kotlin.text.StringsKt.replace(this.centerText, ", ", "\n", false);
                // Lines wrap at the disc's diameter, and the layout is drawn from an origin moved
                // to the disc centre.
                StaticLayout textLayout = StaticLayout.Builder.obtain(finalText, 0, finalText.length(), centerTextPaint, this.centerCircleRadius * 2).build();
                // Draw text in the circle
                canvas.save();
                canvas.translate((float) centerX, (float) centerY - offsetY);
                textLayout.draw(canvas);
                // Restoring the canvas drops the translation so it does not carry into any drawing
                // that follows on this canvas.
                canvas.restore();

            } else {
                // Below API 23, the ", " split does not happen and the text is drawn as one line,
                // with its baseline half a text size below the centre.
                float totalTextHeight = textSize / (float) 2;
                canvas.drawText(this.centerText, (float) centerX - textWidth / (float) 2, (float) centerY + totalTextHeight, (Paint) centerTextPaint);
            }
        }

    }

    public PieChartView(Context context, String centerText, ArrayList<PieEntry> listEntry, boolean inLoadingMode) {
        super(context);
        this.centerText = centerText;
        this.listEntry = listEntry;
        this.inLoadingMode = inLoadingMode;
        // A fixed blur radius, used for every mask filter in loading mode.
        this.shadowRadius = 7.0F;
        this.setFocusable(true);
    }

    public final float getSHADOW_RADIUS() {
        return this.shadowRadius;
    }

    public final int getCENTER_CIRCLE_RADIUS() {
        return this.centerCircleRadius;
    }

    /**
     * onDraw overwrites this value with width / 10 whenever it draws entries, so a value set here
     * lasts only until the next such draw.
     */
    public final void setCENTER_CIRCLE_RADIUS(int radius) {
        this.centerCircleRadius = radius;
    }

    public final float getStart() {
        return this.startAngle;
    }

    /**
     * Sets where the first wedge begins on the next draw; the view is not redrawn by this call.
     */
    public final void setStart(float start) {
        this.startAngle = start;
    }

    public final int getCx() {
        return this.cx;
    }

    public final void setCx(int cx) {
        this.cx = cx;
    }

    public final int getCy() {
        return this.cy;
    }

    public final void setCy(int cy) {
        this.cy = cy;
    }

    public final String getCenterText() {
        return this.centerText;
    }

    public final ArrayList<PieEntry> getListEntry() {
        return this.listEntry;
    }

    public final boolean getInLoadingMode() {
        return this.inLoadingMode;
    }

    /**
     * Only an entry's share of the total matters, and it sets the wedge's reach, not its angle. A
     * null label or subLabel is drawn as empty text.
     */
    public static final class PieEntry {
        public String label;
        public int value;
        public String subLabel;
        public int color;

        public PieEntry(String label, int value, String subLabel, @ColorInt int color) {
            this.label = label;
            this.value = value;
            this.subLabel = subLabel;
            this.color = color;
        }
    }

}
