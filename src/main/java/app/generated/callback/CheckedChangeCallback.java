package app.generated.callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener a data binding hands to a compound button. It forwards each change to
 * the binding together with the id it was created with.
 */
public final class CheckedChangeCallback implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler mListener;
    final int mSourceId;

    public CheckedChangeCallback(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeHandler {
        /**
         * Bindings whose layout reacts to the change through an inverse binding need nothing
         * here, so the default does nothing.
         */
        default void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0,
                boolean callbackArg_1) {
        }
    }
}
