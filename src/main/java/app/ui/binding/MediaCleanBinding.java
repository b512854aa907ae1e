/*
 * Binds a screen layout of 21 id-mapped views, without variables or binding expressions. The views
 * are image buttons, material buttons, text views, layouts, a checkbox, a RecyclerView and a
 * progress bar. mapBindings fills 22 slots, with the root at slot 0. The private constructor casts
 * slots 1–21 into WhatsSpecificCategoryBinding's fields and keeps the root itself. Binding state
 * is one dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;

public class MediaCleanBinding extends WhatsSpecificCategoryBinding {

    /**
     * Maps 21 view ids to slots 1–21; slot 0 is the root, which gives the 22 slots requested from
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.backImgBtn, 2);
        viewIds.put(R.id.titleTxt, 3);
        viewIds.put(R.id.optionLin, 4);
        viewIds.put(R.id.mediaBtnLin, 5);
        viewIds.put(R.id.copyImgBtn, 6);
        viewIds.put(R.id.cutImgBtn, 7);
        viewIds.put(R.id.deleteImgBtn, 8);
        viewIds.put(R.id.shareImgBtn, 9);
        viewIds.put(R.id.selectDeselectAllImgBtn, 10);
        viewIds.put(R.id.gridListImgBtn, 11);
        viewIds.put(R.id.viewAnchor, 12);
        viewIds.put(R.id.totalItemRel, 13);
        viewIds.put(R.id.totalItemTxt, 14);
        viewIds.put(R.id.occupiedTxt, 15);
        viewIds.put(R.id.checkBx, 16);
        viewIds.put(R.id.whatsRv, 17);
        viewIds.put(R.id.cleanRel, 18);
        viewIds.put(R.id.cleanTxt, 19);
        viewIds.put(R.id.btnSave, 20);
        viewIds.put(R.id.progressBar, 21);
    }
    @NonNull
    public final ConstraintLayout rootLayout8;
    public long dirtyFlags;

    public MediaCleanBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIds));
    }

    // Receives the views mapped from the layout and hands them to the base binding.
    private MediaCleanBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root,
            final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and each cast
        // must match the view's class in the layout or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (MaterialButton) bindings[20],
                (CheckBox) bindings[16], (ConstraintLayout) bindings[18], (MaterialButton) bindings[19],
                (ImageButton) bindings[6], (ImageButton) bindings[7], (ImageButton) bindings[8],
                (ImageButton) bindings[11], (RelativeLayout) bindings[1], (LinearLayout) bindings[5],
                (TextView) bindings[15], (LinearLayout) bindings[4], (ProgressBar) bindings[21],
                (ImageButton) bindings[10], (ImageButton) bindings[9], (TextView) bindings[3],
                (RelativeLayout) bindings[13], (TextView) bindings[14], (RelativeLayout) bindings[12],
                (RecyclerView) bindings[17]);

        // -1 marks everything dirty until invalidateAll below narrows it to 1.
        dirtyFlags = -1L;

        // Kept here because the base constructor receives only slots 1–21, not the root.
        rootLayout8 = (ConstraintLayout) bindings[0];
        rootLayout8.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings
            // returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 before requestRebind makes hasPendingBindings true until the scheduled
            // pass runs.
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
        return false;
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
