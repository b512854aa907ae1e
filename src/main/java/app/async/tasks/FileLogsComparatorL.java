package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

/** First pass of the "by_folder" sort: newest file first (descending fileCreatedOn). */
public class FileLogsComparatorL implements Comparator<MediaEntity> {
    public FileLogsComparatorL(FileLogsActivity fileLogsActivity) {
    }

    @Override
    public int compare(MediaEntity o1, MediaEntity o2) {
        return Double.compare(o2.fileCreatedOn, o1.fileCreatedOn);
    }
}
