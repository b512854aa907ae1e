package app.ui.bluetooth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection of the activity once a context is available.
public class BluetoothListener implements OnContextAvailableListener {
    public final BluetoothBase owner;

    public BluetoothListener(BluetoothBase owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Fires on every context-available event; the owner's injected flag prevents injecting
        // more than once.
        owner.injectActivity();
    }
}
