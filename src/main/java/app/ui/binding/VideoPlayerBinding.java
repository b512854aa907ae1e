/*
 * Concrete PlayerBinding for a ConstraintLayout player screen that includes layout_toolbar, a
 * PlayerView video surface and a top shadow image. mapBindings fills four slots: 0 is the root, 1
 * is the included toolbar's binding via sIncludes, and 2 and 3 are video_surface and top_shadow
 * via sViewIds. The toolbar binding is local field 0, and its changes set value 1 in mDirtyFlags.
 * Invalidate, execute, pending and lifecycle-owner calls are passed on to contentBinding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerBinding extends PlayerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        // Sized to the four binding slots.
        sIncludes = new IncludedLayouts(4);
        // The root at slot 0 includes layout_toolbar, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.video_surface, 2);
        sViewIds.put(R.id.top_shadow, 3);

    }

    public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the toolbar include and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order passed is toolbar binding (slot 1), shadow image (slot 3), root container
        // (slot 0), then player view (slot 2).
        super(bindingComponent, root, 1,
                (ToolbarBinding) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (PlayerView) bindings[2]);
        mDirtyFlags = -1;

        // playerContainer is the root from slot 0; its mapping tag is cleared before setRootTag
        // tags the root with this binding.
        playerContainer.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Field 0 is the included toolbar binding, the only observed field, since the local field
        // count is 1.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int fieldId) {
        // Any other field id is reported as unhandled and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's rebinds follow the same lifecycle as this binding.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings after clearing this binding's flags, so the child
        // updates in the same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes value 2, overwriting any toolbar bit, and the toolbar is then invalidated too
            // before the rebind is requested.
            mDirtyFlags = 2;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
