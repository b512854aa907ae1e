/*
 * Holds the settings for a list's empty-state view: an optional layout id, a listener, a map of
 * extra values, and a binding callback that takes a ViewDataBinding and a String. Instances
 * compare and hash by all four fields. StateAdapter creates its empty-state adapter only when the
 * layout id is non-null.
 */
package app.ui.adapter2;

import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.util.time.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NoData<T> {
    /**
     * A null layout means StateAdapter creates no EmptyAdapter, so an empty successful result then
     * shows nothing at all.
     */
    public final Integer noDataLayout;
    public final Object listener;
    public final HashMap<Integer, Object> additionalParams;
    public final Function2<ViewDataBinding, String, Unit> customBindingMapping;

    public NoData() {
        // Mask 15 sets bits 1, 2, 4 and 8, so the layout and listener are forced to null. The
        // other two arguments are already null, so every field ends up null.
        this(null, null, null, null, 15);
    }

    // Set bits of mask make the matching arguments fall back to their defaults.
    public NoData(Integer noDataLayout, Object listener, HashMap additionalParams, Function2 customBindingMapping, int mask) {
        // Only bits 1 and 2 are read here. The map and the callback are stored exactly as passed,
        // whatever the other bits hold.
        noDataLayout = (mask & 1) != 0 ? null : noDataLayout;
        listener = (mask & 2) != 0 ? null : listener;
        this.noDataLayout = noDataLayout;
        this.listener = listener;
        this.additionalParams = additionalParams;
        this.customBindingMapping = customBindingMapping;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NoData)) {
                return false;
            }
            NoData noData = (NoData) obj;
            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so two
            // instances whose maps hold the same entries still match.
            if (!Intrinsics.areEqual(this.noDataLayout, noData.noDataLayout) || !Intrinsics.areEqual(this.listener, noData.listener) || !Intrinsics.areEqual(this.additionalParams, noData.additionalParams) || !Intrinsics.areEqual(this.customBindingMapping, noData.customBindingMapping)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        Integer layout = this.noDataLayout;
        // The hash combines the fields in declaration order with a multiplier of 31. For example,
        // layout 1 with all other fields null gives 1*31 = 31, then (31+0)*31 = 961, then
        // (961+0)*31 = 29791.
        int layoutHash = (layout != null ? layout.hashCode() : 0) * 31;
        Object listener = this.listener;
        int listenerHash = listener != null ? listener.hashCode() : 0;
        return (this.customBindingMapping != null ? this.customBindingMapping.hashCode() : 0) + (((this.additionalParams != null ? this.additionalParams.hashCode() : 0) + ((listenerHash + layoutHash) * 31)) * 31);
    }

    public String toString() {
        // The result has the form NoData(noDataLayout=…, listener=…, additionalParams=…,
        // customBindingMapping=…).
        StringBuilder sb = AppUtils.newBuilderFromString("NoData(noDataLayout=");
        sb.append(this.noDataLayout);
        sb.append(", listener=");
        sb.append(this.listener);
        sb.append(", additionalParams=");
        sb.append(this.additionalParams);
        sb.append(", customBindingMapping=");
        sb.append(this.customBindingMapping);
        sb.append(")");
        return sb.toString();
    }
}
