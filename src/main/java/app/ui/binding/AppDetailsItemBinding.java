/*
 * Binds a list-item layout to its views. The public constructor has the data binding library
 * collect the layout's views into a nine-slot array, using the id-to-slot table filled by the
 * static block. The private constructor casts each slot to its widget type and hands them to the
 * parent class. No variables or observable fields are bound, so the only state is dirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the
 * binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class AppDetailsItemBinding extends ScanApkItemCellBinding {

    /**
     * The pending bindings.
     */
    public long dirtyFlags = -1;
    /**
     * View ids mapped to their binding indexes.
     */

    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Instantiates a new App details item binding.
     *
     * @param component the component.
     * @param view      the view.
     */
    public AppDetailsItemBinding(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // The count of 9 is slot 0 for the root plus the eight ids in viewIds, and with no
        // included layouts the fourth argument is null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIds));
    }

    /**
     * Binds the views found by mapBindings.
     */
    private AppDetailsItemBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // Slot order differs from argument order: a view with R.id.deleteImg lands in slot 8 and
        // is passed as the fifth view, while the root in slot 0 goes as the eighth.
        super(component, view, 0, (LinearLayout) bindings[3], (AppCompatImageView) bindings[2], (TextView) bindings[4], (RelativeLayout) bindings[7], (ImageButton) bindings[8], (LinearLayout) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[0], (TextView) bindings[5]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.detailsLin, 1);
        viewIds.put(R.id.appImg, 2);
        viewIds.put(R.id.appDetailRel, 3);
        viewIds.put(R.id.appNameTxt, 4);
        viewIds.put(R.id.sizeTxt, 5);
        viewIds.put(R.id.filePathTxt, 6);
        viewIds.put(R.id.checkboxLayout, 7);
        viewIds.put(R.id.deleteImg, 8);
    }
}
