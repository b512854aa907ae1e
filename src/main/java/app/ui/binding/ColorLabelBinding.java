/*
 * Binds a row that shows a color swatch, a title and a subtitle taken from a FileItem, and hands
 * clicks on the row to a single-value listener. setVariable sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the lock and updates only the
 * views those bits cover. The click listener is attached only on a full invalidation, such as the
 * one the constructor triggers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.generated.callback.ClickListener;
import app.files.listeners.OnSingleValueListener;
import app.model.FileItem;

public class ColorLabelBinding extends ItemDetailBinding implements ClickListener.ClickHandler {
    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Dirty bits: 1 means viewModel changed, 2 means dataModel changed, and 4 means invalidateAll
     * asked for a full rebind.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout container;


    /**
     * mapBindings fills a four-slot array from the layout's binding tags: slot 0 is the container,
     * 1 the icon, and 2 and 3 the two text views.
     */
    public ColorLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass
    private ColorLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // Built with this binding as its handler and id 1, and set on the container in
        // executeBindings.
        this.clickListener = new ClickListener(this, 1);
        this.mDirtyFlags = -1L;
        // The tags that mapBindings used to find these views are cleared now that the views are
        // held in fields.
        this.iconView.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set above with 4, so the first executeBindings sets the
        // texts, the color and the click listener.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4 alone, which passes both tests in
            // executeBindings, so every view is refreshed.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 takes the FileItem and sets bit 1, id 3 takes the listener and sets bit 2, and any
        // other id returns false to show it was not handled. A value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {

            this.viewModel = (FileItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
            return true;
        }

        if (3 == variableId) {

            this.dataModel = (OnSingleValueListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }

        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are copied and reset inside the lock. A setVariable that arrives while the
            // views are updating then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer color = null;
        FileItem model = this.viewModel;
        String title = null;
        View iconTarget = null;
        String subtitle = null;

        // Mask 0x5 runs this block for a new viewModel (bit 1) or a full rebind (bit 4), but not
        // for a listener change alone (bit 2), because the listener is read only at click time.
        // Example: after the first pass, setVariable(6, item) leaves the flags at 1. 1 & 0x5 is 1,
        // so the texts and color update, while 1 & 0x4 is 0, so the listener is not set again.
        if ((dirtyFlags & 0x5L) != 0L) {


            if (model != null) {

                color = model.icon;
                title = model.getSummary();
                subtitle = model.label;
            }


            // With a null model, color stays null and safeUnbox yields 0, so the icon background
            // becomes fully transparent and both texts are set to null.
            int colorValue = ViewDataBinding.safeUnbox(color);

            // The item's color becomes the icon's background
            iconTarget = this.iconView;
            // Both checks throw if iconView is null, before any color is applied.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconTarget, "view");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(iconTarget, "$receiver");
            iconTarget.setBackgroundColor(colorValue);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        if ((dirtyFlags & 0x4L) != 0L) {

            this.container.setOnClickListener(this.clickListener);
        }
    }


    @Override
    public final void onClick(int position, View v) {
        FileItem model = this.viewModel;
        OnSingleValueListener<FileItem> listener = this.dataModel;
        boolean hasListener = (listener != null);
        if (hasListener) {

            // The model is passed as it is, even when viewModel is still null. Without a listener
            // the click does nothing.
            listener.onSingleValue(model);
        }
    }
}
