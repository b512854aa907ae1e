/*
 * Shows one app as a card with its icon, its name and its daily time limit from an AppInfo.
 * Tapping the root passes that AppInfo to an OnSingleValueListener. setVariable stores the item
 * (id 6, bit 1) or the listener (id 3, bit 2), and invalidateAll sets bit 4. executeBindings fills
 * the views when bit 1 or bit 4 is set and attaches the click listener on bit 4. The ClickListener
 * routes taps back to onCallbackClick through the ClickHandler interface.
 */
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

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

import app.binding.callback.ClickListener;
import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;
import app.util.DateUtils;

public class MaterialCardItemBinding extends CardItemBinding3 implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    @NonNull
    public final AppCompatImageView cardImageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // Only the MaterialCardView in slot 4 is listed by id. Slots 1 to 3, the image and two
        // texts, are not in this map, giving five slots in all.
        viewIndexMap.put(R.id.cardImage, 4);
    }

    public MaterialCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private MaterialCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImageView = (AppCompatImageView) bindings[1];
        this.cardImageView.setTag(null);
        // Both texts receive bound values, so their tags are cleared like the root's and the
        // image's.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first rebind has a listener to attach. The source id 1
        // is not used by onCallbackClick.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // Fields are read at tap time, so the current item and listener are used without a rebind.
        AppInfo item = this.item;
        boolean accepted = false;
        OnSingleValueListener<AppInfo> itemObservable = this.itemObservable;
        // Without a listener the tap does nothing. A null item is still passed when a listener
        // exists.
        if (itemObservable != null) {
            accepted = true;
        }
        if (accepted) {
            itemObservable.onSingleValue(item);
        }
    }

    @Override
    public void executeBindings() {
        Drawable icon = null;
        String text = null;
        String text2 = null;
        long dirtyFlags;
        AppInfo item;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        item = this.item;
        // 5 is bit 1 (item set) plus bit 4 (full refresh). Setting only the listener (bit 2)
        // leaves the views alone.
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                // read item.icon
                icon = item.getIcon();
                // a missing or non-positive limit means no limit is set
                Long dailyLimit = item.timeLimit;
                // For example, a null or 0 limit shows "No Daily Limit Set". A positive value such
                // as 90 is passed to DateUtils.formatDuration(90) for display.
                if ((dailyLimit == null ? 0L : dailyLimit.longValue()) <= 0L) {
                    text = "No Daily Limit Set";
                } else {
                    text = DateUtils.instance.formatDuration(dailyLimit == null ? 0L : dailyLimit.longValue());
                }
                // read item.appName
                text2 = item.appName;
            }
        }
        // Bit 4 is set only by invalidateAll. The listener is final, so attaching it once on a
        // full refresh keeps it in place.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // With a null item, icon and both texts are null, so the card is cleared.
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cardImageView, icon);
            // firstText shows the app name and secondText shows the limit text.
            TextViewBindingAdapter.setText(this.firstText, text2);
            TextViewBindingAdapter.setText(this.secondText, text);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            // A variable of another type throws ClassCastException here.
            this.item = (AppInfo) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (3 == variableId) {
            this.itemObservable = (OnSingleValueListener<AppInfo>) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
