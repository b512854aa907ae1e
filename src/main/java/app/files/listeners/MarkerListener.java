package app.files.listeners;

/**
 * Marks the application object that services may hold on to.
 */
public interface MarkerListener {
}
