package landatro.device.manager.activity;

import app.model.AttachmentItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class VideosComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Arguments are swapped: t2's lastModified goes first, reversing the order compareValues
        // gives for t before t2.
        AttachmentItem attachmentItem = (AttachmentItem) t2;
        AttachmentItem attachmentItem2 = (AttachmentItem) t;
        return ComparisonsKt.compareValues(Long.valueOf(attachmentItem.lastModified), Long.valueOf(attachmentItem2.lastModified));
    }
}
