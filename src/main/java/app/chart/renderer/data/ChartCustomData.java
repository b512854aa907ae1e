/*
 * Serializable value holder for a time range, a count, a message, an arbitrary payload and an
 * hour, with value equality over all six fields. Every constructor funnels into the masked one.
 * There, each set bit swaps an argument for its default (0, "" or null) before the fields are
 * assigned.
 */
package app.chart.renderer.data;

import java.io.Serializable;

import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom data held by a chart.
 */
public final class ChartCustomData implements Serializable {
    public final long startTime;
    public final long endTime;
    /**
     * The only non-final field; changing it alters equals and hashCode, so an instance kept in a
     * hash-based collection must not be changed there.
     */
    public long count;
    public final String message;
    public final Object data;
    public final long hour;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public ChartCustomData(long startTime, long endTime, long count, String message, Object data, long hour, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            startTime = 0;
        }
        if ((defaultsMask & 2) != 0) {
            endTime = 0;
        }
        if ((defaultsMask & 4) != 0) {
            count = 0;
        }
        // The "" default is applied before the null check, so a null message passes only when bit
        // 8 is set; otherwise it throws.
        String resolvedMessage = (defaultsMask & 8) != 0 ? "" : message;
        Intrinsics.checkNotNullParameter(resolvedMessage, "message");
        data = (defaultsMask & 16) != 0 ? null : data;
        hour = (defaultsMask & 32) != 0 ? 0 : hour;
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.message = resolvedMessage;
        this.data = data;
        this.hour = hour;
    }

    public ChartCustomData() {
        // 63 sets all six bits, so every field takes its default.
        this(0, 0, 0, null, null, 0, 63);
    }

    // The forms callers use with the trailing arguments left at their defaults.
    public ChartCustomData(long startTime, long endTime, long count) {
        // 56 = 8 + 16 + 32: message becomes "", data null and hour 0; only the first three
        // arguments are kept.
        this(startTime, endTime, count, null, null, 0, 56);
    }

    public ChartCustomData(long startTime, long endTime, long count, String message, Object data) {
        // 32 defaults only hour, so message must be non-null here.
        this(startTime, endTime, count, message, data, 0, 32);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartCustomData)) {
            return false;
        }
        ChartCustomData chartCustomData = (ChartCustomData) obj;
        if (startTime != chartCustomData.startTime) {
            return false;
        }
        if (endTime != chartCustomData.endTime) {
            return false;
        }
        if (count != chartCustomData.count) {
            return false;
        }
        if (!Intrinsics.areEqual(message, chartCustomData.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, chartCustomData.data)) {
            return false;
        }
        return hour == chartCustomData.hour;
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 at each step.
        int hashCode3 = ((Long.hashCode(startTime) * 31) + Long.hashCode(endTime)) * 31;
        int hashCode4 = AppUtils.hashTimes(message, (hashCode3 + Long.hashCode(count)) * 31, 31);
        return Long.hashCode(hour) + ((hashCode4 + (data == null ? 0 : data.hashCode())) * 31);
    }

    public String toString() {
        StringBuilder sb = AppUtils.newBuilderFromString("ChartCustomData(startTime=");
        sb.append(startTime);
        sb.append(", endTime=");
        sb.append(endTime);
        sb.append(", count=");
        sb.append(count);
        sb.append(", message=");
        sb.append(message);
        sb.append(", data=");
        sb.append(data);
        sb.append(", hour=");
        sb.append(hour);
        sb.append(')');
        return sb.toString();
    }
}
