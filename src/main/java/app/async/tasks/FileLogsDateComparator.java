/*
 * Comparator that orders file-log media entries by their date header id, newest first.
 */
package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

public class FileLogsDateComparator implements Comparator<MediaEntity> {
    public FileLogsDateComparator(FileLogsActivity fileLogsActivity) {
    }

    @Override
    public int compare(MediaEntity o1, MediaEntity o2) {
        // The arguments are swapped to sort in descending order. For example, ids 5 and 3 give
        // compare(3, 5) = -1, so 5 comes first.
        return Double.compare(o2.dateWiseHeaderId, o1.dateWiseHeaderId);
    }
}
