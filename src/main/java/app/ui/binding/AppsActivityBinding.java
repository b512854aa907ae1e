/*
 * Holds typed references to the views of the fragment_apps_activity layout, so callers reach them
 * as fields instead of looking them up by id. A concrete subclass supplied by the data binding
 * library fills them through the constructor, and inflate is the entry point that creates that
 * subclass from the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.pro.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AppsActivityBinding extends ViewDataBinding {
    
    @NonNull
    public final AppCompatImageView iconLeft;
    
    @NonNull
    public final AppCompatImageView iconRight;
    
    @NonNull
    public final MaterialButton buttonPrimary;
    
    @NonNull
    public final MaterialButton buttonSecondary;
    
    @NonNull
    public final ImageView imageLogo;
    
    @NonNull
    public final AppCompatImageView iconMenu;
    
    @NonNull
    public final ImageView imagePreview;
    
    @NonNull
    public final MaterialTextView titleText;
    
    @NonNull
    public final AppCompatTextView textPrimary;
    
    @NonNull
    public final AppCompatTextView textSecondary;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final ViewPager viewPager;


    /**
     * Receives views positionally and stores them in final fields that stay non-null as annotated.
     * The local field count goes straight to the superclass.
     */
    public AppsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconLeft
            , AppCompatImageView iconRight
            , MaterialButton buttonPrimary
            , MaterialButton buttonSecondary
            , ImageView imageLogo
            , AppCompatImageView iconMenu
            , ImageView imagePreview
            , MaterialTextView titleText
            , AppCompatTextView textPrimary
            , AppCompatTextView textSecondary
            , TabLayout tabLayout
            , Space space
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageLogo = imageLogo;
        this.iconMenu = iconMenu;
        this.imagePreview = imagePreview;
        this.titleText = titleText;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates fragment_apps_activity with the default binding component. With a non-null root and
     * attachToRoot false, root still supplies the inflated view's layout params but does not
     * receive it as a child. The cast holds because the library returns the binding registered for
     * that layout.
     */
    @NonNull
    public static AppsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (AppsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_apps_activity,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
