/*
 * Handles the uncheck-all entry: it clears the selected flag on every item in the fragment's file
 * list, redraws the whole adapter, then closes the popup.
 */
package app.filemanager.fragments;

import android.view.View;

import app.filemanager.model.FileItem;

public class DeselectAllListener implements View.OnClickListener {
    public final MultiSelectFragment fragment;

    public DeselectAllListener(MultiSelectFragment multiSelectFragment) {
        fragment = multiSelectFragment;
    }

    public void onClick(View view) {
        for (FileItem fileItem : fragment.fileList) {
            fileItem.selected = false;
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.popupWindow.dismiss();
    }
}
