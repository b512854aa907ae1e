/*
 * Plain holder pairing an app's label and package name with its icon.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppItem {
    public String label, packageName;
    public Drawable icon;
}
