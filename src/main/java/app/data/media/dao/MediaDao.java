/*
 * Room queries over the medias table, covering inserts, per-album reads by mediaType value, album
 * summaries, sync-state lookups, and soft or hard deletes. A row counts as synced when
 * drive_file_id is neither NULL nor empty. Flowable results emit again when Room sees the table
 * change, while the List and Integer methods run once on the calling thread.
 */
package app.data.media.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.data.media.entity.Media;
import app.data.media.entity.MediaAlbumSummary;

import io.reactivex.Flowable;

@Dao
public interface MediaDao {

    /**
     * Because of REPLACE, an insert whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Media media);

    @Query("SELECT * FROM medias WHERE album = :album AND mediaType = 0 AND is_deleted = 0 ORDER BY timestamp DESC")
    Flowable<List<Media>> getPhotosByAlbum(String album);

    @Query("SELECT * FROM medias WHERE album = :album AND mediaType = 1 AND is_deleted = 0 ORDER BY timestamp DESC")
    Flowable<List<Media>> getVideosByAlbum(String album);

    @Query("SELECT * FROM medias WHERE album = :album AND mediaType = 2 AND is_deleted = 0 ORDER BY timestamp DESC")
    Flowable<List<Media>> getAudioByAlbum(String album);

    @Query("SELECT * FROM medias WHERE album = :album AND mediaType = 3 AND is_deleted = 0 ORDER BY timestamp DESC")
    Flowable<List<Media>> getDocumentsByAlbum(String album);

    /**
     * Groups the live rows of one mediaType by album. filesCount is each group's row count, and
     * unSyncedFiles counts that album's live rows that have no drive file id. For example, three
     * live photos with one uploaded give filesCount 3 and unSyncedFiles 2.
     */
    @Query("SELECT *, COUNT(id) AS filesCount " +
            ",(SELECT COUNT(id) FROM medias a WHERE  mediaType = :mediaType AND is_deleted = 0 AND a.album = main.album AND (drive_file_id IS NULL OR drive_file_id == '')) AS unSyncedFiles" +
            " FROM medias main WHERE mediaType = :mediaType AND is_deleted = 0 GROUP BY album ")
    Flowable<List<MediaAlbumSummary>> getAlbumSummaries(Integer mediaType);

    /**
     * This query ignores is_deleted, so a soft-deleted row still returns its id. When no row
     * matches, the Integer is null.
     */
    @Query("SELECT id FROM medias WHERE file_unique_id = :uniqueId")
    Integer getIdByUniqueId(String uniqueId);

    @Query("SELECT * FROM medias WHERE from_path = :oldPath AND is_deleted = 0")
    Flowable<Media> getByFromPath(String oldPath);

    @Query("SELECT * FROM medias WHERE drive_file_id IS NOT NULL AND drive_file_id != '' AND is_deleted = 0")
    List<Media> getSyncedMedia();

    @Query("SELECT * FROM medias WHERE drive_file_id IS NOT NULL AND drive_file_id != '' AND is_deleted = 1")
    List<Media> getDeletedSyncedMedia();

    @Query("SELECT * FROM medias WHERE (drive_file_id IS NULL OR drive_file_id = '') AND is_deleted = 0")
    List<Media> getUnsyncedMedia();

    /**
     * This is a soft delete: the row stays but drops out of every query requiring is_deleted = 0,
     * whereas deleteById removes it.
     */
    @Query("UPDATE medias SET is_deleted = 1 WHERE id = :id")
    void markDeletedById(Integer id);

    @Query("DELETE FROM medias WHERE id = :id")
    void deleteById(Integer id);

    @Query("UPDATE medias SET is_deleted = 1 WHERE dest_path = :destPath")
    void markDeletedByDestPath(String destPath);

    @Query("UPDATE medias SET drive_file_id = :driveFileId, drive_thumb_id = :thumbDriveFileId WHERE id = :id")
    void updateDriveIds(Integer id, String driveFileId, String thumbDriveFileId);


}
