/*
 * Wraps a list of DuplicateFile items, with equality and hashing based only on that list. The list
 * is kept by reference, not copied, so the caller's later edits show through and change hashCode.
 */
package app.model;

import java.util.List;

import app.duplicate.model.DuplicateFile;
import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicateFileModel {
    public List<DuplicateFile> items;

    public DuplicateFileModel(List<DuplicateFile> arrItems) {
        Intrinsics.checkNotNullParameter(arrItems, "arrItems");
        this.items = arrItems;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuplicateFileModel)) {
            return false;
        }
        // Delegates to the list's own equals, so two wrappers are equal when their lists hold
        // equal elements in the same order.
        if (!Intrinsics.areEqual(this.items, ((DuplicateFileModel) obj).items)) {
            return false;
        }
        return true;
    }

    public String toString() {
        // The printed prefix is fixed text and does not follow the class name.
        StringBuilder builder = AppUtils.newBuilderFromString("DuplicateFileMainModel(arrItems=");
        builder.append(this.items);
        builder.append(')');
        return builder.toString();
    }

    public int hashCode() {
        return this.items.hashCode();
    }
}
