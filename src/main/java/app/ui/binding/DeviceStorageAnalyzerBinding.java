package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Base binding for the device_storage_analyzer layout as the storage browser reads it: the path bar
 * (topLinear, valueText), the delete button (topRelative, titleText), the size summary
 * (midRelative, sizeText), the footer (bottomRelative), the loading row (bottomLinear), the
 * empty/scanning label (labelText, also scanningText), the free-space text (storageText, also
 * storageInfoText), the progress bar and the file list. The mapper builds its subclass
 * StorageBrowserBinding.
 */
public abstract class DeviceStorageAnalyzerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topLinear;

    @NonNull
    public final LinearLayout bottomLinear;

    @NonNull
    public final RelativeLayout topRelative;

    @NonNull
    public final RelativeLayout midRelative;

    @NonNull
    public final RelativeLayout bottomRelative;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView storageText;

    /**
     * The same view as labelText, under the name other callers use.
     */
    @NonNull
    public final TextView scanningText;

    /**
     * The same view as storageText, under the name other callers use.
     */
    @NonNull
    public final TextView storageInfoText;

    protected DeviceStorageAnalyzerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLinear, LinearLayout bottomLinear, RelativeLayout topRelative, RelativeLayout midRelative, RelativeLayout bottomRelative, TextView labelText, TextView titleText, TextView sizeText, TextView valueText, RecyclerView recyclerView, ProgressBar progressBar, TextView storageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLinear = topLinear;
        this.bottomLinear = bottomLinear;
        this.topRelative = topRelative;
        this.midRelative = midRelative;
        this.bottomRelative = bottomRelative;
        this.labelText = labelText;
        this.titleText = titleText;
        this.sizeText = sizeText;
        this.valueText = valueText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.storageText = storageText;
        this.scanningText = labelText;
        this.storageInfoText = storageText;
    }

    @NonNull
    public static DeviceStorageAnalyzerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates device_storage_analyzer; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static DeviceStorageAnalyzerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceStorageAnalyzerBinding>inflateInternal(inflater, R.layout.device_storage_analyzer, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceStorageAnalyzerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceStorageAnalyzerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DeviceStorageAnalyzerBinding>inflateInternal(inflater, R.layout.device_storage_analyzer, null, false, component);
    }

    public static DeviceStorageAnalyzerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceStorageAnalyzerBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceStorageAnalyzerBinding) ViewDataBinding.bind(component, view, R.layout.device_storage_analyzer);
    }
}
