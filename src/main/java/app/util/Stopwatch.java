/*
 * Holds a start time and a running flag, and prints the elapsed time as hours:minutes:seconds
 * followed by the total milliseconds, or 0:0:0.0 when stopped.
 */
package app.util;

public class Stopwatch {
	public long startTime = 0;
	public boolean running = false;

	public Listener listener;

	public interface Listener {
		void onTick(long elapsedTime, long interval);
	}

	@Override
	public String toString() {
		// Fields are not zero-padded, and the last part is the whole elapsed milliseconds, so
		// 3723500 ms prints 1:2:3.3723500.
		return
				(running ? (System.currentTimeMillis() - startTime) / 1000 / 60 / 60 : 0)
						+ ":" + (running ? (System.currentTimeMillis() - startTime) / 1000 / 60 % 60 : 0)
						+ ":" + (running ? (System.currentTimeMillis() - startTime) / 1000 % 60 : 0)
						+ "." + (running ? (System.currentTimeMillis() - startTime) : 0)
				;
	}
}
