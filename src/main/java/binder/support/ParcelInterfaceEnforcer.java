package binder.support;

import android.os.Parcel;

/**
 * Checks that a binder transaction's parcel was written for the given interface.
 */
public final class ParcelInterfaceEnforcer {
    private ParcelInterfaceEnforcer() {
    }

    /** Throws SecurityException when data's interface token isn't descriptor. */
    public static void enforceInterface(Parcel data, String descriptor) {
        data.enforceInterface(descriptor);
    }
}
