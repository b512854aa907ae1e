/*
 * Flips an app's selection LiveData; true becomes false and false becomes true, while null stays
 * null. postValue may be called from any thread and reaches observers on the main thread later.
 */
package app.ui.backup;

import androidx.lifecycle.MutableLiveData;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleAction implements OnSingleValueListener<AppInfo> {

    @Override
    public void onSingleValue(final AppInfo model) {
        Intrinsics.checkNotNullParameter(model, "model");
        final MutableLiveData<Boolean> data = model.selectionLiveData;
        final Boolean value = data.getValue();
        data.postValue(value == null ? null : !value);
    }
}
