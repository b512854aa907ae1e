/*
 * Runs the block on Dispatchers.IO and suspends the caller until the block completes.
 */
package app.coroutine.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.launchInIO(callingAction: suspend CoroutineScope.() -> Unit) {

    withContext(Dispatchers.IO) {
        callingAction()
    }
}
