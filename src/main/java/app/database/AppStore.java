/*
 * Keeps app records in a local SQLite database: apps saved with a file path, uninstalled apps with
 * the time they were removed, and store update entries. The database handle is a static field set
 * by open(), so open() must run on some instance before any query or insert method, and every
 * instance then shares that one handle. Each save method first counts rows with the same package
 * name and inserts only when none exists. Icons are stored as PNG bytes in BLOB columns and
 * numbers go into TEXT columns, so readers parse them back from strings.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.files.model.AppInfo;
import app.model.AvailableUpdate;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * SQLite store for saved apps, uninstalled apps and available updates.
 */
public class AppStore {

    /**
     * Static, so the last open() call on any instance decides the handle every instance uses; it
     * stays null until then.
     */
    public static SQLiteDatabase database;
    /**
     * Creates the database file and tables on the first writable open, and wipes and rebuilds them
     * when the schema version rises.
     */
    public final DbHelper dbHelper;
    public final Context context;

    public AppStore(Context context) {
        this.context = context;
        dbHelper = new DbHelper(this.context);
    }

    /**
     * Deletes a saved app by its package name.
     */
    public void deleteSavedApp(String appPackageName) {
        // Removes every row with that package name; a name with no matching row deletes nothing
        // and raises no error.
        String query = "delete  from saved_apps where packageName=?";
        database.execSQL(query, new Object[] {String.valueOf(appPackageName)});
    }

