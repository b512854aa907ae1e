/*
 * Value holder for one volume's free and total size, with equality over both fields and a
 * used-percentage helper.
 */
package app.files.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class StorageInfo {
    public final long freeSize;
    public final long totalSize;

    public StorageInfo(long freeSize, long totalSize) {
        this.freeSize = freeSize;
        this.totalSize = totalSize;
    }

    public final int usedPercent() {
        int result = 0;
        final double d = (double) 100;
        try {
            // Used share is 100 minus the free share, truncated toward zero: free 1 and total 3
            // gives 100 - 33.3 = 66.7, so 66. Double division by a zero total does not throw. Free
            // 0 gives NaN and so 0, while any positive free gives negative infinity and so
            // Integer.MIN_VALUE.
            result = (int) (d - (((double) freeSize / totalSize) * d));
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StorageInfo)) return false;

        StorageInfo otherObj = (StorageInfo) other;
        if (this.freeSize != otherObj.freeSize) return false;
        if (this.totalSize != otherObj.totalSize) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(freeSize) * 31 + Long.hashCode(totalSize);
    }

    @Override
    public String toString() {
        return (new StringBuilder("StorageInfoModel(freeSize="))
                .append(freeSize)
                .append(", totalSize=")
                .append(totalSize)
                .append(')')
                .toString();
    }
}
