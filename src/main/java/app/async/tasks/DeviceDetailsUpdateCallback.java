/*
 * Callback that gets the device-name lookup result and writes its market name into the details
 * screen's device name text view.
 */
package app.async.tasks;

import android.text.TextUtils;

import landatro.device.manager.activity.DeviceDetailsActivity;

import com.jaredrummler.android.device.DeviceName;

public class DeviceDetailsUpdateCallback implements DeviceName.Callback {
    public final DeviceDetailsActivity activity;

    public DeviceDetailsUpdateCallback(DeviceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // com.jaredrummler.android.device.DeviceName.Callback
    public void onFinished(DeviceName.DeviceInfo result, Exception e) {
        String wlanMac = result.manufacturer;
        this.activity.deviceNameText.setText(result.marketName);
        // When no market name came back, the model string is logged so the empty text view can be
        // traced.
        if (TextUtils.isEmpty(result.marketName)) {
            AppUtils.log(result.model);
        }
    }
}
