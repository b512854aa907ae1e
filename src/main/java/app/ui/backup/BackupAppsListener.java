package app.ui.backup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection of the activity once a context is available.
public class BackupAppsListener implements OnContextAvailableListener {

    public final BackupAppsBase owner;

    public BackupAppsListener(BackupAppsBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Fires on every context-available event; the owner's injected flag prevents injecting
        // more than once.
        owner.injectActivity();
    }
}
