/*
 * Hides notifications from apps that the preferences mark as locked, whenever private
 * notifications are enabled. Each one is cancelled from the status bar, its title and text are
 * saved to the database, and one summary notification is shown whose tap opens the password
 * screen. A posted notification goes from onNotificationPosted through a one-second Handler delay
 * into processPostedNotification. That method stores it on the IO scheduler and shows the summary
 * on the main thread. A removal marks the stored row as read. Both paths share a process-wide map
 * of content intents, keyed by notification key, and lock on that map.
 */
package landatro.device.manager.fcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Handler
import android.service.notification.StatusBarNotification
import android.util.ArrayMap
import androidx.annotation.RequiresApi
import app.files.model.NotificationEntity
import app.notification.NotificationHelper
import app.shared.core.notification.ShareActionListener
import app.util.AppPreferences
import app.applock.ServiceStarter
import landatro.device.manager.applock.VerifyPassword
import landatro.device.manager.room.main.MyDatabase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MyNotificationListenerService : ShareActionListener() {
    /**
     * These lateinit fields are read by every callback, and reading any of them before it has been
     * assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myDatabase: MyDatabase

    @Inject
    lateinit var serviceStarter: ServiceStarter

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var myNotificationManager: NotificationHelper

    override fun onCreate() {
        super.onCreate()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onNotificationPosted(sBn: StatusBarNotification?) {
        super.onNotificationPosted(sBn)
        kotlin.run {
            if (sBn == null) return
            // Ongoing notifications and this app's own notifications are passed over, which keeps
            // the summary from being captured. Anything else is handled only when private
            // notifications are on and its package is locked.
            if (sBn.isOngoing
                || sBn.packageName.equals(packageName)
                || !prefs.isPrivateNotification()
                || !prefs.isAppLocked(sBn.packageName)
            ) return

            serviceStarter.startServices()
            cancelNotification(sBn.key)
            val notification = NotificationEntity()
            notification.packageName = sBn.packageName
            notification.notificationKey = sBn.key
            val extras = sBn.notification.extras

            val notificationTitle: String? = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
            val notificationText: String? = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

            notification.title = notificationTitle
            notification.text = notificationText
            notification.read = false

            val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            cancelNotification(sBn.key)
            notification.packageName = sBn.packageName
            notification.time = sBn.postTime
            // The key is built by string concatenation, so package "com.example.chat" with id 7
            // gives "com.example.chat7".
            notification.customKey = sBn.packageName + sBn.id

            // Handler() binds to the calling thread's looper, so the store runs on that thread one
            // second later. The lambda keeps references to sBn and the entity filled in above.
            Handler().postDelayed({ //add to db
                processPostedNotification(this, sBn, notification)
            }, 1000)
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        val ts = System.currentTimeMillis()
        val key = sbn?.key
        // A null notification is ignored. Both nested checks must pass, so the package must be
        // locked and private notifications must be on.
        sbn?.let { statusBarNotification ->
            if (prefs.isAppLocked(statusBarNotification.packageName))
                if (prefs.isPrivateNotification()) {

                    // The database update runs on the IO scheduler. The returned string is
                    // discarded on the main thread, and errors are only printed.
                    val removalDisposable = Observable.fromCallable {
                        removeCachedNotification(
                            statusBarNotification,
                            this@MyNotificationListenerService
                        )
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ::onRemovalSucceeded,
                            ::logRemovalError
                        )

                    // Tracking the subscription lets onDestroy cancel a removal that is still
                    // pending.
                    disposables.add(removalDisposable)
                }
        }
    }

    @kotlin.jvm.JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The map is created on first access and lives in the companion, so every service instance
         * in the process shares it. ArrayMap is not thread-safe, so every access here synchronizes
         * on the map.
         */
        @kotlin.jvm.JvmField
        val notificationIntents: Lazy<ArrayMap<String, PendingIntent>> = lazy { ArrayMap<String, PendingIntent>() }


        @SuppressLint("CheckResult")
        private fun processPostedNotification(
            nlService: MyNotificationListenerService,
            sBn: StatusBarNotification,
            notification: NotificationEntity
        ) {

            // The insert and the unread query run off the main thread. The resulting list is
            // delivered on the main thread to build the summary, and failures only print a stack
            // trace.
            val disposable = Observable.fromCallable { storeAndLoadNotifications(sBn, nlService, notification) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { unreadNotifications ->
                        showPrivateNotificationSummary(
                            nlService,
                            unreadNotifications
                        )
                    }, ::logSummaryError
                )
            nlService.disposables.add(disposable)

        }

        private fun storeAndLoadNotifications(
            sBn: StatusBarNotification,
            nlService: MyNotificationListenerService,
            notification: NotificationEntity
        ): List<NotificationEntity> {
            val ts = System.currentTimeMillis()
            val key = sBn.key

            val appDao = nlService.myDatabase.getAppDao()

            // The insert comes before the query, so the new row is already counted in the returned
            // list.
            appDao.insert(notification)

            // remember the content intent by notification key
            synchronized(getNotificationIntents()) {
                getNotificationIntents()[sBn.key] = sBn.notification.contentIntent
            }

            // The size of this list becomes the count in the summary text.
            return nlService.myDatabase.getAppDao().getUnreadNotificationsByPackage()
        }

        @JvmStatic
        private fun showPrivateNotificationSummary(
            nlService: MyNotificationListenerService,
            unreadNotifications: List<NotificationEntity>
        ) {
            // A fixed notification id of 10 makes each call replace the previous summary. For
            // example, a returned list of 3 entries shows "Private Notifications from 3 Apps".
            nlService.myNotificationManager.showNotification(
                text = "Private Notifications from ${unreadNotifications.size} Apps",
                pi = VerifyPassword.getPendingIntent(
                    nlService.applicationContext,
                    4,
                    null
                ),
                notificationId = 10
            )
        }

        private fun logSummaryError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        @JvmStatic
        fun getNotificationIntents(): ArrayMap<String, PendingIntent> {
            return notificationIntents.value
        }

        private fun removeCachedNotification(sbn: StatusBarNotification, nlService: MyNotificationListenerService): String {
            val ts = System.currentTimeMillis()
            val key = sbn.key
            val appDao = nlService.myDatabase.getAppDao()
            // The row is marked read by key rather than deleted, and then its cached content
            // intent is dropped under the map's lock.
            appDao.updateReadStatus(sbn.key, true)
            synchronized(getNotificationIntents()) {
                getNotificationIntents().remove(sbn.key)
            }
            // RxJava 2 fromCallable rejects a null result, so an empty string is returned as a
            // placeholder value.
            return ""
        }

        private fun logRemovalError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        /**
         * Success needs no follow-up, since the work finishes in removeCachedNotification.
         */
        private fun onRemovalSucceeded(ts: String) {

        }
    }
}
