/*
 * Room entity for the imm table, one instant messaging entry per row with a name and type, linked
 * to a contact by contact_id; both start as null.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(
        tableName = "imm"
)
public class InstantMessage implements Serializable {
    @ColumnInfo(name = "imName")
    public String imName;

    @ColumnInfo(name = "imType")
    public String imType;

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";
}
