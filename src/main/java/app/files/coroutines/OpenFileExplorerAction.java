/*
 * Storage card click callback that logs the file explorer event and opens the file manager at the
 * external storage root, the same steps as id 9 in FilesMenuAction.
 */
package app.files.coroutines;

import android.os.Environment;

import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.dashboard.files.FilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenFileExplorerAction extends Lambda<Unit> implements Function1<StorageInfo, Unit> {
    public final FilesFragment fragment;

    @Override
    public Unit invoke(StorageInfo it) {
        // The argument must be non-null, yet none of its values decide where the file manager
        // opens.
        Intrinsics.checkNotNullParameter(it, "it");
        fragment.getAnalyticsLogger().logEvent(fragment.getString(R.string.file_explorer));
        final String filePath = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(filePath, "getExternalStorageDirectory().toString()");
        FileManagerActivity.startWithPath(fragment.getContext(), filePath);
        return Unit.INSTANCE;
    }

    public OpenFileExplorerAction(FilesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
