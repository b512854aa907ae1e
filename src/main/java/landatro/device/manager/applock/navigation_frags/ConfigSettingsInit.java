/*
 * Kotlin builder lambda, applied by remoteConfigSettings, that sets a minimum remote config fetch
 * interval of 3600 seconds, one hour; within that window fetchAndActivate serves cached values.
 * INSTANCE is shared because the lambda holds no state.
 */
package landatro.device.manager.applock.navigation_frags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Initializes settings for the RemoteConfig fetching process.
 */
public final class ConfigSettingsInit extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final ConfigSettingsInit INSTANCE = new ConfigSettingsInit();

    public ConfigSettingsInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(FirebaseRemoteConfigSettings.Builder builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L);
        return Unit.INSTANCE;
    }
}
