/*
 * Binds the unlock popup, which holds a pattern lock view, a PIN pad with indicator dots, a
 * confirm button, three images, a content group and title, message and error texts. The
 * one-argument inflate delegates to the three-argument form with no parent and no attach, so both
 * paths use the same layout and default binding component. No variables are bound, so showing,
 * hiding and filling these views is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

public abstract class PopupUnlockBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    /**
     * Setting visibility on this constraint Group applies it to every view the group references in
     * the layout.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatImageView imageThird;
    /**
     * The PIN library fills these dots only after they are attached to pinLockView with
     * attachIndicatorDots.
     */
    @NonNull
    public final IndicatorDots indicatorDots;
    /**
     * Pattern input widget from the pattern-lock library; it reports drawn patterns to a listener
     * added on it.
     */
    @NonNull
    public final PatternLockView patternLockView;
    @NonNull
    public final PinLockView pinLockView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    /**
     * Separate from messageText, so an error can be shown without replacing the message.
     */
    @NonNull
    public final TextView errorText;

    public PopupUnlockBinding(Object object, View root, int n,
                              Button confirmButton,
                              Group contentGroup,
                              AppCompatImageView imageCenter,
                              AppCompatImageView imageFirst,
                              AppCompatImageView imageSecond,
                              AppCompatImageView imageTop,
                              AppCompatImageView imageThird,
                              IndicatorDots indicatorDots,
                              PatternLockView patternLockView,
                              PinLockView pinLockView,
                              TextView titleText,
                              TextView messageText,
                              TextView tvText,
                              TextView errorText) {
        // The first three arguments go straight to the base; the int is the count of observed
        // local fields.
        super(object, root, n);
        this.confirmButton = confirmButton;
        this.contentGroup = contentGroup;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.indicatorDots = indicatorDots;
        this.patternLockView = patternLockView;
        this.pinLockView = pinLockView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.errorText = errorText;
    }

    @NonNull
    public static PopupUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached popup, with a null parent and attach false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Both overloads end here, so the layout resource and the binding component are chosen in
        // one place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_unlock, parent, attach, DataBindingUtil.getDefaultComponent());
    }
}
