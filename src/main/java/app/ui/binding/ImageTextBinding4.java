/*
 * Locates an image view and a text view (slots 1 and 2) under a root ConstraintLayout and passes
 * them to the superclass; no data is written to the views. The only variable accepted is id 5. The
 * dirty flags only record that a binding pass is due after invalidateAll.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class ImageTextBinding4 extends IconTextStubBinding {

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.img, 1);
        viewsWithIds.put(R.id.txt, 2);
    }

    public ImageTextBinding4(@Nullable DataBindingComponent ylc, @NonNull android.view.View root) {
        // Three slots: the root at 0 plus the two ids above.
        this(ylc, root, ViewDataBinding.mapBindings(ylc, root, 3, null, viewsWithIds));
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private ImageTextBinding4(@Nullable DataBindingComponent ylc, @NonNull android.view.View root,
                              Object[] bindings) {

        // A local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(ylc, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[2]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves a pending bit set, so hasPendingBindings returns true until executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Returns true for id 5 and false for any other id. The cast throws ClassCastException if
        // a non-String value is passed.
        if (5 == variableId) {
            // the title variable is accepted but not bound to any view
            String title = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
