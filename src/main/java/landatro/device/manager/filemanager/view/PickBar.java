package landatro.device.manager.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * File-name field and pick button of the "Pick file" screen. The button, or "done" on the
 * keyboard, hands the typed name to the listener.
 */
public class PickBar extends LinearLayout {
    public interface OnPickRequestedListener {
        void onPickRequested(String filename);
    }

    public OnPickRequestedListener listener;
    public final EditText editText;
    public final Button button;

    public PickBar(Context context) {
        this(context, null);
    }

    public PickBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            pick();
            return true;
        });
        button = new Button(context);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> pick());
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void pick() {
        if (listener != null) listener.onPickRequested(editText.getText().toString());
    }

    /** A null text keeps the default button label. */
    public void setButtonText(CharSequence text) {
        if (text != null) button.setText(text);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setOnPickRequestedListener(OnPickRequestedListener listener) {
        this.listener = listener;
    }
}
