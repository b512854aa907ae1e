/*
 * Receives a start signal, then free and total memory amounts through onUpdate.
 */
package app.monitor.callback;

public interface MemoryListener {

    void onStart();

    void onUpdate(long free, long total);
}
