/*
 * Binds a contact screen with a collapsing app bar, tabs over a view pager, delete and export
 * options, a SIM contact row and a progress bar. One tree walk fills 15 slots. The superclass gets
 * twelve typed views plus the included contact header binding, while the root and the options row
 * stay here. Invalidation sets bit 1 and cascades to the header, and whole-object header changes
 * set bit 0. Execution clears every bit before running the header's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class BusinessContactBinding extends ContactListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 15 slots are laid out as follows. Slot 0 is the root and slot 1 the options row.
        // Slot 2 holds the contact_header binding included inside slot 1, and slots 3 to 14 hold
        // the id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"contact_header"}, new int[]{2}, new int[]{R.layout.contact_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_mybusiness, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.deleteExportRel, 8);
        sViewsWithIds.put(R.id.deleteExportLin, 9);
        sViewsWithIds.put(R.id.simContactLin, 10);
        sViewsWithIds.put(R.id.simCardTv, 11);
        sViewsWithIds.put(R.id.deleteLin, 12);
        sViewsWithIds.put(R.id.exportLin, 13);
        sViewsWithIds.put(R.id.pgBar, 14);
    }

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout optionRoot;

    public long dirtyFlags;

    public BusinessContactBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0) {
        this(dataBindingComponent, root0, mapBindings(dataBindingComponent, root0, 15, sIncludes, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private BusinessContactBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, in that constructor's
        // order rather than slot order. Moving an id to another slot therefore means changing both
        // the index and its cast here.
        super(dataBindingComponent, root0, 1, (AppBarLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[5],
                (LinearLayout) bindings[9],
                (RelativeLayout) bindings[8],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[13],
                (ContactHeaderBinding) bindings[2],
                (CoordinatorLayout) bindings[3],
                (ProgressBar) bindings[14],
                (TextView) bindings[11],
                (LinearLayout) bindings[10],
                (TabLayout) bindings[6],
                (ViewPager) bindings[7]);
        dirtyFlags = -1L;
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        // Slot 1 has no entry in sViewsWithIds; it is the view that sIncludes names as the parent
        // of the header include. Its marker tag is cleared just like the root's.
        optionRoot = (LinearLayout) bindings[1];
        optionRoot.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil.getBinding find it from the
        // view later.
        setRootTag(root0);
        // This first invalidation replaces the -1 placeholder with bit 1 and requests the initial
        // rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are read under the lock and the header is asked outside it. A true answer can
        // come from either level.
        return headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            case 0: {
                return onChangeHeaderBinding((ContactHeaderBinding) obj, Screen);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so any lifecycle-aware observers it holds
        // follow this screen's owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private boolean onChangeHeaderBinding(ContactHeaderBinding contactHeaderBinding, int Screen) {
        // Only a whole-object change (BR._all) dirties bit 0. A notification for a single property
        // returns false, and then no rebind is requested.
        if (Screen != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
