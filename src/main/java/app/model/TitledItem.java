/*
 * Triple of id, title and description whose toString returns only the title. Its flag constructor
 * replaces chosen arguments with defaults before the main constructor's non-null checks run.
 */
package app.model;

import app.util.time.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TitledItem {

    public String desc;

    public int id;

    public String title;

    public TitledItem(int id, String title, String desc) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return this.title;
    }

    /** An item with an empty description. */
    public TitledItem(int id, String title) {
        this(id, title, "");
    }

    // Set bits in flags select the default value of the matching argument
    public TitledItem(int id, String title, String desc, int flags) {
        // Bit 1 zeroes id, and bits 2 and 4 empty title and desc; for example, flags 4 keeps id
        // and title but clears desc.
        this((flags & 1) != 0 ? 0 : id, (flags & 2) != 0 ? "" : title, (flags & 4) != 0 ? "" : desc);
    }

    public TitledItem() {
        // Flags 7 sets all three bits, so the null arguments are swapped for 0 and empty strings
        // before the checks.
        this(0, null, null, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitledItem)) {
            return false;
        }
        TitledItem other = (TitledItem) obj;
        if (this.id != other.id) {
            return false;
        }
        if (Intrinsics.areEqual(this.title, other.title)) {
            return Intrinsics.areEqual(this.desc, other.desc);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: AppUtils.hashTimes folds in id and title, and the desc
        // hash is then added.
        return this.desc.hashCode() + AppUtils.hashTimes(this.title, this.id * 31, 31);
    }
}
