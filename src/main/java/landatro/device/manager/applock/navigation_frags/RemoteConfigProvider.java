/*
 * Zero-argument Kotlin lambda that returns the Firebase remote config instance of the default app.
 * Passed as INSTANCE to LazyKt.lazy, it runs on the first read of that lazy, and the result is
 * cached there.
 */
package landatro.device.manager.applock.navigation_frags;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Provides a lazy-loaded instance of the Firebase RemoteConfig.
 */
public final class RemoteConfigProvider extends Lambda<FirebaseRemoteConfig> implements Function0<FirebaseRemoteConfig> {
    public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

    public RemoteConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public FirebaseRemoteConfig invoke() {
        return RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }
}
