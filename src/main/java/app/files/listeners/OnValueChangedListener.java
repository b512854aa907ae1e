package app.files.listeners;

/**
 * Receives clicks on a data-bound row with a switch: the row itself (onValueSet) and the switch
 * (onValueToggled, with the state the switch asks for).
 */
public interface OnValueChangedListener<T> {
    void onValueSet(T item);

    void onValueToggled(T item, boolean checked);
}
