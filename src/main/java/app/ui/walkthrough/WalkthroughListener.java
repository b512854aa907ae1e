package app.ui.walkthrough;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection of the activity once a context is available.
public class WalkthroughListener implements OnContextAvailableListener {
    public final WalkthroughBase owner;

    public WalkthroughListener(WalkthroughBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Fires on every context-available event; the owner's injected flag prevents injecting
        // more than once.
        owner.injectActivity();
    }
}
