/*
 * When run, attaches the host's grid layout manager and then its adapter to the binding's
 * RecyclerView, in that order.
 */
package app.ui;

public class ApplyLayoutManagerRunnable implements Runnable{
    public final SystemAppsFragment host;

    public ApplyLayoutManagerRunnable(SystemAppsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.binding.recyclerView.setLayoutManager(host.gridLayoutManager);
        host.binding.recyclerView.setAdapter(host.adapter);
    }
}
