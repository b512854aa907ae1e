/*
 * Room migration from schema 2 to 3 that adds sync and deletion columns to medias, then gives
 * every row lacking file_unique_id its own value from InputUtils.generateUuid().
 */
package app.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.InputUtils;

import kotlin.io.CloseableKt;

public final class MediaSyncMigration extends Migration {
    public MediaSyncMigration() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `medias` ADD COLUMN `file_unique_id` TEXT");
        database.execSQL("ALTER TABLE `medias` ADD COLUMN `drive_thumb_id` TEXT");
        database.execSQL("ALTER TABLE `medias` ADD COLUMN `drive_file_id` TEXT");
        // SQLite accepts an added NOT NULL column only with a default, so existing rows start at
        // 0.
        database.execSQL("ALTER TABLE `medias` ADD COLUMN `is_synced` INTEGER  NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `medias` ADD COLUMN `is_deleted` INTEGER NOT NULL DEFAULT 0");
        // Right after the column is added every existing row has a null file_unique_id, so all are
        // filled, one UPDATE per row.
        Cursor cursor = database.query("select id,file_unique_id from `medias` where file_unique_id IS NULL");
        if (cursor != null) {
            Throwable failure = null;
            try {
                while (cursor.moveToNext()) {
                    database.execSQL("update `medias` set `file_unique_id` = '" + InputUtils.generateUuid() + "' where `id` = '" + cursor.getInt(0) + "'");
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Closes the cursor and, if an exception is in flight, attaches any close failure
                // to it as suppressed.
                CloseableKt.closeFinally(cursor, failure);
            }
        }
    }
}
