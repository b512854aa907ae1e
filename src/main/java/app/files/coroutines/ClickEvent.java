package app.files.coroutines;

import android.view.View;

/**
 * A tap on a Files dashboard card, with the card's view; handed to click actions such as
 * FileExplorerClick.
 */
public final class ClickEvent {
    public final View view;

    public ClickEvent(View view) {
        this.view = view;
    }
}
