/*
 * Closes the dialog on any button, then runs an optional view click listener; the button index is
 * ignored.
 */
package app.ui.dialog2;

import android.content.DialogInterface;
import android.view.View;

public final class DismissAndDelegateListener implements DialogInterface.OnClickListener {
    public final View.OnClickListener listener;

    public DismissAndDelegateListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final View.OnClickListener ls = this.listener;
        dialog.dismiss();
        // The field was read into a local before the dismiss. The listener gets a null view, and a
        // null listener means the click only closes the dialog.
        if (ls != null) ls.onClick(null);
    }
}
