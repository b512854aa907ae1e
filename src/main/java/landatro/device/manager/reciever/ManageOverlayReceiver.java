package landatro.device.manager.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class ManageOverlayReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(
            Context context,
            Intent intent) {

        // The action must match this string exactly. The intent is used without a null check.
        if ("landatro.device.manager.PERMISSON_MANAGE_OVERLAY".equals(intent.getAction())) {
            // Any failure to open the settings screen is ignored.
            try {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                context.startActivity(settingsIntent);
            } catch (Exception e) {
            }
        }
    }
}
