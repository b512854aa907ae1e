/*
 * Gives typed access to a usage limit dialog's views: title, value and unit texts, a rounded
 * avatar image, and hour and minute number pickers. inflate builds the dialog_usage_limit layout
 * through data binding. The constructor keeps the views it receives in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogUsageLimitBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    public DialogUsageLimitBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, RoundedImageView roundedImageView, TextView textView4, NumberPicker numberPicker, NumberPicker numberPicker2) {
        super(obj, view, i);
        this.titleText = textView;
        this.valueText = textView2;
        this.unitText = textView3;
        this.avatarImage = roundedImageView;
        this.hourPicker = numberPicker;
        // The two pickers take the last two constructor arguments in this order, so callers must
        // pass the hour picker before the minute picker.
        this.minutePicker = numberPicker2;
    }

    @NonNull
    public static DialogUsageLimitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true and viewGroup is not null, the inflated root is attached to viewGroup.
        // Otherwise viewGroup, if given, only supplies layout parameters.
        return (DialogUsageLimitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_usage_limit, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
