/*
 * Room result type that embeds one ContactEntity and loads eight child lists. Each list holds the
 * rows whose contact_id equals the embedded contact's id column. The list fields start empty, so a
 * contact with no children has empty lists rather than nulls. Most list setters and setLookUpKey
 * and setName fail on null. setContactType and setPhoneticName instead turn null into empty text,
 * which keeps the entity's string columns non-null either way.
 */
package app.model;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.data.entity2.Account2;
import app.data.entity2.Address2;
import app.data.entity2.Email2;
import app.data.entity2.Event;
import app.data.entity2.InstantMessage;
import app.data.entity2.Organization2;
import app.data.entity2.Relationship;
import app.data.entity2.Telephone2;
import kotlin.jvm.internal.Intrinsics;

public final class ContactWithRelations implements Serializable {
    /**
     * The contact's columns are flattened into the same result row, so the id used by every
     * Relation below comes from here.
     */
    @Embedded
    public ContactEntity contact = new ContactEntity();
    /**
     * Ignored by Room, so tags is never filled from a query and holds only what the code sets.
     */
    @Ignore
    public ArrayList<String> tags = new ArrayList<>();
    /**
     * The field name is kept as declared; the element type Address2 decides which table Room reads
     * for this list.
     */
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<Address2> phones = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<? extends Organization2> addresses = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<? extends Event> events = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<? extends Telephone2> websites = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<? extends Email2> groups = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<? extends Relationship> emails = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<Account2> notes = new ArrayList<>();
    @Relation(parentColumn = "id", entityColumn = "contact_id")
    public List<? extends InstantMessage> organizations = new ArrayList<>();

    public final void setNotes(List<Account2> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.notes = list;
    }

    public final void setPhones(List<Address2> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.phones = list;
    }

    /**
     * Writes through to the embedded contact. A null argument becomes empty text instead of
     * failing.
     */
    public final void setContactType(String contactType) {
        this.contact.contactType = contactType != null ? contactType : "";
    }

    public final void setGroups(List<? extends Email2> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.groups = list;
    }

    public final void setEvents(List<? extends Event> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.events = list;
    }

    public final void setOrganizations(List<? extends InstantMessage> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.organizations = list;
    }

    /**
     * Writes through to the embedded contact and fails on null, unlike setContactType.
     */
    public final void setLookUpKey(String lookUPKey) {
        Intrinsics.checkNotNullParameter(lookUPKey, "lookUPKey");
        this.contact.lookUpKey = lookUPKey;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.contact.displayName = name;
    }

    public final void setAddresses(List<? extends Organization2> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.addresses = list;
    }

    /**
     * Same null-to-empty rule as setContactType, applied to the phonetic name.
     */
    public final void setPhoneticName(String phoneticName) {
        this.contact.phoneticName = phoneticName != null ? phoneticName : "";
    }

    public final void setWebsites(List<? extends Telephone2> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.websites = list;
    }

    public final void setTags(ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.tags = arrayList;
    }
}
