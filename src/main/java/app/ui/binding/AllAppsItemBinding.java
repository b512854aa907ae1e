/*
 * Holds direct references to the views of one all-apps list cell, so code that fills the cell can
 * reach each view without repeated lookups. The static inflate method builds the cell from
 * all_apps_item_cell and returns the resulting binding as this abstract type. The constructor
 * receives the resolved views in a fixed order and keeps sixteen of them as public final fields.
 * Nothing in this class writes text or images into those views; that is left to whoever holds the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.google.android.material.card.MaterialCardView;

public abstract class AllAppsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView pathText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final TextView extraText;

    /**
     * Views are matched to fields by position, not by name. For example, the msgText argument
     * becomes subtitleText and packagesText becomes countText. A change to the layout's view order
     * must be matched in both this parameter list and the assignments below.
     */
    public AllAppsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, AppCompatImageView iconView, TextView titleText,
            TextView msgText, TextView textView, ConstraintLayout mainLayout, TextView textView2,
            TextView sysAppText, LinearLayout detailLayout, TextView packagesText,
            TextView sizeText, TextView dateText, TextView pathText,
            RelativeLayout innerLinearLayout, MaterialCardView cardView, LinearLayout constLayout,
            ImageButton moreView, TextView blockText, AppCompatImageView lockIcon,
            TextView linkText) {
        // Forwards the component, root view and observed local field count unchanged to
        // ViewDataBinding; the calling subclass decides that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = msgText;
        this.detailText = textView;
        this.statusText = textView2;
        this.badgeText = sysAppText;
        this.countText = packagesText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        this.pathText = pathText;
        this.contentLayout = innerLinearLayout;
        this.cardView = cardView;
        this.actionLayout = constLayout;
        this.actionText = blockText;
        this.actionIcon = lockIcon;
        this.extraText = linkText;
    }

    /**
     * inflateInternal inflates all_apps_item_cell through DataBindingUtil, and the cast holds only
     * while that layout maps to a subclass of this type. getDefaultComponent supplies whatever
     * component was set globally, which may be null. With attachToParent false, parent only
     * supplies layout params and the caller adds the returned root itself.
     */
    @NonNull
    public static AllAppsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AllAppsItemBinding) inflateInternal(inflater, R.layout.all_apps_item_cell, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
