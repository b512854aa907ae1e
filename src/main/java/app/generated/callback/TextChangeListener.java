package app.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text-changed listener a data binding hands to TextViewBindingAdapter.setTextWatcher. It
 * forwards each change to the binding together with the id it was created with.
 */
public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
    final TextChangeHandler mListener;
    final int mSourceId;

    public TextChangeListener(TextChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2,
            int callbackArg_3) {
        mListener._internalCallbackOnTextChanged(mSourceId, callbackArg_0, callbackArg_1,
                callbackArg_2, callbackArg_3);
    }

    public interface TextChangeHandler {
        /**
         * Bindings that only watch the text through their own fields need nothing here, so the
         * default does nothing.
         */
        default void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0,
                int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        }
    }
}
