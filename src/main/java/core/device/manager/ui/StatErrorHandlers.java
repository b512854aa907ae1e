package core.device.manager.ui;

import io.reactivex.functions.Consumer;

/**
 * Error handlers of the five counter streams of AppsOptionsFragment: a failed count is printed and
 * the counter keeps its last value.
 */
public final class StatErrorHandlers implements Consumer<Throwable> {
    public static final StatErrorHandlers FIRST = new StatErrorHandlers("risky apps");
    public static final StatErrorHandlers SECOND = new StatErrorHandlers("permissions");
    public static final StatErrorHandlers THIRD = new StatErrorHandlers("user apps");
    public static final StatErrorHandlers FOURTH = new StatErrorHandlers("system apps");
    public static final StatErrorHandlers FIFTH = new StatErrorHandlers("hidden apps");

    public final String counter;

    public StatErrorHandlers(String counter) {
        this.counter = counter;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
