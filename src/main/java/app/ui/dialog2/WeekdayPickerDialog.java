/*
 * Full-screen, white, untitled dialog that lists the seven days from Monday to Sunday with
 * toggles. Before it is shown, the caller may set selectedDays to pre-check matching days, and
 * resultCallback to receive the outcome. The adapter writes each toggle straight into days. The
 * title view reports the selected subset; the subtitle view reports a fixed Monday to Friday list
 * whatever was toggled. Both then dismiss the dialog.
 */
package app.ui.dialog2;

import static java.util.Objects.requireNonNull;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.callback.ResultCallback;
import app.files.listeners.OnItemToggleListener;
import app.model.DayNameModel;
import app.ui.adapter.SelectableListAdapter;
import app.ui.binding.SelectDaysDialogBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

public final class WeekdayPickerDialog extends HiltWeekdayDialogBase {
    public SelectDaysDialogBinding binding;
    public ResultCallback<ArrayList<DayNameModel>> resultCallback;
    /**
     * Rebuilt in onCreateView, so each new view starts from the defaults plus selectedDays. Its
     * Monday to Sunday order fixes the list positions.
     */
    public ArrayList<DayNameModel> days = new ArrayList<>();
    /**
     * Matched against days with contains and indexOf, so the match follows DayNameModel's equals.
     */
    public ArrayList<DayNameModel> selectedDays;
    public SelectableListAdapter mAdapter;

    public SelectDaysDialogBinding getBinding() {
        return requireNonNull(binding, "binding");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        // Must come before the dialog's content is set, which happens after onCreateDialog
        // returns.
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            Bundle savedInstanceState) {

        days = new ArrayList<>();
        days.add(new DayNameModel(Calendar.MONDAY, "Mon", false));
        days.add(new DayNameModel(Calendar.TUESDAY, "Tue", false));
        days.add(new DayNameModel(Calendar.WEDNESDAY, "Wed", false));
        days.add(new DayNameModel(Calendar.THURSDAY, "Thu", false));
        days.add(new DayNameModel(Calendar.FRIDAY, "Fri", false));
        days.add(new DayNameModel(Calendar.SATURDAY, "Sat", false));
        days.add(new DayNameModel(Calendar.SUNDAY, "Sun", false));

        // Mark the days that were passed in as already selected
        if (selectedDays != null) {
            // For example, a selectedDays holding Wednesday and Saturday marks indices 2 and 5,
            // provided equals matches those entries.
            for (DayNameModel model : selectedDays) if (days.contains(model)) {
               days.get(days.indexOf(model)).isSelected = true;
           }
        }


        mAdapter = new SelectableListAdapter(days, new OnItemToggleListener() {
            @Override
            public void onItemToggled(final int ix, final boolean enabled) {
                // ix is used directly as an index into days, so the adapter's positions must
                // follow the same Monday to Sunday order.
                days.get(ix).isSelected = enabled;
            }
        });
        binding = SelectDaysDialogBinding.inflate(inflater, container, false);
        binding.daysList.setAdapter(mAdapter);

        // The title view saves the toggles; the subtitle view picks the working week.
        binding.titleView.setOnClickListener(this::onSaveClicked);
        binding.subtitleView.setOnClickListener(this::onWeekdaysClicked);
        return binding.getRoot();
    }

    private void onSaveClicked(View v) {
        if (resultCallback != null) {
            final List<DayNameModel> entities = days;
            // Keeps only toggled entries, in Monday to Sunday order; with nothing toggled the
            // callback gets an empty list.
            resultCallback.onResult(new ArrayList<>(entities.stream().filter(e -> e.isSelected)
                    .collect(Collectors.toList())));
        }
        // Dismisses whether or not a callback is set.
        dismiss();
    }

    private void onWeekdaysClicked(View v) {
        if (resultCallback != null) {
            // These new models have isSelected false, and any toggles made in the list are not
            // used.
            final ArrayList<DayNameModel> weekdays = new ArrayList<>();

            weekdays.add(new DayNameModel(Calendar.MONDAY, "Mon", false));
            weekdays.add(new DayNameModel(Calendar.TUESDAY, "Tue", false));
            weekdays.add(new DayNameModel(Calendar.WEDNESDAY, "Wed", false));
            weekdays.add(new DayNameModel(Calendar.THURSDAY, "Thu", false));
            weekdays.add(new DayNameModel(Calendar.FRIDAY, "Fri", false));

            resultCallback.onResult(weekdays);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();

        if (dialog != null) {
            final Window window = dialog.getWindow();
            // Applied in onStart, after the dialog has its content. Full size with a white
            // background keeps the day names readable over the screen.
            if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }
}
