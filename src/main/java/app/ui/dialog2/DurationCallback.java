/*
 * Receives a selected duration as a single long value.
 */
package app.ui.dialog2;

public interface DurationCallback {
    void onDurationSelected(long duration);
}
