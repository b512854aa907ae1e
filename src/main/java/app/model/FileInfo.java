/*
 * Plain holder for one file's name, path, size, type and selection.
 */
package app.model;

public class FileInfo {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public boolean selected = false;

}
