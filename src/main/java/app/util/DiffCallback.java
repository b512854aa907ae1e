/*
 * Tells DiffUtil how two lists of LabeledItem differ: items match when their labels are equal, and
 * contents match when their toString values are equal. A null old list is treated as empty, and
 * the new list must be non-null.
 */
package app.util;

import androidx.recyclerview.widget.DiffUtil;

import app.model.LabeledItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback<T extends LabeledItem> extends DiffUtil.Callback {

    public final List<T> oldList;
    public final List<T> newList;

    public DiffCallback(List<? extends T> oldList, List<? extends T> newList) {
        this.oldList = (List<T>) (List) oldList;
        this.newList = (List<T>) (List) newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(String.valueOf(this.oldList == null ? null : this.oldList.get(oldItemPosition)), this.newList.get(newItemPosition).toString());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null old list or a null old item gives a null label, which Intrinsics.areEqual matches
        // only against a null new label.
        List<T> list = this.oldList;
        String str = null;
        if (list != null) {
            LabeledItem item = list.get(oldItemPosition);
            if (item != null) {
                str = item.getLabel();
            }
        }
        return Intrinsics.areEqual(str, this.newList.get(newItemPosition).getLabel());
    }

    @Override
    public int getNewListSize() {
        int size = this.newList.size();
        String sizeMessage = "newSize = " + size;
        return size;
    }

    @Override
    public int getOldListSize() {
        // A null old list reports size zero, so DiffUtil treats every new item as inserted.
        List<T> list = this.oldList;
        int i;
        if (list == null) {
            i = 0;
        } else {
            i = list.size();
        }
        String sizeMessage = "OldSize = " + i;
        return i;
    }
}
