/*
 * Holds typed references to views of a constraint-based layout so callers can reach them without
 * findViewById. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and keeps six of the given views in final fields; the barrier, both guidelines,
 * iconLeft, iconRight, titleTop, subtitleStart and captionStart are accepted but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BarrierLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    public BarrierLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Barrier barrier, MaterialButton actionButton, Guideline guidelineStart,
                                AppCompatImageView iconLeft, AppCompatImageView iconImage, AppCompatImageView iconRight, ConstraintLayout contentLayout,
                                Guideline guidelineEnd, MaterialTextView titleText, MaterialTextView titleTop,
                                MaterialTextView subtitleStart, MaterialTextView captionStart, MaterialTextView subtitleText,
                                MaterialTextView captionView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        // captionText is filled from the captionView argument, not captionStart, so a caller
        // passing views by position must put the caption view in the last slot.
        this.captionText = captionView;
    }
}
