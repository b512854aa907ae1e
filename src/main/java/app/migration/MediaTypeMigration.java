/*
 * Room migration from schema 1 to 2 that adds mediaType to medias and sets it from the file_type
 * prefix.
 */
package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MediaTypeMigration extends Migration {
    public MediaTypeMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `medias` ADD COLUMN `mediaType` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("UPDATE `medias` SET `mediaType` = 0 where `file_type` like 'image%'");
        // LIKE is case-insensitive for ASCII, so "Video/mp4" also gets 1; other types keep the
        // default 0.
        database.execSQL("UPDATE `medias` SET `mediaType` = 1 where `file_type` like 'video%'");
    }
}
