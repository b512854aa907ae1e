/*
 * Click handler that sends the key "details" and the holder's layout position at click time to its
 * InstalledAppsAdapter's actionListener.
 */
package app.ui.adapter;

import android.view.View;

public class ItemDetailsClickListener implements View.OnClickListener {

    public final InstalledAppsAdapter.ListViewHolder holder;

    public ItemDetailsClickListener(InstalledAppsAdapter.ListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.actionListener.onKeyValueChanged("details", holder.getLayoutPosition());
    }
}
