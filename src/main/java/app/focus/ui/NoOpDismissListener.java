/*
 * Shared dialog dismiss listener that does nothing when a dialog closes. The private constructor
 * and static initializer make INSTANCE the only object.
 */
package app.focus.ui;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE;

    private NoOpDismissListener() {
    }

    static {
        NoOpDismissListener instance = new NoOpDismissListener();
        INSTANCE = instance;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
