package async.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers for background work started from services and screens: database and file work
 * runs on the IO pool; routines switch to Main themselves for UI.
 */
public final class DispatcherProvider {
    /** Dispatcher that background routines are launched on. */
    public static final CoroutineDispatcher launchDispatcher = Dispatchers.getIO();

    private DispatcherProvider() {
    }

    /** Dispatcher of a service's own coroutine scope. */
    public static CoroutineDispatcher scopeDispatcher() {
        return Dispatchers.getIO();
    }
}
