package app.drive.download;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the host activity as soon as its context becomes available.
public class ActivityContextListener implements OnContextAvailableListener {
    public final ImportDriveContactsBase owner;

    public ActivityContextListener(ImportDriveContactsBase importDriveContactsBase) {
        this.owner = importDriveContactsBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Repeat calls are harmless because injectActivity() injects only once per activity.
        owner.injectActivity();
    }
}
