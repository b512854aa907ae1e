/*
 * Sorts MediaItem3 entries by dateAdded, newest first: swapping the arguments reverses
 * Double.compare's ascending order. The fragment argument is ignored.
 */
package app.ui;

import app.model.MediaItem3;

import java.util.Comparator;

public class ScoreComparator implements Comparator {


    public ScoreComparator(FileBrowserFragment fileBrowserFragment) {

    }

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(((MediaItem3) second).dateAdded, ((MediaItem3) first).dateAdded);
    }
}
