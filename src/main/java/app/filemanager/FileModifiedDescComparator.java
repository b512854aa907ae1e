/*
 * Orders MediaEntity items newest first by comparing the second item's fileCreatedOn to the
 * first's: with values 200 and 100, the 200 item goes ahead.
 */
package app.filemanager;

import app.files.model.MediaEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class FileModifiedDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Long.valueOf(((MediaEntity) second).fileCreatedOn), Long.valueOf(((MediaEntity) first).fileCreatedOn));
    }
}
