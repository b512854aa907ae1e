/*
 * Click handler in a SystemAppsFragment that opens the settings page of the fragment's pending
 * package and then starts an instruction overlay. When isSystemApp is true this happens at once.
 * Otherwise a dialog with the system-app alert comes first and the same steps run from its OK
 * button. If the pending title equals the usage-permission text, HUDAppStat starts; any other
 * title is stored in AppDialogs.pendingPermission and HUD starts. Either way a call is scheduled
 * 5000 ms later.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import app.device.util.DeviceUtils;
import app.ui.dialog2.AppDialogs;
import app.util.time.AppUtils;

import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import java.util.Objects;

public class PermissionClickListener implements View.OnClickListener {

    public final SystemAppsFragment fragment;
    public final boolean isSystemApp;

    public PermissionClickListener(SystemAppsFragment fragment, boolean isSystemApp) {
        this.fragment = fragment;
        this.isSystemApp = isSystemApp;
    }

    @Override
    public void onClick(View v) {
        if (isSystemApp) {
                DeviceUtils.INSTANCE.openAppSettings(fragment.getActivity(), fragment.getPendingPackage());
                // Objects.equals counts two nulls as equal, unlike String.equals, so a null title
                // with no context takes this first branch.
                if (Objects.equals(fragment.getPendingTitle(), fragment.getContext() == null ? null : fragment.getContext().getString(R.string.instruction_app_usage_permission))) {
                    Intent intent = new Intent(fragment.getContext(), HUDAppStat.class);
                    if (fragment.getContext() != null)
                        fragment.getContext().startService(intent);
                    // Click callbacks run on the main thread, so this Handler posts to the main
                    // looper.
                    Handler handler = new Handler();
                    AppUtils.postDelayedSecond(fragment.getContext(), intent, handler, 5000L);
                } else {
                    // The title is stored before HUD is started, the same order used in the dialog
                    // path below.
                    AppDialogs.pendingPermission = fragment.getPendingTitle();
                    Intent intent = new Intent(fragment.getContext(), HUD.class);
                    if (fragment.getContext() != null)
                        fragment.getContext().startService(intent);
                    Handler handler = new Handler();
                    AppUtils.postDelayedFirst(fragment.getContext(), intent, handler, 5000L);

                }
            } else {
            // Nothing changes until OK is pressed, so dismissing the dialog opens no settings and
            // starts no service.
            AppDialogs.showWhatsNewDialog(fragment.getContext(), fragment.getString(R.string.system_app), fragment.getString(R.string.system_app_alert_text),
                    fragment.getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pending package and title are read when OK is pressed, not when
                            // the first click happened.
                            DeviceUtils.INSTANCE.openAppSettings(fragment.getActivity(), fragment.getPendingPackage());
                            // Read once into a local, so the null check and the later uses all see
                            // the same context.
                            Context context = fragment.getContext();
                            if (Objects.equals(fragment.getPendingTitle(), context == null ? null : context.getString(R.string.instruction_app_usage_permission))) {
                                Intent intent = new Intent(context, HUDAppStat.class);
                                if (context != null)
                                    context.startService(intent);
                                Handler handler = new Handler();
                                AppUtils.postDelayedSecond(context, intent, handler, 5000L);
                            } else {
                                AppDialogs.pendingPermission = fragment.getPendingTitle();
                                Intent intent = new Intent(context, HUD.class);
                                if (context != null)
                                    context.startService(intent);
                                Handler handler = new Handler();
                                AppUtils.postDelayedFirst(context,intent, handler, 5000L);
                            }
                        }
                    });
        }



    }
}
