/*
 * Binds the image-pager screen: thirteen views, one of them an included toolbar layout, found once
 * and passed to ImagePagerBinding. It has no variables and observes nothing, so its work is to
 * keep toolbarBinding in step. invalidateAll, hasPendingBindings and setLifecycleOwner pass
 * through to toolbarBinding, and each executeBindings pass runs the toolbar's pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class ImagePagerBinding2 extends ImagePagerBinding{
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        // Size 13 matches mapBindings; setIncludes puts layout_toolbar inside the view at index 1
        // and places its binding at index 2.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 2 }, new int[] { R.layout.layout_toolbar});
        // The remaining ids map to slots 3 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Rv, 3);
        sViewsWithIds.put(R.id.imagePagerContainer, 4);
        sViewsWithIds.put(R.id.Imagepager, 5);
        sViewsWithIds.put(R.id.imageDetailsInfoTxt, 6);
        sViewsWithIds.put(R.id.fullImageViewRel, 7);
        sViewsWithIds.put(R.id.fullImageView, 8);
        sViewsWithIds.put(R.id.progressLin, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.messageTxt, 11);
        sViewsWithIds.put(R.id.pgBar, 12);
    }
    public long mDirtyFlags = -1L;
    @Nullable
    public final ToolbarBinding toolbarBinding;
    
    public ImagePagerBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }

    private ImagePagerBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 there are no observed fields, so onFieldChange below
        // always returns false.
        super(dataBindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (landatro.device.manager.custom_views.TouchImagesView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
        );
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.toolbarBinding = (app.ui.binding.ToolbarBinding) bindings[2];
        // Registering the toolbar as a contained binding makes its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Cascading the invalidation makes the toolbar refresh fully on the next pass too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding's pass runs it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read; the only work on each pass is the
            // toolbar's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
