package app.focus.ui;

import app.files.listeners.OnSingleValueListener;

/**
 * Accepts any value, including null, and ignores it.
 */
public final class ValidateModelAction implements OnSingleValueListener {
    @Override
    public void onSingleValue(Object o) {
        // Nothing to do for this value.
    }
}
