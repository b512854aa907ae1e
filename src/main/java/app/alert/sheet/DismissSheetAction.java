/*
 * Callback that dismisses the AlertBottomSheet passed to it, using dismissAllowingStateLoss so the
 * dismissal does not throw once the host has saved its state; one static instance is shared.
 */
package app.alert.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissSheetAction extends Lambda implements Function1 {
    public static final DismissSheetAction instance = new DismissSheetAction();

    public DismissSheetAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an AlertBottomSheet throws ClassCastException.
        AlertBottomSheet alertBottomSheet = (AlertBottomSheet) o;
        Intrinsics.checkNotNullParameter(alertBottomSheet, "it");
        alertBottomSheet.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
