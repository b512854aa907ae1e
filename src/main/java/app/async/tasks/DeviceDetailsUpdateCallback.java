package app.async.tasks;

import android.text.TextUtils;

import landatro.device.manager.activity.DeviceDetailsActivity;

import g.l.a.a.b;
import g.l.a.a.c;

public class DeviceDetailsUpdateCallback implements b {
    public final DeviceDetailsActivity activity;

    public DeviceDetailsUpdateCallback(DeviceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // g.l.a.a.b
    public void a(c result, Exception e) {
        String wlanMac = result.a;
        this.activity.deviceNameText.setText(result.b);
        // The name field is set even when it is empty; in that case result.d is also logged.
        if (TextUtils.isEmpty(result.b)) {
            AppUtils.log(result.d);
        }
    }
}
