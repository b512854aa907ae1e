/*
 * Mutable holder for an app's title, names, list position, icon bitmap and tags.
 */
package app.model;

import android.graphics.Bitmap;

public class AppInfo {
    public String title, name="", packageName="";
    public int position;
    public Bitmap icon;

    public java.util.ArrayList<String> tags = new java.util.ArrayList<>();
}
