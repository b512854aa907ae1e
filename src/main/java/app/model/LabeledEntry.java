/*
 * Plain holder for a named path, flagged as folder or not.
 */
package app.model;

public class LabeledEntry {
    public String name;
    public String path;
    public boolean isFolder;

}
