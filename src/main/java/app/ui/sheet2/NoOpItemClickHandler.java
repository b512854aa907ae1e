package app.ui.sheet2;

import app.files.listeners.OnSingleValueListener;

/**
 * RingtonePickerDialog gives this to the error row of the tone list.
 */
public final class NoOpItemClickHandler implements OnSingleValueListener {
    @Override
    public  void onSingleValue(Object param) {
        // Clicks on the error item are ignored.
    }
}
