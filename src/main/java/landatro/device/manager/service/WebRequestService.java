/*
 * Runs as an IntentService on a worker named "WebRequestService" and asks the system to restart it
 * after it is killed. Each queued intent is examined only when it carries the StoragePaths.fromKey
 * extra.
 */
package landatro.device.manager.service;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;

import androidx.annotation.Nullable;

import app.device.util.StoragePaths;

public class WebRequestService extends IntentService {


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    public WebRequestService() {
        super("WebRequestService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null && intent.hasExtra(StoragePaths.fromKey)) {
            intent.getStringExtra(StoragePaths.fromKey).equalsIgnoreCase("category");
        }
    }


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // The super call queues the intent for onHandleIntent, so it must stay even though its
        // result is replaced.
        super.onStartCommand(intent, flags, startId);
        return Service.START_STICKY;
    }
}
