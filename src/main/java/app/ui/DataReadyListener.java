package app.ui;

/**
 * Notified with the DataFragment instance once its data is ready.
 */
public interface DataReadyListener {
    void onDataReady(DataFragment fragment);
}
