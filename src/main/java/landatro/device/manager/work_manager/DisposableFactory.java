/*
 * Supplies the initializer that LazyKt.lazy runs for Every30DaysWorker's disposables; each invoke
 * builds a new, empty CompositeDisposable, and the lazy wrapper calls it only once per worker.
 */
package landatro.device.manager.work_manager;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the CompositeDisposable of Every30DaysWorker lazily
public final class DisposableFactory extends Lambda implements Function0 {
	public static final DisposableFactory INSTANCE = new DisposableFactory();

	public DisposableFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return new CompositeDisposable();
	}
}
