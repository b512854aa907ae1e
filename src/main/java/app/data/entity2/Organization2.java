/*
 * Room entity for the organization table, one organization name and title per row, tied to a
 * contact by contact_id; both are null until set.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(
        tableName = "organization"
)
public class Organization2 implements Serializable {
    @ColumnInfo(name = "organizationName")
    public String organizationName;

    @ColumnInfo(name = "organizationTitle")
    public String organizationTitle;

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";
}
