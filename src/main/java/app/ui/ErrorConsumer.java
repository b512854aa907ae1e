package app.ui;

import android.widget.Toast;

import m.d.c0.c;

public class ErrorConsumer implements c {
    public final MyAppsFragment2 fragment;

    public ErrorConsumer(MyAppsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        fragment.hideLoader();
        Toast.makeText(fragment.getContext(), "Some error occurred", Toast.LENGTH_SHORT).show();
        fragment.clearSelection();
        fragment.updateSelectionState();
        new DriveFragment();
        DriveFragment.driveFiles.clear();
        new SavedAppsFragment();
        SavedAppsFragment.archivedApps.clear();
    }
}
