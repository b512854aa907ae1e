/*
 * Runnable that, when run, calls back handling on the given fragment's host activity.
 */
package app.ui;

public class BackPressRunnable implements Runnable {

    public final FileBrowserFragment fragment;

    public BackPressRunnable(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getActivity().onBackPressed();
    }
}
