package app.generated.callback;

import android.view.View;

/**
 * Click listener a data binding hands to its views. It forwards each click to the binding
 * together with the id it was created with.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        /**
         * Receives a click with the id of the view's listener. Bindings override either this
         * method or onClick(int, View); by default it forwards to onClick.
         */
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        /**
         * Click with the listener's id, for bindings that handle clicks under this name.
         */
        default void onClick(int sourceId, View callbackArg_0) {
        }
    }
}
