package core.device.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import landatro.device.manager.pro.R;

/**
 * View binding for the fragment_apps layout, the navigation host of a main-screen tab. The tab
 * reads no view of it besides the root.
 */
public final class FragmentAppsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FragmentAppsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppsBinding bind(@NonNull View rootView) {
        return new FragmentAppsBinding(rootView);
    }
}
