/*
 * Represents one app, both as a Room row in the apps table and as a Parcelable. The PackageManager
 * constructor fills most fields from the system: package and permission details, launcher status,
 * category on API 26 and later, the label, and storage stats for non-system apps when usage access
 * is granted. Fields marked @Ignore, such as the icon, bitmap and selection LiveData, exist only
 * in memory. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. getDiffId and getDiffContent match items by package name and compare them by their full
 * toString text.
 */
package app.files.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.data.converter.StringListConverters;
import app.device.util.AdModel;
import app.device.util.DeviceUtils;
import app.util.DateUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * No two rows may share a packageName; how a clash is handled depends on the conflict strategy of
 * the insert that stores the row.
 */
@Entity(tableName = "apps", indices = {@Index(value = {"packageName"}, unique = true)})
public final class AppInfo implements Parcelable, app.ui.diff.DiffItem {

    // @Ignore overrides @ColumnInfo, so Room makes no column for this or the other ignored fields;
    // they hold only in-memory values and start at their defaults on each load.
    @Expose
    @ColumnInfo(name = "bitmap")
    @Ignore
    public Bitmap bitmap = null;
    @Expose
    @ColumnInfo(name = "isAdminPrivilege")
    @Ignore
    public boolean isAdminPrivilege;

    @Ignore
    public Drawable icon = null;

    // A boxed Long, so a new object has a null id and Room assigns one on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;


    @Expose
    @ColumnInfo(name = "date")
    public long installDate;

    @Expose
    @ColumnInfo(name = "versionCode")
    public String versionCode;

    @Expose
    @ColumnInfo(name = "lastUpdateTime")
    public long lastUpdateTime;
    @ColumnInfo(name = "appCategoryId")
    public Integer appCategoryId;

    // Compares the calendar date first, then whole elapsed days. A last update 3 days and 2 hours
    // ago gives daysDiff 3 and "Last used 3 days ago". Exactly 30 days still reads "Last used 30
    // days ago"; 31 or more gives the over-30 text.
    public String getLastUsedText() {
        // 126: every optional flag of the calendar helper keeps its default
        Calendar lastUpdateTimeCal = DateUtils.getCalendar(DateUtils.instance, lastUpdateTime, false, false, false, false, false, false, 126);


        Calendar now = Calendar.getInstance();

        // Same day means the same year, month and day of month on the calendar, not within 24
        // hours.
        boolean isSameDay = now.get(Calendar.YEAR) == lastUpdateTimeCal.get(Calendar.YEAR) && now.get(Calendar.MONTH) == lastUpdateTimeCal.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == lastUpdateTimeCal.get(Calendar.DAY_OF_MONTH);

        if (isSameDay) {
            return "Last used today";
        }
        long timeDiff = System.currentTimeMillis() - lastUpdateTimeCal.getTimeInMillis();
        // toDays truncates. A time late yesterday checked early today, 9 hours apart, is not the
        // same day, so daysDiff is 0 and the text reads "Last used 0 days ago".
        long daysDiff = TimeUnit.MILLISECONDS.toDays(timeDiff);
        if (daysDiff > 30) {
            return "Not used more than 30 days ago";
        }
        return "Last used " + daysDiff + " days ago";
    }

    @ColumnInfo(name = "appCategory")
    public String appCategory;

