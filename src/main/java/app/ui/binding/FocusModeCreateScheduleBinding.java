/*
 * Binds the create-schedule screen: a name field, a date label, start and end time labels, a day
 * list, enabled and reminder switches, a save text view and an included toolbar. The toolbar is a
 * nested binding registered with setContainedBinding, so rebind requests it makes go through this
 * binding. inflate builds the whole screen with no parent. The values shown in these views are set
 * by callers, because this class binds no variables.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class FocusModeCreateScheduleBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final AppCompatEditText etName;
    /**
     * Child binding of the included toolbar layout, not a view; its views are reached through that
     * binding.
     */
    @NonNull
    public final NewToolbarBinding toolbar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final RecyclerView rvDays;
    /**
     * Two separate switches; neither is linked to the other or to any field in this class.
     */
    @NonNull
    public final SwitchMaterial switchEnabled;
    @NonNull
    public final SwitchMaterial switchReminder;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView btnSave;

    public FocusModeCreateScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtTitle,
            AppCompatEditText etName,
            Guideline guide10,
            Guideline guide90,
            NewToolbarBinding toolbar,
            ImageView imageView2,
            TextView textLabelName,
            TextView tvDate,
            TextView textLabelDate,
            TextView textLabelRepeat,
            TextView textLabelDays,
            RecyclerView rvDays,
            TextView textLabelEnabled,
            View divider1,
            View divider2,
            View divider3,
            SwitchMaterial switchEnabled,
            SwitchMaterial switchReminder,
            TextView tvStartTime,
            TextView textLabelTime,
            TextView tvEndTime,
            TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;
        this.etName = etName;
        this.toolbar = toolbar;
        // Registration must follow the assignment so the stored child is linked; afterwards a
        // rebind requested by the toolbar is routed through this parent instead of running on its
        // own.
        setContainedBinding(this.toolbar);
        this.tvDate = tvDate;
        this.rvDays = rvDays;
        this.switchEnabled = switchEnabled;
        this.switchReminder = switchReminder;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.btnSave = btnSave;
    }

    @NonNull
    public static FocusModeCreateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_mode_create_schedule, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
