package app.async.tasks;

import android.util.Log;

import androidx.lifecycle.LifecycleOwnerKt;

import landatro.device.manager.activity.MainActivity;

import app.model.ReferralRequest;
import app.util.AppPreferences;

import app.monitor.data.CoroutineUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.UninitializedPropertyAccessException;

/**
 * Файл: MainActivityReferrerListener.java
 * Назначение: слушатель подключения к Install Referrer API для MainActivity.
 * При успешном подключении читает данные об источнике установки, запускает корутину
 * со ссылкой на источник, пишет данные в лог и сохраняет ссылку и время начала
 * установки в настройках под ключом "referral_data".
 */
public final class MainActivityReferrerListener implements InstallReferrerStateListener {

    public final MainActivity activity;   // активность, владеющая клиентом referrerClient

    /** Конструктор — сохраняет ссылку на активность */
    public MainActivityReferrerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only an OK response is handled. Any other code falls through and nothing is read or
        // stored.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails response;
                InstallReferrerClient referrerClient = this.activity.referrerClient;
                // A null client throws here. The catch below prints it, so nothing is launched or
                // saved.
                if (referrerClient != null) {
                    response = referrerClient.getInstallReferrer();
                } else {
                    throw new UninitializedPropertyAccessException(
                        "lateinit property referrerClient has not been initialized");
                }

                String referrerUrl = response.getInstallReferrer();          // ссылка на источник установки
                // Both timestamps are in seconds, not milliseconds.
                long referrerClickTime = response.getReferrerClickTimestampSeconds();  // время клика на рекламу
                long appInstallTime = response.getInstallBeginTimestampSeconds();  // время старта установки
                boolean instantExperienceLaunched = response.getGooglePlayInstantParam(); // признак instant-запуска

                // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null,
                    new ReferrerCoroutine(this.activity, response.getInstallReferrer(), null), 3, null);

                Log.d("InstallReferrerTest", "Reference URL => " + referrerUrl
                    + " \n Click Time => " + referrerClickTime
                    + " App Install Time => " + appInstallTime + "}");

                // The referrer and install start time are stored as JSON under "referral_data".
                // Each successful setup overwrites the earlier value.
                AppPreferences prefs = this.activity.getPrefs();
                String url = response.getInstallReferrer();
                long appInstallTimes = response.getInstallBeginTimestampSeconds();
                ReferralRequest data = new ReferralRequest(url, appInstallTimes);
                String jsonRequest = prefs.gson.toJson(data);
                prefs.editor.putString("referral_data", jsonRequest);
                prefs.editor.apply();
            } catch (Exception e) {
                // If reading, launching or saving fails, the error is only printed. Steps already
                // done are not undone.
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * A disconnect is ignored, and no reconnect is attempted.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
