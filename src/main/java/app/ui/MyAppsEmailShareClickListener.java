/*
 * Click listener that shares the app list captured at construction through
 * UserAppsFragment.shareApps, with share type "email" and item index -1.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class MyAppsEmailShareClickListener implements View.OnClickListener {
    public final ArrayList apps;
    public final UserAppsFragment owner;

    public MyAppsEmailShareClickListener(UserAppsFragment owner, ArrayList apps) {
        this.owner = owner;
        this.apps = apps;
    }

    @Override
    public void onClick(View view) {
        owner.shareApps(apps, "email", -1);
    }
}
