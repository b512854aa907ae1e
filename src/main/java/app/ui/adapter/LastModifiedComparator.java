/*
 * Orders File objects by last-modified time with the later file first, by comparing the second
 * argument's timestamp against the first's.
 */
package app.ui.adapter;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

// Newest file first
public final class LastModifiedComparator<T> implements Comparator<T> {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((File)second).lastModified(), ((File)first).lastModified());
    }
}
