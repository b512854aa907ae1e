package app.collections;

import java.util.Collection;

/**
 * Collection size helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, defaultSize for any other iterable (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
