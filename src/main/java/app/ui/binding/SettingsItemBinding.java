package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the layout_purchase layout. The generated subclass SubscriptionPlansBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class SettingsItemBinding extends ViewDataBinding {

    @NonNull
    public final MaskedCardView maskedCard;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayoutCompat llHeading;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout llMonthly;

    @NonNull
    public final LinearLayout llToggle;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final HorizontalScrollView nested;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final MaterialTextView txt1;

    @NonNull
    public final MaterialTextView txt2;

    @NonNull
    public final MaterialTextView txt3;

    @NonNull
    public final MaterialTextView secondaryText;

    @NonNull
    public final MaterialTextView tertiaryText;

    @NonNull
    public final MaterialTextView txtHeading;

    @NonNull
    public final TextView txtTitle;

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaskedCardView maskedCard, MaterialCardView cardView, AppCompatImageView iconView, LinearLayout ll, LinearLayout firstRow, LinearLayoutCompat llHeading, LinearLayout secondRow, LinearLayout llMonthly, LinearLayout llToggle, LinearLayout thirdRow, HorizontalScrollView nested, TextView primaryText, TextView titleText, TextView subtitleText, TextView valueText, Switch toggleSwitch, MaterialTextView txt1, MaterialTextView txt2, MaterialTextView txt3, MaterialTextView secondaryText, MaterialTextView tertiaryText, MaterialTextView txtHeading, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskedCard = maskedCard;
        this.cardView = cardView;
        this.iconView = iconView;
        this.ll = ll;
        this.firstRow = firstRow;
        this.llHeading = llHeading;
        this.secondRow = secondRow;
        this.llMonthly = llMonthly;
        this.llToggle = llToggle;
        this.thirdRow = thirdRow;
        this.nested = nested;
        this.primaryText = primaryText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.toggleSwitch = toggleSwitch;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.txtHeading = txtHeading;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates layout_purchase; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.layout_purchase, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.layout_purchase, null, false, component);
    }

    public static SettingsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_purchase);
    }
}
