package app.ui.adapter;

import app.files.model.MediaEntity;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders media items by creation time, newest first.
public final class ItemDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to MediaEntity, so sorting any other type throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((MediaEntity) t2).fileCreatedOn, ((MediaEntity) t).fileCreatedOn);
    }
}
