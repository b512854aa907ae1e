package app.generated.callback;

import android.view.View;

/**
 * Click listener a data binding hands to its views. It forwards each click to the binding
 * together with the id it was created with.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        /**
         * Receives a click with the id of the view's listener, so one binding can tell its
         * clickable views apart.
         */
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
