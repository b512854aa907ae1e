/*
 * Binds a header made of a title bar with back, tip, search and menu buttons, and a search panel
 * with a close button and a text field. A single view scan fills eleven slots. The constructor
 * passes the ten mapped views to PasswordInputBinding by position and keeps the root LinearLayout.
 * There are no variables or observed fields, so the dirty mask only records that a full refresh
 * was requested.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class SearchHeaderBinding extends PasswordInputBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    static {
        // Slots 1 to 10 hold the mapped views, and slot 0 is the root LinearLayout. The
        // constructor casts by these numbers, so both places must change together.
        viewIndexMap = new android.util.SparseIntArray() {{
            put(R.id.topHeaderRel, 1);
            put(R.id.tipImgBtn, 2);
            put(R.id.viewAnchor, 3);
            put(R.id.searchImg, 4);
            put(R.id.menuImg, 5);
            put(R.id.backImgBtn, 6);
            put(R.id.titleTxt, 7);
            put(R.id.searchPanel, 8);
            put(R.id.closeImgBtn, 9);
            put(R.id.searchTxt, 10);
        }};
    }

    public SearchHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten ids plus the root; there are no included layouts, hence null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private SearchHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: back 6, close 9, menu 5, search 4, panel 8,
        // text 10, tip 2, title 7, then top bar 1 before anchor 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Replaces the root's layout tag with this binding before the first full refresh.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag bit used for a full refresh.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted with a true result.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so only the mask is cleared.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
