package app.filemanager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.io.File;

import app.filemanager.fragments.FileListFragment;
import app.filemanager.model.FileItem;
import landatro.device.manager.pro.R;

/**
 * Renames the FileItem passed under "org.openintents.extra.DIALOG_FILE" inside its folder and
 * reloads the target list. An empty or already used name is refused with a message.
 */
public class RenameDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FileItem item = requireArguments().getParcelable("org.openintents.extra.DIALOG_FILE");
        final EditText input = new EditText(getActivity());
        input.setText(item.file.getName());
        return new AlertDialog.Builder(getActivity())
                .setTitle("Rename")
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> rename(item.file, input.getText().toString().trim()))
                .create();
    }

    public boolean rename(File file, String newName) {
        File target = new File(file.getParentFile(), newName);
        if (newName.isEmpty() || newName.contains("/") || target.exists() || !file.renameTo(target)) {
            Toast.makeText(getActivity(), "Cannot rename to \"" + newName + "\"", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (getTargetFragment() instanceof FileListFragment) {
            ((FileListFragment) getTargetFragment()).loadFiles();
        }
        return true;
    }
}
