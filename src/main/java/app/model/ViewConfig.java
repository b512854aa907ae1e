/*
 * View settings holding scale, alpha, padding, width, height and title texts.
 */
package app.model;

public class ViewConfig {
    public float scale, alpha;
    public float padding;
    public int width, height;
    public String title, subtitle;

}
