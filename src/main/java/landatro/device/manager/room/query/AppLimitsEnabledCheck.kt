package landatro.device.manager.room.query

import landatro.device.manager.room.digital_wellbeing.DigitalWellbeingDatabase

/**
 * True when at least one app has a usage time limit set. Blocking read: call it off the main
 * thread.
 */
fun AppLimitsEnabledCheck(database: DigitalWellbeingDatabase): Boolean {
    database.query("SELECT COUNT(*) FROM time_limits", null).use { cursor ->
        return cursor.moveToFirst() && cursor.getInt(0) > 0
    }
}
