package app.common.filebrowser.ui.action;

import android.view.MenuItem;
import android.view.View;

import landatro.device.manager.filemanager.view.LegacyActionContainer;

/**
 * A tap on a container button passes the button's menu item (its tag) to the container's listener,
 * when that listener handles menu items.
 */
public class ActionClickListener implements View.OnClickListener {
    public final LegacyActionContainer container;

    public ActionClickListener(LegacyActionContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        if (container.listener instanceof MenuItem.OnMenuItemClickListener) {
            ((MenuItem.OnMenuItemClickListener) container.listener).onMenuItemClick((MenuItem) view.getTag());
        }
    }
}
