package app.common.filebrowser.ui.action;

import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import landatro.device.manager.filemanager.view.LegacyActionContainer;

/**
 * A long press on a container button shows the title of the button's menu item, since the buttons
 * show only icons.
 */
public class ActionLongClickListener implements View.OnLongClickListener {
    public final LegacyActionContainer container;

    public ActionLongClickListener(LegacyActionContainer container) {
        this.container = container;
    }

    @Override
    public boolean onLongClick(View view) {
        MenuItem item = (MenuItem) view.getTag();
        Toast.makeText(container.getContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        return true;
    }
}
