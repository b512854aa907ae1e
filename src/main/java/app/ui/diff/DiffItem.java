package app.ui.diff;

/**
 * A list item that tells the list differ who it is (getDiffId) and what it shows
 * (getDiffContent), so updates rebind only rows that changed.
 */
public interface DiffItem {
    Object getDiffId();

    Object getDiffContent();
}
