/*
 * Holds one row of the malicious_apps Room table, also read from JSON by Gson under the names id,
 * app_name and status. The constructor rejects a null for any of the three values. Both equals and
 * hashCode draw on all three fields, so two instances with the same id, name and status compare
 * equal and hash alike.
 */
package app.files.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "malicious_apps")
public final class MaliciousApp {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    public String appId;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("status")
    public String status;

    /**
     * Every check runs before any field is assigned, so a null argument throws before the object
     * holds any of the values.
     */
    public MaliciousApp(String id, String app_name, String status) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(status, "status");
        this.appId = id;
        this.appName = app_name;
        this.status = status;
    }

    @Override
    public String toString() {
        // Returns only the name, so string concatenation or default rendering of this object shows
        // just the app name.
        return this.appName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaliciousApp)) {
            return false;
        }
        MaliciousApp maliciousApp = (MaliciousApp) other;
        if (!Intrinsics.areEqual(this.appId, maliciousApp.appId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, maliciousApp.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, maliciousApp.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the appId hash times 31, folds in appName through
        // AppUtils.combineHash and adds the status hash last.
        int hashCode = this.appId.hashCode() * 31;
        int combined = AppUtils.combineHash(this.appName, hashCode, 31);
        return this.status.hashCode() + combined;
    }
}
