package app.core.main.util

/**
 * A running recording timer: when it started, whether it still runs, and who is told the
 * elapsed minutes and seconds each second.
 */
class TimerState {
    var startTime: Long = 0L
    var isRunning: Boolean = false
    var listener: Listener? = null

    fun interface Listener {
        fun onTick(minutes: Long, seconds: Long)
    }
}
