/*
 * Binds a dialog layout with an image, two text views, a progress bar and two buttons, with no
 * variables or expressions. mapBindings fills seven slots: slot 0 is the root ConstraintLayout
 * kept here, and slots 1–6 are the ids in viewIds. The private constructor casts slots 1–6 into
 * OkCancelDialogBinding's fields. The only state is a dirty flag that invalidateAll sets to 1,
 * which keeps hasPendingBindings true until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public class ShareDialogBinding extends OkCancelDialogBinding {

    /**
     * Slot numbers must match the indexes cast in the private constructor; six ids plus the root
     * make the seven slots.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.txtInfo, 2);
        viewIds.put(R.id.filePathTxt, 3);
        viewIds.put(R.id.pg, 4);
        viewIds.put(R.id.btnShare, 5);
        viewIds.put(R.id.btnClose, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ShareDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private ShareDialogBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot 6 is passed before slot
        // 5, and each cast must match the view's class in the layout.
        super(bindingComponent, root, 0, (MaterialButton) bindings[6], (MaterialButton) bindings[5],
                (TextView) bindings[3], (AppCompatImageView) bindings[1], (ProgressBar) bindings[4],
                (TextView) bindings[2]);

        // -1 marks everything dirty until invalidateAll below narrows it to 1.
        dirtyFlags = -1L;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return  false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
