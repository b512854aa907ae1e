/*
 * Binds a dialog layout with an included logo header, several text views, an icon and a button;
 * the only view change it makes is underlining the title. The constructor maps views into a
 * ten-slot array, hands them to the superclass, clears the layout tags and marks everything dirty.
 * executeBindings later takes mDirtyFlags and then runs the included header's pending work. Bit
 * 0x1 records a change reported by the header and bit 0x2 a full invalidation. After construction,
 * each read or update of mDirtyFlags happens under the object lock, so bits set on one thread
 * during a bind pass on another are not lost.
 */
package app.ui.binding;

import android.graphics.Paint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class AppDialogBinding extends AppTimeLimitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRoot;
    public long mDirtyFlags;

    static {
        // The include table is sized to the same ten binding slots: the include sits directly
        // under slot 0, the root, and its binding from layout_app_logo lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0,
                new String[]{"layout_app_logo"},
                new int[]{2},
                new int[]{R.layout.layout_app_logo});
        // Slots 3 to 9 are found by id here; slot 0 is the root, slot 2 the header include, and
        // slot 1 is a view found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.imgAppIcon, 4);
        sViewsWithIds.put(R.id.txtSubTitle, 5);
        sViewsWithIds.put(R.id.txtDesc1, 6);
        sViewsWithIds.put(R.id.txtTime, 7);
        sViewsWithIds.put(R.id.txtDesc, 8);
        sViewsWithIds.put(R.id.btnOk, 9);
    }

    public AppDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, and the resulting array feeds both the superclass
        // fields and mRoot.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }

    private AppDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which onFieldChange handles as id
        // 0, the header include.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[9]
                , (IconRowBinding) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[3]
        );
        // All bits stay set until invalidateAll below narrows the mask to 0x2.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read; setRootTag then attaches this binding to
        // the root view.
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, which applies the underline.
        invalidateAll();
    }

    /**
     * Assigns only the full-invalidation bit, dropping a pending 0x1, and also invalidates the
     * header so both are rebound in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((IconRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for any change in the include: it sets bit 0x1 and returns true to report
     * that a rebind is needed. Other field ids report no change.
     */
    private boolean onChangeHeaderBinding(IconRowBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reaches this branch. For example, flags 0x3 give 0x3 & 0x2 =
        // 0x2 and the title is underlined, while 0x1 alone from a header change skips it. OR-ing
        // keeps the existing paint flags and makes a repeat harmless.
        if ((dirtyFlags & 0x2L) != 0) {
            // underline the text
            TextView titleText = this.titleText;
            titleText.setPaintFlags(titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // Runs the header's pending bindings inline, as part of this pass.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
    /* flag mapping
        flag 0 (0x1L): Header
        flag 1 (0x2L): null
    flag mapping end*/
}
