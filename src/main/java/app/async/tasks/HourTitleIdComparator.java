package app.async.tasks;

import landatro.device.manager.activity.FileLogsActivity;

import app.files.model.MediaEntity;

import java.util.Comparator;

/**
 * Orders MediaEntity objects by hourTitleId in ascending order. The activity passed to the
 * constructor is not stored.
 */
public class HourTitleIdComparator implements Comparator {

    public HourTitleIdComparator(FileLogsActivity activity) {
    }

    @Override
    public int compare(final Object o1, final Object o2) {
        double o1a = ((MediaEntity) o1).hourTitleId;
        double o2a = ((MediaEntity) o2).hourTitleId;
        // Double.compare gives a consistent total order, so equal ids return 0 and sorting stays
        // stable for them.
        return Double.compare(o1a, o2a);
    }
}
