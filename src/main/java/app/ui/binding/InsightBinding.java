/*
 * Concrete binding for an insight layout with a bar chart, an app list, a loading bar and an
 * included date layout. includedLayouts puts the date binding in slot 1 of a 10-slot array. Each
 * step reaches the inner binding: invalidateAll invalidates it, hasPendingBindings asks it,
 * executeBindings runs it, and setLifecycleOwner passes the owner on. In the dirty word, bit 0x1
 * marks an inner change and bit 0x2 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.github.mikephil.charting.charts.BarChart;

public class InsightBinding extends ChartContainerBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        includedLayouts = new IncludedLayouts(10);
        // Index 0 places the include under the root. The date layout's binding takes slot 1, so
        // the views from viewIds use slots 2 to 9 of the 10.
        includedLayouts.setIncludes(0, new String[]{"layout_insight_date"}, new int[]{1}, new int[]{R.layout.layout_insight_date});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.btnDaily, 2);
        viewIds.put(R.id.btnHourly, 3);
        viewIds.put(R.id.txtTotalTime, 4);
        viewIds.put(R.id.barChart, 5);
        viewIds.put(R.id.txtTotalTimeWeekly, 6);
        viewIds.put(R.id.hr, 7);
        viewIds.put(R.id.recAppsData, 8);
        viewIds.put(R.id.pgLoadingData, 9);
    }

    public InsightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    // The views are looked up once and handed on to the superclass.
    private InsightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the inner date binding. The hr
        // view in slot 7 is passed as a plain View.
        super(bindingComponent, root, 1,
                (BarChart) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ConstraintContainerBinding) bindings[1],
                (View) bindings[7],
                (ProgressBar) bindings[9],
                (RecyclerView) bindings[8],
                (TextView) bindings[4],
                (TextView) bindings[6]);
        // -1 marks every bit dirty until invalidateAll below sets bit 0x2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate-all bit; a change reported by the inner binding sets 0x1
            // instead.
            this.dirtyFlags = 2L;
        }
        // The inner binding tracks its own flags and must be invalidated too, so its views are
        // rebound.
        this.innerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // This check runs after the lock is released, so pending work in the inner binding alone
        // still makes the method return true.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeInner((ConstraintContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeInner(final ConstraintContainerBinding IncludeInner, final int fieldId) {
        boolean retval = false;
        switch (fieldId) {
            // Field id 0 signals that the whole inner binding changed. Marking bit 0x1 and
            // returning true makes the framework request a rebind; other ids return false.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return retval;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This layout has no expressions of its own, so the pass consists of running the inner
        // binding's pending bindings.
        executeBindingsOn(this.innerBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the inner binding's lifecycle-aware observers share this
        // binding's owner.
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
