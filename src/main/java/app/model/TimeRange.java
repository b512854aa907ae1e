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
    /** Start of the hour the range began in (bytesRead holds it). */
    public final long getHourTime() {
        return this.bytesRead;
    }

    /** Start of the day the range began in (bytesWritten holds it). */
    public final long getDayTime() {
        return this.bytesWritten;
    }

    /** Ten-minute slot of the hour the range began in (totalBytes holds it). */
    public final long getQuad() {
        return this.totalBytes;
    }

    public final long getDuration() {
        return this.endTime - this.startTime;
    }
}
