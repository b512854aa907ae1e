package app.ui.volume;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection of the activity once a context is available.
public class VolumeUpListener implements OnContextAvailableListener {
    public final VolumeUpBase owner;

    public VolumeUpListener(VolumeUpBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Runs on each context-available event; the owner's injected flag keeps injection to one
        // pass.
        owner.injectActivity();
    }
}
