/*
 * Sorts ApplicationInfo entries by the label the PackageManager reports for each app.
 */
package app.coroutine.helper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AppLabelComparator<T> implements Comparator<T> {
    public final PackageManager packageManager;

    public AppLabelComparator(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public final int compare(Object first, Object second) {
        String firstLabel = this.packageManager.getApplicationLabel((ApplicationInfo) first).toString();
        // Labels compare as plain case-sensitive strings, so "Zoom" comes before "alarm"; a
        // non-ApplicationInfo argument throws ClassCastException.
        return ComparisonsKt.compareValues(firstLabel, this.packageManager.getApplicationLabel((ApplicationInfo) second).toString());
    }
}
