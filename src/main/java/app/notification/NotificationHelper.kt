/*
 * Builds and posts one notification per call, with defaults for most inputs: the app name as
 * title, a tap intent opening MainActivity, a random id in 2..100, and channel id and name from
 * string resources. On API 26 and above the channel is registered first, with low importance
 * unless one is given, and the builder is bound to it. When the text is blank nothing is posted.
 * Otherwise the call sets the tap, full-screen and delete intents, the group, the colour and the
 * style, then notifies under the id.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.InputUtils
import landatro.device.manager.activity.MainActivity
import landatro.device.manager.pro.R

class NotificationHelper(private val context: Context) {
    /**
     * Posting again with an existing notificationId replaces that notification. The random default
     * has only 99 values, so two calls can land on the same id.
     */
    fun showNotification(
        title: String? = context.getString(R.string.app_name),
        text: String?,
        bi: Bitmap? = null,
        pi: PendingIntent? = null,
        resultIntent: Intent? = Intent(context, MainActivity::class.java),
        notificationId: Int =  (2..100).random(),
        deleteIntent: PendingIntent? = null,
        openOnLiveScreen: Boolean = false,
        CHANNEL_ID: String? = null,
        CHANNEL_NAME: String? = null,
        importance: Int? = null
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var builder: Notification.Builder
        val channelId = CHANNEL_ID ?: context.getString(landatro.device.manager.pro.R.string.notification_channel_id)
        val channelName = CHANNEL_NAME ?: context.getString(landatro.device.manager.pro.R.string.notification_channel_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val imp = importance ?: NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(channelId, channelName, imp)
            // Registering is repeated on every call. An importance passed later for an already
            // existing channel id does not change that channel.
            notificationManager.createNotificationChannel(mChannel)
        }

        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }

        builder.setSmallIcon(landatro.device.manager.pro.R.drawable.ic_stat_name)
        // Blank text skips everything below, so the channel may be registered while no
        // notification appears.
        if (!InputUtils.isBlankText(text)) {
            builder.setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(text)

            var mPendingIntent = pi
            // pi takes precedence, and resultIntent is wrapped only when pi is null. With both
            // null the notification has no tap action.
            if (mPendingIntent != null || resultIntent != null) {
                if (mPendingIntent == null) {
                    mPendingIntent = resultIntent?.let {
                        // The notification id doubles as the request code. Two notifications with
                        // the same id therefore share one PendingIntent, whose extras
                        // FLAG_UPDATE_CURRENT overwrites.
                        PendingIntent.getActivity(
                            context, notificationId,
                            it, PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                }
                mPendingIntent?.let {
                    builder.setContentIntent(it)
                    if (openOnLiveScreen) {
                        // The full-screen intent reuses the tap intent. It is set only when some
                        // intent exists.
                        builder.setFullScreenIntent(it, true)
                    }
                }

            }
            builder.setGroup("NOTIFICATION_MANAGER")
            builder.setColor(
                ContextCompat.getColor(
                    context,
                    landatro.device.manager.pro.R.color.yellow_color
                )
            )
            if (bi != null)
                // A bitmap selects the big-picture style, and any other call gets a big-text
                // style.
                builder.setStyle(Notification.BigPictureStyle().bigPicture(bi))
            else
                builder.setStyle(Notification.BigTextStyle())

            builder.setVisibility(Notification.VISIBILITY_PUBLIC)
            if (deleteIntent != null)
                builder.setDeleteIntent(deleteIntent)
            // The built notification is posted under notificationId, the same value used as the
            // PendingIntent request code.
            notificationManager.notify(notificationId, builder.build())
        }
    }

}
