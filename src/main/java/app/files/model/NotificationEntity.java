/*
 * Stores one captured notification per row of the notifications table and maps the same fields to
 * JSON through Gson names. A unique index on customKey allows one row per key. Strings default to
 * empty and time to 0.
 */
package app.files.model;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(indices = {@Index(unique = true, value = {"customKey"})}, tableName = "notifications")
public final class NotificationEntity {

    // Boxed so that a null id lets Room generate the key when the row is inserted.
    @SerializedName("my_notification_id")
    @PrimaryKey(autoGenerate = true)
    @Expose
    public Integer notificationId;

    @Expose
    @SerializedName("isRead")
    public boolean read;

    @SerializedName("packageName")
    @Expose
    public String packageName = "";

    @SerializedName("notificationKey")
    @Expose
    public String notificationKey = "";

    @SerializedName("customKey")
    @Expose
    public String customKey = "";

    @SerializedName("time")
    @Expose
    public Long time = 0L;

    @SerializedName("title")
    @Expose
    public String title = "";

    @SerializedName("text")
    @Expose
    public String text = "";

    @SerializedName("subText")
    @Expose
    public String subText = "";
}
