/*
 * Binder stub for the install-referrer service interface that checks each incoming call and passes
 * it to a for per-code handling.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class b extends Binder implements IInterface {
    public b() {
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    public boolean a(int code, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Binder itself handles codes above LAST_CALL_TRANSACTION; only ones it leaves unhandled
        // fall through to a.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the parcel names another interface.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return a(code, data, reply);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
