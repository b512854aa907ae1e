/*
 * Closes the dialog whichever button is pressed: both callbacks require a non-null DialogInterface
 * and then dismiss it. AppsOptionsFragment uses one for its info dialog.
 */
package landatro.device.manager.fragment;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import core.device.manager.dialog.DialogActionListener;

public final class DialogDismissListener implements DialogActionListener {

    @Override
    public void onPositiveClick(DialogInterface dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        dialogFragment.dismiss();
    }

    @Override
    public void onNegativeClick(DialogInterface dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        dialogFragment.dismiss();
    }
}
