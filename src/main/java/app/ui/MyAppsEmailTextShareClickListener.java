/*
 * Click handler that shares the list it was built with as email text through ShareHelper, then
 * raises the fragment's rate-alert counter by one.
 */
package app.ui;

import android.view.View;

import app.device.util.ShareHelper;

import java.util.ArrayList;

public class MyAppsEmailTextShareClickListener implements View.OnClickListener {
    public final UserAppsFragment fragment;
    public final ArrayList items;


    public MyAppsEmailTextShareClickListener(UserAppsFragment fragment, ArrayList list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public void onClick(View v) {
        ShareHelper.instance.shareTextViaEmail(fragment.getContext(), this.items);
        // The count is read, incremented and written back, so a stored 2 becomes 3.
        int nCount = fragment.prefs.getCountOfRateAlert() + 1;
        fragment.prefs.setRateAlertCount(nCount);
    }
}
