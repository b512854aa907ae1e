package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.github.glomadrian.grav.GravView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the activity_super_focus_mode layout (super focus mode lock screen). It has no
 * variables: the views are found by id and handed to MilaRelModeBinding, and a binding pass only
 * clears the dirty flags.
 */
public class LockScreenBinding extends MilaRelModeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleOne, 1);
        sViewsWithIds.put(R.id.circleTwo, 2);
        sViewsWithIds.put(R.id.gifOne, 3);
        sViewsWithIds.put(R.id.gifTwo, 4);
        sViewsWithIds.put(R.id.guidelineTextEndVertical, 5);
        sViewsWithIds.put(R.id.guidelineTextStartVertical, 6);
        sViewsWithIds.put(R.id.historyHolder, 7);
        sViewsWithIds.put(R.id.timeTxt, 8);
        sViewsWithIds.put(R.id.leftGuideline, 9);
        sViewsWithIds.put(R.id.particleView, 10);
        sViewsWithIds.put(R.id.imagecircle, 11);
        sViewsWithIds.put(R.id.rightGuideline, 12);
        sViewsWithIds.put(R.id.dateTxt, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.bottomText, 15);
        sViewsWithIds.put(R.id.tvMessage, 16);
        sViewsWithIds.put(R.id.constKeysLocked, 17);
        sViewsWithIds.put(R.id.subtitleText, 18);
        sViewsWithIds.put(R.id.txtCharging, 19);
        sViewsWithIds.put(R.id.iconOne, 20);
        sViewsWithIds.put(R.id.iconTwo, 21);
        sViewsWithIds.put(R.id.iconThree, 22);
        sViewsWithIds.put(R.id.iconFour, 23);
    }

    /**
     * The root view; it carries the layout tag until the views are mapped.
     */
    @NonNull
    private final View mboundView0;

    /**
     * All bits start set, so the first pass always runs.
     */
    private long mDirtyFlags = -1L;

    public LockScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (TextClock) bindings[8]
                , (Guideline) bindings[9]
                , (GravView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (Guideline) bindings[12]
                , (TextClock) bindings[13]
                , (MaterialTextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[23]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
