/*
 * Binds the camera screen layout. A static map gives each identified view a slot, the public
 * constructor collects the views into 16 slots in one pass, and the private constructor hands them
 * to the base binding by slot. No variables or expressions are bound, so the rebind cycle tracks
 * one dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.otaliastudios.cameraview.CameraView;

public class CameraActivityBindingImpl extends CameraFragmentBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.cameraView, 1);
        viewIdMap.put(R.id.topView, 2);
        viewIdMap.put(R.id.groupTopOptions, 3);
        viewIdMap.put(R.id.barrierTop, 4);
        viewIdMap.put(R.id.barrierBottom, 5);
        viewIdMap.put(R.id.bottomView, 6);
        viewIdMap.put(R.id.btnCapture, 7);
        viewIdMap.put(R.id.txtTimer, 8);
        viewIdMap.put(R.id.btnFlash, 9);
        viewIdMap.put(R.id.btnHdr, 10);
        viewIdMap.put(R.id.btnCameraSound, 11);
        viewIdMap.put(R.id.btnMode, 12);
        viewIdMap.put(R.id.btnCameraSwitch, 13);
        viewIdMap.put(R.id.btnPreview, 14);
        viewIdMap.put(R.id.imgPreview, 15);
    }

    /**
     * All bits set means pending until the first executeBindings; the constructor's invalidateAll
     * then narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public CameraActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree once and fills the slots by viewIdMap, with no included
        // layouts.
        this(component, view, mapBindings(component, view, 16, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private CameraActivityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 0 observed fields, then the views in the base constructor's order, which differs
        // from slot order: the bottom barrier in slot 5 comes before the top barrier in slot 4.
        super(component, view, 0,
                (Barrier) bindings[5],
                (Barrier) bindings[4],
                (View) bindings[6],
                (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[14],
                (CameraView) bindings[1],
                (ConstraintLayout) bindings[0],
                (Group) bindings[3],
                (ImageView) bindings[15],
                (View) bindings[2],
                (TextView) bindings[8]);

        // Clears the tag the layout left on the container view, then setRootTag stores this
        // binding on the root so it can be found from the view later.
        container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Guarded by this because invalidateAll may set the flag from another thread. With nothing
        // to bind, running only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // Reports every variable id as handled without storing any value.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i1) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
