/*
 * Supplies the initializer for NotifHandlerWorker's lazy disposables; invoke returns a new, empty
 * CompositeDisposable, and the lazy wrapper calls it only once per worker.
 */
package landatro.device.manager.work_manager;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the CompositeDisposable of NotifHandlerWorker lazily
public final class NotifDisposableFactory extends Lambda implements Function0 {
    public static final NotifDisposableFactory INSTANCE = new NotifDisposableFactory();

    public NotifDisposableFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CompositeDisposable();
    }
}
