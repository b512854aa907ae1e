/*
 * Describes a recurring focus schedule: a name, the weekdays it applies to, an all-day flag or
 * start and end times, and activation flags, stored as a row of focus_schedules and serialized by
 * Gson. The set of activated group names is stored through ConverterHolder. The constructor always
 * starts that set empty, and callers such as the list query replace it through setActivatedGroups.
 * getSelectedDaysText builds a localized day list for display. equals, hashCode and toString cover
 * every field except activatedGroups, so two schedules that differ only in their groups count as
 * equal.
 */
package app.focus.model;

import android.content.Context;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import landatro.device.manager.pro.R;

import app.data.converter.ConverterHolder;
import app.util.time.AppUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "focus_schedules")
public final class FocusSchedule {

    /**
     * Boxed so it can be null before insert, when Room generates the key.
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @Expose
    public Long id;

    @SerializedName("name")
    @ColumnInfo(name = "name")
    @Expose
    public String name;

    @SerializedName("monday")
    @ColumnInfo(name = "monday")
    @Expose
    public boolean monday;

    @SerializedName("tuesday")
    @ColumnInfo(name = "tuesday")
    @Expose
    public boolean tuesday;

    @SerializedName("wednesday")
    @ColumnInfo(name = "wednesday")
    @Expose
    public boolean wednesday;

    @SerializedName("thursday")
    @ColumnInfo(name = "thursday")
    @Expose
    public boolean thursday;

    @SerializedName("friday")
    @ColumnInfo(name = "friday")
    @Expose
    public boolean friday;

    @SerializedName("saturday")
    @ColumnInfo(name = "saturday")
    @Expose
    public boolean saturday;

    @SerializedName("sunday")
    @ColumnInfo(name = "sunday")
    @Expose
    public boolean sunday;

    @SerializedName("all_day")
    @ColumnInfo(name = "all_day")
    @Expose
    public boolean allDay;

    @SerializedName("start_time")
    @ColumnInfo(name = "start_time")
    @Expose
    public long startTime;

    @SerializedName("end_time")
    @ColumnInfo(name = "end_time")
    @Expose
    public long endTime;

    // Default focus mode apps
    @SerializedName("default_focus_mode_apps")
    @ColumnInfo(name = "default_focus_mode_apps")
    @Expose
    public boolean defaultFocusModeApps;

    @SerializedName("is_activated")
    @ColumnInfo(name = "is_activated")
    @Expose
    public boolean isActivated;

    /**
     * Never null after construction: the constructor sets an empty set and the setter rejects
     * null.
     */
    @SerializedName("activated_groups")
    @ColumnInfo(name = "activated_groups")
    @TypeConverters({ConverterHolder.class})
    @Expose
    public HashSet<String> activatedGroups;

    // Constructor
    public FocusSchedule(Long id, String name, boolean monday, boolean tuesday, boolean wednesday,
                         boolean thursday, boolean friday, boolean saturday, boolean sunday,
                         boolean isAllDay, long startTime, long endTime, boolean defaultFocusModeApps,
                         boolean isActivated) {
        // Only name is checked; a null id is accepted, and each schedule gets its own new empty
        // activatedGroups set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.allDay = isAllDay;
        this.startTime = startTime;
        this.endTime = endTime;
        this.defaultFocusModeApps = defaultFocusModeApps;
        this.isActivated = isActivated;
        this.activatedGroups = new HashSet<String>();
    }

