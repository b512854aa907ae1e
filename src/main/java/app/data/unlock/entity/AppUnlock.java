/*
 * Room entity for app_unlocks whose fields are marked for Gson. Its label is the package name.
 */
package app.data.unlock.entity;

import androidx.room.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.LabeledItem;

@Entity(tableName = "app_unlocks")
public final class AppUnlock extends LabeledItem {

    /**
     * time and status are boxed and may bind as NULL; totalUnlocks is a primitive and defaults to
     * 0.
     */
    @Expose
    @SerializedName("time")
    public Long time = 0L;
    @Expose
    @SerializedName("packageName")
    public String packageName = "";
    @Expose
    @SerializedName("status")
    public Integer status = 0;
    @Expose
    @SerializedName("totalUnlocks")
    public int totalUnlocks;

    @Override
    public String getLabel() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
