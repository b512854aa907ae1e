/*
 * Concrete binding for a photo page item. mapBindings fills a four-slot array from the root and
 * the three ids in sViewIds. The private constructor passes the PhotoView, the GIF image view and
 * the text view to ImagePagerItemBinding in that class's parameter order. Rebinding is tracked
 * only by mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import landatro.device.manager.pro.R;

public class PhotoViewBinding extends ImagePagerItemBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    static {
        // Slot 0 is the root; image, gifImage and txt take slots 1 to 3.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.image, 1);
        sViewIds.put(landatro.device.manager.pro.R.id.gifImage, 2);
        sViewIds.put(landatro.device.manager.pro.R.id.txt, 3);

    }

    public PhotoViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        null, sViewIds));
    }

    private PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the GIF view (slot 2) before the PhotoView (slot 1), then the text
        // (slot 3). Changing this order hands the superclass the wrong views.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (PhotoView) bindings[1],
                (TextView) bindings[3]);
        // -1 sets every bit until invalidateAll below replaces it with 1.
        mDirtyFlags = -1;

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding against the root
        // view.
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
