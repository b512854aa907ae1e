/*
 * Groups a heading and its files with an id, a size and a list position; equals, hashCode and
 * toString follow Kotlin data-class form. The main constructor takes a flags mask that swaps
 * chosen arguments for defaults, and the no-arg constructor uses that mask to reset all five
 * fields.
 */
package app.model;

import app.util.time.AppUtils;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FileGroup {
    public long id;
    public long size;

    public List<? extends File> files;
    public String heading;
    public int position;

    // Set bits in flags select the default value of the matching argument
    public FileGroup(long id, long size, String heading, List files, int position, int flags) {
        // Bits 1, 2, 4, 8 and 16 reset id to 0, size to 0, heading to empty, files to null and
        // position to -1. For example, flags 6 keeps id, files and position, zeroes size and
        // empties heading.
        int idBit = flags & 1;
        if (idBit != 0) {
            id = 0;
        }
        long idValue = id;
        int sizeBit = flags & 2;
        if (sizeBit != 0) {
            size = 0;
        }
        long sizeValue = size;
        int headingBit = flags & 4;
        if (headingBit != 0) {
            heading = "";
        }
        // The null check runs after defaulting, so a null heading passes only when bit 4 is set.
        Intrinsics.checkNotNullParameter(heading, "heading");
        int filesBit = flags & 8;
        if (filesBit != 0) {
            files = null;
        }
        int positionBit = flags & 16;
        if (positionBit != 0) {
            position = -1;
        }
        this.id = idValue;
        this.size = sizeValue;
        this.heading = heading;
        this.files = files;
        this.position = position;
    }

    public FileGroup() {
        // Flags 31 sets all five bits, giving id 0, size 0, an empty heading, null files and
        // position -1.
        this(0L, 0L, null, null, 0, 31);
    }

    @Override
    public String toString() {
        StringBuilder a = AppUtils.newBuilderFromChar('[');
        a.append(this.heading);
        a.append(", ");

        // files may be null, in which case the boxed size appends as null, e.g. [Photos, null]
        // rather than [Photos, 3].
        Integer size = null;
        if (this.files != null)
            size = this.files.size();

        a.append(size);
        a.append(']');
        return a.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileGroup)) {
            return false;
        }
        FileGroup other = (FileGroup) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heading, other.heading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.files, other.files)) {
            return false;
        }
        return this.position == other.position;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.id) * 31;
        result = (Long.hashCode(this.size) + result) * 31;
        result = AppUtils.hashTimes(this.heading, result, 31);
        // A null files list contributes 0, which matches equals, where two null lists count as
        // equal.
        return (result + (this.files == null ? 0 : this.files.hashCode())) * 31 + this.position;
    }
}
