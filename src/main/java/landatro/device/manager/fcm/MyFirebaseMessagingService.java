/*
 * Receives Firebase Cloud Messaging events, turning incoming messages into system notifications
 * and saving each refreshed device token so it can be sent on by background work. For a message,
 * NotificationFetcher runs on an I/O thread and NotificationSubscriber receives its result on the
 * main thread, and both are given the message's notification part. For a new token, the token is
 * written to preferences under fcm_token, and an UpdateFCMWorker job is queued to run once a
 * network connection exists. Both the prefs and workManagerProvider fields must be assigned before
 * onNewToken runs, or it throws.
 */
package landatro.device.manager.fcm;

import android.graphics.Bitmap;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import landatro.device.manager.work_manager.UpdateFCMWorker;

import com.google.firebase.messaging.RemoteMessage;

import app.contacts.WorkScheduler;
import app.notification.BaseMessagingService;
import app.notification.NotificationFetcher;
import app.notification.NotificationHelper;
import app.notification.NotificationSubscriber;
import app.util.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class MyFirebaseMessagingService extends BaseMessagingService {
    /**
     * If this is still null when onNewToken runs, an UninitializedPropertyAccessException naming
     * prefs is thrown.
     */
    public AppPreferences prefs;
    public WorkScheduler workManagerProvider;

    /**
     * Shows a notification that opens MainActivity when tapped. The title and body are null when
     * the message had no notification part. The id is 2 plus nextInt(99), so it falls between 2
     * and 100, and repeated messages usually get separate entries instead of replacing one
     * another.
     */
    public static final void showNotification(MyFirebaseMessagingService myFirebaseMessagingService, RemoteMessage.Notification notification, Bitmap bitmap) {
        NotificationHelper notificationHelper = new NotificationHelper(myFirebaseMessagingService.getApplicationContext());
        notificationHelper.showNotification(notification == null ? null : notification.getTitle(), notification != null ? notification.getBody() : null, bitmap, null, new android.content.Intent(myFirebaseMessagingService.getApplicationContext(), landatro.device.manager.activity.MainActivity.class), 2 + new java.util.Random().nextInt(99), null, false, null, null, null);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "p0");
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Load the notification content in the background, then show it on the main thread
        Observable.fromCallable(new NotificationFetcher(this, notification)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NotificationSubscriber(this, notification));
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "p0");
        super.onNewToken(token);
        AppPreferences appPreferences = this.prefs;
        if (appPreferences != null) {
            // apply() writes the token asynchronously, so this callback does not block on disk.
            appPreferences.editor.putString("fcm_token", token);
            appPreferences.editor.apply();
            WorkScheduler workScheduler = this.workManagerProvider;
            if (workScheduler != null) {
                Constraints.Builder builder = new Constraints.Builder();
                // The CONNECTED constraint holds the worker back until the device has network
                // access.
                builder.setRequiredNetworkType(NetworkType.CONNECTED);
                WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(UpdateFCMWorker.class);
                requestBuilder.setConstraints(builder.build());
                WorkManager workManager = workScheduler.workManager;
                if (workManager != null) {
                    // REPLACE under the unique name UpdateFcmToken cancels any pending request, so
                    // when tokens change quickly only the newest one stays queued.
                    workManager.enqueueUniqueWork("UpdateFcmToken", ExistingWorkPolicy.REPLACE, requestBuilder.build());
                    return;
                }
                // If the scheduler holds no WorkManager, the token is still saved locally but no
                // upload is queued.
                return;
            }
            // Reached when workManagerProvider was never assigned; the exception names
            // workmanager.
            Intrinsics.throwUninitializedPropertyAccessException("workmanager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }
}
