package app.files.listeners;

import java.io.File;
import java.util.List;

/**
 * Receives file actions chosen in a file list: batch action on the selection, move, copy,
 * remove, open and info for a single file.
 */
public interface OnFileActionListener {
    void onFilesBatchAction(List<File> files);

    void onFileMoved(File file);

    void onFileCopied(File file);

    void onFileRemoved(File file);

    /** Screens that don't open files from their list leave this as is. */
    default void onFileOpened(File file) {
    }

    /** Screens that show no file details leave this as is. */
    default void onFileInfo(File file) {
    }
}
