/*
 * Abstract holder for the views of the contact_header layout, exposing fifteen of them as final
 * fields for code that inflates or binds that layout. A concrete subclass calls the constructor
 * with the views in its fixed order, and bind returns the binding for an already inflated view
 * through the default binding component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ContactHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final AppCompatImageView arrangeImgBtn;

    @NonNull
    public final AppCompatImageView tipButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    /**
     * footerLayout, hintText and selectLayout are accepted but not stored. Views are
     * matched by position, and most share a type, so reordering arguments silently swaps fields.
     */
    public ContactHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView backButton,
                                AppCompatImageView playButton, AppCompatImageView closeButton, RelativeLayout footerLayout,
                                TextView hintText, LinearLayout headerLayout,
                                AppCompatImageView menuButton, LinearLayout contentLayout, TextInputEditText nameInput,
                                CheckBox selectCheckBox, TextView titleText,
                                AppCompatImageView iconImage, TextView subtitleText,
                                RelativeLayout actionLayout, RelativeLayout rootLayout, RelativeLayout selectLayout, AppCompatImageView arrangeImgBtn, AppCompatImageView tipButton)
    {
        // The local field count goes straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names match field names, so adding a field means adding both a parameter and
        // an assignment here; the assignment order itself does not matter.
        this.actionLayout = actionLayout;
        this.arrangeImgBtn = arrangeImgBtn;
        this.tipButton = tipButton;

        this.backButton = backButton;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.selectCheckBox = selectCheckBox;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    /**
     * The cast holds only when the view was inflated from contact_header; the layout id tells the
     * binding mapper which concrete subclass to build, and the default component supplies any
     * binding adapters that need one.
     */
    public static ContactHeaderBinding bind(@NonNull View view) {
        return (ContactHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_header);
    }
}
