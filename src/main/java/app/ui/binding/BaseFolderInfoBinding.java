package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for its layout. The generated subclass FolderInfoBinding maps the views and hands
 * them in; callers reach them through these fields.
 */
public abstract class BaseFolderInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnOpenFolder;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final ProgressBar pg;

    @NonNull
    public final TextView txtInfo;

    protected BaseFolderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnOpenFolder, AppCompatImageView img, ProgressBar pg, TextView txtInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenFolder = btnOpenFolder;
        this.img = img;
        this.pg = pg;
        this.txtInfo = txtInfo;
    }
}
