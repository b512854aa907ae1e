/*
 * Reloads the target fragment's file list once a file move task reports that it has finished.
 */
package app.file.share;

import app.filemanager.fragments.ListFragment;

public class ActionCallback implements FileMoveTask.Callback
{
    public final ListFragment target;

    public ActionCallback(ListFragment target)
    {
        this.target = target;
    }

    @Override
    public void onComplete()
    {
        target.loadFiles();
    }
}
