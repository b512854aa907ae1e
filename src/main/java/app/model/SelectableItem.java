/*
 * Sized entry with title texts and checked and visible flags, both initially false.
 */
package app.model;

public class SelectableItem {
    public long size = 0L;
    public String title, subtitle;
    public boolean checked = false;
    public boolean visible = false;
}