    // Function to get a comma-separated string of selected days
    public final String getSelectedDaysText(Context context) {
        // Days are added in fixed order from Monday to Sunday, each as the context's localized
        // string. With only monday and friday set, the result is the mon string, ", ", then the
        // fri string. With no day set, it is an empty string.
        Intrinsics.checkNotNullParameter(context, "context");
        List<String> days = new ArrayList<String>();
        if (monday) days.add(context.getString(R.string.mon));
        if (tuesday) days.add(context.getString(R.string.tue));
        if (wednesday) days.add(context.getString(R.string.wed));
        if (thursday) days.add(context.getString(R.string.thu));
        if (friday) days.add(context.getString(R.string.fri));
        if (saturday) days.add(context.getString(R.string.sat));
        if (sunday) days.add(context.getString(R.string.sun));

        // A limit of -1 means no truncation, so the "..." marker is never appended and every
        // selected day appears.
        return CollectionsKt.joinToString(days, ", ", "", "", -1, "...", null);
    }

    public final void setActivatedGroups(HashSet<String> hashSet) {
        // Rejects null, keeping activatedGroups non-null for code that iterates it.
        Intrinsics.checkNotNullParameter(hashSet, "<set-?>");
        activatedGroups = hashSet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FocusSchedule)) return false;

        FocusSchedule other = (FocusSchedule) o;
        // activatedGroups is not compared, matching hashCode, which also leaves it out.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (this.monday != other.monday) return false;
        if (this.tuesday != other.tuesday) return false;
        if (this.wednesday != other.wednesday) return false;
        if (this.thursday != other.thursday) return false;
        if (this.friday != other.friday) return false;
        if (this.saturday != other.saturday) return false;
        if (this.sunday != other.sunday) return false;
        if (this.allDay != other.allDay) return false;
        if (this.startTime != other.startTime) return false;
        if (this.endTime != other.endTime) return false;
        if (this.defaultFocusModeApps != other.defaultFocusModeApps) return false;
        return this.isActivated == other.isActivated;
    }

    @Override
    public int hashCode() {
        // A null id contributes 0. Each later field is added to the running value, which is
        // multiplied by 31 before the next one, with booleans counting as 1 or 0. For example,
        // nameHash 5 with monday true and tuesday false gives (5 + 1) * 31 + 0 = 186.
        int idHash = (this.id != null ? this.id.hashCode() : 0) * 31;
        int nameHash = AppUtils.hashTimes(this.name, idHash, 31);
        int mondayHash = (nameHash + (this.monday ? 1 : 0)) * 31 + (this.tuesday ? 1 : 0);
        mondayHash = (mondayHash * 31 + (this.wednesday ? 1 : 0)) * 31 + (this.thursday ? 1 : 0);
        mondayHash = (mondayHash * 31 + (this.friday ? 1 : 0)) * 31 + (this.saturday ? 1 : 0);
        mondayHash = (mondayHash * 31 + (this.sunday ? 1 : 0)) * 31 + (this.allDay ? 1 : 0);
        // startTime and endTime go through Long.hashCode, which folds the upper and lower 32 bits
        // together, so both halves affect the hash.
        int startHash = (mondayHash * 31 + Long.hashCode(this.startTime)) * 31;
        int endHash = (startHash + Long.hashCode(this.endTime)) * 31;
        endHash = (endHash + (this.defaultFocusModeApps ? 1 : 0)) * 31;
        return endHash + (this.isActivated ? 1 : 0);
    }

    @Override
    public String toString() {
        // Output starts with the FocusModelScheduleModel label and omits activatedGroups.
        StringBuilder sb = AppUtils.newBuilderFromString("FocusModelScheduleModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", monday=");
        sb.append(this.monday);
        sb.append(", tuesday=");
        sb.append(this.tuesday);
        sb.append(", wednesday=");
        sb.append(this.wednesday);
        sb.append(", thursday=");
        sb.append(this.thursday);
        sb.append(", friday=");
        sb.append(this.friday);
        sb.append(", saturday=");
        sb.append(this.saturday);
        sb.append(", sunday=");
        sb.append(this.sunday);
        sb.append(", allDay=");
        sb.append(this.allDay);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", defaultFocusModeApps=");
        sb.append(this.defaultFocusModeApps);
        sb.append(", isActivated=");
        sb.append(this.isActivated);
        sb.append(')');
        return sb.toString();
    }
}
