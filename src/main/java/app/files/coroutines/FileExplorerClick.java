/*
 * Handles a click in two steps: it records a feature-usage event labelled with the file_explorer
 * string, then opens FileManagerActivity at the external storage path when storage is reported
 * available. The fragment given to the constructor supplies the context and resources for both
 * steps, and nothing is kept between clicks.
 */
package app.files.coroutines;

import android.content.Context;

import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.dashboard.files.FilesFragment;

import app.analytics.AnalyticsLogger;

import app.monitor.data.CoroutineUtils;
import app.storage.StorageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileExplorerClick extends Lambda<Unit> implements Function1<ClickEvent, Unit> {
    public final FilesFragment fragment;

    @Override
    public Unit invoke(ClickEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final AnalyticsLogger instance = new AnalyticsLogger(this.fragment.getContext());
        // getString resolves through the fragment's resources, so invoking this on a detached
        // fragment throws before anything is logged.
        String string = this.fragment.getString(R.string.file_explorer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_explorer)");
        instance.logFeatureUsed(string);
        final Context context = this.fragment.getContext();
        // Opens only with a non-null context for which isSdCardAvailable returns true; otherwise
        // the click only logs.
        if (context != null && StorageUtils.INSTANCE.isSdCardAvailable(context)) {
            Context launchContext = this.fragment.getContext();
            // The context is read again for the path; if it is null at that point, the activity is
            // started with a null path.
            Context pathContext = this.fragment.getContext();
            FileManagerActivity.startWithPath(launchContext, pathContext == null ? null : CoroutineUtils.getExternalStoragePath(pathContext));
        }
        return Unit.INSTANCE;
    }

    public FileExplorerClick(FilesFragment fragment) {
        // Arity 1 for the Kotlin Lambda base, matching the single ClickEvent argument.
        super(1);
        this.fragment = fragment;
    }
}
