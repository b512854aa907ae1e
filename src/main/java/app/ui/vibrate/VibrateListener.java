package app.ui.vibrate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection of the activity once a context is available.
public class VibrateListener implements OnContextAvailableListener {
    public final VibrateTestBase owner;

    public VibrateListener(VibrateTestBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Runs on every context-available event; the owner's injected flag keeps injection to a
        // single pass.
        owner.injectActivity();
    }
}
