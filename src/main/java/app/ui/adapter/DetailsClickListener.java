/*
 * Sends the "details" key and the grid holder's current layout position to the adapter's
 * actionListener; bound as each grid cell's root click handler.
 */
package app.ui.adapter;

import android.view.View;

public class DetailsClickListener implements View.OnClickListener {
    public final InstalledAppsAdapter.GridViewHolder holder;

    public DetailsClickListener(InstalledAppsAdapter.GridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        holder.adapter.actionListener.onKeyValueChanged("details", holder.getLayoutPosition());
    }
}
