/*
 * Handles a failed operation in UserAppsFragment. It hides the loader, shows a short toast, resets
 * and reapplies the selection state, and empties the static file lists held by DriveFragment and
 * SavedAppsFragment.
 */
package app.ui;

import android.widget.Toast;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {
    public final UserAppsFragment fragment;

    public ErrorConsumer(UserAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        fragment.hideLoader();
        Toast.makeText(fragment.getContext(), "Some error occurred", Toast.LENGTH_SHORT).show();
        fragment.clearSelection();
        fragment.applySelectionState();
        new DriveFragment();
        DriveFragment.driveFiles.clear();
        new SavedAppsFragment();
        SavedAppsFragment.archivedApps.clear();
    }
}
