package app.notification;

import android.graphics.Bitmap;

import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import landatro.device.manager.fcm.MyFirebaseMessagingService;

/**
 * Shows a push notification once its image is loaded; without an image it is shown with text
 * only.
 */
public final class NotificationSubscriber implements Observer<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final RemoteMessage.Notification notification;

    public NotificationSubscriber(MyFirebaseMessagingService service, RemoteMessage.Notification notification) {
        this.service = service;
        this.notification = notification;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Bitmap bitmap) {
        MyFirebaseMessagingService.showNotification(service, notification, bitmap);
    }

    @Override
    public void onError(Throwable e) {
        MyFirebaseMessagingService.showNotification(service, notification, null);
    }

    @Override
    public void onComplete() {
    }
}
