/*
 * RxJava error handler that prints each throwable's stack trace; the constructor ignores its
 * fragment.
 */
package app.ui;

import io.reactivex.functions.Consumer;

public class ErrorLogConsumer implements Consumer<Throwable> {
    public ErrorLogConsumer(DriveFragment driveFragment) {

    }

    @Override
    public void accept(Throwable th) throws Exception {
        th.printStackTrace();
    }
}
