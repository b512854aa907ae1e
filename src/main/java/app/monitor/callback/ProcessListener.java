/*
 * Receives a start signal, then process counts and ProcessRecord entries through onUpdate.
 */
package app.monitor.callback;

import app.monitor.data.ProcessRecord;

import java.util.List;

public interface ProcessListener {

    void onStart();

    void onUpdate(long processCount, long total, List<ProcessRecord> processes);
}
