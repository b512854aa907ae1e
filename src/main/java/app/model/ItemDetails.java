/*
 * Mutable descriptor for a listed item: naming, path, timestamps, size, hash and owner fields,
 * plus free, total and used byte counts. ToneGroup keeps its tones as these.
 */
package app.model;

public final class ItemDetails {

    public Integer id;
    public String label = "";

    public String name;
    public String type;
    public String description = "";
    public long lastModified;
    public long size;

    public int count;
    public String path;
    public String subtitle = "",
    extension;

    public String parent;
    public boolean isSelected;

    public long createdAt;
    public String hash;

    public String owner;
    public String mimeType;

    public long free;

    public long total;
    public long used;

    public  boolean isHidden;
}
