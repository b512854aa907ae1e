/*
 * Binds a hardware check screen made of an included toolbar layout and a constraint section with
 * an image, a description and fail and pass buttons. One tree walk fills seven slots. The views
 * and the toolbar binding go to the superclass, and the root stays here. Invalidation cascades
 * into vibrateSection, and a whole-object change reported for field 0 sets dirty bit 0. Executing
 * clears this binding's bits before running vibrateSection's.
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

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class HardwareCheckBinding extends VibrateTestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes layout_new_toolbar, whose binding takes slot 1. The five ids
        // then fill slots 2 to 6.
        sIncludes.setIncludes(0, new String[]{"layout_new_toolbar"}, new int[]{1}, new int[]{R.layout.layout_new_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constLayout, 2);
        sViewsWithIds.put(R.id.ivHardware, 3);
        sViewsWithIds.put(R.id.txtDesc, 4);
        sViewsWithIds.put(R.id.btnFail, 5);
        sViewsWithIds.put(R.id.btnPass, 6);
    }

    @NonNull
    public final ConstraintLayout root;

    public long dirtyFlags;

    public HardwareCheckBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0) {
        this(dataBindingComponent, root0, mapBindings(dataBindingComponent, root0, 7, sIncludes, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private HardwareCheckBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0, Object[] bindings) {
        // The order follows the superclass constructor. Fail from slot 5 and pass from slot 6 come
        // first, both as AppCompatImageView. The section layout, the toolbar binding, the image
        // and the description follow.
        super(dataBindingComponent, root0, 1, (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (ConstraintLayout) bindings[2],
                (NewToolbarBinding) bindings[1],
                (AppCompatImageView) bindings[3],
                (MaterialTextView) bindings[4]);
        dirtyFlags = -1L;
        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Flags are cleared before the child runs, so a bit that onFieldChange sets during that
        // run survives for the next pass.
        executeBindingsOn(vibrateSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return vibrateSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        vibrateSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            case 0: {
                // Id 0 is the single tracked field declared by the 1 passed to super. Its object
                // is cast to NewToolbarBinding.
                return onChangeVibrateSection((NewToolbarBinding) obj, Screen);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the included layout's lifecycle-aware observers in step
        // with this binding's.
        vibrateSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private boolean onChangeVibrateSection(NewToolbarBinding newToolbarBinding, int Screen) {
        if (Screen != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
