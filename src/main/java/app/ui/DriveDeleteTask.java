/*
 * Deletes a list of Google Drive files in order, on whichever thread runs the task. Each success
 * is recorded in the caller's deletedItems list, so the caller can tell which entries went.
 */
package app.ui;

import com.google.api.services.drive.Drive;

import app.model.DataItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public class DriveDeleteTask implements Callable {
    public final ArrayList<DataItem> items;
    public final Drive drive;
    public final ArrayList<DataItem> deletedItems;

    public DriveDeleteTask(DriveFragment driveFragment, ArrayList<DataItem> items, Drive drive, ArrayList<DataItem> deletedItems) {
        this.items = items;
        this.drive = drive;
        this.deletedItems = deletedItems;
    }

    @Override
    public Object call() throws Exception {
        try {
            // Always yields true, whether the list is empty, every delete succeeds or one fails.
            // Callers learn the outcome only from deletedItems.
            if (this.items.isEmpty()) {
                return Boolean.valueOf(true);
            }
            Iterator<DataItem> it = this.items.iterator();
            while (it.hasNext()) {
                DataItem item = it.next();
                // The item's title is passed as the Drive file ID. The item is added to
                // deletedItems only after execute returns.
                this.drive.files().delete(item.title).execute();
                this.deletedItems.add(item);
            }
        } catch (IOException e) {
            // the first failed delete ends the batch
        }
        return Boolean.valueOf(true);
    }
}
