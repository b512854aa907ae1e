/*
 * Shows an untitled, full-screen dialog with a transparent window and a number picker limited to 1
 * to 24. The unit label shows a network type read from the arguments. Both argument values are
 * read lazily, on their first getValue in onCreateView. Tapping limitValue hands the picker's
 * current value to listener and then dismisses; tapping limitLabel only dismisses. The initViews,
 * setupListeners and setupData hooks from TemplateDialogFragment are left empty, so all setup
 * happens in onCreateView.
 */
package app.ui.dialog2;

import static java.util.Objects.requireNonNull;
import static java.util.Objects.requireNonNullElse;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.async.tasks.AppUtils;
import app.ui.binding.DataLimitDialogBinding;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DurationPickerDialog extends TemplateDialogFragment {
    
    public DataLimitDialogBinding binding;
    /**
     * Computed once on first access. A missing arguments Bundle or a missing key both give an
     * empty string.
     */
    public final Lazy<String> networkType = LazyKt.lazy(new Function0<>() {
        @Override
        public String invoke() {
            final Bundle arguments = getArguments();

            if (arguments == null) return "";

            return requireNonNullElse(arguments.getString(getNetworkTypeKey()), "");
        }
    });

    /**
     * Bundle.getLong gives 0 when "Time" is absent. With no Bundle at all the value is a String,
     * so readers convert it through AppUtils instead of casting.
     */
    public final Lazy<Object> duration = LazyKt.lazy(new Function0<>() {
        @Override
        public Object invoke() {
            final Bundle arguments = getArguments();

            if (arguments == null) return "";

            return arguments.getLong("Time");
        }
    });

    /**
     * Key under which callers store the network type label in the arguments.
     */
    public static final String getNetworkTypeKey() {
        return "NETWORK_TYPE";
    }
    public DurationPickerListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // requestFeature must run before the dialog gets its content, and onCreateDialog runs
        // before the view is attached.
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataLimitDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        binding.unitLabel.setText(networkType.getValue());
        // Treats the stored value as milliseconds and keeps whole minutes, so 5400000 becomes 90.
        final long minutes = AppUtils.anyToLong(duration.getValue()) / 60000L;
        // Hours and minutes of the stored duration; the map is not read afterwards
        final Map<String, Object> durationConfig = new HashMap<>();

        // For example, 90 minutes gives hour 1 and min 30, while 45 minutes takes the else branch
        // with only min 45.
        if (minutes >= 60L) {
            final long hour = minutes / 60L;
            final int min = (int) (minutes % 60L);

            durationConfig.put("hour", AppUtils.anyToInt(hour));
            durationConfig.put("min", AppUtils.toInt(min));
        } else {
            durationConfig.put("min", AppUtils.anyToInt(minutes));
        }

        final DataLimitDialogBinding dialogBinding = getBinding();

        dialogBinding.numberPicker.setMaxValue(24);
        dialogBinding.numberPicker.setMinValue(1);
        dialogBinding.numberPicker.setValue(AppUtils.anyToInt(duration.getValue()));

        dialogBinding.limitValue.setOnClickListener(v -> {
            // Read when the view is tapped, so it is the value the user scrolled to, within 1 to
            // 24.
            final long pos = dialogBinding.numberPicker.getValue();

            if (listener != null) listener.onDurationSelected(pos);

            // dismissAllowingStateLoss does not throw when the tap arrives after the fragment's
            // state has been saved.
            dismissAllowingStateLoss();
        });

        dialogBinding.limitLabel.setOnClickListener(v -> dismissAllowingStateLoss());

        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            final Window window = dialog.getWindow();
            // Done once the dialog is started and its window is laid out. Full size with a
            // transparent background leaves only the layout's own drawing visible.
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    public DataLimitDialogBinding getBinding() {
        // Throws a NullPointerException with the message "binding" if used before onCreateView
        // assigns the field.
        return requireNonNull(binding, "binding");
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupData() {

    }

    @Override
    public void setupListeners() {

    }
}
