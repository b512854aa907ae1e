/*
 * Declares Room access to the notifications table: unread rows as a one-shot Maybe or as a plain
 * list with one row per package, setting a row's read flag by its notification key, and inserting
 * with replacement on conflict.
 */
package app.apps.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.files.model.NotificationEntity;

import java.util.List;

@Dao
public interface NotificationDao {

    @Query("SELECT * FROM notifications WHERE isRead = 0")
    io.reactivex.Maybe<List<NotificationEntity>> observeUnreadNotifications();

    @Query("SELECT * FROM notifications WHERE isRead = 0 GROUP BY packageName")
    List<NotificationEntity> getUnreadNotificationsByPackage();

    @Query("UPDATE notifications SET isRead=:isRead WHERE notificationKey=:key")
    void updateReadStatus(String key , boolean isRead);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationEntity notification);
}
