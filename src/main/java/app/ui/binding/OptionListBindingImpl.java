/*
 * Binds a screen with an included toolbar, a recycler view and an option row holding select and
 * lock icons. The toolbar layout is declared as an include, so mapping creates its ToolbarBinding
 * in slot 1, and this binding passes the lifecycle owner, invalidation, pending checks and
 * execution on to it. It observes one field, the toolbar binding itself, which sets bit 1 when it
 * reports a change; bit 2 is the invalidate-all flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public class OptionListBindingImpl extends ListContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Six slots; the include attached to root slot 0 puts the layout_toolbar binding at index
        // 1, ahead of the plain views in slots 2 to 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 2);
        viewIdMap.put(R.id.llOption, 3);
        viewIdMap.put(R.id.imgSelect, 4);
        viewIdMap.put(R.id.imgLock, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public OptionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private OptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included toolbar is watched as field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1,
                (ToolbarBinding) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe LiveData used in its own
        // expressions.
        containedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the toolbar's pending bindings straight after this one, so one call brings both up
        // to date.
        ViewDataBinding.executeBindingsOn(containedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the included toolbar still has work.
        if (containedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Marks the toolbar dirty too before requesting the rebind that executes both.
        containedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeContainedItem((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContainedItem(ToolbarBinding ContainedItem, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Setting bit 1 and returning true
        // makes the runtime request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
