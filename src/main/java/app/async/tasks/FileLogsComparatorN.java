package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

/** Second pass of the "by_folder" sort: groups by folder, newest folder first (descending folderCreatedOn). */
public class FileLogsComparatorN implements Comparator<MediaEntity> {
    public FileLogsComparatorN(FileLogsActivity fileLogsActivity) {
    }

    @Override
    public int compare(MediaEntity o1, MediaEntity o2) {
        return Double.compare(o2.folderCreatedOn, o1.folderCreatedOn);
    }
}
