/*
 * Binds a grid item with several image views, a file-name text and two barriers under a
 * ConstraintLayout root. mapBindings fills nine slots, which the constructor splits between the
 * superclass and rootLayout. The layout has no variables or observed fields. Its only state is
 * dirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears under
 * the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class SyncImageItemBinding extends FileThumbnailBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // The ids fill slots 1 to 8, and slot 0 is left for the root, which gives the nine-slot
        // array.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.imgLogo, 2);
        viewIds.put(R.id.txtFileName, 3);
        viewIds.put(R.id.barrierImageTop, 4);
        viewIds.put(R.id.barrierImage, 5);
        viewIds.put(R.id.cbImage, 6);
        viewIds.put(R.id.imgSyncing, 7);
        viewIds.put(R.id.icVideo, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 1.
     */
    public long dirtyFlags = -1;

    public SyncImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private SyncImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order: barriers 5 and 4 come first, then the
        // five AppCompatImageView slots 6, 8, 1, 2 and 7. Those five share a type, so a misordered
        // pair would compile.
        super(bindingComponent, root, 0
                , (Barrier) bindings[5]
                , (Barrier) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[7]
                , (MaterialTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for any variable id and value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no change to react to, so it returns false.
        return false;
    }
}
