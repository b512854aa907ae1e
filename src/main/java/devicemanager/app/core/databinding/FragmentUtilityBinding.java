package devicemanager.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Base binding for the fragment_utility layout: the list of utility tools.
 */
public abstract class FragmentUtilityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recOptions;

    protected FragmentUtilityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recOptions = recOptions;
    }

    @NonNull
    public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_utility; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentUtilityBinding>inflateInternal(inflater, R.layout.fragment_utility, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentUtilityBinding>inflateInternal(inflater, R.layout.fragment_utility, null, false, component);
    }

    public static FragmentUtilityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUtilityBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentUtilityBinding) ViewDataBinding.bind(component, view, R.layout.fragment_utility);
    }
}
