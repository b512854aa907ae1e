/*
 * Concrete data binding for the save-phone-contacts layout, which includes a contact_header layout
 * as a child binding. The public constructor maps the root, the header binding and five id-tagged
 * views into seven slots, and the private one hands them to the base class. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each act on contactHeader as well as
 * on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class SavePhoneContactsBinding extends SavePhoneContactsBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending before invalidateAll; bit 0x2 comes from
     * invalidateAll and bit 0x1 from a header change, e.g. 0x2 | 0x1 = 0x3 until executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Inside the root (slot 0), the include tagged contact_header is inflated from
        // R.layout.contact_header and its binding goes to slot 1, which is why views[1] is cast to
        // ContactHeaderBinding below.
        sIncludes.setIncludes(0, new String[] {"contact_header"}, new int[] {1}, new int[] {R.layout.contact_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unusedRv, 2);
        sViewsWithIds.put(R.id.stickyList, 3);
        sViewsWithIds.put(R.id.deleteContactRel, 4);
        sViewsWithIds.put(R.id.savePhoneLin, 5);
        sViewsWithIds.put(R.id.pgBar, 6);
    }

    public SavePhoneContactsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private SavePhoneContactsBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] views) {
        // The 1 is the local field count, giving the header local field id 0, which onFieldChange
        // checks; the argument order follows the base class, so slot 4 comes first.
        super(component, view, 1, (RelativeLayout) views[4], (ContactHeaderBinding) views[1], (ProgressBar) views[6],
                (LinearLayout) views[5], (RecyclerView) views[3], (IndexFastScrollRecyclerView) views[2]);
        this.rootLayout = ((RelativeLayout) views[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, so header changes are applied
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(this.contactHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags; either one pending makes the
        // result true.
        if (contactHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHomeHeaderBinding((ContactHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 marks a change of the whole included header
    private boolean onChangeToolbarHomeHeaderBinding(ContactHeaderBinding toolbarHomeHeaderBinding, int fieldId) {
        // Other field ids return false, leaving the flags unchanged and asking for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header binding the same lifecycle owner as this one.
        this.contactHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so one scheduled pass refreshes both.
        contactHeader.invalidateAll();
        requestRebind();
    }
}
