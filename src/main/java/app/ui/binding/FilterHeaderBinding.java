package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the contact_header layout (contact list header). It has no variables: the views are
 * found by id and handed to ContactHeaderBinding, and a binding pass only clears the dirty flags.
 */
public class FilterHeaderBinding extends ContactHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.accountImgBtn, 1);
        sViewsWithIds.put(R.id.backImgBtn, 2);
        sViewsWithIds.put(R.id.closeImgBtn, 3);
        sViewsWithIds.put(R.id.footerLayout, 4);
        sViewsWithIds.put(R.id.hintText, 5);
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.searchImgBtn, 7);
        sViewsWithIds.put(R.id.searchPanelLin, 8);
        sViewsWithIds.put(R.id.searchTxt, 9);
        sViewsWithIds.put(R.id.selectDeselectChkBox, 10);
        sViewsWithIds.put(R.id.selectDoneTxt, 11);
        sViewsWithIds.put(R.id.actionImgBtn, 12);
        sViewsWithIds.put(R.id.titleTxt, 13);
        sViewsWithIds.put(R.id.actionsLayout, 14);
        sViewsWithIds.put(R.id.rootLayout, 15);
        sViewsWithIds.put(R.id.selectLayout, 16);
        sViewsWithIds.put(R.id.tipImgBtn, 18);
    }

    /**
     * The root view; it carries the layout tag until the views are mapped.
     */
    @NonNull
    private final View mboundView0;

    /**
     * All bits start set, so the first pass always runs.
     */
    private long mDirtyFlags = -1L;

    public FilterHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FilterHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // arrangeImgBtn is the account button: the screens that set it up handle its tap as
        // R.id.accountImgBtn.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextInputEditText) bindings[9]
                , (CheckBox) bindings[10]
                , (TextView) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[16], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[18]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
