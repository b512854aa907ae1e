/*
 * Comparator for DateGroup sections that passes its arguments to compareValues in swapped order,
 * giving descending timestamps; regroup sorts sections with it.
 */
package app.ui.adapter;

import app.model.DateGroup;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders sections by timestamp, newest first.
public final class SectionOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((DateGroup) t2).timestamp, ((DateGroup) t).timestamp);
    }
}
