package app.filemanager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.util.ArrayList;

import app.filemanager.fragments.FileListFragment;
import app.filemanager.model.FileItem;
import landatro.device.manager.pro.R;

/**
 * Asks before deleting the FileItems passed under "org.openintents.extra.DIALOG_FILE", deletes
 * them (folders with their contents) and reloads the target list.
 */
public class MultiDeleteDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<FileItem> items = requireArguments().getParcelableArrayList("org.openintents.extra.DIALOG_FILE");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.delete)
                .setMessage(getString(R.string.delete) + " " + items.size() + "?")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    boolean ok = true;
                    for (FileItem item : items) {
                        ok &= deleteRecursively(item.file);
                    }
                    Toast.makeText(getActivity(), ok ? R.string.delete_success : R.string.delete_failure, Toast.LENGTH_LONG).show();
                    if (getTargetFragment() instanceof FileListFragment) {
                        ((FileListFragment) getTargetFragment()).loadFiles();
                    }
                })
                .create();
    }

    /** Children go first because File.delete() fails on a non-empty directory. */
    public static boolean deleteRecursively(File file) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return file.delete() && ok;
    }
}
