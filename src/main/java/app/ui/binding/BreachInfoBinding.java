package app.ui.binding;

import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.BreachInfo;

import landatro.device.manager.pro.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Shows one BreachInfo: title, domain, breach date, and a description turned from HTML into plain
 * text.
 */
public class BreachInfoBinding extends StatsBinding {

    // Root layout of the binding
    @NonNull
    public final ConstraintLayout rootLayout;

    // Sparse array to map IDs to views, used for efficient binding
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Initialize the sparse array for efficient access to views by ID
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags, so mapBindings places them at indices 5 to 7
        // by id.
        sViewsWithIds.put(R.id.txtDomain, 5);
        sViewsWithIds.put(R.id.txtDate, 6);
        sViewsWithIds.put(R.id.txtDesc, 7);
    }

    // Bitmask flags to indicate which bindings have been invoked and are pending
    public long dirtyFlags = -1L;

    /**
     * Constructor for the binding class. It maps the views of the layout
     * so they are accessible, ready for data binding.
     *
     * @param bindingComponent DataBinding component.
     * @param rawView The root view associated with this binding.
     */
    public BreachInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rawView) {
        // Initialize the binding and get references to the views in the layout
        this(bindingComponent, rawView, mapBindings(bindingComponent, rawView, 8, null,
                sViewsWithIds));
    }

    private BreachInfoBinding(DataBindingComponent bindingComponent, View rawView, Object[] uiComponents) {
        // The array order differs from the argument order. Each index must match the superclass
        // parameter it feeds.
        super(bindingComponent, rawView, 0, (MaterialTextView) uiComponents[6],
                (MaterialTextView) uiComponents[3], (MaterialTextView) uiComponents[7],
                (MaterialTextView) uiComponents[4], (MaterialTextView) uiComponents[5],
                (MaterialTextView) uiComponents[2], (MaterialTextView) uiComponents[1]);

        this.rootLayout = (ConstraintLayout) uiComponents[0];
        this.rootLayout.setTag(null);
        // Only the four bound text views lose their tags here. The views mapped by id carry none.
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        fourthText.setTag(null);

        setRootTag(rawView);

        // Trigger the binding process
        invalidateAll();
    }

    /**
     * Executes the view bindings within this class. It updates
     * UI properties based on the current `dirtyFlags` value.
     */
    @Override
    public void executeBindings() {
        long currentFlags;
        // The flags are copied and cleared under the lock, so a concurrent setVariable marks the
        // next pass instead of being lost.
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Initialize local variables to null
        BreachInfo statsModel = this.statsModel;
        String desc = null;
        String date = null;
        String domain = null;
        String title = null;

        // Check if the statsModel requires any changes
        if ((currentFlags & 3L) != 0 && statsModel != null) {
            title = statsModel.title;
            date = statsModel.breachDate;
            domain = statsModel.domain;
            // The flags overload needs API 24 (N), and older devices use the single-argument form.
            // Both drop the markup through toString().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                desc = Html.fromHtml(statsModel.description, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                desc = Html.fromHtml(statsModel.description).toString();
            }
        }
        // Update the TextViews with the statsModel data
        if ((currentFlags & 3L) != 0) {
            // firstText gets the date and fourthText the title; the mapping does not follow field
            // declaration order.
            TextViewBindingAdapter.setText(this.firstText, date);
            TextViewBindingAdapter.setText(this.secondText, desc);
            TextViewBindingAdapter.setText(this.thirdText, domain);
            TextViewBindingAdapter.setText(this.fourthText, title);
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
            // 2 marks a full invalidation.
            dirtyFlags = 2L;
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
        boolean handled = false;
        // Variable 6 is the breach data model.
        if (6 == variableId) {
            handled = true;
            statsModel = (BreachInfo) value;

            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
