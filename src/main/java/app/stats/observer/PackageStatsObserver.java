/*
 * Defines a Binder-side listener for package storage statistics delivered across processes. Stub
 * registers the interface descriptor and unpacks incoming transactions into onPackageStats calls,
 * which a subclass implements. A transaction with code 1 carries an optional PackageStats and a
 * success flag, the query transaction returns the descriptor, and other codes fall back to
 * Binder's default handling.
 */
package app.stats.observer;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PackageStatsObserver extends IInterface {

    void onPackageStats(PackageStats packageStats, boolean succeeded) throws RemoteException;

    abstract class Stub extends Binder implements PackageStatsObserver {

        public Stub() {
            // The descriptor attached here must equal the one the sending side writes, or the
            // enforceInterface check in onTransact throws SecurityException.
            this.attachInterface(this, "android.content.pm.IPackageStatsObserver");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("android.content.pm.IPackageStatsObserver");
                    return true;
                case 1:
                    data.enforceInterface("android.content.pm.IPackageStatsObserver");
                    // Java evaluates the arguments left to right, so the presence int and the
                    // PackageStats are read before the success int, matching the order the sender
                    // writes them. A zero presence int yields null stats.
                    onPackageStats(data.readInt() != 0 ? PackageStats.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
