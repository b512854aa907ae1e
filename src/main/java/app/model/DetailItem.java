/*
 * Selectable entry with title, subtitle and description text.
 */
package app.model;

public class DetailItem {
    public String title, subtitle, desc;
    public boolean selected;
}
