/*
 * Concrete binding for a data-usage layout. It holds a mobile card and a wifi card, each with a
 * progress indicator and five text views, plus two wifi buttons, all inside a horizontal scroll
 * view. mapBindings fills a 17-slot array from viewIds, and the private constructor reorders the
 * slots into StatsCardBinding's parameter order. No variables or observed fields are bound, so the
 * dirty word only records whether a pass is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class DataUsageBinding extends StatsCardBinding {

    @Nullable
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Slot layout: 0 is the root, 1 to 7 the mobile views, 8 to 14 the wifi views, 15 and 16 the wifi buttons. That makes
        // 17 in all, the count given to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cardMobileData, 1);
        viewIds.put(R.id.progressMobileData, 2);
        viewIds.put(R.id.txt_mobilePer, 3);
        viewIds.put(R.id.txtMobileData, 4);
        viewIds.put(R.id.txtMobileUpload, 5);
        viewIds.put(R.id.txtMobileDownload, 6);
        viewIds.put(R.id.txtMobileRem, 7);
        viewIds.put(R.id.cardWifiData, 8);
        viewIds.put(R.id.progressWifiData, 9);
        viewIds.put(R.id.txt_wifiPer, 10);
        viewIds.put(R.id.txtWifiData, 11);
        viewIds.put(R.id.txtWifiUpload, 12);
        viewIds.put(R.id.txtWifiDownload, 13);
        viewIds.put(R.id.txtWifiRem, 14);
        viewIds.put(R.id.btnWifiLimit, 15);
        viewIds.put(R.id.btnWifiSettings, 16);
    }

    public DataUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be looked up inside this(...) because the superclass constructor, which
        // has to run first, takes them as arguments.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIds));
    }

    // The views are looked up once and handed on to the superclass.
    private DataUsageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow StatsCardBinding's parameter order, not slot order. After the two
        // cards, the scroll view in slot 0 comes third, and the mobile texts go 4, 6, 3, 7, 5.
        // Swapping two text view indices would still cast but would wire the wrong view.
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[1],
                (MaterialCardView) bindings[8],
                (HorizontalScrollView) bindings[0],
                (CircularProgressIndicator) bindings[2],
                (CircularProgressIndicator) bindings[9],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[10],
                (MaterialTextView) bindings[14],
                (MaterialTextView) bindings[12],
                (MaterialButton) bindings[15],
                (MaterialButton) bindings[16]);
        // -1 marks every bit dirty until invalidateAll below sets the single bit 1.
        this.dirtyFlags = -1L;
        // The root is the scroll view in slot 0, which the superclass stores as scrollView, so
        // that is the view whose marker tag is cleared. This class keeps no separate root field.
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing is bound; requestRebind then schedules a pass that
            // calls executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock that invalidateAll and executeBindings use for
            // their writes.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count of 0 means no observed object can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }
}
