package landatro.device.manager.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/**
 * Shows the current directory of the file list. In standard mode the path is shown as text; in
 * manual mode it can be typed, and "done" navigates there. Navigating to a directory tells the
 * listener.
 */
public class PathBar extends FrameLayout {
    public enum Mode { STANDARD_INPUT, MANUAL_INPUT }

    public interface OnDirectoryChangedListener {
        void directoryChanged(File file);
    }

    public Mode mode = Mode.STANDARD_INPUT;
    public File rootDirectory = new File("/");
    public File initialDirectory = rootDirectory;
    public File currentDirectory = rootDirectory;
    public OnDirectoryChangedListener listener;
    public final TextView pathText;
    public final EditText pathInput;

    public PathBar(Context context) {
        this(context, null);
    }

    public PathBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathText = new TextView(context);
        pathInput = new EditText(context);
        pathInput.setSingleLine(true);
        pathInput.setImeOptions(EditorInfo.IME_ACTION_GO);
        pathInput.setOnEditorActionListener((v, actionId, event) -> {
            navigateToPath(v.getText().toString());
            return true;
        });
        addView(pathText);
        addView(pathInput);
        switchToStandardInput();
    }

    public void setOnDirectoryChangedListener(OnDirectoryChangedListener listener) {
        this.listener = listener;
    }

    public void setInitialDirectory(String path) {
        initialDirectory = new File(path);
        currentDirectory = initialDirectory;
        showPath();
    }

    public File getInitialDirectory() {
        return initialDirectory;
    }

    public File getCurrentDirectory() {
        return currentDirectory;
    }

    public Mode getMode() {
        return mode;
    }

    /** Goes to a readable directory and tells the listener; anything else is refused. */
    public boolean navigateTo(File file) {
        if (file == null || !file.isDirectory() || !file.canRead()) {
            return false;
        }
        currentDirectory = file;
        showPath();
        if (listener != null) listener.directoryChanged(file);
        return true;
    }

    public boolean navigateToPath(String path) {
        return path != null && navigateTo(new File(path));
    }

    public void switchToManualInput() {
        mode = Mode.MANUAL_INPUT;
        pathText.setVisibility(GONE);
        pathInput.setVisibility(VISIBLE);
        showPath();
    }

    public void switchToStandardInput() {
        mode = Mode.STANDARD_INPUT;
        pathInput.setVisibility(GONE);
        pathText.setVisibility(VISIBLE);
        showPath();
    }

    private void showPath() {
        pathText.setText(currentDirectory.getAbsolutePath());
        pathInput.setText(currentDirectory.getAbsolutePath());
    }
}
