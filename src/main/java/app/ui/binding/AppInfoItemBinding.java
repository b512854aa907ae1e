/*
 * Binds one app entry card: an AppInfo item supplies the icon and the name, and a click on the
 * whole row hands that item to an OnValueListener view model. setVariable records item or
 * viewModel and sets a dirty bit, executeBindings turns the bits into view updates, and onClick
 * reads both fields at click time. Bit 0x1 means the item changed, 0x2 that the view model
 * changed, and 0x4 a full invalidation. Only item changes or invalidation touch the views, because
 * the click handler looks up the view model when it fires.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;
import app.files.model.AppInfo;
import app.main.core.generated.callback.ClickListener;
import app.files.listeners.OnValueListener;
import app.async.tasks.AppUtils;

public class AppInfoItemBinding extends CardItemBinding implements ClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mRoot;
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    static {
        // Slots 3 and 4 are found by id; slots 1 and 2 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageContainer, 3);
        sViewsWithIds.put(R.id.tvAppInfo, 4);
    }

    public AppInfoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AppInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange never has
        // work.
        super(bindingComponent, root, 0
                , (MaskedCardView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // One listener instance is built here and reused for every bind; it is given this binding
        // as its Listener.
        mCallback = new ClickListener(this, 1);
        // Schedules the first bind, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 6: item
        if (6 == variableId) {
            this.item = (AppInfo) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        // variable id 3: viewModel
        else if (3 == variableId) {
            this.viewModel = (OnValueListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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

    @Override
    public void executeBindings() {
        // The flags are taken and cleared under the lock before any view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfo item = this.item;
        Drawable iconViewDrawable = null;
        String nameTextItemAppName = null;
        // The 0x5 mask covers an item change and a full invalidation. For example, flags 0x2 from
        // a new view model give 0x2 & 0x5 = 0 and skip this block. A null item still runs it, so
        // the name is set to null and loadImage receives a null drawable.
        if ((dirtyFlags & 0x5L) != 0) {
            if(item != null) {
                iconViewDrawable = item.getIcon();
                // read item.appName
                nameTextItemAppName = item.appName;
            }
            AppUtils.loadImage(this.iconView, iconViewDrawable, null, null);
            TextViewBindingAdapter.setText(this.nameText, nameTextItemAppName);
        }
        // The listener needs attaching only on a full pass, since it reads item and viewModel when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mRoot.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int flag, View viewArg) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OnValueListener viewModel = this.viewModel;
        // item
        AppInfo item = this.item;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onValueReceived(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
