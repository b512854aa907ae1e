/*
 * Receives a selected duration as a single long value.
 */
package app.ui.dialog2;

public interface DurationListener {
    void onDurationSelected(long duration);
}
