package app.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import landatro.device.manager.fcm.MyFirebaseMessagingService;

/**
 * Loads the image a push notification names. A notification without an image, or one whose image
 * cannot be read, ends in an error, and NotificationSubscriber then shows the text alone.
 */
public final class NotificationFetcher implements Callable<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final RemoteMessage.Notification notification;

    public NotificationFetcher(MyFirebaseMessagingService service, RemoteMessage.Notification notification) {
        this.service = service;
        this.notification = notification;
    }

    @Override
    public Bitmap call() throws Exception {
        Uri imageUrl = notification == null ? null : notification.getImageUrl();
        if (imageUrl == null) {
            throw new IllegalStateException("no image");
        }
        Bitmap bitmap;
        try (InputStream in = new URL(imageUrl.toString()).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalStateException("unreadable image " + imageUrl);
        }
        return bitmap;
    }
}