    public ArrayList<AppInfo> getSavedApps() {
        ArrayList<AppInfo> appInfoArrayList = new ArrayList<>();
        String query = "select * from saved_apps";
        Cursor cursor = database.rawQuery(query, null);
        try {
            // moveToFirst is false on an empty table, so the list comes back empty.
            if (cursor.moveToFirst()) {
                do {
                    AppInfo appInfo = new AppInfo();
                    appInfo.appName = cursor.getString(cursor.getColumnIndex("appName"));
                    appInfo.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                    appInfo.filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                    appInfo.versionName = cursor.getString(cursor.getColumnIndex("versionName"));
                    appInfo.versionCode = cursor.getString(cursor.getColumnIndex("versionCode"));
                    // firstInstallTime is a TEXT column, so the stored number comes back as a
                    // string and is parsed here.
                    appInfo.installDate = Long.parseLong(cursor.getString(cursor.getColumnIndex("firstInstallTime")));
                    // app_size is TEXT too; parsing as a double and truncating accepts plain and
                    // decimal forms, e.g. "1048576" gives 1048576.0 and then 1048576.
                    appInfo.size = (long) Double.parseDouble(cursor.getString(cursor.getColumnIndex("app_size")));
                    byte[] icon = cursor.getBlob(cursor.getColumnIndex("app_icon"));
                    // saveApp writes an empty array when there was no bitmap; decodeByteArray
                    // returns null for bytes it cannot decode, so such rows come back with a null
                    // bitmap.
                    appInfo.bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                    appInfoArrayList.add(appInfo);
                } while (cursor.moveToNext());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        cursor.close();
        return appInfoArrayList;
    }

    /**
     * Inserts one saved_apps row per package name; if a row for that package already exists,
     * nothing is written and the existing row keeps its values. The stored path is the filePath
     * argument, not appInfo.filePath.
     */
    public void saveApp(AppInfo appInfo, String filePath) {
        ContentValues initialValues = new ContentValues();
        String query = "select * from saved_apps where packageName=?";
        Cursor cursor = database.rawQuery(query, new String[] {String.valueOf(appInfo.packageName)});
        // Only the row count is needed, so the cursor is closed before the insert.
        int count = cursor.getCount();
        cursor.close();
        if (count == 0)
            try {
                initialValues.put("appName", appInfo.appName);
                initialValues.put("packageName", appInfo.packageName);
                initialValues.put("filePath", filePath);
                initialValues.put("versionName", appInfo.versionName);
                initialValues.put("versionCode", appInfo.versionCode);
                initialValues.put("firstInstallTime", appInfo.installDate);
                initialValues.put("app_size", appInfo.size);
                if (appInfo.bitmap != null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value 100 has no effect; these bytes are
                    // what getSavedApps decodes back into a bitmap.
                    appInfo.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    byte[] pvReturnValue = outputStream.toByteArray();
                    initialValues.put("app_icon", pvReturnValue);
                } else {
                    initialValues.put("app_icon", new byte[] {});
                }
                database.insert("saved_apps", null, initialValues);
            } catch (Exception e) {
                // Exceptions are printed and not rethrown, so the caller sees no difference
                // between a saved and a skipped app.
                e.printStackTrace();
            }
    }

    /**
     * Records an uninstall: the first time for a package it inserts a full row and returns the row
     * id from insert; for a package already present it only refreshes uninstall_time. It returns 0
     * for null input, for the refresh path, and when an exception is caught.
     */
    public long saveUninstalledApp(AppInfo appInfo) {
        if (appInfo == null)
            return 0;
        String query = "select * from uninstalled_apps where packageName=?";
        Cursor cursor = database.rawQuery(query, new String[] {String.valueOf(appInfo.packageName)});
        int howmanyItems = cursor.getCount();
        cursor.close();
        if (howmanyItems == 0) {
            try {
                ContentValues initialValues = new ContentValues();
                initialValues.put("appName", appInfo.appName);
                initialValues.put("packageName", appInfo.packageName);
                // Uninstalled apps have no stored file, so filePath is an empty string rather than
                // null.
                initialValues.put("filePath", "");
                initialValues.put("versionName", appInfo.versionName);
                initialValues.put("versionCode", appInfo.versionCode);
                initialValues.put("firstInstallTime", appInfo.installDate);
                initialValues.put("app_size", appInfo.size);
                try {
                    Calendar c = Calendar.getInstance();
                    String Format = "yyyy-MM-dd HH:mm";
                    // Locale.US keeps the digits ASCII whatever the device language; the time uses
                    // the default time zone and stops at minutes, so two uninstalls in the same
                    // minute get the same text.
                    SimpleDateFormat df = new SimpleDateFormat(Format, Locale.US);
                    String formattedDate = df.format(c.getTime());
                    initialValues.put("uninstall_time", formattedDate);
                } catch (Exception ex) {
                    // If formatting fails the row is still inserted, with an empty uninstall time.
                    initialValues.put("uninstall_time", "");
                }
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                appInfo.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                byte[] pvReturnValue = outputStream.toByteArray();
                initialValues.put("app_icon", pvReturnValue);
                // SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
                return database.insert("uninstalled_apps", null, initialValues);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                ContentValues initialValues = new ContentValues();
                try {
                    Calendar c = Calendar.getInstance();
                    String Format = "yyyy-MM-dd HH:mm";
                    SimpleDateFormat df = new SimpleDateFormat(Format, Locale.US);
                    String formattedDate = df.format(c.getTime());
                    initialValues.put("uninstall_time", formattedDate);
                } catch (Exception ex) {
                    initialValues.put("uninstall_time", "");
                }
                // Only uninstall_time is in these values, so every other column of the matched
                // rows stays as first recorded.
                database.update("uninstalled_apps", initialValues, "appName=?", new String[] {String.valueOf(appInfo.appName)});
            } catch (Exception e) {
                // a failed update keeps the previous uninstall time
            }
        }
        return 0;
    }

    /**
     * Inserts each update whose package name has no update_available row yet; entries already
     * present are left unchanged, and a list of only known packages writes nothing.
     */
    public void saveAvailableUpdates(ArrayList<AvailableUpdate> availableUpdatesList) {
        // Reused across iterations; every key is put again on each pass, so no value from a
        // previous update carries into the next row.
        ContentValues initialValues = new ContentValues();
        if (!availableUpdatesList.isEmpty()) {
            for (AvailableUpdate availableUpdate : availableUpdatesList) {
                String query = "select packageName from update_available where packageName=?";
                // One lookup query per list item, run before deciding whether to insert.
                Cursor cursor = database.rawQuery(query, new String[] {String.valueOf(availableUpdate.packageName)});
                int count = cursor.getCount();
                cursor.close();
                if (count == 0) {
                    try {
                        initialValues.put("appTitle", availableUpdate.appTitle);
                        initialValues.put("packageName", availableUpdate.packageName);
                        initialValues.put("appCategory", availableUpdate.appCategory);
                        initialValues.put("appCompany", availableUpdate.appCompany);
                        initialValues.put("Updated", availableUpdate.updated);
                        initialValues.put("store_current_version", availableUpdate.storeVersion);
                        initialValues.put("whatsNew", availableUpdate.whatsNew);
                        initialValues.put("device_version", availableUpdate.deviceVersion);
                        // Both times are stored as decimal strings because the columns are TEXT;
                        // lastUpdateTime is the moment of this insert, not a value from the
                        // update.
                        initialValues.put("updateTimeMillis", "" + availableUpdate.updateTimeMillis);
                        initialValues.put("lastUpdateTime", "" + System.currentTimeMillis());
                        if (availableUpdate.isAvailable) {
                            // is_available holds the words true or false as text, so readers must
                            // compare strings.
                            initialValues.put("is_available", "true");
                        } else {
                            initialValues.put("is_available", "false");
                        }
                        if (availableUpdate.icon != null) {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            availableUpdate.icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            byte[] pvReturnValue = outputStream.toByteArray();
                            initialValues.put("icon", pvReturnValue);
                        } else {
                            // An empty BLOB marks a missing icon, as in saveApp.
                            initialValues.put("icon", new byte[] {});
                        }
                        database.insert("update_available", null, initialValues);
                    } catch (Exception e) {
                        // A failure on one item is printed and the loop goes on with the next.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // Kotlin callers read the shared database through these instance getters.
    public SQLiteDatabase getDatabase() {
        // Returns the static handle, which is null until open() has run.
        return database;
    }

    public SQLiteDatabase getDb() {
        // Same handle as getDatabase().
        return database;
    }

    // Open The Database
    public AppStore open() throws SQLException {
        // getWritableDatabase runs onCreate or onUpgrade first when needed, so this call can be
        // slow on first use or after a version change; returning this lets a caller write new
        // AppStore(context).open().
        database = dbHelper.getWritableDatabase();
        return this;
    }

    // Creates the tables, and drops and recreates them all on upgrade
    public static class DbHelper extends SQLiteOpenHelper {

        private static final String DATABASE_NAME = "saveuninstaller.db";
        /**
         * Raising this number makes onUpgrade drop every table, losing all stored rows.
         */
        private static final int DATABASE_VERSION = 3;
        public DbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Numeric fields such as firstInstallTime and app_size are declared TEXT, which is why
            // values are read back as strings and parsed. Of the eight tables, this class reads
            // and writes only uninstalled_apps, saved_apps and update_available.
            db.execSQL("CREATE TABLE uninstalled_apps (id INTEGER PRIMARY KEY AUTOINCREMENT, appName TEXT,packageName TEXT,filePath TEXT,versionName TEXT,versionCode TEXT,firstInstallTime TEXT,lastUpdateTime TEXT,uninstall_time TEXT,app_size TEXT,app_icon BLOB);");
            db.execSQL("CREATE TABLE saved_apps (id INTEGER PRIMARY KEY AUTOINCREMENT, appName TEXT,packageName TEXT,filePath TEXT,versionName TEXT,versionCode TEXT,firstInstallTime TEXT,lastUpdateTime TEXT,app_size TEXT,app_icon BLOB);");
            db.execSQL("CREATE TABLE uninstalled_app (id INTEGER PRIMARY KEY AUTOINCREMENT, uninstall_id TEXT,appId TEXT,appTitle TEXT,appCategory TEXT,appCompany TEXT,Updated TEXT,CurrentVersion TEXT,is_available TEXT,whatsNew TEXT);");
            db.execSQL("CREATE TABLE uninstalled_package_table (id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT);");
            db.execSQL("CREATE TABLE installed_app_table (id INTEGER PRIMARY KEY AUTOINCREMENT, appTitle TEXT,Updated TEXT,CurrentVersion TEXT,package TEXT);");
            db.execSQL("CREATE TABLE update_available (id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT,appTitle TEXT,appCategory TEXT,appCompany TEXT,Updated TEXT,store_current_version TEXT,whatsNew TEXT,device_version TEXT,is_available TEXT,updateTimeMillis TEXT,lastUpdateTime TEXT,icon BLOB);");
            db.execSQL("CREATE TABLE call_logs (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,phNumber TEXT,callType TEXT,callDate INT,callDuration INT,dir TEXT,userPhotoUri TEXT,userLookUpUri TEXT);");
            db.execSQL("CREATE TABLE lock_app_table (id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Runs for any older version, so data is discarded whether the step is one version or
            // several; there is no per-version migration.
            Log.w("DBAdapter", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // IF EXISTS lets each drop succeed even when an older schema lacked that table.
            db.execSQL("DROP TABLE IF EXISTS uninstalled_apps");
            db.execSQL("DROP TABLE IF EXISTS saved_apps");
            db.execSQL("DROP TABLE IF EXISTS uninstalled_app");
            db.execSQL("DROP TABLE IF EXISTS uninstalled_package_table");
            db.execSQL("DROP TABLE IF EXISTS installed_app_table");
            db.execSQL("DROP TABLE IF EXISTS update_available");
            db.execSQL("DROP TABLE IF EXISTS call_logs");
            db.execSQL("DROP TABLE IF EXISTS lock_app_table");
            // Recreating through onCreate keeps the new schema defined in one place.
            onCreate(db);
        }
    }

}
