/*
 * A Media row plus aggregate counts; -1 means a count was not filled.
 */
package app.data.media.entity;

public final class MediaAlbumSummary extends Media {
    public int filesCount = -1;
    public int unSyncedFiles = -1;
}
