/*
 * Base ViewModel that keeps the Application and an AppPreferences field that callers must assign
 * before reading it.
 */
package landatro.device.manager.utils;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public class BaseAndroidViewModel extends AndroidViewModel {

    public final Application application;
    public AppPreferences sharedPrefs;

    public BaseAndroidViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "mContext");
        this.application = application;
    }

    /**
     * Returns sharedPrefs once it has been assigned; reading it before any assignment throws
     * UninitializedPropertyAccessException naming mSharedPrefs.
     */
    public final AppPreferences getSharedPrefs() {
        AppPreferences appPreferences = this.sharedPrefs;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSharedPrefs");
        throw null;
    }
}
