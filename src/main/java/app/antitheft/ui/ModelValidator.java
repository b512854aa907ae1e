/*
 * Listener for feature-card events that only rejects a null model. Setting or toggling a non-null
 * model has no further effect here.
 */
package app.antitheft.ui;

import app.files.listeners.OnValueChangedListener;
import app.model.AntiPickPocketOptionsModel;

import kotlin.jvm.internal.Intrinsics;

public final class ModelValidator implements OnValueChangedListener<AntiPickPocketOptionsModel> {

    @Override
    public void onValueSet(AntiPickPocketOptionsModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public void onValueToggled(AntiPickPocketOptionsModel model, boolean isToggled) {
        Intrinsics.checkNotNullParameter(model, "model");

    }
}
