/*
 * Stateless callback, shared through INSTANCE, that dismisses the bottom sheet it receives and
 * returns Unit. A null sheet throws before dismiss is reached.
 */
package app.tools.antitheft;

import app.alert.sheet.AlertBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BottomSheetDismissFunction extends Lambda<Unit> implements Function1<AlertBottomSheet, Unit> {
    public static final BottomSheetDismissFunction INSTANCE = new BottomSheetDismissFunction();

    public BottomSheetDismissFunction() {
        super(1);
    }
    @Override
    public Unit invoke(AlertBottomSheet it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.dismiss();
        return Unit.INSTANCE;
    }
}
