package app.async.tasks;

/**
 * Axis label of a chart bar (see AppUtils.formatAxisLabel).
 */
public final class ChartLabelUtils {
    private ChartLabelUtils() {
    }

    /** The bar's slot (hour, minute or weekday by rangeMode) with its total underneath. */
    public static String formatRangeLabel(long startTime, int rangeMode, long total) {
        return AppUtils.formatAxisLabel(startTime, rangeMode, total);
    }
}
