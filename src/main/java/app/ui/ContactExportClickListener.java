package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class ContactExportClickListener implements View.OnClickListener {
    public final UserAppsFragment owner;
    public final ArrayList selectedContacts;

    public ContactExportClickListener(UserAppsFragment owner, ArrayList selectedContacts) {
        this.owner = owner;
        this.selectedContacts = selectedContacts;
    }

    @Override
    public void onClick(View view) {
        ShareHelper.INSTANCE.shareTextViaWhatsApp(owner.getContext(), selectedContacts);
        // The count goes up by one on every click, whatever the share call did. The stored value
        // is read, incremented and written back.
        int count = owner.prefs.getShareCount() + 1;
        owner.prefs.setShareCount(count);
    }
}
