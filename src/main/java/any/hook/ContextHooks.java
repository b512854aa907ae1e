package any.hook;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Service binding from a context.
 */
public final class ContextHooks {
    private ContextHooks() {
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }
}
