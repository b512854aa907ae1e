package app.ui;

import app.model.MediaItem3;

import java.util.Comparator;

/**
 * Hidden items sort before visible ones, because the arguments are compared reversed.
 */
public class BooleanComparator implements Comparator {


    public BooleanComparator(FileBrowserFragment fileBrowserFragment) {

    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Boolean.compare(((MediaItem3) obj2).isHidden, ((MediaItem3) obj).isHidden);
    }
}
