package app.model;

import android.graphics.Bitmap;

import app.files.model.AppInfo;

/**
 * A store update found for an installed app, as kept in AppStore's update_available table.
 */
public class AvailableUpdate {
    public String appTitle;
    public String packageName;
    public String appCategory;
    public String appCompany;
    public String updated;
    public String storeVersion;
    public String whatsNew;
    public String deviceVersion;
    public long updateTimeMillis;
    public boolean isAvailable;
    public Bitmap icon;
    public AppInfo appInfo;
}
