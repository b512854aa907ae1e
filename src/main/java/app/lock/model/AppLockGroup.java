/*
 * Describes a named group of app entries stored as one AppLockGroupModel row, with group_id as the
 * primary key and the apps list saved through StringListConverters; selected is in-memory state
 * for the selection UI and is never stored. Only groupId and groupName pass through a Parcel, and
 * CREATOR rebuilds a group with a null category and an empty apps list. Equality and hashing use
 * id, name and category, so groups that differ only in apps or selection compare equal.
 */
package app.lock.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.data.converter.StringListConverters;
import app.util.InputUtils;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ui.selection.SelectableItem;

@Entity(tableName = "AppLockGroupModel")
public final class AppLockGroup implements Parcelable, SelectableItem {
    /**
     * Android locates a Parcelable's factory through this public static CREATOR field.
     */
    public final static AppLockGroupCreator CREATOR = new AppLockGroupCreator(null);
    @ColumnInfo(name = "group_id")
    @PrimaryKey
    public String groupId;
    @ColumnInfo(name = "group_name")
    public String groupName;
    @ColumnInfo(name = "category_id")
    public Integer categoryId;

    @Ignore
    public boolean selected;

    /**
     * Held in one text column; the converter turns the list to and from a string on each write and
     * read.
     */
    @ColumnInfo(name = "apps")
    @TypeConverters(StringListConverters.class)
    public List<String> apps;

    @Override
    public Object getGroupId() {
        return this.groupId;
    }

    @Override
    public Object getDescription() {
        return this.toString();
    }

    public String toString() {
        // Unlike equals, the text includes selected and apps.
        return AppUtils.newBuilderFromChar('[').append(this.groupId).append(" ; ").append(this.groupName).append(' ').append(this.selected).append(' ').append(this.apps).append(']').toString();
    }

    /**
     * Writes id and then name; createFromParcel must read them back in this same order.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(this.groupId);
        parcel.writeString(this.groupName);
    }

    public AppLockGroup(String groupId, String groupName, Integer categoryId) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.categoryId = categoryId;
        // Every constructor ends here, so each new group starts with an empty, mutable apps list.
        this.apps = new ArrayList();
    }

    // Default-argument constructor: bit 1 generates a new id, bit 2 uses an empty name; the category is always null.
    public AppLockGroup(String groupId, String groupName, Integer categoryId, int mask) {
        // Example: mask 3 gives a generated id and an empty name, while mask 0 keeps both
        // arguments.
        this((mask & 1) != 0 ? InputUtils.generateUuid() : groupId, (mask & 2) != 0 ? "" : groupName, null);
    }

    public AppLockGroup(String groupId, String groupName) {
        this(groupId, groupName, null);
    }

    public AppLockGroup() {
        // Mask 7 has bits 1 and 2 set, so a group built this way gets a generated id and an empty
        // name.
        this(null, null, null, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * apps and selected are not compared.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppLockGroup)) {
            return false;
        } else {
            AppLockGroup that = (AppLockGroup) other;
            if (!Intrinsics.areEqual(this.groupId, that.groupId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.groupName, that.groupName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.categoryId, that.categoryId);
            }
        }
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, so equal groups get equal hashes.
        int result = this.groupId.hashCode() * 31;
        result = AppUtils.hashTimes(this.groupName, result, 31);
        Integer category = this.categoryId;
        int categoryHash;
        if (category == null) {
            categoryHash = 0;
        } else {
            categoryHash = category.hashCode();
        }

        result += categoryHash;
        return result;
    }

    public static final class AppLockGroupCreator implements Creator {
        public AppLockGroupCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String groupId = parcel.readString();
            // A null string read from the parcel becomes an empty string, and the same holds for
            // the name below.
            String safeGroupId = groupId == null ? "" : groupId;
            String groupName = parcel.readString();
            String safeGroupName = groupName != null ? groupName : "";
            // Mask 4 sets neither bit 1 nor bit 2, so the id and name read above are kept, while
            // the category is null and apps starts empty.
            return new AppLockGroup(safeGroupId, safeGroupName, null, 4);
        }

        @Override
        public Object[] newArray(int size) {
            return new AppLockGroup[size];
        }
    }
}
