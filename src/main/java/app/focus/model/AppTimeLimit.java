/*
 * Holds one app's time limit, stored in the time_limits table keyed by package name and serialized
 * by Gson under the same field names. The masked constructor fills in defaults, and the two
 * shorter constructors delegate to it. equals, hashCode and toString all use the same four fields.
 */
package app.focus.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "time_limits")
public final class AppTimeLimit {
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    @SerializedName("package_name")
    @Expose
    public String packageName;

    @ColumnInfo(name = "app_name")
    @SerializedName("app_name")
    @Expose
    public String appName;

    @ColumnInfo(name = "limit")
    @SerializedName("limit")
    @Expose
    public long limit;

    @Ignore
    @SerializedName("isSelected")
    @Expose
    public boolean isSelected;

    /**
     * Mask 15 sets all four bits, giving "", "", 0 and false.
     */
    public AppTimeLimit()
    {
        this(null, null, 0, false, 15);
    }

    /**
     * Mask 8 resets only isSelected, so the given packageName and appName must not be null.
     */
    public AppTimeLimit(String packageName, String appName, long limit)
    {
        this(packageName, appName, limit, false, 8);
    }

    /**
     * Each set bit in defaultMask replaces one argument with its default: 1 packageName, 2
     * appName, 4 limit, 8 isSelected. Example: defaultMask = 5 resets packageName and limit and
     * keeps appName and isSelected.
     */
    public AppTimeLimit(String packageName, String appName, long limit, boolean isSelected, int defaultMask)
    {
        if ((defaultMask & 1) != 0)
        {
            packageName = "";
        }
        if ((defaultMask & 2) != 0)
        {
            appName = "";
        }
        if ((defaultMask & 4) != 0)
        {
            limit = 0L;
        }
        if ((defaultMask & 8) != 0)
        {
            isSelected = false;
        }

        // The checks run after the defaults, so a null passed for a field whose mask bit is set is
        // replaced and accepted, while a null without its bit throws.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");

        this.packageName = packageName;
        this.appName = appName;
        this.limit = limit;
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        StringBuilder StringBuilder = AppUtils.newBuilderFromString("AppTimeLimitModel(packageName=");
        StringBuilder.append(this.packageName);
        StringBuilder.append(", appName=");
        StringBuilder.append(this.appName);
        StringBuilder.append(", limit=");
        StringBuilder.append(this.limit);
        StringBuilder.append(", isSelected=");
        StringBuilder.append(this.isSelected);
        StringBuilder.append(')');
        return StringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Folds packageName, appName, limit and isSelected with factor 31, the same fields equals
        // compares, so equal objects hash alike.
        int hash = this.packageName.hashCode() * 31;
        int hash2 = AppUtils.hashTimes(this.appName, hash, 31);
        int hash3 = Long.hashCode(this.limit);
        int result = (hash2 + hash3) * 31;
        boolean isSelected = this.isSelected;
        // isSelected contributes 1 when true and 0 when false.
        int i = (isSelected ? 1 : 0);
        return result + (i != 0 ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof AppTimeLimit)) return false;

        AppTimeLimit other = (AppTimeLimit) o;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.appName, other.appName)) return false;
        if (this.limit != other.limit) return false;
        return this.isSelected == other.isSelected;
    }
}
