/*
 * Shows a text label beside an icon. The only data is the text string held in LabelBinding, set
 * through setVariable with id 6 and written to labelView in executeBindings. In dirtyFlags, bit 1
 * means the text was set and bit 2 means a full refresh, so the text is written whenever either
 * bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

public class LabelItemBinding extends LabelBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // Only the icon is listed by id. Slots 0 and 1, the root and the label, are not in this
        // map, and the three slots give the array length of 3.
        viewIndexMap.put(R.id.icn, 2);
    }

    public LabelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private LabelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The label's tag is cleared like the root's because it receives bound text.
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setVariable call made while views are
            // being written sets a fresh bit instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // 3 is bit 1 plus bit 2. After construction the flags are 2, and 2 & 3 = 2, so the text is
        // written even if it is still null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 6 returns false, telling the caller the variable is not handled here.
        if (6 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            // Tells observers of this binding that property 6 changed, then schedules the rebind
            // that writes it.
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
