/*
 * A Runnable that does nothing; its constructor ignores the fragment argument.
 */
package app.ui;

public class NoOpRunnable implements Runnable {

    public NoOpRunnable(FileBrowserFragment fileBrowserFragment) {
    }

    @Override
    public void run() {
    }
}
