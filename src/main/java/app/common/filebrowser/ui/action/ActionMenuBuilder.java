package app.common.filebrowser.ui.action;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu a LegacyActionContainer inflates its menu resource into; each of its items becomes one
 * button of the container.
 */
public class ActionMenuBuilder extends MenuBuilder {

    public ActionMenuBuilder(Context context) {
        super(context);
    }
}
