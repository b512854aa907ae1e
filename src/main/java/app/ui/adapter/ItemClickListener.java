/*
 * Passes a fixed position, captured when the listener is created, to the ContactAdapter's
 * clickListener through onCountChanged on each click.
 */
package app.ui.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ContactAdapter parent;
    public final int position;

    public ItemClickListener(ContactAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.parent.clickListener.onCountChanged(this.position);
    }
}
