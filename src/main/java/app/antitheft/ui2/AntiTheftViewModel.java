/*
 * Persists anti-theft settings through the app's settings helper and the application instance,
 * writing either of two settings models under the same "ANTI_THEFT" key.
 */
package app.antitheft.ui2;

import androidx.lifecycle.ViewModel;

import landatro.device.manager.application.AppController;

import app.async.tasks.AppUtils;
import app.model.AlarmSettings;
import app.shared.core.model.AntiTheftSettings;

public final class AntiTheftViewModel extends ViewModel {
    /**
     * Shares its key with save, so both methods write to one stored setting.
     */
    public final void saveSetting(AlarmSettings alarmSettings) {
        AppUtils.putSetting(AppController.ensureInstance(), "ANTI_THEFT", alarmSettings);
    }

    /** The settings screen's form of the same "ANTI_THEFT" JSON (same field names). */
    public final void save(AntiTheftSettings antiTheftSettings) {
        AppUtils.putSetting(AppController.ensureInstance(), "ANTI_THEFT", antiTheftSettings);
    }
}
