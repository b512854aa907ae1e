package app.filemanager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.io.File;

import app.filemanager.fragments.FileListFragment;
import landatro.device.manager.pro.R;

/**
 * Creates a new folder inside the folder passed under "org.openintents.extra.DIR_PATH" and reloads
 * the target list. An empty or already used name is refused with a message.
 */
public class PathDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String dirPath = requireArguments().getString("org.openintents.extra.DIR_PATH");
        final EditText input = new EditText(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle("Create folder")
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> createFolder(new File(dirPath), input.getText().toString().trim()))
                .create();
    }

    public boolean createFolder(File parent, String name) {
        File folder = new File(parent, name);
        if (name.isEmpty() || name.contains("/") || folder.exists() || !folder.mkdirs()) {
            Toast.makeText(getActivity(), "Cannot create folder \"" + name + "\"", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (getTargetFragment() instanceof FileListFragment) {
            ((FileListFragment) getTargetFragment()).loadFiles();
        }
        return true;
    }
}
