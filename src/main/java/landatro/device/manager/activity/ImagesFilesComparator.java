package landatro.device.manager.activity;

import app.model.AttachmentItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ImagesFilesComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped: second's lastModified goes first, reversing the order
        // compareValues gives for first before second.
        AttachmentItem secondItem = (AttachmentItem) second;
        AttachmentItem firstItem = (AttachmentItem) first;
        return ComparisonsKt.compareValues(Long.valueOf(secondItem.lastModified), Long.valueOf(firstItem.lastModified));
    }
}
