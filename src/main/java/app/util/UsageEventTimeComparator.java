package app.util;

import android.app.usage.UsageEvents;

import app.monitor.data.CoroutineUtils;

import java.util.Comparator;

/**
 * Orders usage events by their timestamps.
 */
public final class UsageEventTimeComparator<T> implements Comparator {

    @Override
    public final int compare(Object o2, Object o1) {
        return CoroutineUtils.compareLongs(((UsageEvents.Event) o2).getTimeStamp(), ((UsageEvents.Event) o1).getTimeStamp());
    }
}
