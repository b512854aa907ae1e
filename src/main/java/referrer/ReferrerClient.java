/*
 * Starts a callback-reported connection; fetching referrer details may throw RemoteException.
 */
package referrer;

import android.os.RemoteException;

public abstract class ReferrerClient {
    public abstract void startConnection(ReferrerCallback listener);

    public abstract ReferrerDetails getReferrerDetails() throws RemoteException;
}
