package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.async.tasks.AppUtils;
import app.files.listeners.OnSingleValueListener;
import app.generated.callback.ClickListener;
import app.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a FileItem to two text views and an icon. Clicks anywhere on the row go to the listener
 * set as variable 3.
 */
public class ActionTextBinding extends TextPairBinding
        implements ClickListener.ClickHandler {

    // The root layout of this binding.
    @NonNull
    public final ConstraintLayout rootLayout;

    // Click listener for the root layout.
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    // Bitmask flags indicating which bindings (methods) have been invoked and are pending.
    public long dirtyFlags = -1L;

    /**
     * Constructor that maps the views of the binding and creates the click listener.
     * @param bindingComponent DataBinding component.
     * @param rawView The root view associated with this binding.
     */
    public ActionTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rawView) {
        // Three tagged views: index 0 is the root. Indices 2 and 1 go to the superclass in that
        // order.
        this(bindingComponent, rawView, mapBindings(bindingComponent, rawView, 3, null, null));
    }

    private ActionTextBinding(DataBindingComponent bindingComponent, View rawView, Object[] uiComponents) {
        super(bindingComponent, rawView, 0, (AppCompatTextView) uiComponents[2],
                (AppCompatTextView) uiComponents[1]);

        this.rootLayout = (ConstraintLayout) uiComponents[0];
        // Binding tags are cleared once the views are mapped, so the views no longer carry binding
        // markers.
        this.rootLayout.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        setRootTag(rawView);
        // create click action listener
        this.clickListener = new ClickListener(this, 1);
        // Trigger the binding process
        invalidateAll();
    }

    /**
     * The model and listener are read at click time, so replacing either takes effect without a
     * rebind. With no listener the click does nothing, and a null model is passed on as is.
     */
    @Override
    public final void onClick(int position, View view) {
        final FileItem dataModel = this.dataModel;
        final OnSingleValueListener listener = this.itemModel;
        boolean valid = (listener != null);
        if (valid) {
            listener.onSingleValue(dataModel);
        }
    }

    @Override
    public void executeBindings() {
        long currentFlags;
        // The flags are copied and cleared under the lock. A change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Initialize local variables to null.
        FileItem item = this.dataModel;
        String summary = null;
        String title = null;
        Integer iconResource = null;
        int resourceId = 0;

        // 5 is bit 1 (model set) or bit 4 (full invalidation). Bit 2, the listener, needs no view
        // work because onClick reads it live.
        if ((currentFlags & 5L) != 0) {
            if (item != null) {
                iconResource = item.icon;
                summary = item.getSummary();
                title = item.label;
            }
            // A null model or a null icon unboxes to resource id 0.
            resourceId = safeUnbox(iconResource);
        }
        // Set the click listener for the root layout if the appropriate flag is set.
        if ((currentFlags & 4) != 0) {
            rootLayout.setOnClickListener(this.clickListener);
        }

        if ((currentFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(primaryText, summary);
            TextViewBindingAdapter.setText(secondaryText, title);
            final TextView view = secondaryText;
            Intrinsics.checkNotNullParameter(view, "view");
            // res is copied to a final local for the lambda. The icon is applied from a posted
            // runnable, after this pass has set the texts.
            final int res = resourceId;
            // Post the icon update to the secondary text view.
            view.post(() -> AppUtils.applyIcon(view, res));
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
            // 4 marks a full invalidation. The initial -1 also reads as pending before this runs.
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
        // Each known variable sets its own bit and requests a rebind. Unknown ids return false.
        boolean handled = true;
        // Variable 6 is the data model, variable 3 the click callback.
        if (6 == variableId) {
            dataModel = (FileItem) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (3 == variableId) {
            itemModel = (OnSingleValueListener) value;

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
