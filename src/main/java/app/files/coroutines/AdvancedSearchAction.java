/*
 * Click callback that takes a FileGroup and opens the advanced search results screen from the
 * fragment's context. It passes the group's id and size along with fixed remaining arguments, and
 * a null group opens nothing.
 */
package app.files.coroutines;

import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;
import landatro.device.manager.ui.dashboard.files.FilesFragment;

import app.model.FileGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdvancedSearchAction extends Lambda<Unit> implements Function1<FileGroup, Unit> {
    public final FilesFragment fragment;

    @Override
    public Unit invoke(FileGroup it) {
        if (null == it) return Unit.INSTANCE;
        AdvancedSearchedDataActivity.Companion.launch(fragment.getContext(), 11, it.id, it.size, 0L, 0L);
        return Unit.INSTANCE;
    }

    public AdvancedSearchAction(FilesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
