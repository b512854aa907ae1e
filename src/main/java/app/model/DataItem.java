/*
 * Titled entry with a link and a selection flag that starts unselected.
 */
package app.model;

public class DataItem {
    public String title;
    public String subtitle;

    public String url;
    public boolean selected = false;
}
