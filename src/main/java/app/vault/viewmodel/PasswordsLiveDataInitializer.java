/*
 * Supplies the lazy factory for AppLockViewModel's passwords LiveData: one shared instance whose
 * invoke returns a new, empty MutableLiveData each time it is called.
 */
package app.vault.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PasswordsLiveDataInitializer extends Lambda implements Function0 {
    public static final PasswordsLiveDataInitializer INSTANCE = new PasswordsLiveDataInitializer();

    public PasswordsLiveDataInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
