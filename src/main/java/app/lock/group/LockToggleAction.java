/*
 * Flips an app's selection flag when given an AppInfo, posting the negated value to its LiveData.
 */
package app.lock.group;

import androidx.lifecycle.MutableLiveData;

import app.files.model.AppInfo;
import app.files.listeners.OnSingleValueListener;

import kotlin.jvm.internal.Intrinsics;

public final class LockToggleAction implements OnSingleValueListener {
    @Override
    public void onSingleValue(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        Intrinsics.checkNotNullParameter(appInfo, "model");
        MutableLiveData<Boolean> mutableLiveData = appInfo.selectionLiveData;
        Boolean value = mutableLiveData.getValue();
        // A value that was never set stays unset, because null is posted instead of a default.
        Boolean toggled = null;
        if (value != null) {
            toggled = Boolean.valueOf(!value.booleanValue());
        }
        // postValue applies the change later on the main thread, so a second toggle before then
        // reads the old value.
        mutableLiveData.postValue(toggled);
    }
}
