/*
 * Passes a root ConstraintLayout, a rounded image and three text views to the superclass, located
 * through a five-slot id map; no data is bound. Its flag field only records that a pass is due:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class UserAccountBinding extends ItemPasswordBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tvAccountType, 1);
        viewIdMap.put(R.id.tvUsername, 2);
        viewIdMap.put(R.id.ivCircle, 3);
        viewIdMap.put(R.id.tvDate, 4);
    }
    public UserAccountBinding(@Nullable DataBindingComponent ylc, @NonNull android.view.View root) {
        this(ylc, root, ViewDataBinding.mapBindings(ylc, root, 5, null, viewIdMap));
    }

    private UserAccountBinding(@Nullable DataBindingComponent ylc, @NonNull android.view.View root,
                     Object[] bindings) {

        // Slot 0, the root, is passed as the superclass's layout argument, and slot 2 (tvUsername)
        // is passed last.
        super(ylc, root, 0 , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        this.usernameText.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits are set, which is the same value as -1L. Field initializers run right after the
     * superclass constructor and before the constructor body, so invalidateAll still overwrites
     * this with 1 even though the field is declared at the end of the class.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
