package app.filemanager.dialog;

import android.app.Dialog;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.filemanager.model.FileItem;

/**
 * Zips every FileItem passed under "org.openintents.extra.DIALOG_FILE" into one archive, named by
 * the user, in the folder of the first item.
 */
public class MultiCompressDialog extends SingleCompressDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<FileItem> items = requireArguments().getParcelableArrayList("org.openintents.extra.DIALOG_FILE");
        List<File> files = new ArrayList<>();
        for (FileItem item : items) files.add(item.file);
        return buildDialog(files, files.get(0).getParentFile().getName());
    }
}
