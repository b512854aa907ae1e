package app.ui.dialog2;

/**
 * Receives the picker value, 1 to 24, that DurationPickerDialog reports when its confirm view is
 * tapped.
 */
public interface DurationPickerListener {
    void onDurationSelected(long duration);
}
