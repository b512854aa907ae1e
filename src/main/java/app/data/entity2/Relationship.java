/*
 * Room entity for the relationship table, one relation name and type per row, tied to a contact by
 * contact_id; both start as null.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(
        tableName = "relationship"
)
public class Relationship implements Serializable {
    @ColumnInfo(name = "relationName")
    public String relationName;

    @ColumnInfo(name = "relationType")
    public String relationType;

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";
}
