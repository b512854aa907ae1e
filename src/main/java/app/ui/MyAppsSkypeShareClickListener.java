/*
 * Click listener that shares the app list captured at construction through
 * UserAppsFragment.shareApps, with share type "skype" and item index -1.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class MyAppsSkypeShareClickListener implements View.OnClickListener {
    public final ArrayList apps;
    public final UserAppsFragment owner;

    public MyAppsSkypeShareClickListener(UserAppsFragment owner, ArrayList apps) {
        this.owner = owner;
        this.apps = apps;
    }

    @Override
    public void onClick(View view) {
        owner.shareApps(apps, "skype", -1);
    }
}
