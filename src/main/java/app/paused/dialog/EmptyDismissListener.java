/*
 * Shared dialog dismiss listener that does nothing; the private constructor leaves instance as the
 * only object of this class.
 */
package app.paused.dialog;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    public static final EmptyDismissListener instance = new EmptyDismissListener();

    private EmptyDismissListener() {}

    @Override
    public final void onDismiss(DialogInterface dialog) {

    }
}
