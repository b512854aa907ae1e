/*
 * Binds one list row holding an icon, an app name, a description, an end guideline and a divider
 * into AppStatsItemBinding. The row has no variables or observed data. The constructor maps six
 * slots through viewIdMap, keeps the root ConstraintLayout itself and schedules one rebind, which
 * only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class AppItemBinding extends AppStatsItemBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Non-zero while a pass is pending. invalidateAll sets it to 1 and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1;

    public AppItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root layout, and slots 1 to 5 are the ids listed in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private AppItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 0 observed fields. For example, slot 5 is the divider, cast to a plain View, and slots 2
        // and 3 are the name and description texts.
        super(bindingComponent, root, 0, (View) bindings[5], (Guideline) bindings[4], (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag set on the root layout is cleared once mapping is done.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since no variables exist.
        return true;
    }

    static {
        // Maps view id to slot index; the indices must agree with the casts in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.img, 1);
        viewIdMap.put(R.id.txtAppName, 2);
        viewIdMap.put(R.id.txtDesc, 3);
        viewIdMap.put(R.id.guidelineEnd, 4);
        viewIdMap.put(R.id.divider, 5);
    }
}
