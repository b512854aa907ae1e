/*
 * No-argument callback that starts a file data refresh by launching a RefreshFilesCoroutine in the
 * fragment view model's scope, then returns without waiting for it.
 */
package app.files.coroutines;

import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.ui.dashboard.files.FilesFragment;
import landatro.device.manager.ui.dashboard.files.FilesViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanFilesAction extends Lambda<Unit> implements Function0<Unit> {
    public final FilesFragment fragment;

    @Override
    public Unit invoke() {
        FilesViewModel viewModel = fragment.getViewModel();
        if (viewModel == null) {
            // Throwing null raises a NullPointerException when the fragment has no view model.
            throw null;
        }
        // The launched work is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshFilesCoroutine(viewModel, false, null));
        return Unit.INSTANCE;
    }

    public ScanFilesAction(FilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
