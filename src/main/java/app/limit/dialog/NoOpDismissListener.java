/*
 * Singleton dismiss listener whose callback does nothing. The private constructor keeps INSTANCE
 * as the only copy.
 */
package app.limit.dialog;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    private NoOpDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
