/*
 * Plain holder for one media entry's metadata, its flags and an in-memory thumbnail. rating starts
 * at zero and type is an int code.
 */
package app.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class MediaItem3 implements Serializable {
    public String name;
    public String path;
    public String title;
    public String album;
    public String artist;
    public int type;
    public long dateAdded;
    public boolean isSelected;
    public boolean isFavorite;
    public boolean isHidden;
    public Bitmap thumbnail;
    public float rating = 0f;
}
