/*
 * Gson-mapped notification entry for a package under the keys date, packageName, time and
 * totalNotification.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NotificationRecord extends LabeledItem {

    @Expose
    @SerializedName("date")
    public long date;

    @Expose
    @SerializedName("packageName")
    public String packageName = "";

    @Expose
    @SerializedName("time")
    public Long time = Long.valueOf(0);

    @Expose
    @SerializedName("totalNotification")
    public Integer totalNotification = Integer.valueOf(0);

    @Override
    public String getLabel() {
        // Turns a null package name into an empty string, so the label is never null.
        String str = this.packageName;
        return str == null ? "" : str;
    }
}
