package app.ui.adapter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import app.util.time.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter Content Options
 * <p>
 * T The class content data
 *
 * <p>
 * ajusta o root content Layout
 * ajusta entidade necessária
 * contem uma lista de parâmetros adicionais
 * contem um listener qualquer necessário ao binding data.
 * contem um customBindingMapping para poder controlar as atualizações em cada ViewHolder.
 */
public final class ContentOptions<T> {

    /**
     * Used both as the layout to inflate and as the view type for every row.
     */
    public final int resourceId;

    /**
     * Binding.variable Data
     */
    @Nullable
    public final Object listener;

    @Nullable
    public final HashMap<Integer, Object> additionalParams;

    public final Function3<ViewDataBinding, T, Integer, Unit> customBindingMapping;

    // Set bits of mask select the default values; additional params and binding mapping are kept as passed
    public ContentOptions(int resourceId, Object listener, HashMap additionalParams, Function3 customBindingMapping, int mask) {
        // resourceId ignores the mask. With bit 2 set, listener is null whatever is passed; for
        // example, mask 2 with a listener still yields null.
        this.resourceId = resourceId;
        this.listener = (mask & 2) != 0 ? null : listener;
        this.additionalParams = additionalParams;
        this.customBindingMapping = customBindingMapping;
    }

    /** The form Kotlin callers use: a layout and its listener. */
    public ContentOptions(int resourceId, Object listener) {
        this(resourceId, listener, null, null, 0);
    }

    /**
     * All four fields must match; the mapping is compared by its own equals.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentOptions) {
                ContentOptions that = (ContentOptions) other;
                if (this.resourceId == that.resourceId && Intrinsics.areEqual(this.listener, that.listener) && Intrinsics.areEqual(this.additionalParams, that.additionalParams) && Intrinsics.areEqual(this.customBindingMapping, that.customBindingMapping)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The hash is ((resourceId*31 + listener)*31 + params)*31 + mapping, with nulls counting
        // 0. For example, resourceId 1 with all nulls gives 29791.
        int hash = this.resourceId * 31;
        Object listener = this.listener;
        hash = (hash + (listener != null ? listener.hashCode() : 0)) * 31;
        HashMap additionalParams = this.additionalParams;
        hash = (hash + (additionalParams != null ? additionalParams.hashCode() : 0)) * 31;
        Function3 customBindingMapping = this.customBindingMapping;
        return hash + (customBindingMapping != null ? customBindingMapping.hashCode() : 0);
    }

    @NonNull
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderFromString("Content(resource=");
        builder.append(this.resourceId);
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
