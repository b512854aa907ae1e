/*
 * Orders AttachmentItem entries by size, largest first, by comparing the second item's size to the
 * first's: with sizes 5 and 9, the 9 item goes ahead.
 */
package app.filemanager;

import app.model.AttachmentItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SearchResultComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(Long.valueOf(((AttachmentItem) second).size), Long.valueOf(((AttachmentItem) first).size));
    }
}
