/*
 * Labeled group whose title serves as both package name and label, carrying a count, a size, a
 * timestamp and the TimeRange entries it covers.
 */
package app.model;

public final class AppGroup extends LabeledItem {

    public int count;

    public long size;

    public long timestamp;

    public String title = "";

    public String subtitle = "";

    public java.util.ArrayList<TimeRange> items = new java.util.ArrayList();

    /** Usage groups are titled with their package name. */
    public String getPackageName() {
        return title;
    }

    @Override
    public String getLabel() {
        return title;
    }
}
