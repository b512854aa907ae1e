package app.util;

import android.content.BroadcastReceiver;

/**
 * Common base class for the app's {@link BroadcastReceiver}s.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

}
