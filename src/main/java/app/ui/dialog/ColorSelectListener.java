/*
 * Closes the colour picker when a page is chosen and, if a result callback is set, passes it the
 * colour hex stored at that position.
 */
package app.ui.dialog;

import app.callback.ResultCallback;
import app.callback.PageSelectionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSelectListener implements PageSelectionListener {
    public final ColorPickerDialog dialog;

    public ColorSelectListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int pos) {
        this.dialog.dismiss();
        ColorPickerDialog colorPickerDialog = this.dialog;
        ResultCallback resultCallback = colorPickerDialog.getOnResult();
        if (resultCallback != null) {
            // pos must fall within the hex list, or List.get throws; a null entry fails the check
            // below.
            Object listColor = colorPickerDialog.getColorHexes().get(pos);
            Intrinsics.checkNotNullExpressionValue(listColor,"listColor[pos]");
            resultCallback.onResult(listColor);
        }
    }
}
