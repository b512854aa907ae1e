/*
 * Runs the block on Dispatchers.Main and suspends the caller until the block completes.
 */
package app.coroutine.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.launchInMain(callingAction: suspend CoroutineScope.() -> Unit) {

    withContext(Dispatchers.Main) {
        callingAction()
    }
}
