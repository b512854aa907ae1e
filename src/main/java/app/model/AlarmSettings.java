/*
 * Alarm preferences that Gson maps to and from JSON under the snake_case keys given by each
 * SerializedName. A new instance has every flag false. It takes its tone from the device's default
 * ringtone: tone holds that ringtone's title and toneUri holds its URI as a string, both looked up
 * through the application Context.
 */
package app.model;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import landatro.device.manager.application.AppController;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AlarmSettings {

    @Expose
    @SerializedName("charger_Notify")
    public boolean chargerNotify;

    @Expose
    @SerializedName("alarm_flash")
    public boolean alarmFlash;

    @Expose
    @SerializedName("vibrate_alarm")
    public boolean vibrateAlarm;

    @Expose
    @SerializedName("alarm_intruder")
    public boolean alarmIntruder;

    @Expose
    @SerializedName("is_from_phone")
    public boolean fromPhone;

    @Expose
    @SerializedName("tone_uri")
    public String toneUri;

    @Expose
    @SerializedName("tone")
    public String tone;

    public AlarmSettings() {

        String defRingtone = null;

        Context context = AppController.ensureInstance();
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        Ringtone ringTone = RingtoneManager.getRingtone(context, defaultRingtoneUri);
        // RingtoneManager.getRingtone returns null when the URI cannot be resolved; tone then
        // stays null while toneUri is still filled in.
        if (ringTone != null) {
            Context appContext = AppController.ensureInstance();
            defRingtone = ringTone.getTitle(appContext);
        }

        this.tone = defRingtone;
        this.toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString();
    }
}
