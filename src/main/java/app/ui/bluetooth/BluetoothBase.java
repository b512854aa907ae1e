/*
 * Hooks injection into the activity's context callback: the constructor registers a
 * BluetoothListener, and its injectActivity call injects only the first time.
 */
package app.ui.bluetooth;

import landatro.device.manager.ui.bluetooth.BluetoothActivity;

import app.async.tasks.BaseActivity;

public abstract class BluetoothBase extends BaseActivity {

    /**
     * Set before the inject call; the runtime object must be a BluetoothActivity.
     */
    public boolean injected = false;

    public BluetoothBase() {
        addOnContextAvailableListener(new BluetoothListener(this));
    }

    // Injects the activity through the generated component only once.
    @Override
    public void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((BluetoothInjector) generatedComponent()).injectBluetooth((BluetoothActivity) this);
        }
    }
}
