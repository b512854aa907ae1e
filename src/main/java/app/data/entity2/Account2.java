/*
 * Room entity for the accounts table, one account name and type per row, linked to a contact by
 * contact_id text; a null id leaves the key for SQLite to assign on insert.
 */
package app.data.entity2;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "accounts")
public final class Account2 implements Serializable {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id = null;

    @ColumnInfo(name = "accountName")
    public String accountName = "";

    @ColumnInfo(name = "accountType")
    public String accountType = "";

    @ColumnInfo(name = "contact_id")
    public String contactId = "";
}
