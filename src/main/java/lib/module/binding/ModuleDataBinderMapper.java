package lib.module.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import app.common.core.databinding.ActivityHiddenAppsBindingImpl;
import app.common.core.databinding.ActivityLockBindingImpl;
import devicemanager.app.core.databinding.FragmentUtilityBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts whose bindings live in the module packages (app.common.core.databinding,
 * devicemanager.app.core.databinding) rather than in app.ui.binding. AppDataBinderMapper lists it
 * in collectDependencies(), so DataBindingUtil consults it for layouts the app mapper does not
 * know. The rules are the app mapper's: the root's tag must be "layout/<name>_0".
 */
public class ModuleDataBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYHIDDENAPPS = 1;

    private static final int LAYOUT_ACTIVITYLOCK = 2;

    private static final int LAYOUT_FRAGMENTUTILITY = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_apps, LAYOUT_ACTIVITYHIDDENAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock, LAYOUT_ACTIVITYLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utility, LAYOUT_FRAGMENTUTILITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYHIDDENAPPS: {
                    if ("layout/activity_hidden_apps_0".equals(tag)) {
                        return new ActivityHiddenAppsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hidden_apps is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOCK: {
                    if ("layout/activity_lock_0".equals(tag)) {
                        return new ActivityLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUTILITY: {
                    if ("layout/fragment_utility_0".equals(tag)) {
                        return new FragmentUtilityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_utility is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // None of these layouts has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The app mapper already brings in the base adapters' mapper.
        return Collections.emptyList();
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_hidden_apps_0", R.layout.activity_hidden_apps);
            sKeys.put("layout/activity_lock_0", R.layout.activity_lock);
            sKeys.put("layout/fragment_utility_0", R.layout.fragment_utility);
        }
    }
}
