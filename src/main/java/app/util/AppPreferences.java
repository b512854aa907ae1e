/*
 * Keeps the app's settings, flags, counters and JSON blobs in one SharedPreferences file. Reads go
 * through preferences and writes go through the injected editor with apply(). Lists and objects,
 * such as locked apps, focus and paused app sets, contacts, user and referral data, are stored as
 * Gson JSON strings. Adding or removing a locked app reads the whole list, changes a copy, writes
 * it back and logs to analytics, and the first addition also enqueues a delayed one-time worker.
 * The later alias block maps other names onto the same keys, so those names share state with the
 * originals.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import landatro.device.manager.application.AppController;
import landatro.device.manager.work_manager.AdvanceAppLockWorker;

import com.google.gson.Gson;

import app.analytics.AnalyticsLogger;
import app.contacts.WorkScheduler;
import app.data.converter.StringSetTypeToken;
import app.model.ContactWithRelations;
import app.model.ReferralRequest;
import app.model.UserAccount;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AppPreferences {
  /**
   * Every setter writes through this one editor with apply(), which updates the in-memory values
   * at once and writes to disk in the background; getters only see these writes if the editor came
   * from the same SharedPreferences as preferences.
   */
  public final SharedPreferences.Editor editor;

  public final SharedPreferences preferences;

  /** The same preference file; some callers use this name. */
  public final SharedPreferences sharedPreferences;

  /**
   * Injected Gson used for the locked-app list, referral, user and contact JSON; the focus and
   * paused app sets use AppController's Gson instead.
   */
  public final Gson gson;

  public final AnalyticsLogger analytics;

  /**
   * Supplies the WorkManager and unique work name that addLockedApp uses when it schedules the
   * delayed worker.
   */
  public final WorkScheduler workManager;

  /**
   * Each argument is checked for null before any field is set, so a null argument throws before
   * the object exists; pref is stored in both preferences and sharedPreferences.
   */
  public AppPreferences(Context context, WorkScheduler myWorkerManager, AnalyticsLogger myAnalytics, SharedPreferences.Editor edit, SharedPreferences pref, Gson gson) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(myWorkerManager, "myWorkerManager");
    Intrinsics.checkNotNullParameter(myAnalytics, "myAnalytics");
    Intrinsics.checkNotNullParameter(edit, "edit");
    Intrinsics.checkNotNullParameter(pref, "pref");
    Intrinsics.checkNotNullParameter(gson, "gson");
    this.workManager = myWorkerManager;
    this.analytics = myAnalytics;
    this.editor = edit;
    this.preferences = pref;
    this.sharedPreferences = pref;
    this.gson = gson;
  }

  /**
   * The whole list is read, changed and rewritten. List.remove drops only the first matching
   * entry, so an app stored twice is still locked after one call. An app that isn't in the list
   * leaves it unchanged, but the list is still rewritten and the unlock still logged.
   */
  public final void removeLockedApp(String app) {
    Intrinsics.checkNotNullParameter(app, "app");
    List<String> lockedApps = getLockedApps();
    lockedApps.remove(app);
    setLockedApps(lockedApps);
    this.analytics.logAppLockEvent(app, false);
  }

  public final int getCountOfRateAlert() {
    return this.preferences.getInt("count_of_rate_alert", 0);
  }

  /**
   * With no saved value the default empty string reaches Gson, which returns null for empty input,
   * so callers get null until referral data is stored.
   */
  public final ReferralRequest getReferralData() {
    return this.gson.fromJson(this.preferences.getString("referral_data", ""), ReferralRequest.class);
  }

  public final String getTranslatorCountry() {
    return this.preferences.getString("translater_country", "");
  }

  public final String getTranslatorName() {
    return this.preferences.getString("translater_name", "");
  }

  public final String getTranslatorTwitterName() {
    return this.preferences.getString("translater_twitter_name", "");
  }

  public final String getGoogleVcfDriveId() {
    return this.preferences.getString("google_vcf_drive_id", "");
  }

  public final boolean isAppLocked(String packageName) {
    Intrinsics.checkNotNullParameter(packageName, "packageName");
    // When the key exists it must hold a JSON array; a stored JSON null decodes to null and the
    // not-null check below throws.
    if (this.preferences.contains("LOCKED_APP")) {
      String[] array = this.gson.fromJson(this.preferences.getString("LOCKED_APP", null), String[].class);
      Intrinsics.checkNotNullExpressionValue(array, "lockedItems");
      int length = array.length;
      int index = 0;
      // Linear scan with exact, case-sensitive equals, e.g. stored ["a","b"] and "b" matches on
      // the second element and returns true.
      while (index < length) {
        String str = array[index];
        index++;
        if (str.equals(packageName)) {
          return true;
        }
      }
    }
    return false;
  }

  public final boolean isFingerprintAllowed() {
    return this.preferences.getBoolean("ALLOW_FINGER_PRINT", false);
  }

  public final boolean isAutoBackupDb() {
    return this.preferences.getBoolean("AUTO_BACKUP_DB", false);
  }

  public final boolean isAutoSyncLocked() {
    return this.preferences.getBoolean("AUTO_SYNC_LOCKED", false);
  }

  public final boolean isBackupGoogleDrive() {
    return this.preferences.getBoolean("BACKUP_GOOGLE_DRIVE", false);
  }

  public final boolean isBluetoothLocked() {
    return this.preferences.getBoolean("BLUETOOTH_LOCKED", false);
  }

  public final boolean isFocusModeEnabled() {
    return this.preferences.getBoolean("focus_mode_enabled", false);
  }

  public final boolean isMiuiAlertPermissionAsked() {
    return this.preferences.getBoolean("IS_MIUI_ALERT_PERMISSION_ASKED", false);
  }

  public final boolean isNightModeTested() {
    return this.preferences.getBoolean("NIGHT_MODE_TESTED", false);
  }

  public final boolean isPrivateNotification() {
    return this.preferences.getBoolean("PRIVATE_NOTIFICATION", false);
  }

  public final boolean isWifiLocked() {
    return this.preferences.getBoolean("WIFI_LOCKED", false);
  }

  /**
   * Replaces the whole stored set, serialized with AppController's Gson, which throws if that
   * property hasn't been initialised yet.
   */
  public final void setDefaultFocusApps(HashSet<String> lockedApp) {
    Intrinsics.checkNotNullParameter(lockedApp, "lockedApp");
    AppController.Companion companion = AppController.Companion;
    Gson appGson = AppController.getInstance().gson;
    if (appGson == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gson");
      throw null;
    }

    String json = appGson.toJson(lockedApp);
    Intrinsics.checkNotNullExpressionValue(json, "AppController.getInstance().gson.toJson(list)");
    this.editor.putString("DEFAULT_FOCUS_APPS", json);
    this.editor.apply();
  }

  /**
   * Overwrites the stored list with the given one as a JSON array, keeping its order and any
   * duplicates; addLockedApp and removeLockedApp both end here.
   */
  public final void setLockedApps(List<String> lockedApp) {
    Intrinsics.checkNotNullParameter(lockedApp, "lockedApp");
    String json = this.gson.toJson(lockedApp);
    this.editor.putString("LOCKED_APP", json);
    this.editor.apply();
  }

  public final void setPausedApps(HashSet<String> lockedApp) {
    Intrinsics.checkNotNullParameter(lockedApp, "lockedApp");
    AppController.Companion companion = AppController.Companion;
    Gson appGson = AppController.getInstance().gson;
    if (appGson == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gson");
      throw null;
    }

    String json = appGson.toJson(lockedApp);
    Intrinsics.checkNotNullExpressionValue(json, "AppController.getInstance().gson.toJson(list)");
    this.editor.putString("paused_apps", json);
    this.editor.apply();
  }

  public final void setBackupGoogleDrive(boolean backup) {
    this.editor.putBoolean("BACKUP_GOOGLE_DRIVE", backup);
    this.editor.apply();
  }

  public final void setCallLogBackup(boolean backup) {
    this.editor.putBoolean("call_log_backup", backup);
    this.editor.apply();
  }

  public final void setGoogleAccountName(String googleAccountName) {
    this.editor.putString("google_account_name", googleAccountName);
    this.editor.apply();
  }

  public final void setLastAppUnlocked(boolean unlocked) {
    this.editor.putBoolean("LAST_APP_UNLOCKED", unlocked);
    this.editor.apply();
  }

  public final void setMiuiAlertPermissionAsked(boolean asked) {
    this.editor.putBoolean("IS_MIUI_ALERT_PERMISSION_ASKED", asked);
    this.editor.apply();
  }

  /**
   * The list isn't checked for the app first, so adding an app that is already locked stores it a
   * second time.
   */
  public final void addLockedApp(String app) {
    Intrinsics.checkNotNullParameter(app, "app");
    List<String> lockedApps = getLockedApps();
    // The first locked app schedules the advance app lock worker
    if (lockedApps.isEmpty()) {
      WorkScheduler workScheduler = this.workManager;
      if (workScheduler == null) {
        throw null;
      }

      OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AdvanceAppLockWorker.class);

      TimeUnit timeUnit = TimeUnit.HOURS;
      builder.setInitialDelay(1L, timeUnit);

      WorkManager workManager = workScheduler.workManager;
      // Without a WorkManager the scheduling is skipped, yet the app is still added and the lock
      // still logged.
      if (workManager != null) {
        OneTimeWorkRequest build = builder.build();
        // REPLACE cancels any pending work under the same unique name before enqueuing this one,
        // so locking again after the list was emptied restarts the one-hour delay instead of
        // stacking workers.
        workManager.enqueueUniqueWork(workScheduler.advanceAppLockWorkName, ExistingWorkPolicy.REPLACE, build);
      }
    }

    lockedApps.add(app);
    setLockedApps(lockedApps);
    this.analytics.logAppLockEvent(app, true);
  }

  public final void setNewFilesNotify(boolean notify) {
    this.editor.putBoolean("new_files_notify", notify);
    this.editor.apply();
  }

  public final boolean isAndroid6Alert() {
    return this.preferences.getBoolean("android_6_alert", false);
  }

  public final void setOverlayPermission(boolean permission) {
    this.editor.putBoolean("overlay_permission", permission);
    this.editor.apply();
  }

  public final String getApiToken() {
    return this.preferences.getString("api_token", "");
  }

  /**
   * Stores the password string exactly as given; the returned token is the local variable's
   * initial value and doesn't depend on the password or the write.
   */
  public final String setPassword(String password) {
    Intrinsics.checkNotNullParameter(password, "password");
    String token = "";
    this.editor.putString("password", password);
    this.editor.apply();
    return token;
  }

  public final boolean isSaveApkBeforeUninstall() {
    return this.preferences.getBoolean("save_apk_before_uninstall", false);
  }

  public final void setPasswordType(int type) {
    this.editor.putInt("PASSWORD_TYPE", type);
    this.editor.apply();
  }

  public final String getBackupDir() {
    return this.preferences.getString("BACKUP_DIR", "");
  }

  public final void setRateAlertCount(int count) {
    this.editor.putInt("count_of_rate_alert", count);
    this.editor.apply();
  }

  public final boolean isNotifyBatteryLow() {
    return this.preferences.getBoolean("notify_battery_low", false);
  }

  public final void setRepeatingNotificationStatus(boolean status) {
    this.editor.putBoolean("repeating_notification_status", status);
    this.editor.apply();
  }

  public final String getCountry() {
    return this.preferences.getString("country", "");
  }

  public final void setUninstallHistoryBackup(boolean backup) {
    this.editor.putBoolean("uninstall_history_backup", backup);
    this.editor.apply();
  }

  public final String getDashboardBottomNavigationSorting() {
    return this.preferences.getString("DASHBOARD_BOTTOM_NAVIGATION_SORTING", "");
  }

  /**
   * The key is blanked and applied before serializing, so if toJson throws, the key holds an empty
   * string rather than the previous list. On success the second put overwrites the blank, and the
   * same JSON is returned to the caller.
   */
  public final String saveContactData(ArrayList<ContactWithRelations> result) {
    Intrinsics.checkNotNullParameter(result, "result");
    this.editor.putString("contact_data", "");
    this.editor.apply();
    String json = this.gson.toJson(result);
    this.editor.putString("contact_data", json);
    this.editor.apply();
    Intrinsics.checkNotNullExpressionValue(json, "json");

    return json;
  }

  /**
   * A missing key gives an empty set, and a stored JSON null decodes to null and is swapped for an
   * empty set, so callers never get null. The set is freshly decoded, so changes to it aren't
   * saved until setDefaultFocusApps is called.
   */
  public final HashSet<String> getDefaultFocusApps() {
    HashSet<String> list = new HashSet<>();
    if (this.preferences.contains("DEFAULT_FOCUS_APPS")) {
      String string = this.preferences.getString("DEFAULT_FOCUS_APPS", null);
      Type type = new StringSetTypeToken().getType();
      AppController.Companion companion = AppController.Companion;
      Gson appGson = AppController.getInstance().gson;
      if (appGson == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        throw null;
      }

      Object fromJson = appGson.fromJson(string, type);
      if (((HashSet) fromJson) == null) {
        list = new HashSet<>();
      } else {
        list = (HashSet) fromJson;
      }
    }

    return list;
  }

  public final int getDefaultTab() {
    // Falls back to 1 when no tab has been saved.
    return this.preferences.getInt("DEFAULT_TAB", 1);
  }

  public final String getGoogleAccountName() {
    return this.preferences.getString("google_account_name", "");
  }

  public final String getGoogleDriveId() {
    return this.preferences.getString("google_drive_id", "");
  }

  public final boolean isInstallUninstallNotify() {
    // Defaults to true when unset, like isNewFilesNotify; most other flags here default to false.
    return this.preferences.getBoolean("install_uninstall_notify", true);
  }

  /**
   * A missing key returns 1024, so a stored 1024 can't be told apart from an absent key; a key
   * holding a non-int value makes getInt throw ClassCastException.
   */
  public final int getIntByKey(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this.preferences.getInt(key, 1024);
  }

  public final boolean isShowListviewItem() {
    return this.preferences.getBoolean("show_listview_item", false);
  }

  /**
   * Arrays.asList is fixed-size, so it is wrapped in an ArrayList to let addLockedApp and
   * removeLockedApp add and remove. The return copies again, so each call yields a fresh list
   * unconnected to stored state.
   */
  public final ArrayList<String> getLockedApps() {
    ArrayList<String> list = new ArrayList<>();
    if (this.preferences.contains("LOCKED_APP")) {
      String[] array = this.gson.fromJson(this.preferences.getString("LOCKED_APP", null), String[].class);
      Intrinsics.checkNotNullExpressionValue(array, "lockedItems");
      Intrinsics.checkNotNullParameter(array, "<this>");
      Intrinsics.checkNotNullParameter(array, "<this>");
      list = new ArrayList<>(java.util.Arrays.asList(array));
    }

    return new ArrayList<>(list);
  }

  public final UserAccount getUserData() {
    // Decoded the same way as getReferralData, so this returns null until user data is saved.
    return this.gson.fromJson(this.preferences.getString("user_data", ""), UserAccount.class);
  }

  public final boolean isNewFilesNotify() {
    return this.preferences.getBoolean("new_files_notify", true);
  }

  public final boolean isOverlayPermission() {
    return this.preferences.getBoolean("overlay_permission", false);
  }

  public final String getPassPattern() {
    return this.preferences.getString("PASSPATTERN", "");
  }

  public final String getPassword() {
    if (this.preferences.contains("password")) {
      return this.preferences.getString("password", "");
    }
    return "";
  }

  public final int getPasswordType() {
    // Returns -1 when no type has been stored.
    return this.preferences.getInt("PASSWORD_TYPE", -1);
  }

  /**
   * Decoded exactly like getDefaultFocusApps but from paused_apps, so the two sets are stored and
   * changed independently.
   */
  public final HashSet<String> getPausedApps() {
    HashSet<String> list = new HashSet<>();
    if (this.preferences.contains("paused_apps")) {
      String string = this.preferences.getString("paused_apps", null);
      Type type = new StringSetTypeToken().getType();
      AppController.Companion companion = AppController.Companion;
      Gson appGson = AppController.getInstance().gson;
      if (appGson == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        throw null;
      }

      Object fromJson = appGson.fromJson(string, type);
      if (((HashSet) fromJson) == null) {
        list = new HashSet<>();
      } else {
        list = (HashSet) fromJson;
      }
    }

    return list;
  }

  public final String getBillingPurchaseId() {
    String string = this.preferences.getString("billing_purchase_id", "");
    // A null is replaced by an empty string, so the method never returns null.
    if (string == null) {
      string = "";
    }

    Intrinsics.stringPlus(string, "");
    Intrinsics.checkNotNullParameter("billing_purchase_id", "tag");

    return string;
  }

  public final String getQuickAppSortType() {
    // With no saved value, returns the literal sort label given as the default.
    return this.preferences.getString("quick_app_sort_type", "Large Memory Apps");
  }

  public final boolean isQuickAppStatus() {
    return this.preferences.getBoolean("quick_app_status", false);
  }

  // Names other callers use for the members above.

  /** Shares counted towards the rate alert. */
  public final int getShareCount() {
    // getShareCount, getCount and the three setters below all read or write count_of_rate_alert,
    // so they are one counter under several names.
    return getCountOfRateAlert();
  }

  public final void setShareCount(int count) {
    setRateAlertCount(count);
  }

  public final int getCount() {
    return getCountOfRateAlert();
  }

  public final void setCount(int count) {
    setRateAlertCount(count);
  }

  public final void setCountOfRateAlert(int count) {
    setRateAlertCount(count);
  }

  public final String getTranslatorTwitter() {
    return getTranslatorTwitterName();
  }

  /** Token sent as "logintoken" to the app's server. */
  public final String getAccessToken() {
    return getApiToken();
  }

  /**
   * Reads the same api_token value as getAccessToken.
   */
  public final String getLoginToken() {
    return getApiToken();
  }

  public final UserAccount getUserAccount() {
    return getUserData();
  }

  public final ArrayList<String> getLockedPackages() {
    return getLockedApps();
  }

  public final void addLockedPackage(String app) {
    addLockedApp(app);
  }

  public final void removeLockedPackage(String app) {
    removeLockedApp(app);
  }

  public final String setLockPassword(String password) {
    return setPassword(password);
  }

  public final void setLockType(int type) {
    setPasswordType(type);
  }

  /** MIUI's extra permission can't be read back; the app counts it from the user's visit. */
  public final boolean isMiuiPermissionAsked() {
    return isMiuiAlertPermissionAsked();
  }

  public final void setMiuiPermissionAsked(boolean asked) {
    setMiuiAlertPermissionAsked(asked);
  }

  /**
   * Opening the settings screen writes the same asked flag, so afterwards the check reads as
   * asked.
   */
  public final void setMiuiSettingsOpened(boolean opened) {
    setMiuiAlertPermissionAsked(opened);
  }

  /**
   * This and the next two checks return the asked flag written by the three setters above, so all
   * three always agree with each other and with isMiuiPermissionAsked.
   */
  public final boolean isMiuiPermissionGranted() {
    return isMiuiAlertPermissionAsked();
  }

  public final boolean hasMiuiOpenAppPermission() {
    return isMiuiAlertPermissionAsked();
  }

  public final boolean isOpenAppPermissionGranted() {
    return isMiuiAlertPermissionAsked();
  }

  /** Whether the overlay permission prompt has been shown already. */
  public final boolean isOverlayPermissionAsked() {
    // All three overlay checks return the overlay_permission flag written by setOverlayPermission.
    return isOverlayPermission();
  }

  public final boolean isOverlayPromptShown() {
    return isOverlayPermission();
  }

  public final boolean isOverlayPromptSkipped() {
    return isOverlayPermission();
  }

  public final String saveContactList(ArrayList<ContactWithRelations> contacts) {
    return saveContactData(contacts);
  }

  /** Waits until the preference file has been read from disk. */
  public final void load() {
    // The returned map is discarded; the call is made only for its wait.
    this.preferences.getAll();
  }
}
