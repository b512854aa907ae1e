/*
 * Room entity for the contacts table, with each field stored in the column its ColumnInfo names.
 * Several column names differ from the field names, such as phoneNo, lookUPKey and name. Renaming
 * a field therefore leaves the schema alone, but changing a ColumnInfo name changes the table.
 * String columns start as empty text, not null. Primitive columns start at zero or false, and
 * photoData starts as null.
 */
package app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "contacts")
public final class ContactEntity implements Serializable {
    /**
     * Primary key, stored in column id. It starts as empty text, so every new entity shares the
     * same key until one is assigned. ContactWithRelations joins its child rows on this value.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String contactId = "";
    @ColumnInfo(name = "phoneNo")
    public String phoneNumber = "";
    @ColumnInfo(name = "lookUPKey")
    public String lookUpKey = "";
    @ColumnInfo(name = "phoneId")
    public String phoneId = "";
    @ColumnInfo(name = "email")
    public String email = "";
    @ColumnInfo(name = "emailType")
    public String emailType = "";
    @ColumnInfo(name = "photoUri")
    public String photoUri = "";
    @ColumnInfo(name = "name")
    public String displayName = "";
    @ColumnInfo(name = "rawId")
    public String rawId = "";
    @ColumnInfo(name = "phoneticName")
    public String phoneticName = "";
    @ColumnInfo(name = "sipAddress")
    public String sipAddress = "";
    @ColumnInfo(name = "nickName")
    public String nickName = "";
    @ColumnInfo(name = "contactType")
    public String contactType = "";
    @ColumnInfo(name = "itemColor")
    public int itemColor;
    @ColumnInfo(name = "batchID")
    public String batchId = "";
    @ColumnInfo(name = "setColor")
    public boolean setColor;
    @ColumnInfo(name = "version")
    public int version;
    @ColumnInfo(name = "isSelected")
    public boolean selected;
    /**
     * Raw image bytes kept inline in the row; this is the only column that defaults to null.
     */
    @ColumnInfo(name = "photoData")
    public byte[] photoData;
    @ColumnInfo(name = "lastTimeContacted")
    public long lastTimeContacted;
    @ColumnInfo(name = "headerId")
    public long headerId;
    @ColumnInfo(name = "headerIdDuplicate")
    public long headerIdDuplicate;
    @ColumnInfo(name = "headerEmailIdDuplicate")
    public long headerEmailIdDuplicate;
    @ColumnInfo(name = "unusedContactHeaderId")
    public long unusedContactHeaderId;

    /**
     * Rejects a null argument through the Kotlin parameter check and otherwise stores it as given.
     * This keeps the non-null invariant that the empty-text default starts.
     */
    public final void setBatchId(String batchId) {
        Intrinsics.checkNotNullParameter(batchId, "<set-?>");
        this.batchId = batchId;
    }
}
