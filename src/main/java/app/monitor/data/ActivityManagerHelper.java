/*
 * Fetches the system ActivityManager from a Context at construction; the static instance field is
 * never assigned here.
 */
package app.monitor.data;

import android.app.ActivityManager;
import android.content.Context;

public class ActivityManagerHelper {
    public static ActivityManagerHelper instance;
    public ActivityManager activityManager;

    public ActivityManagerHelper(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

}
