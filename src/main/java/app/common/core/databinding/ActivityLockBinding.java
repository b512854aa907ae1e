package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.andrognito.patternlockview.PatternLockView;

/**
 * Base binding for the activity_lock layout: the pattern pad that unlocks and the close button.
 */
public abstract class ActivityLockBinding extends ViewDataBinding {

    @NonNull
    public final PatternLockView patternLockView;

    @NonNull
    public final ImageView btnClose;

    protected ActivityLockBinding(Object _bindingComponent, View _root, int _localFieldCount, PatternLockView patternLockView, ImageView btnClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.patternLockView = patternLockView;
        this.btnClose = btnClose;
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_lock; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, null, false, component);
    }

    public static ActivityLockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLockBinding) ViewDataBinding.bind(component, view, R.layout.activity_lock);
    }
}
