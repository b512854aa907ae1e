/*
 * Room entity for the emails table, one email entry per row, linked to a contact by contact_id.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room builds a unique index over id and emailName together, so the same pair cannot be stored
 * twice.
 */
@Entity(
        indices = {
                @Index(value = {"id", "emailName"}, unique = true)
        },
        tableName = "emails"
)
public class Email2 implements Serializable {
    @ColumnInfo(name = "emailType")
    public String emailType;

    @PrimaryKey(
            autoGenerate = true
    )
    @ColumnInfo(name = "id")
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";

    @ColumnInfo(name = "emailName")
    public String emailName = "";
}
