/*
 * Selectable titled entry with a link and a counter that increment raises by one.
 */
package app.model;

public class CounterItem {
    public String title, subtitle;
    public String description;
    public boolean selected;
    public int count = 0;

    public String url;

    public void increment() {
        count++;
    }
}
