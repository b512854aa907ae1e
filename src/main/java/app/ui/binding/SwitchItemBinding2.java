package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.files.listeners.OnValueChangedListener;
import app.focus.model.FocusSchedule;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base binding for the item_focus_schedules layout. The generated subclass EventItemBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class SwitchItemBinding2 extends ViewDataBinding {

    @NonNull
    public final SwitchMaterial switchToggle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * The schedule the row shows.
     */
    @Nullable
    protected FocusSchedule mModel;

    /**
     * Told when the schedule is toggled or opened.
     */
    @Nullable
    protected OnValueChangedListener<FocusSchedule> mPresenter;

    protected SwitchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial switchToggle, TextView titleText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchToggle = switchToggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
