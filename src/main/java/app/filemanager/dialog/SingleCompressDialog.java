package app.filemanager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.filemanager.fragments.FileListFragment;
import app.filemanager.model.FileItem;
import landatro.device.manager.pro.R;

/**
 * Zips the FileItem passed under "org.openintents.extra.DIALOG_FILE" into an archive, named by the
 * user, beside it, then reloads the target list.
 */
public class SingleCompressDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FileItem item = requireArguments().getParcelable("org.openintents.extra.DIALOG_FILE");
        return buildDialog(Collections.singletonList(item.file), item.file.getName());
    }

    public Dialog buildDialog(final List<File> files, String defaultName) {
        final EditText input = new EditText(getActivity());
        input.setText(defaultName + ".zip");
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.zip)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    if (!name.endsWith(".zip")) name = name + ".zip";
                    File archive = new File(files.get(0).getParentFile(), name);
                    boolean ok = name.length() > 4 && !archive.exists() && zip(files, archive);
                    Toast.makeText(getActivity(), ok ? getString(R.string.compressed) : "Cannot create " + name, Toast.LENGTH_SHORT).show();
                    if (getTargetFragment() instanceof FileListFragment) {
                        ((FileListFragment) getTargetFragment()).loadFiles();
                    }
                })
                .create();
    }

    /** Adds each file, and each folder with its contents, to a new zip archive. */
    public static boolean zip(List<File> files, File archive) {
        try {
            ZipFile zipFile = new ZipFile(archive);
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
            for (File file : new ArrayList<>(files)) {
                if (file.isDirectory()) zipFile.addFolder(file, parameters);
                else zipFile.addFile(file, parameters);
            }
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        }
    }
}
