/*
 * Concrete data binding for a layout with a title, a description and two button ids under a
 * ConstraintLayout root, with no included layouts. The constructor maps five slots once and passes
 * slots 1 to 4 to InfoTextBinding. Only pendingFlags decides whether a rebind is pending, because
 * there is no child binding to consult.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class InfoTextBindingImpl extends InfoTextBinding {


    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.txtTitle, 1);
        viewIdMap.put(R.id.txtDesc, 2);
        viewIdMap.put(R.id.btnNeg, 3);
        viewIdMap.put(R.id.btnPos, 4);
    }

    public long pendingFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public InfoTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // null is passed for included layouts because there are none. 5 covers the root plus the
        // four ids in viewIdMap.
        this(component, view, mapBindings(component, view, 5, null, viewIdMap));
    }

    // The views are mapped once and then handed to the superclass
    private InfoTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(component, view, 0,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );

        // Map view references

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // requests the first pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty. requestRebind schedules executeBindings,
            // which here only resets the flags to 0.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
