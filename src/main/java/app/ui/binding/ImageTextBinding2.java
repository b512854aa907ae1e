/*
 * Data binding for a root layout that holds an image view and a text view. It keeps only the root
 * as its own field and binds no expressions, so executeBindings just clears the pending flags.
 * Variable id 5 is accepted as a String and ignored, and every other id is rejected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

public class ImageTextBinding2 extends app.ui.binding.ImageTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    /**
     * Bit 0x2 is the only one ever set, by invalidateAll.
     */
    public long dirtyFlags = -1;


    static {
        viewIdMap = new android.util.SparseIntArray();
        
        viewIdMap.put(R.id.img, 1);
        viewIdMap.put(R.id.txt, 2);
    }

    public ImageTextBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 is found by its tag, and img and txt go to 1 and 2 through
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
        }

    private ImageTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

            // Zero local fields means no observable object is watched, which is why onFieldChange
            // always returns false.
            super(bindingComponent, root, 0
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (5 == variableId) {
                // the value is only type-checked; nothing in this layout is bound to it
                java.lang.String value = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
