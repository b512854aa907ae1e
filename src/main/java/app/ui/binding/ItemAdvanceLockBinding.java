package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding for item_advance_lock as the advance lock list reads it: the feature icon, title,
 * description and on/off switch of SettingsToggleBinding under the adapter's names.
 */
public abstract class ItemAdvanceLockBinding extends SettingsToggleBinding {

    /**
     * The same view as imgIcon, under the name its callers use.
     */
    @NonNull
    public final AppCompatImageView icon;

    /**
     * The same view as txtTitle, under the name its callers use.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The same view as txtDesc, under the name its callers use.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * The same view as itemSwitch, under the name its callers use.
     */
    @NonNull
    public final Switch toggle;

    protected ItemAdvanceLockBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgIcon, Switch itemSwitch, TextView txtTitle, TextView txtDesc) {
        super(_bindingComponent, _root, _localFieldCount, imgIcon, itemSwitch, txtTitle, txtDesc);
        this.toggle = itemSwitch;
        this.descriptionText = txtDesc;
        this.titleText = txtTitle;
        this.icon = imgIcon;
    }
}
