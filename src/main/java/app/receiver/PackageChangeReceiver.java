package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.loader.AppListLoader;

/**
 * Simple BroadcastReceiver, which listens to packages changing,
 * and updates the AppListLoader when something changes.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    public AppListLoader host;

    public PackageChangeReceiver(AppListLoader host) {
        this.host = host;


        // Register for events related to application installation.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        host.getContext().registerReceiver(this, filter);

        // Register for events related to sdcard installation.
        IntentFilter sdFilter = new IntentFilter();
        sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
        sdFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        host.getContext().registerReceiver(this, sdFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every matching broadcast triggers a reload. The intent content is ignored.
        host.onContentChanged();
    }
}
