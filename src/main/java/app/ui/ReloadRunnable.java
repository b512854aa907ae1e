/*
 * Runnable whose only action, when run, is calling showLoader on the host SystemAppsFragment.
 */
package app.ui;

public class ReloadRunnable implements Runnable{

    public final SystemAppsFragment host;

    public ReloadRunnable(SystemAppsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.showLoader();
    }
}
