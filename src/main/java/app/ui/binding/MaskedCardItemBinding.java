/*
 * Shows one app as a card: the icon, app name and last-used text come from an AppInfo, and tapping
 * the root passes that AppInfo to an OnSingleValueListener. setVariable stores the item (id 6, bit
 * 1) or the listener (id 3, bit 2), and invalidateAll sets bit 4. executeBindings copies item
 * fields to the views when bit 1 or bit 4 is set, and attaches the click listener only on bit 4.
 * The ClickListener wraps this binding as a ClickHandler, so taps come back to onCallbackClick.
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
import landatro.device.manager.utils.MaskedCardView;

import app.binding.callback.ClickListener;
import app.files.listeners.OnSingleValueListener;
import app.files.model.AppInfo;

public class MaskedCardItemBinding extends MaskedCardBinding implements ClickListener.ClickHandler {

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
        // Only the MaskedCardView in slot 4 is listed by id. Slots 1 to 3, the image and the two
        // texts, are not in this map, and the five slots set the array length.
        viewIndexMap.put(R.id.cardImage, 4);
    }

    public MaskedCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private MaskedCardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaskedCardView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImageView = (AppCompatImageView) bindings[1];
        this.cardImageView.setTag(null);
        // The text views' tags are cleared because they receive bound values.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener exists when the first rebind attaches it.
        // The source id 1 arrives as sourceId, which the handler does not use.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // The item and listener are read at tap time, so a listener set after the last rebind
        // still receives the tap.
        AppInfo item = this.item;
        boolean accepted = false;
        OnSingleValueListener<AppInfo> itemObservable = this.itemObservable;
        // With no listener the tap is ignored. A null item is passed on as is.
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
        Drawable bIcon = null;
        String text = null;
        String text2 = null;
        long dirtyFlags;
        String text3;
        AppInfo item;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        item = this.item;
        // 5 is bit 1 plus bit 4. A listener change alone (bit 2) does not refresh views, because
        // onCallbackClick reads the field directly.
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                // read item.lastUsedText
                text = item.getLastUsedText();
                // read item.icon
                bIcon = item.getIcon();
                // read item.appName
                text2 = item.appName;
            }
            // Swaps the values: text3 takes the app name and text2 becomes the last-used text. So
            // firstText shows the name and secondText shows the last-used text. With a null item,
            // all three stay null and the views are cleared.
            text3 = text2;
            icon = bIcon;
            text2 = text;
        } else {
            text3 = null;
        }
        // The listener field is final, so attaching it on a full refresh is enough.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.cardImageView, icon);
            TextViewBindingAdapter.setText(this.firstText, text3);
            TextViewBindingAdapter.setText(this.secondText, text2);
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
            // A variable of the wrong type throws ClassCastException at this cast.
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
