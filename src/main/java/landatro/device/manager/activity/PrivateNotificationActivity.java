/*
 * Lists notifications held in the app database and opens them on tap. onCreate binds the listing
 * layout and calls init. onResume queries unread notifications on the io scheduler and hands them
 * to PrivateNotificationsObserver on the main thread. A tap sends the PendingIntent that the
 * listener service stored under the notification's key. When no intent is stored or it was
 * cancelled, the tap starts the package's launch intent instead. It then runs
 * PrivateNotificationCallable in the background and passes its subscription to addDisposable.
 */
package landatro.device.manager.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.fcm.MyNotificationListenerService;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.main.MyDatabase;

import app.analytics.AnalyticsLogger;
import app.apps.dao.NotificationDao;
import app.async.tasks.BaseActivity;
import app.async.tasks.PrivateNotificationActivityBase;
import app.async.tasks.PrivateNotificationCallable;
import app.async.tasks.PrivateNotificationsObserver;
import app.files.model.NotificationEntity;
import app.ui.adapter.NotificationAdapter;
import app.ui.binding.ToolbarRecyclerBinding;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class PrivateNotificationActivity extends PrivateNotificationActivityBase
    implements NotificationAdapter.NotificationListener {

  /**
   * Assigned in onCreate; setupListeners throws if it is still unset.
   */
  public ToolbarRecyclerBinding binding;

  /**
   * Not assigned in this class; every use throws an uninitialized-property exception while it is
   * null.
   */
  public MyDatabase database;

  /**
   * Not assigned in this class; bindViews throws while it is null.
   */
  public AnalyticsLogger analytics;

  /**
   * Success callback for the background update; the emitted string carries no information.
   */
  public static final void ignoreResult(String result) {

  }

  /**
   * Error callback for the background update; it prints the stack trace, and the stream ends
   * there.
   */
  public static final void logError(Throwable error) {

    error.printStackTrace();
  }

  // Marks the clicked notification as opened; runs off the main thread.
  public static final String markNotificationOpened(PrivateNotificationActivity activity, NotificationEntity notificationModel) {
    MyDatabase database = activity.database;
    if (database == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myDatabase");
      throw null;
    }
    NotificationDao notificationDao = database.notificationDao();
    String key = notificationModel.notificationKey;
    Intrinsics.checkNotNull(key);
    notificationDao.updateReadStatus(key, true);
    return "";
  }

  @Override
  public void bindViews() {
    AnalyticsLogger analytics = this.analytics;
    if (analytics == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
      throw null;
    }
    // Logs the screen view with an empty class name.
    analytics.logScreenViewWithClass("Private Notification", "");
  }

  @Override
  public void loadData() {

  }

  @Override
  public void setupListeners() {

    // Sets the toolbar title, then the navigation icon is removed, so the toolbar shows no
    // navigation button.
    BaseActivity.setupToolbarWithDefaults(this, "Private Notifications", null, null, 6, null);
    ToolbarRecyclerBinding binding = this.binding;

    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }

    binding.toolbarBinding.toolbar.setNavigationIcon(null);
  }

  @Override
  public void setupViewModel() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The inflated binding must be a ToolbarRecyclerBinding or the cast fails; init() runs after
    // the field is assigned.
    ViewDataBinding setContentView = DataBindingUtil.setContentView(this, R.layout.activity_notification_listing);
    Intrinsics.checkNotNullExpressionValue(setContentView, "setContentView(this, R.l\u2026ity_notification_listing)");
    this.binding = (ToolbarRecyclerBinding) setContentView;
    init();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The query runs again on each resume. It is subscribed on the io scheduler and observed on
    // the main thread.
    MyDatabase it = this.database;
    if (it != null) {
      Maybe notifications = it.notificationDao().observeUnreadNotifications();
      Scheduler subscribeScheduler = Schedulers.io();
      ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
      MaybeSubscribeOn subscribeOn = new MaybeSubscribeOn(notifications, subscribeScheduler);
      Scheduler observeScheduler = AndroidSchedulers.mainThread();
      ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
      new MaybeObserveOn(subscribeOn, observeScheduler).subscribe(new PrivateNotificationsObserver(this));
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("myDatabase");
    throw null;
  }

  @Override
  public void onNotificationClick(app.files.model.NotificationEntity notificationModel) {
    Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
    // The PendingIntent is looked up by notification key in the map held by the listener service.
    // If there is no entry, the posting app is opened through its launch intent, if it has one.
    PendingIntent pendingIntent = MyNotificationListenerService.getNotificationIntents().get(notificationModel.notificationKey);
    if (pendingIntent == null) {
      PackageManager packageManager = getPackageManager();

      String packageName = notificationModel.packageName;

      if (packageName == null) {
        Intrinsics.checkNotNull(packageName);
      }
      Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
      if (launchIntentForPackage != null) {
        startActivity(launchIntentForPackage);
      }
    } else {
      try {
        // A cancelled PendingIntent falls back to the package's launcher activity.
        pendingIntent.send();
      } catch (PendingIntent.CanceledException e) {
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(notificationModel.packageName);
        if (launchIntentForPackage != null) {
          startActivity(launchIntentForPackage);
        }
      }
    }

    // The background update runs after the launch attempt, whichever path was taken; its success
    // and error go to ignoreResult and logError.
    Disposable subscribe = Observable.fromCallable(new PrivateNotificationCallable(this, notificationModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PrivateNotificationActivity::ignoreResult, PrivateNotificationActivity::logError, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    Intrinsics.checkNotNullExpressionValue(subscribe, "fromCallable {\n         \u2026race()\n                })");
    addDisposable(subscribe);
  }

  @Override
  public void initDependencies() {

  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the given Throwable is thrown
    // unchanged.
    throw (T) thrown;
  }
}
