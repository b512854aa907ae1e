/*
 * Sorts UsageEvents.Event objects by ascending timestamp; any other argument type fails the cast.
 */
package app.util;

import android.app.usage.UsageEvents;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders usage events by their timestamps.
 */
public final class UsageEventTimeComparator<T> implements Comparator {

    @Override
    public final int compare(Object o2, Object o1) {
        // compareValues is negative when the first argument's timestamp is earlier.
        return ComparisonsKt.compareValues(((UsageEvents.Event) o2).getTimeStamp(), ((UsageEvents.Event) o1).getTimeStamp());
    }
}
