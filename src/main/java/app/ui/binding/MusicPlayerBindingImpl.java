/*
 * Binds the audio player layout: song and artist labels, a close icon, a progress row with current
 * and total duration labels around a SeekBar, and shuffle, previous, play/pause and next image
 * buttons, placed with two barriers. The static map assigns each view id a slot from 1 to 14, the
 * public constructor maps the tree into 15 slots once, and the private one forwards them to the
 * base class in its parameter order. No variables are bound, so the rebind cycle reduces to
 * setting and clearing one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public class MusicPlayerBindingImpl extends AudioPlayerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.audioMainLin, 1);
        viewIdMap.put(R.id.songLabel, 2);
        viewIdMap.put(R.id.icnClose, 3);
        viewIdMap.put(R.id.artisteLabel, 4);
        viewIdMap.put(R.id.barrierTop, 5);
        viewIdMap.put(R.id.relProgress, 6);
        viewIdMap.put(R.id.songCurrentDurationLabel, 7);
        viewIdMap.put(R.id.songProgressBar, 8);
        viewIdMap.put(R.id.songTotalDurationLabel, 9);
        viewIdMap.put(R.id.barrierProgress, 10);
        viewIdMap.put(R.id.shuffleImgBtn, 11);
        viewIdMap.put(R.id.previousImgBtn, 12);
        viewIdMap.put(R.id.playPauseImgBtn, 13);
        viewIdMap.put(R.id.nextImgBtn, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout4;
    public long dirtyFlags;

    public MusicPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor
    private MusicPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order differs from slot order: the artist label in slot 4 comes first, and the
        // progress barrier in slot 10 comes before the top barrier in slot 5.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (ConstraintLayout) bindings[1],
                (Barrier) bindings[10],
                (Barrier) bindings[5],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[12],
                (RelativeLayout) bindings[6],
                (AppCompatImageView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (SeekBar) bindings[8],
                (TextView) bindings[9]);

        // All bits set means pending until the first run; invalidateAll below replaces the value
        // with 1.
        dirtyFlags = -1L;
        rootLayout4 = (ConstraintLayout) bindings[0];
        // Clears the layout tag before setRootTag stores this binding on the root view.
        rootLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing bound, running only marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Outside the lock; requestRebind schedules executeBindings for a later frame.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as handled without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
