/*
 * Concrete data binding for a tabbed screen with a search card, a collapsing toolbar, ViewPager2
 * pages and a permission footer, extending TabHostActivityBinding. mapBindings fills 13 slots: the
 * root RelativeLayout, a LinearLayout holding an included header layout, that header's binding,
 * and ten views by id. The private constructor passes most slots to the superclass and keeps the
 * root and the header container itself. A rebind is due when pendingFlags is nonzero or the child
 * binding has pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

public class MyBusinessBinding extends TabHostActivityBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts =
            new IncludedLayouts(13);
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The include sits in slot 1, the LinearLayout. Its binding lands in slot 2 and is later
        // cast to MediaControlsBinding.
        includedLayouts.setIncludes(
                1,
                new String[]{"header"},
                new int[]{2},
                new int[]{R.layout.header}
        );
        viewIdMap = new SparseIntArray();
        // Slots 3 to 12 come from these ids, giving the 13 slots passed to mapBindings.
        viewIdMap.put(R.id.main_mybusiness, 3);
        viewIdMap.put(R.id.collapsing_toolbar, 4);
        viewIdMap.put(R.id.cardSearch, 5);
        viewIdMap.put(R.id.searchTxt, 6);
        viewIdMap.put(R.id.tabs, 7);
        viewIdMap.put(R.id.viewpager, 8);
        viewIdMap.put(R.id.permissionFooter, 9);
        viewIdMap.put(R.id.permissionTitleTxt, 10);
        viewIdMap.put(R.id.permissionDesc, 11);
        viewIdMap.put(R.id.allowBtn, 12);
    }

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout headerContainer;

    public MyBusinessBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 13, includedLayouts, viewIdMap));
    }

    // The views are mapped once and then handed to the superclass
    private MyBusinessBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        // Arguments follow the superclass's order. For example, allowBtn (slot 12) goes first as a
        // TextView, and the included binding (slot 2) goes fourth.
        super(component, view, 1,
                (TextView) bindings[12],
                (MaskedCardView) bindings[5],
                (Toolbar) bindings[4],
                (MediaControlsBinding) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[11],
                (RelativeLayout) bindings[9],
                (TextView) bindings[10],
                (TextInputEditText) bindings[6],
                (TabLayout) bindings[7],
                (ViewPager2) bindings[8]
        );

        // Map view references

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // headerContainer is slot 1, the parent of the include. Its tag is cleared like the root's
        // once mapping has used it.
        this.headerContainer = (LinearLayout) bindings[1];
        this.headerContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this){
            pendingFlags = 0;
        }
        // Runs the child binding's pending bindings right after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are nonzero or the child binding still has work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child binding observes under the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Marking the child dirty as well makes the next pass rerun its bindings, not only
            // this one's.
            pendingFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // For included layout
                return onFieldChange(localFieldId, (MediaControlsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(int localFieldId,
                                  MediaControlsBinding object,
                                  int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // For fieldId 0 this ORs in 1L << 0 = 1, so pendingFlags becomes nonzero.
                    // Returning true makes ViewDataBinding request a rebind.
                    pendingFlags |= (1L << fieldId);
                }
                return true;
        }
        return false;
    }

}
