/*
 * Abstract data-binding base for the zip extraction screen. It keeps an action button, a progress
 * bar and a status text, and drops the logo image argument. inflate builds the layout with no
 * parent, so the caller sets getRoot() as the activity content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public abstract class ZipExtractBinding
        extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;

    public ZipExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton btnAction,
                                AppCompatImageView logo,
                                ProgressBar progress,
                                TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = btnAction;
        this.progressBar = progress;
        this.statusText = textView;
    }

    @NonNull
    public static ZipExtractBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast holds only if the zip extract layout's binding class extends ZipExtractBinding.
        return (ZipExtractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_zip_extract, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
