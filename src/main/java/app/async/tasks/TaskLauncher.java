package app.async.tasks;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.monitor.data.CoroutineUtils;

/**
 * Starts a coroutine block in a scope with the scope's own context.
 */
public final class TaskLauncher {
    private TaskLauncher() {
    }

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, Function2 block) {
        return CoroutineUtils.launch(scope, null, null, block, 3, null);
    }
}
