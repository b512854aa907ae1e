/*
 * Concrete binding for the contacts-export screen. mapBindings walks the root into a six-slot
 * array using the static include and id tables, and the private constructor casts each slot into
 * the parent's fields. Slot 0 is the root RelativeLayout, slot 1 the included contact header
 * binding, and slots 2 to 5 the list, export row, save row and progress bar. Bit 0 of mDirtyFlags
 * marks a header change and bit 1 a full invalidation; executeBindings clears both and runs the
 * header's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import landatro.device.manager.pro.BR;
import landatro.device.manager.pro.R;

public class ContactsBinding extends ExportContactFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings. Index 0 records that the root includes
        // contact_header, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[]{"contact_header"},
            new int[]{1},
            new int[]{R.layout.contact_header});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its array slot. For example, pgBar maps to slot 5, which the private
        // constructor casts to ProgressBar.
        sViewsWithIds.put(R.id.contacRv, 2);
        sViewsWithIds.put(R.id.exportContactRel, 3);
        sViewsWithIds.put(R.id.savePhoneLin, 4);
        sViewsWithIds.put(R.id.pgBar, 5);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ContactsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Exactly one local field is observed: the header binding, which onFieldChange receives as
        // local field id 0.
        super(bindingComponent, root, 1
            , (in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (app.ui.binding.ContactHeaderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes both bindings rebind together.
        contactsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has a dirty bit set or the included header has its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contactsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner means lifecycle-aware bindings in the header follow the same
        // lifecycle as this one.
        this.contactsHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactsHeader((app.ui.binding.ContactHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactsHeader(app.ui.binding.ContactHeaderBinding ContactsHeader, int fieldId) {
        // Only a whole-object change marks bit 0 and returns true, which asks for a rebind; any
        // finer field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the header pass. A change arriving during
            // that pass then sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contactsHeader);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): contactsHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
