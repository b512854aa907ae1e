package app.common.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

/**
 * Binding for the activity_hidden_apps layout (dangerous apps screen), built by
 * ModuleDataBinderMapper. It has no variables: the views are found by id and handed to
 * ActivityHiddenAppsBinding.
 */
public class ActivityHiddenAppsBindingImpl extends ActivityHiddenAppsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardPlayProtect, 1);
        sViewsWithIds.put(R.id.txtAdmin, 2);
        sViewsWithIds.put(R.id.txtInfoDanger, 3);
        sViewsWithIds.put(R.id.recDangeriousApps, 4);
    }

    /**
     * The root view; it carries the layout tag until the views are mapped.
     */
    @NonNull
    private final View mboundView0;

    /**
     * All bits start set, so the first pass always runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityHiddenAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityHiddenAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[4]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
