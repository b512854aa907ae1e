/*
 * Extends RecyclerView with list-style queries backed by a FileItemAdapter that setAdapterView
 * stores and getAdapter returns. Counts come from that adapter; the remaining queries return fixed
 * values.
 */
package landatro.device.manager.filemanager.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.filebrowser.adapter.FileItemAdapter;
import app.filemanager.model.FileItem;

public class ListRecyclerView extends RecyclerView {

    public FileItemAdapter adapter;

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Always returns the one-element array {0}, whatever the adapter holds.
     */
    public long[] getCheckedItemIds() {
        return new long[]{0};
    }


    public long[] getCheckItemIds() {
        return new long[]{0};
    }

    public int getSelectedItemPosition() {
        return 0;
    }

    public int getFirstVisiblePosition() {
        return 0;
    }


    public void setChoiceMode(int choiceModeNone) {
    }

    /**
     * setAdapterView must have been called first; counts items in the differ's current list whose
     * selected flag is true.
     */
    public int getCheckedItemCount() {
        int selections = 0;
        for (FileItem item : adapter.getDiffer().getCurrentList()) {
            if (item.selected) {
                selections++;
            }
        }
        return selections;
    }


    public int getCount() {
        return adapter.getItemCount();
    }

    public void setAdapterView(FileItemAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns the adapter from setAdapterView, not necessarily one passed to setAdapter.
     */
    @Override
    public FileItemAdapter getAdapter() {
        return adapter;
    }

}
