/*
 * Base Binder for a service interface named at construction; onTransact screens each incoming
 * transaction and passes the rest to dispatchTransaction, which returns false here, so a call
 * reports unhandled unless that method is overridden.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa extends Binder implements IInterface {
    public static zac zaa;

    public zaa(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handleResult = false;
        // System codes go to Binder first; user codes must carry this binder's descriptor, or
        // enforceInterface throws before dispatch.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            handleResult = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handleResult) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
