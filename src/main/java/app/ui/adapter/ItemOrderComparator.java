package app.ui.adapter;

import app.files.model.MediaEntity;

import app.monitor.data.CoroutineUtils;

import java.util.Comparator;

// Orders media items by creation time, newest first.
public final class ItemOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to MediaEntity, so sorting any other type throws
        // ClassCastException.
        return CoroutineUtils.K(((MediaEntity) t2).fileCreatedOn, ((MediaEntity) t).fileCreatedOn);
    }
}
