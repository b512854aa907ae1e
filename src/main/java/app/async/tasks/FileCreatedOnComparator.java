package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

/**
 * Orders MediaEntity by fileCreatedOn, largest first, because rhs is compared before lhs.
 */
public class FileCreatedOnComparator implements Comparator<MediaEntity> {


    public FileCreatedOnComparator(FileLogsActivity fileLogsActivity) {
    }

    @Override
    public int compare(MediaEntity lhs, MediaEntity rhs) {
        return Double.compare(rhs.fileCreatedOn, lhs.fileCreatedOn);
    }
}
