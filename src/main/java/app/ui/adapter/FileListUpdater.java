/*
 * A zero-argument function object that, when invoked, stores the captured file list on the owning
 * MediaSectionAdapter and calls MediaSectionAdapter.groupFiles(owner, files, false), returning
 * Unit. A null owner makes invoke throw NullPointerException through throw null.
 */
package app.ui.adapter;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileListUpdater extends Lambda implements Function0 {
    public final MediaSectionAdapter owner;
    public final ArrayList<File> files;

    @Override
    public Object invoke() {
        MediaSectionAdapter adapter = this.owner;
        ArrayList<File> arrayList = this.files;
        if (adapter != null) {
            // A null list throws here, before adapter.files is replaced.
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            adapter.files = arrayList;
            MediaSectionAdapter.groupFiles(this.owner, this.files, false);
            return Unit.INSTANCE;
        }
        throw null;
    }

    public FileListUpdater(MediaSectionAdapter mediaSectionAdapter, ArrayList<File> arrayList) {
        super(0);
        this.owner = mediaSectionAdapter;
        this.files = arrayList;
    }
}
