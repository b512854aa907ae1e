/*
 * Holds one advanced-search result: its path, title, package name, type, creation time, size and
 * selection flag. getLabel exposes the path as the item's label, or an empty string when the path
 * is null. toString lists all the fields and always prints null for audioAlbumArt.
 */
package app.search.model;

import app.model.LabeledItem;
import app.util.time.AppUtils;

/**
 * This data model for the advanced search functionality.
 * Holds the information about a file
 *
 */
public final class AdvanceSearchDataModel extends LabeledItem {

    public String    title;
    public String filePath;
    public String  packageName;
    public int     type;
    public long fileCreationDate;
    public double size;
    public boolean selected;
    @Override
    public String getLabel() {
        return (filePath == null) ? "" : filePath;
    }

    @Override
    public String toString() {
        return AppUtils.newBuilderFromString("AdvanceSearchDataModel(filePath=").append((Object) this.filePath).append(", title=").append((Object) this.title).append(", packageName=").append((Object) this.packageName).append(", type=").append(this.type).append(", fileCreationData=").append(this.fileCreationDate).append(", size=").append(this.size).append(", isSelected=").append(this.selected).append(", audioAlbumArt=").append((Object) null).append(')').toString();
    }
}
