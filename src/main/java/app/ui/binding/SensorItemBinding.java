/*
 * Binds one HardwareTest to a list card: its name, an icon chosen by test id, and a result icon
 * that is hidden when the result string is "0". setVariable stores the item (id 6, bit 1) or a
 * click callback (id 3, bit 2) and schedules a rebind, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under the lock and refreshes the views when bit 1 or
 * bit 4 is set; it attaches the click listener only on bit 4. A tap on the card forwards the
 * current item to the callback.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.async.tasks.AppUtils;
import app.binding.callback.ClickListener;
import app.files.listeners.OnSingleValueListener;
import app.files.model.HardwareTest;
import kotlin.jvm.internal.Intrinsics;

public class SensorItemBinding extends CardItemBinding2 implements ClickListener.ClickHandler{

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public SensorItemBinding(@Nullable DataBindingComponent ylc, @NonNull View root) {
        // No id table is passed, so mapBindings locates all five slots without one: the root at 0,
        // and the card, the two images and the title at 1 to 4.
        this(ylc, root, ViewDataBinding.mapBindings(ylc, root, 5, null, null));
    }

    private SensorItemBinding(@Nullable DataBindingComponent ylc, @NonNull View root, Object[] bindings) {
        super(ylc, root, 0, (MaterialCardView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (MaterialTextView) bindings[4]);
        this.cardRoot.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one used, so onClick does not switch on it.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads item and itemStore at tap time; when no callback is set, the tap does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        final HardwareTest option = this.item;
        final OnSingleValueListener<HardwareTest> stateClick = this.itemStore;

        boolean itemClass = stateClick != null;
        if (itemClass) {
            stateClick.onSingleValue(option);
        }
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final HardwareTest option = item;

        int drawableStart = 0;

        boolean itemStatusPass = false;
        boolean isItemPass = false;
        int visibility = 0;
        String title = null;

        // 5 is the item bit (1) plus the full-refresh bit (4). Example: setVariable(3, cb) sets
        // only 2, and 2 & 5 == 0, so no views change. That is enough because onClick reads the
        // callback when the card is tapped.
        if ((dirtyFlags & 5L) != 0L) {

            if (option != null) {
                title = option.hardwareName;

                // Ids 1 to 10 each choose an icon; any other id leaves drawableStart at 0.
                switch (option.id)
                {
                    case 1: //torch
                        drawableStart = R.drawable.ic_torch;
                        break;
                    case 2: //speaker
                        drawableStart = R.drawable.ic_speaker;
                        break;
                    case 3: //ear speaker
                        drawableStart = R.drawable.ic_ear_speaker;
                        break;
                    case 4:
                        drawableStart = R.drawable.ic_hearing_;
                        break;
                    case 5: //sensor
                        drawableStart = R.drawable.ic_light_sensor;
                        break;
                    case 6: //vibration
                        drawableStart = R.drawable.ic_vibration;
                        break;
                    case 7: // bluetooth
                        drawableStart = R.drawable.ic_bluetooth;
                        break;
                    case 8: //finger print
                        drawableStart = R.drawable.ic_fingerprint;
                        break;
                    case 9: //volume up
                        drawableStart = R.drawable.ic_volume_up;
                        break;
                    case 10: //volume down
                        drawableStart = R.drawable.ic_volume_down;
                        break;
                }
                String getStatus = option.testResult;
                if (getStatus != null) {
                    // Example: "1" makes itemStatusPass true and isItemPass false, and "0" does
                    // the reverse. null or any other string leaves both false, so the result icon
                    // gets false and stays visible.
                    itemStatusPass = getStatus.equals("1");
                    isItemPass = getStatus.equals("0");
                }
            }
            // branch flags of the two status comparisons
            if ((dirtyFlags & 5L) != 0) dirtyFlags |= itemStatusPass ? 16L : 8L;
            if ((dirtyFlags & 5L) != 0) dirtyFlags |= isItemPass ? 64L : 32L;
            // The result icon is GONE only when the result is "0".
            visibility = isItemPass ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Bit 4 is set only by invalidateAll, so the listener is attached on the first pass and on
        // full refreshes, not on item changes.
        if ((dirtyFlags & (1 << 2)) != 0) {
            this.cardRoot.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0) {
            AppCompatImageView imageView = iconImage;
            // This Kotlin intrinsic throws a NullPointerException naming the receiver if iconImage
            // is null.
            Intrinsics.checkNotNullParameter(imageView, "<this>");
            imageView.setImageResource(drawableStart);

            AppUtils.setResultIcon(arrowImage, itemStatusPass);
            arrowImage.setVisibility(visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = (1 << 2);
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (6 == variableId) {
            this.item = (HardwareTest) variable;
            synchronized(this) {
                mDirtyFlags |= (1 << 0);
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (3 == variableId) {
            this.itemStore = (OnSingleValueListener<HardwareTest>) variable;
            synchronized(this) {
                mDirtyFlags |= (1 << 1);
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
