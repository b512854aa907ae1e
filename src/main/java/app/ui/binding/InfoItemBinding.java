/*
 * Binds one WalkthroughModel item to a card with an icon and three text views; the icon, title,
 * subtitle, value and item fields are inherited. setVariable stores the model under id 6 and sets
 * dirty bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings resolves the
 * model's description, title and subtitle string resources through the root view's context. It
 * then writes them, with the icon resource, to the views.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.async.tasks.AppUtils;
import app.ui.walkthrough.WalkthroughModel;
import kotlin.jvm.internal.Intrinsics;

public class InfoItemBinding extends TextCardBinding {

    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; executeBindings tests the mask 3 to
     * catch either.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout container;

    public InfoItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view2) {
        // No id map is given, so all five slots are found through the binding tags on the views
        // rather than by id.
        this(dataBindingComponent, view2, ViewDataBinding.mapBindings(dataBindingComponent, view2, 5, null, null));
    }

    // Maps the layout's views once and hands them to the base binding.
    private InfoItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view2, Object[] bindings) {
        // Slot 3 is the icon, and slots 4, 2 and 1 go to the base's title, subtitle and value
        // views in that order.
        super(dataBindingComponent, view2, 0, (AppCompatImageView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        // The tags were only needed by mapBindings, so each captured view has its tag reset.
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        setRootTag(view2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j2;
        String string;
        String string2;
        int i;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change that arrives during this pass for
            // the next pass instead of losing it.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WalkthroughModel walkthroughModel = this.item;
        String str = null;
        // When the mask matches but the item is null, the values stay null and 0. The write block
        // below still runs, clearing all three texts and passing icon resource 0.
        if ((j2 & 3) == 0 || walkthroughModel == null) {
            string = null;
            string2 = null;
            i = 0;
        } else {
            Context context = getRoot().getContext();
            // These checks throw if the context or a resolved string is null; getString throws
            // first if a resource id does not exist.
            Intrinsics.checkNotNullParameter(context, "context");
            String string5 = context.getString(walkthroughModel.descRes);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(desc)");
            Context context2 = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context2, "context");
            string2 = context2.getString(walkthroughModel.titleRes);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(title)");
            i = walkthroughModel.iconRes;
            Context context3 = getRoot().getContext();
            Intrinsics.checkNotNullParameter(context3, "context");
            String string6 = context3.getString(walkthroughModel.subTitleRes);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(subTitle)");
            // str carries the description and string2 the title. Below, str is written to the
            // title view, string6 (through string) to subtitle, and string2 to value.
            str = string5;
            string = string6;
        }
        // Views are written only when bit 1 or bit 2 is set. For example, flags 2 from
        // invalidateAll give 2 & 3 = 2, so the write runs.
        if ((j2 & 3) != 0) {
            // AppUtils.setImage receives the icon resource id, or 0 when no item is set.
            AppUtils.setImage(this.icon, i, null, null);
            TextViewBindingAdapter.setText(this.title, str);
            TextViewBindingAdapter.setText(this.subtitle, string);
            TextViewBindingAdapter.setText(this.value, string2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 6 is handled; any other id returns false so the caller knows it was not
        // taken.
        if (6 != i) {
            return false;
        }
        this.item = (WalkthroughModel) obj;
        synchronized (this) {
            // Bit 1 makes the next executeBindings rebuild the texts from the new item.
            this.mDirtyFlags |= 1;
        }
        // Observers of property 6 are notified before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
        return true;
    }
}