    // Looks the icon up again on each call instead of returning the icon field. Returns null when
    // packageName is null or no PackageManager is available, and the not-found drawable when the
    // package lookup fails.
    public Drawable getIcon() {
        Drawable drawable = null;
        Context context = AppController.ensureInstance();
        if (packageName != null) {
            try {
                PackageManager packMan = context.getPackageManager();
                drawable = packMan != null ? packMan.getApplicationIcon(packageName) : null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                //Not found
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_not_found);
            }
        }
        return drawable;
    }

    @Expose
    @ColumnInfo(name = "packageName")
    public String packageName;

    @Expose
    @ColumnInfo(name = "name")
    public String appName;

    @ColumnInfo(name = "componentName")
    @Ignore
    public ComponentName componentName;

    @Expose
    @ColumnInfo(name = "filePath")
    public String filePath;

    @Expose
    @ColumnInfo(name = "versionName")
    public String versionName = "";

    // Stored as one column through StringListConverters. This list holds what
    // getPermissionDescriptions returned, while originalPermissions holds the raw requested
    // permission names.
    @TypeConverters(StringListConverters.class)
    @ColumnInfo(name = "permissions")
    public List<String> permissions = new ArrayList<>();

    @TypeConverters(StringListConverters.class)
    @ColumnInfo(name = "originalPermissions")
    public List<String> originalPermissions = new ArrayList<>();

    @Expose
    @ColumnInfo(name = "isSystemApp")
    public boolean isSystemApp;

    @ColumnInfo(name = "arrAdModels")
    @Ignore
    public ArrayList<AdModel> arrAdModels = new ArrayList<>();

    @ColumnInfo(name = "installationSource")
    public String installationSource = "";

    @ColumnInfo(name = "codeSize")
    public long codeSize;

    @ColumnInfo(name = "dataSize")
    public long dataSize;

    @ColumnInfo(name = "cacheSize")
    public long cacheSize;

    @ColumnInfo(name = "size")
    public long size;

    // Text form of the size, set through setTotalAppSize; it is not written to the parcel.
    @ColumnInfo(name = "totalAppSize")
    public String totalAppSize = "";

    @ColumnInfo(name = "excodeSize")
    public long externalCodeSize;

    @ColumnInfo(name = "exdataSize")
    public long externalDataSize;

    @ColumnInfo(name = "excacheSize")
    public long externalCacheSize;

    @ColumnInfo(name = "extotalSize")
    public long externalTotalSize;

    @ColumnInfo(name = "totalTimeSpend")
    public long totalTimeSpend;

    /** Daily usage limit in ms from time_limits; 0 or null means none. Not stored. */
    @Ignore
    public Long timeLimit;

    @Ignore
    public boolean isFlagged;

    @ColumnInfo(name = "isLauncherApp")
    public boolean isLauncherApp;

    @ColumnInfo(name = "isMore")
    public boolean isMore;

    @ColumnInfo(name = "isEnable")
    public boolean isEnable = true;

    @ColumnInfo(name = "isSizeCalculated")
    public boolean isSizeCalculated;

    @ColumnInfo(name = "isDeleted")
    public boolean isDeleted;

    @ColumnInfo(name = "uninstallTime")
    @Expose
    public String uninstallTime;

    @Expose
    @ColumnInfo(name = "isAppLocked")
    @Ignore
    public boolean isAppLocked;

    @Ignore
    public Long ignoredId;

    // Each instance starts unselected with its own LiveData, which is neither a column nor
    // parceled.
    @Ignore
    public MutableLiveData<Boolean> selectionLiveData = new MutableLiveData<>(false);

    /** The selection flag under the name the Kotlin screens read (isSelected). */
    public MutableLiveData<Boolean> getIsSelected() { return selectionLiveData; }

    // Replaces the LiveData object itself, so observers attached to the old one see no later
    // changes.
    public void setIsSelected(MutableLiveData<Boolean> selected) { selectionLiveData = selected; }

    @Override
    public Object getDiffId() {
        // Falls back to an empty string so the id is never null; all objects without a package
        // then share that id.
        return packageName != null ? packageName : "";
    }

    @Override
    public Object getDiffContent() {
        // The content is the whole toString text, so a change in any printed field, including the
        // current selection value, makes the item differ.
        return toString();
    }

    public String toString() {
        return "[" + id + ',' + appName + ',' + packageName + ',' + filePath + ',' + versionName + ',' + versionCode + ',' + installDate + ',' + lastUpdateTime + ',' + isAdminPrivilege + ',' + isAppLocked + ',' + isDeleted + ',' + uninstallTime + ',' + permissions + ',' + originalPermissions + ',' + isSystemApp + ',' + installationSource + ',' + codeSize + ", " + dataSize + ", " + cacheSize + ", " + size + ", " + totalAppSize + ", " + externalCodeSize + ", " + externalDataSize + ", " + externalCacheSize + ", " + externalTotalSize + ", " + totalTimeSpend + ", " + isFlagged + ", " + isLauncherApp + ", " + isMore + ", " + isEnable + ", " + isSizeCalculated + ", " + appCategoryId + ", " + appCategory + ", " + ignoredId + ", " + selectionLiveData.getValue() + ']';
    }

    // Reads in exactly the order writeToParcel writes, so a new field must be added at the same
    // position in both. Fields that neither side handles, such as id, lastUpdateTime,
    // installationSource, totalAppSize, appCategoryId, isLauncherApp and isDeleted, come back at
    // their field defaults.
    public AppInfo(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        filePath = in.readString();
        versionName = in.readString();
        versionCode = in.readString();
        installDate = in.readLong();
        uninstallTime = in.readString();
        componentName = (ComponentName) in.readParcelable(ComponentName.class.getClassLoader());
        permissions = in.createStringArrayList();
        originalPermissions = in.createStringArrayList();
        // Each boolean travels as one byte: 1 for true, 0 for false.
        isSystemApp = (in.readByte() != 0);
        codeSize = in.readLong();
        dataSize = in.readLong();
        cacheSize = in.readLong();
        size = in.readLong();
        externalCodeSize = in.readLong();
        externalDataSize = in.readLong();
        externalCacheSize = in.readLong();
        externalTotalSize = in.readLong();
        totalTimeSpend = in.readLong();
        isFlagged = (in.readByte() != 0);
        isMore = (in.readByte() != 0);
        isEnable = (in.readByte() != 0);
        isSizeCalculated = (in.readByte() != 0);
        appCategory = in.readString();
        isAppLocked = in.readByte() != 0;
    }


    public AppInfo() {
    }

    // Takes a snapshot of one app. If any call in the first try block throws, the rest of that
    // block is skipped and the error logged, and the fields it had not reached keep their
    // defaults. The label, path, system flag, sizes and enabled state below are still set.
    public AppInfo(Context ctx, PackageManager pm, ApplicationInfo applicationInfo) {
        try {
            Intent intent;
            // Activities and permissions are fetched in two separate calls; the permission result
            // feeds both permission lists.
            PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_ACTIVITIES);

            icon = pm.getApplicationIcon(applicationInfo);

            String installationSource = pm.getInstallerPackageName(applicationInfo.packageName);

            // A null installer is stored as an empty string.
            this.installationSource = installationSource != null ? installationSource : "";

            intent = pm.getLaunchIntentForPackage(applicationInfo.packageName);
            // A launcher app needs a launch intent whose action is MAIN and which carries the
            // LAUNCHER or INFO category. Intrinsics.areEqual is null-safe, so an intent with no
            // action gives false.
            isLauncherApp = intent != null && Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MAIN) && (intent.hasCategory(Intent.CATEGORY_LAUNCHER) || intent.hasCategory(Intent.CATEGORY_INFO));
            PackageInfo permissionsInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS);

            installDate = packageInfo != null ? packageInfo.firstInstallTime : 0L;
            // If packageInfo were null, String.valueOf would receive a null Integer and store the
            // text "null".
            versionCode = String.valueOf(packageInfo != null ? Integer.valueOf(packageInfo.versionCode) : null);

            versionName = packageInfo != null ? packageInfo.versionName : null;
            lastUpdateTime = packageInfo != null ? packageInfo.lastUpdateTime : 0L;
            // ApplicationInfo.category and getCategoryTitle exist only from API 26, so on older
            // devices appCategoryId and appCategory stay null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appCategoryId = applicationInfo.category;
                CharSequence cs = ApplicationInfo.getCategoryTitle(ctx, applicationInfo.category);
                appCategory = cs != null ? cs.toString() : null;
            }
            permissions = DeviceUtils.INSTANCE.getPermissionDescriptions(ctx, applicationInfo.packageName, permissionsInfo.requestedPermissions != null ? kotlin.collections.ArraysKt.toList(permissionsInfo.requestedPermissions) : null);
            // Becomes null, replacing the empty default, when the app requests no permissions.
            originalPermissions = permissionsInfo.requestedPermissions != null ? kotlin.collections.ArraysKt.toList(permissionsInfo.requestedPermissions) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            packageName = applicationInfo.packageName;
            // A cached label for the package takes priority over asking PackageManager; if the
            // lookup fails, appName is left empty.
            if (AppController.cache.get(packageName) != null) {
                appName = AppController.cache.get(packageName);
            } else {
                appName = pm.getApplicationLabel(applicationInfo).toString();
            }
        } catch (Exception e) {
            appName = "";
            e.printStackTrace();
        }

        filePath = applicationInfo.sourceDir;
        isSystemApp = AppController.isSystemApp(applicationInfo);

        // The storage-stats helper receives this object and runs only for non-system apps with
        // usage-stats access; otherwise this constructor leaves the size fields at 0.
        if (!isSystemApp) {
            if (DeviceUtils.INSTANCE.hasUsageStatsPermission(ctx)) {
                DeviceUtils.INSTANCE.fetchAppStorageStats(ctx, this, pm, packageName);
            }
        }
        // Copies ApplicationInfo.enabled, overwriting the true default.
        isEnable = applicationInfo.enabled;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(filePath);
        dest.writeString(versionName);
        dest.writeString(versionCode);
        dest.writeLong(installDate);
        dest.writeString(uninstallTime);
        // componentName is written as a nested Parcelable and read back with ComponentName's class
        // loader.
        dest.writeParcelable(componentName, flags);
        dest.writeStringList(permissions);
        dest.writeStringList(originalPermissions);
        dest.writeByte((byte) (isSystemApp ? 1 : 0));
        dest.writeLong(codeSize);
        dest.writeLong(dataSize);
        dest.writeLong(cacheSize);
        dest.writeLong(size);
        dest.writeLong(externalCodeSize);
        dest.writeLong(externalDataSize);
        dest.writeLong(externalCacheSize);
        dest.writeLong(externalTotalSize);
        dest.writeLong(totalTimeSpend);
        dest.writeByte((byte) (isFlagged ? 1 : 0));
        dest.writeByte((byte) (isMore ? 1 : 0));
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeByte((byte) (isSizeCalculated ? 1 : 0));
        dest.writeString(appCategory);
        dest.writeByte((byte) (isAppLocked ? 1 : 0));
    }

    // 0 means the parcel carries no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    public final void setInstallationSource(String installationSource) {
        this.installationSource = installationSource;
    }

    public final void setTotalAppSize(String totalAppSize) {
        this.totalAppSize = totalAppSize;
    }

    // Rebuilds objects through the Parcel constructor; Android finds this creator through the
    // public static CREATOR field that Parcelable requires.
    public static final class Creator implements Parcelable.Creator<AppInfo> {
        @Override
        public AppInfo createFromParcel(Parcel parcel) {
            return new AppInfo(parcel);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    }

    public static final Creator CREATOR = new Creator();
}
