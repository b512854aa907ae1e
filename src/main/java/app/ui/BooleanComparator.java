/*
 * Sorts MediaItem3 entries with hidden ones first: the arguments are swapped, so true orders
 * before false. The fragment argument is ignored.
 */
package app.ui;

import app.model.MediaItem3;

import java.util.Comparator;

public class BooleanComparator implements Comparator {


    public BooleanComparator(FileBrowserFragment fileBrowserFragment) {

    }

    @Override
    public int compare(Object first, Object second) {
        return Boolean.compare(((MediaItem3) second).isHidden, ((MediaItem3) first).isHidden);
    }
}
