package app.shared.core.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The anti-theft alarm settings, kept as JSON under the "ANTI_THEFT" preference. Keys shared
 * with AlarmSettings (the service's view of the same preference) use the same JSON names.
 */
public final class AntiTheftSettings {
    @Expose
    @SerializedName("motion_alarm")
    public boolean motionAlarm;

    @Expose
    @SerializedName("pocket_alarm")
    public boolean pocketAlarm;

    @Expose
    @SerializedName("charger_Notify")
    public boolean chargerAlarm;

    @Expose
    @SerializedName("alarm_intruder")
    public boolean intruderSelfie;

    /** Name of the alarm tone; empty until one is chosen. */
    @Expose
    @SerializedName("tone")
    public String toneTitle = "";

    @Expose
    @SerializedName("tone_uri")
    public String toneUri = "";

    /** Whether the tone is a file from the phone rather than a system ringtone. */
    @Expose
    @SerializedName("is_from_phone")
    public boolean toneFromPhone;
}
