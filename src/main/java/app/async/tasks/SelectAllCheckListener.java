package app.async.tasks;

import android.view.View;
import android.widget.CompoundButton;

import landatro.device.manager.activity.ExtractVcfActivity;

import app.model.ContactWithRelations;

/**
 * Toggles selection of every extracted contact and updates the header checkbox, the index bar and
 * the bottom content to match.
 */
public class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ExtractVcfActivity activity;

    public SelectAllCheckListener(ExtractVcfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Acts only while ignoreCheckChanges is true. When it is false on entry, this event is
        // ignored and the flag is re-armed at the end, so exactly one change is skipped.
        if(activity.ignoreCheckChanges){
            boolean flag = true;
            int selected = 0;
            // flag stays true only if every contact is selected, which also holds for an empty
            // list. selected counts the selected ones. Example: 3 contacts with 2 selected gives
            // flag false and selected 2.
            for(ContactWithRelations cWR : activity.contactList) {
                if(!cWR.contact.selected){
                    flag = false;
                } else {
                    selected++ ;
                }
            }

            // all selected: clear the selection, otherwise select everything
            if(flag){
                for(ContactWithRelations cWR : activity.contactList) {
                    cWR.contact.selected = false;
                }
                activity.binding.headerBinding.selectCheckBox.setChecked(false);
                activity.binding.fastScrollList.setIndexBarVisibility(true);
                activity.binding.contentLayout.setVisibility(View.GONE);
            } else  if (!flag && selected!=0) {
                    for(ContactWithRelations cWR : activity.contactList) {
                    cWR.contact.selected = true;
                }
                activity.binding.headerBinding.selectCheckBox.setChecked(true);
                    activity.binding.fastScrollList.setIndexBarVisibility(false);
                    activity.binding.contentLayout.setVisibility(View.VISIBLE);
                } else if(!flag && selected==0){
                for(ContactWithRelations cWR : activity.contactList) {
                    cWR.contact.selected = true;
                    }

                activity.binding.headerBinding.selectCheckBox.setChecked(true);
                activity.binding.fastScrollList.setIndexBarVisibility(false);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
                }


            // The adapter may not exist yet, so the refresh is skipped when it is null.
            if(activity.adapter!=null){
                activity.adapter.notifyDataSetChanged();
            }
        }
        activity.ignoreCheckChanges = true;

    }
}
