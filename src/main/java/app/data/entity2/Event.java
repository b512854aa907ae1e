/*
 * Room entity for the events table, one contact event per row with its date kept as text;
 * eventDate and eventType start as null until set.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(
        tableName = "events"
)
public class Event implements Serializable {
    @ColumnInfo(name = "eventDate")
    public String eventDate;

    @ColumnInfo(name = "eventType")
    public String eventType;

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";
}
