package app.filemanager.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import java.io.File;
import java.util.Date;

import app.file.share.MimeTypeRegistry;

/**
 * One file or folder in the file manager lists: the file, its extension (no dot) and MIME type,
 * size, date, child count for folders, the icon once loaded, and whether the row is selected.
 */
public class FileItem implements Parcelable {
    public File file;
    public Drawable icon;
    public String mimeType;
    public String extension;
    public boolean selected;
    public long size;
    public long modifiedDate;
    public int itemCount;

    public FileItem(File file, Context context) {
        this.file = file;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        this.extension = dot >= 0 ? name.substring(dot + 1) : "";
        this.mimeType = file.isDirectory() ? null : MimeTypeRegistry.getInstance().getMimeType(name);
        this.size = file.length();
        this.modifiedDate = file.lastModified();
        String[] children = file.isDirectory() ? file.list() : null;
        this.itemCount = children == null ? 0 : children.length;
    }

    protected FileItem(Parcel in) {
        this(new File(in.readString()), null);
        this.selected = in.readByte() != 0;
    }

    public String getName() {
        return file.getName();
    }

    public String displayName() {
        return getName();
    }

    public String getDisplayName() {
        return getName();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String formatSize(Context context) {
        return Formatter.formatFileSize(context, size);
    }

    /** The date of the last change; with withTime, followed by the time of day. */
    public String formatDate(Context context, boolean withTime) {
        Date date = new Date(modifiedDate);
        String text = DateFormat.getDateFormat(context).format(date);
        return withTime ? text + " " + DateFormat.getTimeFormat(context).format(date) : text;
    }

    /** Path, size, date, child count and selection: what a list row shows. */
    @Override
    public String toString() {
        return "[" + file.getPath() + ',' + size + ',' + modifiedDate + ',' + itemCount + ',' + selected + ']';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file.getAbsolutePath());
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
