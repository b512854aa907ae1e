/*
 * Orders AppInfo records by totalTimeSpend, smallest first, using Double.compare. The constructor
 * argument is ignored.
 */
package app.ui;

import app.files.model.AppInfo;

import java.util.Comparator;

public class ScoredRecordComparator implements Comparator {

    public ScoredRecordComparator(LeastUsedAppsFragment leastUsedAppsFragment) {
    }

    @Override
    public int compare(Object o, Object o2) {
        AppInfo record1 = (AppInfo) o;
        AppInfo record2 = (AppInfo) o2;

        return Double.compare(record1.totalTimeSpend, record2.totalTimeSpend);
    }

}
