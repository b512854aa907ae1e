package app.model;

public final class TimeRange {

    public long bytesRead;

    public long bytesWritten;

    public long endTime;

    public long startTime;

    public long totalBytes;

    /**
     * There is no ordering check; an endTime before startTime gives a negative duration.
     */
    public final long getDuration() {
        return this.endTime - this.startTime;
    }
}
