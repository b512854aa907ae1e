/*
 * Binds a button that swaps places with a progress bar while loading. The model (LoadState) and
 * title variables each set their own dirty bit and request a rebind. executeBindings takes and
 * clears the bits under a lock, then updates only the views whose inputs changed. Bit 1 is the
 * model, bit 2 the title and bit 4 the invalidate-all flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.data.LoadState;

public class LoadingButtonBindingImpl extends ActionProgressBinding {

    public long dirtyFlags;

    public LoadingButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map: the three views are found by layout tags and land in slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor
    private LoadingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1],
                (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[2]);
        dirtyFlags = -1;
        actionButton.setTag(null);
        contentLayout.setTag(null);
        loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a variable set during the update
        // marks the binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadState modelData = model;
        String titleData = title;
        int actionVisibility = 0;
        int progressVisibility = 0;

        // Mask 0x5 is the model bit plus the invalidate-all bit; after invalidateAll the flags are
        // 4, and 4 & 5 = 4, so visibility is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isLoading = ((modelData) == (LoadState.LOADING));
            if ((dirtyFlags & 0x5L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // While LOADING the bar shows and the button turns INVISIBLE, which keeps its space so
            // the layout does not shift; any other state, null included, shows the button.
            progressVisibility = isLoading ? View.VISIBLE : View.INVISIBLE;
            actionVisibility = isLoading ? View.INVISIBLE : View.VISIBLE;
        }
        // Mask 0x6 is the title bit plus the invalidate-all bit; a model change alone (flags 1)
        // gives 1 & 6 = 0 and skips the text update.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, titleData);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            actionButton.setVisibility(actionVisibility);
            loadingBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since both masks 0x5 and 0x6 include it, so one pass
            // refreshes text and visibility.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 is the model and id 8 the title; any other id returns false.
        if (7 == variableId) {
            this.model = (LoadState) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (8 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
