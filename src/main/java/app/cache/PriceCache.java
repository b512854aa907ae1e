/*
 * Holds a process-wide BehaviorSubject that shares the latest Double price value with subscribers.
 */
package app.cache;

public final class PriceCache {
	
	public static final PriceCache instance = null;

	public static io.reactivex.subjects.BehaviorSubject<Double> prices = io.reactivex.subjects.BehaviorSubject.create();
}
