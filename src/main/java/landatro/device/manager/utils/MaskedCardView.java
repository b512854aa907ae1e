/*
 * Material card view that clips its own drawing to the outline of the card's shape. onSizeChanged
 * turns the shape model, read from the card style attributes, into a Path sized to the view.
 * onDraw then clips the canvas to that Path before the card draws. The two methods share clipPath
 * and bounds.
 */
package landatro.device.manager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import landatro.device.manager.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class MaskedCardView extends MaterialCardView {
    public final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
    public final Path clipPath = new Path();
    public final ShapeAppearanceModel shapeModel;
    public final RectF bounds;

    public MaskedCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.materialCardViewStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        ShapeAppearanceModel build = ShapeAppearanceModel.builder(context, attributeSet, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView).build();
        Intrinsics.checkNotNullExpressionValue(build, "builder(\n            con…ts_CardView\n    ).build()");
        this.shapeModel = build;
        // Only right and bottom are ever updated, so the rectangle always starts at the view's
        // origin.
        this.bounds = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        RectF rectF = this.bounds;
        rectF.right = (float) w;
        rectF.bottom = (float) h;
        // Scale 1.0 keeps corner sizes as styled. For example, a 300 by 200 view gets a path
        // covering (0,0) to (300,200) with the shape's corners.
        this.pathProvider.calculatePath(this.shapeModel, 1.0f, rectF, this.clipPath);
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
