/*
 * Holds the settings LoadingFooterAdapter reads: the footer layout, extra binding variables keyed
 * by variable id, and a custom binding function. The four-argument constructor sets each field
 * whose mask bit is set to null. The no-argument form passes 7, so all three fields are null and
 * the footer adapter has no rows. equals, hashCode and toString cover all three fields.
 */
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
 * Loading Footer Options
 *
 * ajusta o root state widget Layout when "Loading" onBindViewHolder.
 * contem uma lista de parâmetros adicionais
 * contem um customBindingMapping para poder controlar as atualizações em cada ViewHolder.
 */
public final class LoadingFooterOptions<T> {
    /**
     * Null hides the footer, because LoadingFooterAdapter then counts 0 rows.
     */
    @Nullable
    public final Integer loaderFooter;
    /**
     * Keys are binding variable ids that LoadingFooterAdapter sets on the footer binding.
     */
    @Nullable
    public final HashMap<Integer, Object> additionalParams;
    @Nullable
    public final Function2<ViewDataBinding, T, Unit> customBindingMapping;

    // Set bits of mask select the default values (null) for loaderFooter, additionalParams and customBindingMapping
    public LoadingFooterOptions(Integer loaderFooter, HashMap additionalParams, Function2 customBindingMapping, int mask) {
        // Bit 1 clears loaderFooter, which drops LoadingFooterAdapter to zero
        // rows.
        this.loaderFooter = (mask & 1) != 0 ? null : loaderFooter;
        // Bit 2 clears additionalParams and bit 4 clears customBindingMapping; for example, mask 6
        // keeps only loaderFooter.
        this.additionalParams = (mask & 2) != 0 ? null : additionalParams;
        this.customBindingMapping = (mask & 4) != 0 ? null : customBindingMapping;
    }

    public LoadingFooterOptions() {
        // 7 sets all three bits, so each field is null whatever the arguments are.
        this(null, null, null, 7);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadingFooterOptions) {
                LoadingFooterOptions that = (LoadingFooterOptions) other;
                // Null-safe comparison of all three fields; the map compares by contents.
                if (Intrinsics.areEqual(this.loaderFooter, that.loaderFooter) && Intrinsics.areEqual(this.additionalParams, that.additionalParams) && Intrinsics.areEqual(this.customBindingMapping, that.customBindingMapping)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the fields with multiplier 31. Example: loaderFooter 2 with the others null
        // gives 2*31 = 62, then 62*31 = 1922.
        int hash = (this.loaderFooter != null ? this.loaderFooter.hashCode() : 0) * 31;
        HashMap additionalParams = this.additionalParams;
        hash = (hash + (additionalParams != null ? additionalParams.hashCode() : 0)) * 31;
        Function2 customBindingMapping = this.customBindingMapping;
        return hash + (customBindingMapping != null ? customBindingMapping.hashCode() : 0);
    }

    @NonNull
    public String toString() {
        // Produces the form LoadingFooter(loaderFooter=…, additionalParams=…,
        // customBindingMapping=…).
        StringBuilder builder = AppUtils.newBuilderFromString("LoadingFooter(loaderFooter=");
        builder.append(this.loaderFooter);
        builder.append(", additionalParams=");
        builder = builder.append(this.additionalParams);
        builder = builder.append(", customBindingMapping=");
        builder = builder.append(this.customBindingMapping);
        builder.append(")");
        return builder.toString();
    }

}
