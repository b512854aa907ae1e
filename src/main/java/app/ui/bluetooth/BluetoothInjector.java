package app.ui.bluetooth;

import landatro.device.manager.ui.bluetooth.BluetoothActivity;

/**
 * Declares the single method that takes a BluetoothActivity for injection.
 */
public interface BluetoothInjector {
    void injectBluetooth(BluetoothActivity activity);
}
