/*
 * Compares two File objects by lastModified, passing the second file's time first so larger
 * timestamps sort earlier.
 */
package app.ui.adapter;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

// Orders files newest first
public final class FileDateComparator<T> implements Comparator<File> {
    @Override
    public final int compare(File first, File second) {
        return ComparisonsKt.compareValues(second.lastModified(), first.lastModified());
    }
}
