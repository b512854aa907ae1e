/*
 * Holds the views, context and count listener of one dialog so that a click can pass all of them,
 * plus the clicked view, to AppDialogs.onApkLinkSelected. The references are fixed at
 * construction, so one instance always serves the same dialog's views.
 */
package app.ui.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.listeners.OnIntCountListener;

public final class ForwardingClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    public final TextView titleView;
    public final Context context;
    public final TextView summaryView;
    public final RecyclerView recyclerView;
    public final OnIntCountListener selection;

    public ForwardingClickListener(
            View.OnClickListener listener,
            TextView titleView,
            Context context,
            TextView summaryView,
            RecyclerView recyclerView,
            OnIntCountListener selection
    ) {
        this.listener = listener;
        this.titleView = titleView;
        this.context = context;
        this.summaryView = summaryView;
        this.recyclerView = recyclerView;
        this.selection = selection;
    }

    @Override
    public final void onClick(final View v) {
        // The clicked view goes last and the stored fields keep their constructor order.
        AppDialogs.onApkLinkSelected(
                listener, titleView, context, summaryView, recyclerView, selection, v);
    }
}
