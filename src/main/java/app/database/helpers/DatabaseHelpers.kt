package app.database.helpers

import kotlinx.coroutines.Dispatchers
import landatro.device.manager.room.main.MyDatabase
import kotlin.coroutines.CoroutineContext

/**
 * Stores the result of hardware test [id] ("1" or "2", as the test screens pass it) and returns the
 * context the screen continues on, the main thread. Runs the write on the calling thread, so call
 * it off the main thread.
 */
fun insertIntoDatabase(database: MyDatabase, id: Int, status: String): CoroutineContext {
    database.hardwareTestDao().updateTestResult(id, status)
    return Dispatchers.Main
}
