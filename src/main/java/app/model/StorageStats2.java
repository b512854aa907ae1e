/*
 * Storage figures in bytes: free, used, total and cache.
 */
package app.model;

public final class StorageStats2 {

    public long freeBytes;

    public long usedBytes;

    public long totalBytes;

    public long cacheBytes;
}
