/*
 * Callback that reports the position of a newly selected page.
 */
package app.callback;

public interface PageSelectionListener {
    void onPageSelected(int position);
}
