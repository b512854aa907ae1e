/*
 * Inverts an app row's selection flag held in its LiveData, and a null flag stays null.
 */
package app.focus.ui;

import androidx.lifecycle.MutableLiveData;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

public final class ToggleFlagAction implements OnSingleValueListener {
    @Override
    public void onSingleValue(Object o) {
        AppInfo model = (AppInfo)o;
        MutableLiveData<Boolean> lv = model.selectionLiveData;
        Boolean value = lv.getValue();
        // postValue delivers on the main thread later, so an immediate getValue still returns the
        // old flag.
        lv.postValue(value != null ? !value.booleanValue() : null);
        return;
    }
}
