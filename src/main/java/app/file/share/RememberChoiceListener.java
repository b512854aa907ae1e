/*
 * Dialog button handler that saves the checkbox state as the remember-choice preference, then
 * opens the file with FileUtils.openFile. Both steps run for whichever button fires it, in that
 * order.
 */
package app.file.share;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

import app.file.FilePreferences;
import app.filemanager.model.FileItem;

public class RememberChoiceListener implements DialogInterface.OnClickListener
{
    public final Context context;
    public final CheckBox checkBox;
    public final FileItem item;

    public RememberChoiceListener(Context context, CheckBox checkBox, FileItem item)
    {
        this.context = context;
        this.checkBox = checkBox;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        FilePreferences.setRememberChoice(context, checkBox.isChecked());
        FileUtils.openFile(item, context);
    }
}
