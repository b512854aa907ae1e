package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;
import app.generated.callback.ClickListener;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds an AppInfo icon and name into a card row. Row clicks go to the handler set as variable 3.
 */
public class ImageCardItemBinding extends ItemCardBinding
        implements ClickListener.ClickHandler {

    // Root layout of the binding
    @NonNull
    public final ConstraintLayout rootLayout;

    // Image view for displaying the image
    @NonNull
    public final AppCompatImageView imageView;

    // Click listener for the root layout
    @Nullable
    public final View.OnClickListener clickListener;

    // Sparse array to map IDs to views, used for efficient binding
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cardImage has an id but no binding tag, so mapBindings finds it by id and places it at
        // index 3.
        sViewsWithIds.put(R.id.cardImage, 3);
    }

    // Initial state where no data has been set (before rebinding)
    // This flag is used to track changes in data that might require re-rendering
    public long dirtyFlags = -1L;

    /**
     * Constructor for the binding class, maps the views of the layout and
     * clears their binding tags.
     *
     * @param bindingComponent DataBinding component for handling dependencies
     * @param rawView Root view of the layout
     */
    public ImageCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rawView) {
        // Initialize the binding, binding root layout and images
        this(bindingComponent, rawView, mapBindings(bindingComponent, rawView, 4, null,
                sViewsWithIds));
    }

    private ImageCardItemBinding(DataBindingComponent bindingComponent, View rawView, Object[] uiComponents) {
        // Index 3 is the card and 2 the title. Index 1 is the image view kept here and 0 the root.
        super(bindingComponent, rawView, 0, (MaterialCardView) uiComponents[3],
                (TextView) uiComponents[2]);

        this.rootLayout = (ConstraintLayout) uiComponents[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) uiComponents[1];
        this.imageView.setTag(null);
        // Clearing the tags leaves no binding markers on the views after mapping.
        title.setTag(null);

        setRootTag(rawView);
        // create click action listener
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    /**
     * Handles clicks on the root layout, invoking the associated listener
     * with the bound item.
     */
    @Override
    public final void onClick(int position, View view) {
        // The item and handler are read at click time, so a new handler needs no rebind. Without a
        // handler the click is ignored; a null item is passed on as is.
        final AppInfo item = this.item;
        final OnSingleValueListener<AppInfo> listener = this.itemHandler;
        boolean valid = (listener != null);

        if (valid) {
            listener.onSingleValue(item);
        }
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        // The flags are copied and cleared under the lock so concurrent changes are kept for the
        // next pass.
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Initialize local variables to null.
        AppInfo item = this.item;
        String appName = null;
        Drawable icon = null;

        // 5 is bit 1 (item set) or bit 4 (full invalidation). Bit 2 alone only replaces the
        // handler, which onClick reads live.
        if ((currentFlags & 5L) != 0 && item != null) {
            icon = item.getIcon();
            appName = item.appName;
        }

        // The click listener instance never changes, so it is attached only on full invalidation.
        if ((currentFlags & 4) != 0) {
            rootLayout.setOnClickListener(this.clickListener);
        }
        // With a null item both the drawable and the title are cleared to null.
        if ((currentFlags & 5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
            TextViewBindingAdapter.setText(this.title, appName);
        }
    }

    /**
     * Checks if any pending rebinding is required.
     * @return true if there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Marks all bindings as outdated, triggering a refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 marks a full invalidation.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Sets a variable in the binding class, triggered by XML bindings.
     * @param variableId The unique identifier for the variable.
     * @param value The value to set.
     * @return True if the variable was handled successfully, otherwise false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Known ids set their own bit and request a rebind. Unknown ids return false.
        boolean handled = true;
        // Variable 6 is the item, variable 3 the click callback.
        if (6 == variableId) {
            item = (AppInfo) value;

            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (3 == variableId) {
            itemHandler = (OnSingleValueListener) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
