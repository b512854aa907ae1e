/*
 * Describes a file category by label, icon, type, byte total and a float size. The float size is
 * printed as a whole file count and is also used to compute a share of a total.
 */
package app.model;

import app.device.util.DeviceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FileItem {

    public long bytes;
    public Integer icon;
    public String label = "";
    public float size;
    public int type = 11;

    public final Integer getIcon() {
        return icon;
    }

    public final float getPercentage(float totalSize) {
        // Percentage of totalSize, e.g. size 25 of 200 gives 12.5; a totalSize of 0 gives float
        // infinity or NaN.
        return (this.size / totalSize) * 100;
    }

    public final long getBytes() {
        return this.bytes;
    }

    public final String getSummary() {
        String readableSize = DeviceUtils.INSTANCE.formatFileSizeOneDecimal(this.bytes);
        // The float size is truncated to an int, so 3.7 prints as 3 file followed by the formatted
        // byte total.
        return ((int) this.size) + " file (" + readableSize + ")";
    }

    public final float getSize() {
        return this.size;
    }

    public final void setIcon(Integer icon) {
        this.icon = icon;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}
