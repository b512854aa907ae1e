/*
 * Binds the tone-picker bottom sheet layout, exposing a close icon, a title and a tone list as
 * final fields. The static inflate method creates the views and this binding in one step and can
 * attach them to a given parent. No variables are bound, so callers fill the list and title
 * themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetTonesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final MaterialTextView txtTitle;
    @NonNull
    public final RecyclerView rvTone;

    public BottomSheetTonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView close,
            MaterialTextView txtTitle,
            RecyclerView rvTone,
            TextView tvTitle) {
        // The base constructor receives the binding component, root and local field count before
        // the three view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.txtTitle = txtTitle;
        this.rvTone = rvTone;
    }

    @NonNull
    public static BottomSheetTonesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_tones, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
