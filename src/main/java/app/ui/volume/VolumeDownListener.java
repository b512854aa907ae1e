package app.ui.volume;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection of the activity once a context is available.
public class VolumeDownListener implements OnContextAvailableListener {
    public final VolumeDownBase owner;

    public VolumeDownListener(VolumeDownBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Fires on every context-available event; the owner's injected flag prevents injecting
        // more than once.
        owner.injectActivity();
    }
}
