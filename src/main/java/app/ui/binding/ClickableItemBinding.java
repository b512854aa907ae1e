/*
 * Binds a heading row: a HeadingItem in choice supplies the icon resource and title text, and an
 * OnValueListener in options receives that item when the root layout is clicked. setVariable
 * stores either value and marks a dirty bit, and requestRebind schedules executeBindings, which
 * pushes only the views whose bits are set. Clicks go through a ClickHandler built once in the
 * constructor, which calls back onClick; the listener is read at click time, so changing options
 * needs no view update.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.callback.ClickHandler;
import app.files.listeners.OnValueListener;
import app.model.HeadingItem;

import com.google.android.material.textview.MaterialTextView;

public class ClickableItemBinding extends ImageItemBinding implements ClickHandler.Listener {
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView titleText;
    @Nullable
    public final View.OnClickListener clickListener;

    public ClickableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root layout, 1 the icon and 2 the title, all
        // found by their binding tags since no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // views are mapped once and shared between the super call and this constructor
    private ClickableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (MaterialTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first executeBindings, which sees bit 2, has a
        // listener to attach to the root layout.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int position, View view) {
        // position and view are ignored; a null options drops the click silently, while a null
        // choice is still passed to the listener.
        HeadingItem fileHeading = this.choice;
        OnValueListener listener = this.options;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onValueReceived(fileHeading);
        }
    }

    @Override
    public void executeBindings() {
        String headingText;
        long dirtyFlags;
        int iconResource;
        View.OnClickListener onClickListener = this.clickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeadingItem fileHeading = this.choice;
        // bit 0: choice changed, bit 2: full rebind
        if ((dirtyFlags & 5) == 0 || fileHeading == null) {
            // With a null choice the icon receives resource 0 and the title receives null.
            headingText = null;
            iconResource = 0;
        } else {
            String heading = fileHeading.heading;
            iconResource = fileHeading.iconRes;
            headingText = heading;
        }
        // Worked case: after setVariable(6, item) the flags are 1, so 1 & 5 updates icon and title
        // but 1 & 4 skips the listener; after setVariable(3, l) the flags are 2 and neither block
        // runs.
        if ((dirtyFlags & 5) != 0) {
            this.icon.setImageResource(iconResource);
            TextViewBindingAdapter.setText(this.titleText, headingText);
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (6 == variableId) {
            this.choice = (HeadingItem) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            this.options = (OnValueListener) value;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int caseFlags) {
        return false;
    }
}
