/*
 * Describes one media file as a row of the Room table media, with folder, file, MIME, size and
 * timing fields, plus thumbnails and a selection flag that live only in memory. The unique index
 * on filePath allows one row per path, so a second row with the same path is a constraint
 * conflict. Because id is a primitive int with autoGenerate, leaving it at 0 lets Room assign the
 * key on insert.
 */
package app.files.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(unique = true, value = {"filePath"})}, tableName = "media")
public final class MediaEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int type;

    public String folderName = "";
    public String firstImagePath = "";
    // Unlike the empty-string defaults around it, parentFolderName and firstGifPath start as null.
    public String parentFolderName;

    public String folderPath = "";
    public String fileName = "";
    public String filePath = "";
    public String packageName = "";
    public String mMimeType = "";

    public String firstGifPath;

    public double fileSize;
    public long fileCreatedOn;
    public long headerId;
    public long folderCreatedOn;
    public long dateWiseHeaderId;
    public long dateWiseTitle;
    public long hourTitleId, formatTime;

    // Fields marked @Ignore get no column, so the bitmaps and the icon are null on any instance
    // loaded from the database until code sets them again.
    @Ignore
    public Bitmap videoThumb;
    @Ignore
    public Bitmap audioAlbumArt;

    @Ignore
    public Drawable mIcon;
    public boolean selected;

    @Override
    public String toString() {
        // The ignored bitmap and drawable fields appear through their own toString, so this text
        // shows object references for them, not image content.
        return "mediaModel(id=" + "0" + ", type=" + this.type + ", folderName='" + this.folderName + "', firstImagePath='" + this.firstImagePath + "', parentFolderName=" + this.parentFolderName + ", folderPath='" + this.folderPath + "', fileName='" + this.fileName + "', filePath='" + this.filePath + "', packageName='" + this.packageName + "', mMimeType='" + this.mMimeType + "', mExtension=" + null + ", firstGifPath=" + this.firstGifPath + ", countOfImages=" + null + ", fileSize=" + this.fileSize + ", fileCreatedOn=" + this.fileCreatedOn + ", headerId=" + this.headerId + ", folderCreatedOn=" + this.folderCreatedOn + ", dateWiseHeaderId=" + this.dateWiseHeaderId + ", dateWiseTitle=" + this.dateWiseTitle + ", hourTitleId=" + this.hourTitleId + ", formatTime=" + this.formatTime + ", isSelected=" + this.selected + ", isDirector=" + false + ", isHidden=" + false + ", videoThumb=" + this.videoThumb + ", audioAlbumArt=" + this.audioAlbumArt + ", mIcon=" + this.mIcon + ")";
    }
}
