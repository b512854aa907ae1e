package landatro.device.manager.applock.navigation_frags;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.api.ForgotPasswordApi;
import app.util.Event;

import landatro.device.manager.callers.model.LoginData;
import landatro.device.manager.utils.BaseAndroidViewModel;

import app.ui.data.Resource;

/**
 * ViewModel for user login authentication.
 * Manages the LiveData stream for login results.
 */
public final class LoginViewModel extends BaseAndroidViewModel {
    public ForgotPasswordApi repository;

    /** Mutable live data source for login results. */
    public final MutableLiveData<Event<Resource<LoginData>>> loginResults = new MutableLiveData<>();

    /** Exposed LiveData for login results. */
    public final LiveData<Event<Resource<LoginData>>> loginResultState = loginResults;

    /**
     * loginResultState is the same object as loginResults, typed as read-only LiveData. Each value
     * is wrapped in an Event so that only one delivery consumes it.
     */
    public LoginViewModel(Application application) {
        super(application);
    }
}
