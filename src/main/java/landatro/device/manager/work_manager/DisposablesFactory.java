/*
 * Supplies a new RxJava CompositeDisposable on each invocation, acting as a zero-argument Kotlin
 * function that can feed lazy initialization.
 */
package landatro.device.manager.work_manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.CompositeDisposable;

public final class DisposablesFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
	public static final DisposablesFactory INSTANCE = new DisposablesFactory();

	public DisposablesFactory() {
		// Arity zero matches Function0, whose invoke takes no arguments.
		super(0);
	}

	@Override
	public CompositeDisposable invoke() {
		return new CompositeDisposable();
	}
}
