/*
 * Media entry type constructed with a title, subtitle, drawable and size.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class MediaItem2 {
    public  MediaItem2(String title, String subtitle, Drawable drawable, long size) {
    }
}
