/*
 * Holds a progress bar and a message text view from the files_section_recent_helper layout as
 * public final fields. inflate creates that layout through DataBindingUtil with the default
 * component and casts it to this abstract type, whose constructor stores the two views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class RecentHelperBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView messageText;

    public RecentHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, MaterialTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    /**
     * The cast holds only while files_section_recent_helper resolves to a subclass of this type.
     * With attachToParent false, the caller adds the root itself.
     */
    @NonNull
    public static RecentHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (RecentHelperBinding) inflateInternal(inflater, R.layout.files_section_recent_helper, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
