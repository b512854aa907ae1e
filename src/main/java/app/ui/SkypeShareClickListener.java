/*
 * Click handler that passes the list it was built with to the host's shareAppsVia under the
 * "skype" key, with -1 as the third argument.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

public class SkypeShareClickListener implements View.OnClickListener {
    public final LeastUsedAppsFragment host;
    public final ArrayList accounts;


    public SkypeShareClickListener(LeastUsedAppsFragment fragment, ArrayList list) {
        this.host = fragment;
        this.accounts = list;
    }

    @Override
    public void onClick(View v) {
        host.shareAppsVia(this.accounts, "skype", -1);
    }
}
