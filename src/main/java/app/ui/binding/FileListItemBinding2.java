/*
 * Binds one row of a file list, with an icon, the file name, size and time texts, and a plain View
 * used as a line under the row. inflate creates the row views and this binding together. No
 * variables are bound, so callers set the texts and the icon directly on the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class FileListItemBinding2 extends ViewDataBinding {
    /**
     * A plain View, not a TextView or image, drawn as the line under the row.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final AppCompatImageView icImg;
    @NonNull
    public final TextView txtFileName;
    @NonNull
    public final TextView txtSize;
    @NonNull
    public final TextView txtTime;

    public FileListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomLine,
            AppCompatImageView icImg,
            TextView txtFileName,
            TextView txtSize,
            TextView txtTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.icImg = icImg;
        this.txtFileName = txtFileName;
        this.txtSize = txtSize;
        this.txtTime = txtTime;
    }

    @NonNull
    public static FileListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fm_item_filelist, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
