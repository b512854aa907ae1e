/*
 * Orders AppInfo entries by installDate with the largest value first; for dates 5 and 9, compare
 * returns a positive number, so 9 comes first.
 */
package app.ui;

import app.files.model.AppInfo;

import java.util.Comparator;

public class SizeDescendingComparator implements Comparator<AppInfo>
{
	public SizeDescendingComparator(RecentAppsFragment fragment) {
	}

	@Override
	public int compare(AppInfo o1, AppInfo o2)
	{
		double firstInstallDate = o1.installDate;
		double secondInstallDate = o2.installDate;
		return Double.compare(secondInstallDate, firstInstallDate);
	}
}
