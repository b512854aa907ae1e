/*
 * Concrete binding for the search-and-tabs layout, which extends TabHostBinding. It maps nine
 * slots, including a toolbar include and a footer include nested inside the main container, and
 * observes the two as local fields 0 and 1. Invalidation, pending checks, execution and the
 * lifecycle owner are forwarded to both child bindings, so the whole screen rebinds as one. Bit
 * 0x1 marks a toolbar change, 0x2 a footer change and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class SearchTabsBindingImpl extends TabHostBinding {

    /**
     * Include table: the toolbar sits directly under the root (slot 0), and the footer sits under
     * mainContainer (slot 1).
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): contentBinding
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public SearchTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 mainContainer, 2 the toolbar include, 3 the footer include,
        // and 4 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the toolbar is observed field 0 and the footer (contentBinding)
        // field 1, matching onFieldChange. Example: tabMode maps to 7, so bindings[7] is cast to
        // TabLayout.
        super(bindingComponent, root, 2, (MaterialCardView) bindings[4]
                , (EditText) bindings[6], (PanelBinding) bindings[3]
                , (RelativeLayout) bindings[1], (ToolbarBinding) bindings[2]
                , (AppCompatImageView) bindings[5], (TabLayout) bindings[7]
                , (ViewPager) bindings[8]);
        // Slots 0 and 1 are not listed in sViewsWithIds, so mapBindings found them by tag; the
        // tags are cleared before setRootTag attaches the binding to the root.
        mainContainer.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0: {
                return onChangeToolbarBinding((ToolbarBinding) obj, j);
            }
            case 1: {
                return onChangeContentBinding((PanelBinding) obj, j);
            }
        }
        return false;
    }

    /**
     * The int parameter shadows the field and is the changed property id; only id 0 sets toolbar
     * bit 0x1 on the field.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the toolbar handler, but it sets footer bit 0x2.
     */
    private boolean onChangeContentBinding(PanelBinding contentBinding, int mDirtyFlags) {
        if (mDirtyFlags == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the owner so that any LiveData they observe follows this binding's
        // lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run; the footer runs first, then the toolbar.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(contentBinding);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-binding flag; the child bits stay clear because both children
                // are invalidated directly.
                mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    static {

        IncludedLayouts localIncludes = new IncludedLayouts(9);
        sIncludes = localIncludes;
            // The first argument is the slot of the parent view: 0 is the root.
            localIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2}, 
            new int[] {R.layout.layout_toolbar});
            // Parent slot 1 is mainContainer, so the footer include lives inside that
            // RelativeLayout and lands in slot 3.
            localIncludes.setIncludes(1, 
            new String[] {"footer"},
            new int[] {3}, 
            new int[] {R.layout.footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icnSearch, 5);
        sViewsWithIds.put(R.id.etsearchView, 6);
        sViewsWithIds.put(R.id.cardSearch, 4);
        sViewsWithIds.put(landatro.device.manager.pro.R.id.tabMode, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
}
