package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(
        tableName = "telephones"
)
public class Telephone2 implements Serializable {
    @ColumnInfo(name = "phoneNumber")
    public String phoneNumber;

    @ColumnInfo(name = "phoneId")
    public String phoneId;

    @ColumnInfo(name = "phoneType")
    public String phoneType;

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";
}
