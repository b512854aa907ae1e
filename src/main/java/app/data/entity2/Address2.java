/*
 * Room entity for one postal address tied to a contact through contact_id; with no tableName
 * given, Room names the table after the class, Address2.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public final class Address2 implements Serializable {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "contact_id")
    public String contactId = "";

    @ColumnInfo(name = "address")
    public String address = "";

    /**
     * The column name pOBox differs from the field name poBox, and SQL queries must use the column
     * spelling.
     */
    @ColumnInfo(name = "pOBox")
    public String poBox = "";

    @ColumnInfo(name = "city")
    public String city = "";

    @ColumnInfo(name = "state")
    public String state = "";

    @ColumnInfo(name = "postCode")
    public String postCode = "";

    @ColumnInfo(name = "county")
    public String county = "";

    @ColumnInfo(name = "addressType")
    public String addressType = "";
}
