/*
 * Takes a batch of data models from an RxJava stream and updates AdvancedSearchedDataActivity.
 * onSubscribe gives the Disposable to the activity. onNext removes the emitted models from the
 * activity's list, refreshes the adapter, hides rootLayout, shows the new count and unchecks the
 * select-all box. onError only refreshes and hides. Both end with ignoreCheckEvents set to true.
 */
package app.filemanager;

import android.view.View;
import android.widget.CheckBox;

import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;
import landatro.device.manager.pro.R;

import app.ui.binding.AdvanceSearchBinding;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class AdvancedSearchObserver implements Observer {
    public final AdvancedSearchedDataActivity activity;

    public AdvancedSearchObserver(AdvancedSearchedDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        activity.addDisposable(disposable);
    }

    @Override
    public void onNext(Object value) {
        Collection advanceSearchDataModels = (ArrayList) value;
        Intrinsics.checkNotNullParameter(advanceSearchDataModels, "advanceSearchDataModels");
        // removeAll matches by equals, so every model equal to an emitted one is removed. An empty
        // batch skips the removal, but the screen is still refreshed below.
        if (!advanceSearchDataModels.isEmpty()) {
            activity.getAdvanceSearchDataModels().removeAll(advanceSearchDataModels);
        }
        activity.refreshAdapter();
        AdvanceSearchBinding binding = activity.binding;
        if (binding == null) {
            // A null binding raises UninitializedPropertyAccessException naming binding, so the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.rootLayout.setVisibility(View.GONE);
        AdvanceSearchBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The count is read after the removal: with 10 models and 3 emitted, the text is the found
        // string, a space, 7, a space and the file string.
        binding2.countText.setText(new StringBuilder().append(activity.getString(R.string.found)).append(" ").append(activity.getAdvanceSearchDataModels().size()).append(" ").append(activity.getString(R.string.file)).toString());
        activity.ignoreCheckEvents = false;
        CheckBox checkBox = activity.mChkBxSelectUnselectAll;
        if (checkBox != null) {
            checkBox.setChecked(false);
        }
        // Set again here: a box that was already unchecked raises no change event to set it.
        activity.ignoreCheckEvents = true;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        activity.refreshAdapter();
        AdvanceSearchBinding binding = activity.binding;
        // Unlike onNext, a null binding here is skipped instead of throwing.
        if (binding != null) {
            binding.rootLayout.setVisibility(View.GONE);
        }
        activity.ignoreCheckEvents = true;
    }

    @Override
    public void onComplete() {
    }
}
