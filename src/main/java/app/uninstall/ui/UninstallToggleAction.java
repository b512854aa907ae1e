/*
 * Toggles an app's selection in the uninstall list by posting the negation of its current LiveData
 * value.
 */
package app.uninstall.ui;

import androidx.lifecycle.MutableLiveData;

import app.files.model.AppInfo;
import app.files.listeners.OnSingleValueListener;

import kotlin.jvm.internal.Intrinsics;

public final class UninstallToggleAction implements OnSingleValueListener {
    @Override
    public void onSingleValue(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        Intrinsics.checkNotNullParameter(appInfo, "model");
        MutableLiveData<Boolean> mutableLiveData = appInfo.selectionLiveData;
        Boolean value = mutableLiveData.getValue();
        // Stays null when no value was ever set, so an unset selection remains unset.
        Boolean bool = null;
        if (value != null) {
            bool = Boolean.valueOf(!value.booleanValue());
        }
        // Posted rather than set, so the value changes on a later main-thread pass and getValue
        // returns the old value until then.
        mutableLiveData.postValue(bool);
    }
}
