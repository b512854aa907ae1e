package app.core.main.util

import android.os.Handler
import android.os.Looper

/**
 * Reports the elapsed time of state once a second for as long as it runs.
 */
class TimerTicker(private val state: TimerState) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        if (!state.isRunning) return
        val elapsedSeconds = (System.currentTimeMillis() - state.startTime) / 1000L
        state.listener?.onTick(elapsedSeconds / 60L, elapsedSeconds % 60L)
        handler.postDelayed(this, 1000L)
    }
}
