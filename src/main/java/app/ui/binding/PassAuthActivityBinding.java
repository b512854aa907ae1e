/*
 * Exposes the pattern authentication screen's views as typed fields, so the screen can reach the
 * pattern view and set its texts and icon. inflate builds activity_pass_auth through the data
 * binding runtime without attaching it, and returns the concrete subclass as this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.andrognito.patternlockview.PatternLockView;

public abstract class PassAuthActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final PatternLockView patternLock;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    /**
     * Views arrive by position and four parameters are TextViews, so passing them out of order
     * would silently swap the title, subtitle and footer fields.
     */
    public PassAuthActivityBinding(Object obj, View view, int i, TextView textView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView2, LinearLayout linearLayout, PatternLockView patternLockView, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.titleText = textView;
        this.iconImage = appCompatImageView;
        this.container = constraintLayout;
        this.patternLock = patternLockView;
        this.subtitleText = textView3;
        this.footerText = textView4;
    }

    @NonNull
    public static PassAuthActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false for attach mean the caller must place the root view itself.
        return (PassAuthActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_pass_auth, null, false, DataBindingUtil.getDefaultComponent());
    }
}
