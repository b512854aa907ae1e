/*
 * Default negative-button callback that present$default substitutes when mask bit 32 is set, which
 * happens when the static present receives a null onNegativeClicked. It dismisses the sheet,
 * allowing state loss.
 */
package app.alert.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NegativeDismissAction extends Lambda implements Function1 {
    public static final NegativeDismissAction instance = new NegativeDismissAction();

    public NegativeDismissAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        AlertBottomSheet alertBottomSheet = (AlertBottomSheet) o;
        Intrinsics.checkNotNullParameter(alertBottomSheet, "it");
        alertBottomSheet.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
