/*
 * Builds the view bindings for the app-detail screen. The static viewIds table gives 29 view ids
 * the slot numbers 1–29. The public constructor has ViewDataBinding.mapBindings fill a 30-slot
 * array from the root view, and the private constructor casts each slot to its view type and
 * passes it to the base class. No variables or observed fields are bound, so dirtyFlags is the
 * only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, all under the same lock. Each new instance ends construction with a rebind request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import landatro.device.manager.pro.R;

public class AppDetailBinding extends AppDetailBindingBase {

    /**
     * Each entry tells mapBindings where to put a view: the view with that id goes to that index
     * of the bindings array. Index 0 is reserved for the root, which the library finds by its
     * layout tag, not by an id.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.constMain, 1);
        viewIds.put(R.id.icnApp, 2);
        viewIds.put(R.id.txtAppName, 3);
        viewIds.put(R.id.txtVersion, 4);
        viewIds.put(R.id.icnLock, 5);
        viewIds.put(R.id.llReview, 6);
        viewIds.put(R.id.llInfo, 7);
        viewIds.put(R.id.llSend, 8);
        viewIds.put(R.id.llUninstall, 9);
        viewIds.put(R.id.txtUninstall, 10);
        viewIds.put(R.id.seperator, 11);
        viewIds.put(R.id.cardInfo, 12);
        viewIds.put(R.id.txtCache, 13);
        viewIds.put(R.id.txtData, 14);
        viewIds.put(R.id.txtCode, 15);
        viewIds.put(R.id.txtTotal, 16);
        viewIds.put(R.id.txtCacheValue, 17);
        viewIds.put(R.id.txtDataValue, 18);
        viewIds.put(R.id.txtCodeValue, 19);
        viewIds.put(R.id.txtTotalValue, 20);
        viewIds.put(R.id.txtLastUpdated, 21);
        viewIds.put(R.id.txtPermissions, 22);
        viewIds.put(R.id.txtClearCache, 23);
        viewIds.put(R.id.btnOpen, 24);
        viewIds.put(R.id.permissionFooter, 25);
        viewIds.put(R.id.permissionTitleTxt, 26);
        viewIds.put(R.id.permissionDesc, 27);
        viewIds.put(R.id.allowBtn, 28);
        viewIds.put(R.id.icnClose, 29);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * The size 30 is the largest slot number in viewIds (29) plus one for root slot 0. This number
     * must grow whenever a higher slot number is added.
     */
    public AppDetailBinding(@Nullable DataBindingComponent component, @NonNull View rootView ) {
        this(component, rootView, mapBindings(component, rootView, 30, null, viewIds));
    }

    /**
     * Each cast must match the real view type in the layout, or construction throws
     * ClassCastException. Slot 0 arrives as the CoordinatorLayout root, and 0 observed local
     * fields are declared to the base.
     */
    private AppDetailBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0
        , (android.widget.TextView) bindings[28]
        , (android.widget.Button) bindings[24]
        , (com.google.android.material.card.MaterialCardView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.TextView) bindings[27]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
        // Clears the layout tag left on the root from mapping, then stores this binding on the
        // root so DataBindingUtil.getBinding can find it. invalidateAll comes last, after every
        // view field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the single rebind bit. The lock pairs with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Runs outside the lock. It asks the library to schedule executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1L start value that exists
            // before the constructor calls invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observed fields, so returning false tells the library that no
        // rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags makes hasPendingBindings return false. This method writes to no
            // view.
            this.dirtyFlags = 0;
        }
    }
}
