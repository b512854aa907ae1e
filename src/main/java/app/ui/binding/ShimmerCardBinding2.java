/*
 * Binds a card with an icon inside a ShimmerFrameLayout root. mapBindings fills three slots: the
 * root, cardLayout and ivIcon. The constructor passes the card and the icon to the superclass and
 * keeps the root as rootLayout. No variable is bound, so executeBindings has nothing to write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public class ShimmerCardBinding2 extends CardImageBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // These slot numbers must agree with the bindings[1] and bindings[2] casts in the
        // constructor; a mismatch fails with ClassCastException at runtime.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardLayout, 1);
        viewIds.put(R.id.ivIcon, 2);
    }
    @NonNull
    public final ShimmerFrameLayout rootLayout;
    public long dirtyFlags = -1;

    public ShimmerCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ShimmerCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (AppCompatImageView) bindings[2]
        );
        // Slot 0 holds the root found by mapBindings, cast here to the shimmer layout.
        this.rootLayout = (ShimmerFrameLayout) bindings[0];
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
            // A single bit is enough, because no variable or field has its own flag.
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
        return false;
    }
}
