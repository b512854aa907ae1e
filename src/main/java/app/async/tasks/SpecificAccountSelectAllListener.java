/*
 * Select-all toggle for an account's contact list. If every contact is selected it clears them
 * all, otherwise it selects them all, and then it updates the toolbar checkbox, the index bar, the
 * content area and the adapter. The first check change it receives only sets isAlSelectClicked and
 * changes nothing else.
 */
package app.async.tasks;

import android.view.View;
import android.widget.CompoundButton;

import landatro.device.manager.activity.SpecificAccountContactsActivity;

import app.model.ContactWithRelations;

import java.util.Iterator;

public class SpecificAccountSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final SpecificAccountContactsActivity activity;

    public SpecificAccountSelectAllListener(SpecificAccountContactsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int count = 0;
        boolean allSelectedContact = true;
        // This block is skipped on the first callback. The flag is set to true at the end and
        // never cleared here.
        if (this.activity.isAlSelectClicked) {
            // Find out whether every contact is selected and how many are
            for (ContactWithRelations item : this.activity.contacts) {
                if (!item.contact.selected) {
                    allSelectedContact = false;
                    continue;
                }
                count++;
            }
            // An empty list also lands here because the flag starts true. Nothing is deselected,
            // and the checkbox is unchecked.
            if (allSelectedContact) {
                Iterator<ContactWithRelations> iterator = this.activity.contacts.iterator();
                while (iterator.hasNext()) {
                    iterator.next().contact.selected = false;
                }
                this.activity.binding.toolbarBinding.selectCheckBox.setChecked(false);
                this.activity.binding.fileList.setIndexBarVisibility(true);
                this.activity.binding.contentArea.setVisibility(View.GONE);
            } else if (!allSelectedContact && count != 0) {
                Iterator<ContactWithRelations> iterator = this.activity.contacts.iterator();
                while (iterator.hasNext()) {
                    iterator.next().contact.selected = true;
                }
                this.activity.binding.toolbarBinding.selectCheckBox.setChecked(true);
                this.activity.binding.fileList.setIndexBarVisibility(false);
                this.activity.binding.contentArea.setVisibility(View.VISIBLE);
            } else if (!allSelectedContact && count == 0) {
                Iterator<ContactWithRelations> iterator = this.activity.contacts.iterator();
                while (iterator.hasNext()) {
                    iterator.next().contact.selected = true;
                }
                this.activity.binding.toolbarBinding.selectCheckBox.setChecked(true);
                this.activity.binding.fileList.setIndexBarVisibility(false);
                this.activity.binding.contentArea.setVisibility(View.VISIBLE);
            }
            // Every row's selected state may have changed, so the whole list is refreshed.
            this.activity.adapter.notifyDataSetChanged();
        }
        this.activity.isAlSelectClicked = true;
    }
}
