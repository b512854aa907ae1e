/*
 * Room entity for the duplicate_files table that also carries Gson names for JSON exchange. Each
 * row records one file's path, name, hash keys, sizes and times, tied to a header through
 * headerId.
 */
package app.duplicate.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "duplicate_files")
public final class DuplicateFile {

    /**
     * Null until insert, when Room assigns the key. In JSON it appears as "id".
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @Expose
    public Long fileId;

    @SerializedName("headerId")
    @ColumnInfo(name = "headerId")
    @Expose
    public long headerId;

    @SerializedName("filePath")
    @Expose
    public String filePath = "";

    @SerializedName("fileName")
    @Expose
    public String fileName = "";

    @SerializedName("createdOn")
    @Expose
    public long createdOn;

    @SerializedName("uniqueHashKey")
    @Expose
    public long uniqueHashKey;

    @SerializedName("packageName")
    @Expose
    public String packageName = "";

    @SerializedName("originalHashKey")
    @Expose
    public String originalHashKey = "";

    /**
     * Stored in the fileType column but read from and written to the JSON key "type".
     */
    @SerializedName("type")
    @Expose
    public Integer fileType;

    @SerializedName("size")
    @Expose
    public long size;

    @SerializedName("fileSize")
    @Expose
    public Double fileSize = 0.0;

    public long lastModified;
    public long lastAccessed;

    /**
     * Not a column, so it lives only in memory and starts as false after each load.
     */
    @Ignore
    public boolean isSelected;


    /**
     * Each setter throws NullPointerException on null, which keeps the String fields non-null with
     * "" as their starting value.
     */
    public final void setFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setFilePath(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "<set-?>");
        this.filePath = filePath;
    }

    public final void setOriginalHashKey(String originalHashKey) {
        Intrinsics.checkNotNullParameter(originalHashKey, "<set-?>");
        this.originalHashKey = originalHashKey;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // Prints only id, fileName, headerId and createdOn, as in "(id=3, fileName='a.jpg',
        // headerId=1, createdOn=0)".
        StringBuilder sb = new StringBuilder("(id=");
        sb.append(this.fileId);
        sb.append(", fileName='");
        sb.append(this.fileName);
        sb.append("', headerId=");
        sb.append(this.headerId);
        sb.append(", createdOn=");
        sb.append(this.createdOn);
        sb.append(')');
        return sb.toString();
    }
}
