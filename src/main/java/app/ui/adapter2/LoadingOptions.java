package app.ui.adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.util.time.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loading Options
 * @param loadingLayout        Inflating the specified data .xml file during loading time.
 * @param defaultLoadingItems  How many items the ListAdapter will create the loading items.
 * @param additionalParams     Additional Params to map to the binding layout.
 * @param customBindingMapping Custom binding mapping.
 */
public final class LoadingOptions<T> {
    @Nullable
    public final Integer loadingLayout;
    public final int defaultLoadingItems;
    @Nullable
    public final HashMap<Integer, Object> additionalParams;
    @Nullable
    public final Function2<ViewDataBinding, T, Unit> customBindingMapping;

    // Set bits of mask select the default values; additional params and binding mapping are kept as given
    public LoadingOptions(Integer loadingLayout, int defaultLoadingItems, HashMap additionalParams, Function2 customBindingMapping, int mask) {
        // Bit 1 clears loadingLayout. Bit 2 replaces defaultLoadingItems with 5.
        this.loadingLayout = (mask & 1) != 0 ? null : loadingLayout;
        this.defaultLoadingItems = (mask & 2) != 0 ? 5 : defaultLoadingItems;
        this.additionalParams = additionalParams;
        this.customBindingMapping = customBindingMapping;
    }

    /** The forms Kotlin callers use: a layout, with five placeholder rows unless a count is given. */
    public LoadingOptions(Integer loadingLayout) {
        this(loadingLayout, 0, null, null, 2);
    }

    public LoadingOptions(Integer loadingLayout, int defaultLoadingItems) {
        this(loadingLayout, defaultLoadingItems, null, null, 0);
    }

    public LoadingOptions() {
        // Mask 15 gives a null layout and five items. LoadingAdapter will then report five rows
        // but cannot inflate them until a layout is given.
        this(null, 0, null, null, 15);
    }

    /**
     * The item count is compared as a plain int, while the other fields use equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadingOptions) {
                LoadingOptions that = (LoadingOptions) other;
                if (Intrinsics.areEqual(this.loadingLayout, that.loadingLayout) && this.defaultLoadingItems == that.defaultLoadingItems && Intrinsics.areEqual(this.additionalParams, that.additionalParams) && Intrinsics.areEqual(this.customBindingMapping, that.customBindingMapping)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int hash = (this.loadingLayout != null ? this.loadingLayout.hashCode() : 0) * 31;
        // The item count is added as is. For example, a null layout with 5 items and nulls
        // elsewhere gives ((0 + 5)*31 + 0)*31 + 0 = 4805.
        hash = (hash + this.defaultLoadingItems) * 31;
        HashMap additionalParams = this.additionalParams;
        hash = (hash + (additionalParams != null ? additionalParams.hashCode() : 0)) * 31;
        Function2 customBindingMapping = this.customBindingMapping;
        return hash + (customBindingMapping != null ? customBindingMapping.hashCode() : 0);
    }

    @NonNull
    public String toString() {
        // The text lists the layout, the item count, the params and the mapping, in field order.
        StringBuilder builder = AppUtils.newBuilderFromString("Loading(resourceLoading=");
        builder.append(this.loadingLayout);
        builder.append(", defaultLoadingItems=");
        builder.append(this.defaultLoadingItems);
        builder.append(", additionalParams=");
        builder = builder.append(this.additionalParams);
        builder = builder.append(", customBindingMapping=");
        builder = builder.append(this.customBindingMapping);
        builder.append(")");
        return builder.toString();
    }
}
