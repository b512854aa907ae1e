package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Binding for the new_file_grid_item layout (media grid cell). It has no variables: the views are
 * found by id and handed to NewFileGridItemBinding, and a binding pass only clears the dirty flags.
 */
public class ImageGridItemBinding extends NewFileGridItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomBarrier, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.thumbImage, 3);
        sViewsWithIds.put(R.id.arrowImage, 4);
        sViewsWithIds.put(R.id.dragImage, 5);
        sViewsWithIds.put(R.id.nameText, 6);
        sViewsWithIds.put(R.id.separatorView, 7);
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

    public ImageGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ImageGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[1]
                , (CheckBox) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[7]);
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
