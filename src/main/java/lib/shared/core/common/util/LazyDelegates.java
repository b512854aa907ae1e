package lib.shared.core.common.util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Values computed on first use.
 */
public final class LazyDelegates {
    private LazyDelegates() {
    }

    /** A thread-safe lazy value made by initializer on first access. */
    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
