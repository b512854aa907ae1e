/*
 * Room entity for the medias table, also serialized by Gson under the same names as its columns.
 * String fields default to empty text and the timestamps to zero, while fileUniqueId, driveFileId
 * and driveThumbId start out null.
 */
package app.data.media.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.File;

@Entity(
        tableName = "medias",
        indices = {@Index(value = "id", unique = true)}
)
public class Media {
    // The id is boxed so that a null value lets Room generate one on insert. A set id combined
    // with MediaDao's REPLACE insert overwrites that row.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName(value = "id")
    public Integer mediaId;

    // MediaDao queries filter on values 0 to 3 of this column.
    @ColumnInfo(name = "mediaType")
    @SerializedName(value = "mediaType")
    public int mediaType;

    @ColumnInfo(name = "album")
    @SerializedName(value = "album")
    public String album = "";

    @ColumnInfo(name = "from_path")
    @SerializedName(value = "from_path")
    public String fromPath = "";

    @ColumnInfo(name = "dest_path")
    @SerializedName(value = "dest_path")
    public String destPath = "";

    @ColumnInfo(name = "thumb_path")
    @SerializedName(value = "thumb_path")
    public String thumbPath = "";

    @ColumnInfo(name = "file_unique_id")
    @SerializedName(value = "file_unique_id")
    public String fileUniqueId;

    @ColumnInfo(name = "file_type")
    @SerializedName(value = "file_type")
    public String fileType = "";

    @ColumnInfo(name = "file_ext")
    @SerializedName(value = "file_ext")
    public String fileExt = "";

    @ColumnInfo(name = "timestamp")
    @SerializedName(value = "timestamp")
    public Long timestamp = 0L;

    @ColumnInfo(name = "lastModified")
    @SerializedName(value = "lastModified")
    public Long lastModified = 0L;

    @ColumnInfo(name = "is_synced")
    @SerializedName(value = "is_synced")
    public boolean synced = false;

    @ColumnInfo(name = "is_deleted")
    @SerializedName(value = "is_deleted")
    public boolean deleted = false;

    // The DAO treats a row as synced only when this is neither null nor empty. updateDriveIds sets
    // it together with driveThumbId.
    @ColumnInfo(name = "drive_file_id")
    @SerializedName(value = "drive_file_id")
    public String driveFileId;

    @ColumnInfo(name = "drive_thumb_id")
    @SerializedName(value = "drive_thumb_id")
    public String driveThumbId;

    @ColumnInfo(name = "file_name")
    @SerializedName(value = "file_name")
    public String fileName = "";


    // Ignored by Room, so selected and localFile exist only in memory and are lost when rows are
    // reloaded.
    @Ignore
    public boolean selected = false;

    @Ignore
    public File localFile;


}
