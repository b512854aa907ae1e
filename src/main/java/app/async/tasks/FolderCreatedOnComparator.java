package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

/**
 * Orders MediaEntity by folderCreatedOn, largest first, because rhs is compared before lhs.
 */
public class FolderCreatedOnComparator implements Comparator<MediaEntity> {

    public FolderCreatedOnComparator(FileLogsActivity fileLogsActivity) {
    }

    @Override
    public int compare(MediaEntity lhs, MediaEntity rhs) {
        return Double.compare(rhs.folderCreatedOn, lhs.folderCreatedOn);
    }
}
