/*
 * Heading row with an icon resource, text, an optional description, a badge count, an id and a
 * checked state. The two flag-taking constructors apply Kotlin-style default masks, but at
 * different bit positions.
 */
package app.model;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class HeadingItem {


    @DrawableRes
    public int iconRes;
    public String heading;
    public String desc;
    public int badge = 0;
    public int id = 0;
    public boolean checked = false;

    // Set bits in flags select the default values of badge and checked
    public HeadingItem(int id, int iconRes, String heading, int badge, boolean checked, int flags) {
        // Bit 8 resets badge to 0 and bit 16 clears checked; desc stays null on this path.
        badge = (flags & 8) != 0 ? 0 : badge;
        checked = (flags & 16) != 0 ? false : checked;
        Intrinsics.checkNotNullParameter(heading, "heading");
        this.badge = badge;
        this.id = id;
        this.iconRes = iconRes;
        this.heading = heading;
        this.checked = checked;
    }

    /** No badge, unchecked. */
    public HeadingItem(int id, int iconRes, String heading, String desc) {
        this(id, iconRes, heading, desc, 0, false, 0);
    }

    // Set bits in flags select the default values of badge and checked
    public HeadingItem(int id, int iconRes, String heading, String desc, int badge, boolean checked, int flags) {
        // Here bit 16 resets badge and bit 32 clears checked, so flags 48 yields badge 0 and
        // unchecked whatever was passed.
        badge = (flags & 16) != 0 ? 0 : badge;
        checked = (flags & 32) != 0 ? false : checked;
        Intrinsics.checkNotNullParameter(heading, "heading");
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.badge = badge;
        this.id = id;
        this.iconRes = iconRes;
        this.heading = heading;
        this.desc = desc;
        this.checked = checked;
    }
}
