package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the activity_main layout (the main screen inside its MotionLayout): the toolbar,
 * the app logo and tagline, the two content cards and the bottom navigation with its four tabs
 * (home, lock, files, utility) and the selector. The generated subclass HomeScreenBinding2 maps the
 * views and hands them in.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomNav;

    @NonNull
    public final MaskedCardView cardContent;

    @NonNull
    public final MaskedCardView cardSecondary;

    @NonNull
    public final ConstraintLayout constActivity;

    @NonNull
    public final ConstraintLayout constFiles;

    @NonNull
    public final ConstraintLayout constHome;

    @NonNull
    public final ConstraintLayout constUtility;

    @NonNull
    public final AppCompatImageView dotApps;

    @NonNull
    public final Group groupAppLogo;

    @NonNull
    public final Guideline guideline75;

    @NonNull
    public final Guideline guideline85;

    @NonNull
    public final AppCompatImageView icnFiles;

    @NonNull
    public final AppCompatImageView icnHome;

    @NonNull
    public final AppCompatImageView icnLock;

    @NonNull
    public final AppCompatImageView icnLogo;

    @NonNull
    public final AppCompatImageView icnUtility;

    @NonNull
    public final AppCompatImageView imgSelector;

    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final MaterialToolbar toolbarParent;

    @NonNull
    public final TextView toolbarTitleTv;

    @NonNull
    public final MaterialTextView txtAppName;

    @NonNull
    public final TextView txtFiles;

    @NonNull
    public final TextView txtHome;

    @NonNull
    public final TextView txtLock;

    @NonNull
    public final MaterialTextView txtTagline;

    @NonNull
    public final TextView txtUtility;

    @NonNull
    public final View viewOverlay;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomNav, MaskedCardView cardContent, MaskedCardView cardSecondary, ConstraintLayout constActivity, ConstraintLayout constFiles, ConstraintLayout constHome, ConstraintLayout constUtility, AppCompatImageView dotApps, Group groupAppLogo, Guideline guideline75, Guideline guideline85, AppCompatImageView icnFiles, AppCompatImageView icnHome, AppCompatImageView icnLock, AppCompatImageView icnLogo, AppCompatImageView icnUtility, AppCompatImageView imgSelector, MotionLayout motionLayout, MaterialToolbar toolbarParent, TextView toolbarTitleTv, MaterialTextView txtAppName, TextView txtFiles, TextView txtHome, TextView txtLock, MaterialTextView txtTagline, TextView txtUtility, View viewOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.cardContent = cardContent;
        this.cardSecondary = cardSecondary;
        this.constActivity = constActivity;
        this.constFiles = constFiles;
        this.constHome = constHome;
        this.constUtility = constUtility;
        this.dotApps = dotApps;
        this.groupAppLogo = groupAppLogo;
        this.guideline75 = guideline75;
        this.guideline85 = guideline85;
        this.icnFiles = icnFiles;
        this.icnHome = icnHome;
        this.icnLock = icnLock;
        this.icnLogo = icnLogo;
        this.icnUtility = icnUtility;
        this.imgSelector = imgSelector;
        this.motionLayout = motionLayout;
        this.toolbarParent = toolbarParent;
        this.toolbarTitleTv = toolbarTitleTv;
        this.txtAppName = txtAppName;
        this.txtFiles = txtFiles;
        this.txtHome = txtHome;
        this.txtLock = txtLock;
        this.txtTagline = txtTagline;
        this.txtUtility = txtUtility;
        this.viewOverlay = viewOverlay;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_main; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
