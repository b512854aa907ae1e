/*
 * Holds typed references to views of the activity_super_focus_mode layout: circle and gif images,
 * a history holder, title, subtitle and bottom texts, the locked-keys block and the charging text.
 * The constructor receives the layout's views in one fixed positional order and copies the ones
 * declared as fields. inflate creates the binding with no parent, so the caller owns attaching its
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.github.glomadrian.grav.GravView;
import com.google.android.material.textview.MaterialTextView;

public abstract class MilaRelModeBinding extends ViewDataBinding {

    @NonNull
    public final TextView bottomText;
    @NonNull
    public final AppCompatImageView circleOne;
    @NonNull
    public final AppCompatImageView circleTwo;
    @NonNull
    public final AppCompatImageView gifOne;
    @NonNull
    public final AppCompatImageView gifTwo;
    @NonNull
    public final ConstraintLayout historyHolder;
    @NonNull
    public final MaterialTextView titleText;
    // The super focus screen's timer, charging label and shortcut icons.
    @NonNull
    public final ConstraintLayout constKeysLocked;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView txtCharging;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;

    /**
     * Every argument is positional: titleText, bottomText and tvMessage arrive between dateTxt and
     * constKeysLocked. A caller that shifts any position silently gives fields the wrong views
     * whenever the types still match.
     */
    public MilaRelModeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView circleOne, AppCompatImageView circleTwo
            , AppCompatImageView gifOne
            , AppCompatImageView gifTwo, Guideline guidelineTextEndVertical
            , Guideline guidelineTextStartVertical
            , ConstraintLayout historyHolder
            , TextClock timeTxt
            , Guideline leftGuideline
            , GravView particleView
            , AppCompatImageView imagecircle
            , Guideline rightGuideline
            , TextClock dateTxt
            , MaterialTextView titleText, TextView bottomText
            , TextView tvMessage, ConstraintLayout constKeysLocked, TextView subtitleText, TextView txtCharging
            , AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree
            , AppCompatImageView iconFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleOne = circleOne;
        this.circleTwo = circleTwo;
        this.gifOne = gifOne;
        this.gifTwo = gifTwo;
        this.historyHolder = historyHolder;
        this.titleText = titleText;
        this.bottomText = bottomText;
        this.constKeysLocked = constKeysLocked;
        this.subtitleText = subtitleText;
        this.txtCharging = txtCharging;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent layout params and
     * the caller must attach the returned root itself; the default binding component is used.
     */
    @NonNull
    public static MilaRelModeBinding inflate(@NonNull LayoutInflater inflater) {
        return (MilaRelModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_super_focus_mode,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
