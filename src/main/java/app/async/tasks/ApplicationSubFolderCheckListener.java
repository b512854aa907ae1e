/*
 * Implements the select-all toggle for the activity's folder list: a check change sets every
 * DetailItem's selected flag as a group, syncs the select-all checkbox and the delete layout, and
 * refreshes the adapter.
 */
package app.async.tasks;

import android.view.View;
import android.widget.CompoundButton;

import landatro.device.manager.activity.ApplicationSubFolderActivity;

import app.model.DetailItem;

import java.util.Iterator;

public class ApplicationSubFolderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ApplicationSubFolderActivity activity;

    public ApplicationSubFolderCheckListener(ApplicationSubFolderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Acts only when the activity's selectAll flag is set and the list has items; otherwise
        // nothing changes except the flag being set true at the end, so the next change does act.
        if (this.activity.selectAll && !this.activity.folders.isEmpty()) {
            boolean allSelected = true;
            int selectedCount = 0;
            // Counts selected items and notes whether any is unselected; for example, three
            // folders with one selected give allSelected false and selectedCount 1.
            for (DetailItem item : this.activity.folders) {
                if (!item.selected) {
                    allSelected = false;
                    continue;
                }
                selectedCount++;
            }
            // Everything selected: clear the selection, otherwise select all
            if (allSelected) {
                Iterator<DetailItem> it = this.activity.folders.iterator();
                while (it.hasNext()) {
                    it.next().selected = false;
                }
                this.activity.selectAllCheckBox.setChecked(false);
                this.activity.deleteLayout.setVisibility(View.GONE);
            } else if (!allSelected && selectedCount != 0) {
                Iterator<DetailItem> it = this.activity.folders.iterator();
                while (it.hasNext()) {
                    it.next().selected = true;
                }
                this.activity.selectAllCheckBox.setChecked(true);
                this.activity.deleteLayout.setVisibility(View.VISIBLE);
            } else if (!allSelected && selectedCount == 0) {
                Iterator<DetailItem> it = this.activity.folders.iterator();
                while (it.hasNext()) {
                    it.next().selected = true;
                }
                this.activity.selectAllCheckBox.setChecked(true);
                this.activity.deleteLayout.setVisibility(View.VISIBLE);
            }
            // Redraws the rows so they show the flags changed above.
            this.activity.adapter.notifyDataSetChanged();
            this.activity.selectAll = true;
        }
        this.activity.selectAll = true;
    }
}
