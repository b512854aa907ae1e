package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

public class FileLogsSizeComparator implements Comparator<MediaEntity> {
    public FileLogsSizeComparator(FileLogsActivity fileLogsActivity) {
    }

    @Override
    public int compare(MediaEntity o1, MediaEntity o2) {
        // Descending by fileCreatedOn: the arguments are swapped, so 5.0 sorts before 3.0.
        return Double.compare(o2.fileCreatedOn, o1.fileCreatedOn);
    }
}
