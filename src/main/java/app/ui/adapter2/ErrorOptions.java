/*
 * Holds the immutable settings ErrorAdapter reads to build its single error row: the layout, a
 * listener, extra binding variables keyed by variable id, and an optional custom binding function.
 * The five-argument constructor takes a mask that sets selected fields to null. The no-argument
 * form passes mask 15, so all four fields are null. equals and hashCode compare all four fields,
 * so two options built from equal values behave the same as map keys or in sets.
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
 * Error Options
 *
 * @param errorLayout    the layout shown on error
 * @param listener       Any binding listener
 * @param additionalParams the HashMap of additional params for binding
 * @param customBindingMapping Custom binding mapping
 */
public final class ErrorOptions<T> {
    /**
     * When null, ErrorAdapter reports view type 0.
     */
    @Nullable
    public final Integer errorLayout;
    @Nullable
    public final Object listener;
    /**
     * Keys are binding variable ids; ErrorAdapter applies the entries after the message and the
     * listener.
     */
    @Nullable
    public final HashMap<Integer, Object> additionalParams;
    /**
     * When set, ErrorAdapter skips all default variable binding and calls this with the binding
     * and the message.
     */
    @Nullable
    public final Function2<ViewDataBinding, String, Unit> customBindingMapping;

    // Set bits of mask select the default values
    public ErrorOptions(Integer errorLayout, Object listener, HashMap additionalParams, Function2 customBindingMapping, int mask) {
        // Bit 1 clears errorLayout, bit 2 clears listener, bit 4 clears additionalParams and bit 8
        // clears customBindingMapping.
        this.errorLayout = (mask & 1) != 0 ? null : errorLayout;
        this.listener = (mask & 2) != 0 ? null : listener;
        this.additionalParams = (mask & 4) != 0 ? null : additionalParams;
        // Example: mask 6 keeps errorLayout and customBindingMapping as passed and sets listener
        // and additionalParams to null.
        this.customBindingMapping = (mask & 8) != 0 ? null : customBindingMapping;
    }

    public ErrorOptions() {
        // 15 has all four bits set, so every argument is ignored and each field is null.
        this(null, null, null, null, 15);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorOptions) {
                ErrorOptions that = (ErrorOptions) other;
                // Null-safe field-by-field comparison; additionalParams compare by map contents
                // and customBindingMapping by its own equals.
                if (Intrinsics.areEqual(this.errorLayout, that.errorLayout) && Intrinsics.areEqual(this.listener, that.listener) && Intrinsics.areEqual(this.additionalParams, that.additionalParams) && Intrinsics.areEqual(this.customBindingMapping, that.customBindingMapping)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Combines the fields with multiplier 31. Example: errorLayout 7 with the other fields
        // null gives 7*31 = 217, then 217*31 = 6727, then 6727*31 = 208537.
        int hash = (this.errorLayout != null ? this.errorLayout.hashCode() : 0) * 31;
        Object listener = this.listener;
        hash = (hash + (listener != null ? listener.hashCode() : 0)) * 31;
        HashMap additionalParams = this.additionalParams;
        hash = (hash + (additionalParams != null ? additionalParams.hashCode() : 0)) * 31;
        Function2 customBindingMapping = this.customBindingMapping;
        return hash + (customBindingMapping != null ? customBindingMapping.hashCode() : 0);
    }

    @NonNull
    public String toString() {
        // Produces the form Error(errorLayout=…, listener=…, additionalParams=…,
        // customBindingMapping=…).
        StringBuilder builder = AppUtils.newBuilderFromString("Error(errorLayout=");
        builder.append(this.errorLayout);
        builder.append(", listener=");
        builder = builder.append(this.listener);
        builder = builder.append(", additionalParams=");
        builder = builder.append(this.additionalParams);
        builder = builder.append(", customBindingMapping=");
        builder = builder.append(this.customBindingMapping);
        builder.append(")");
        return builder.toString();
    }
}
