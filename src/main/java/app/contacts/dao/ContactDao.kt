/*
 * Room data access object that stores contacts with their detail rows and clears contacts outside
 * a batch. insertContactsWithDetails and deleteByBatchId each run as one transaction, so an
 * exception part-way through rolls back every write of that call. getAllContacts returns the
 * stored contacts with their relations as a Flow that emits again after writes to the tables it
 * observes.
 */
package app.contacts.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity2.Account2
import app.data.entity2.Address2
import app.data.entity2.Email2
import app.data.entity2.Event
import app.data.entity2.InstantMessage
import app.data.entity2.Organization2
import app.data.entity2.Relationship
import app.data.entity2.Telephone2
import app.model.ContactEntity
import app.model.ContactWithRelations
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContactDao
{

    // Each contact row is written before its detail lists, which are spread into the vararg
    // inserts below. An empty list becomes zero arguments and inserts nothing.
    @Transaction
    open fun insertContactsWithDetails(vararg contacts: ContactWithRelations) {
        for (contact in contacts) {
            insertContact(contact.contact)
            insertAddresses(*contact.phones.toTypedArray())
            insertOrganizations(*contact.addresses.toTypedArray())
            insertEvents(*contact.events.toTypedArray())
            insertTelephones(*contact.websites.toTypedArray())
            insertEmails(*contact.groups.toTypedArray())
            insertRelationships(*contact.emails.toTypedArray())
            insertAccounts(*contact.notes.toTypedArray())
            insertInstantMessages(*contact.organizations.toTypedArray())
        }
    }

    // The transaction keeps the contact read and its relation reads consistent with each other,
    // and the rows come sorted by name.
    @Transaction
    @Query("SELECT * FROM contacts order by name")
    abstract fun getAllContacts(): Flow<List<ContactWithRelations>>

    // Removes every contact, with all its details, that is not part of the given batch
    @Transaction
    open fun deleteByBatchId(batchId: String) {
        // The id list is loaded in full before any delete starts, so removing rows cannot disturb
        // the loop. Each id is then cleared from contacts and from all eight detail tables.
        for (contactId in getIdsNotInBatch(batchId)) {
            deleteContact(contactId)
            deleteOrganizations(contactId)
            deleteAddresses(contactId)
            deleteEvents(contactId)
            deleteTelephones(contactId)
            deleteEmails(contactId)
            deleteRelationships(contactId)
            deleteAccounts(contactId)
            deleteInstantMessages(contactId)
        }
    }

    // A NULL batchID never satisfies !=, so such contacts are not returned and survive
    // deleteByBatchId.
    @Query("select id from contacts where batchID != :batchId")
    abstract fun getIdsNotInBatch(batchId: String): List<String>

    // REPLACE deletes an existing row with the same primary key and inserts the new one. Every
    // insert in this DAO follows that rule.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertContact(contact: ContactEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAddresses(vararg addresses: Address2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrganizations(vararg organizations: Organization2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEvents(vararg events: Event)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTelephones(vararg telephones: Telephone2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEmails(vararg emails: Email2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRelationships(vararg relationships: Relationship)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAccounts(vararg accounts: Account2)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertInstantMessages(vararg instantMessages: InstantMessage)

    @Query("DELETE FROM contacts WHERE id = :contactId")
    abstract fun deleteContact(contactId: String)

    @Query("DELETE FROM addresses WHERE contactId = :contactId")
    abstract fun deleteAddresses(contactId: String)

    @Query("DELETE FROM organizations WHERE contactId = :contactId")
    abstract fun deleteOrganizations(contactId: String)

    @Query("DELETE FROM events WHERE contactId = :contactId")
    abstract fun deleteEvents(contactId: String)

    @Query("DELETE FROM telephones WHERE contactId = :contactId")
    abstract fun deleteTelephones(contactId: String)

    @Query("DELETE FROM emails WHERE contactId = :contactId")
    abstract fun deleteEmails(contactId: String)

    @Query("DELETE FROM relationships WHERE contactId = :contactId")
    abstract fun deleteRelationships(contactId: String)

    @Query("DELETE FROM accounts WHERE contactId = :contactId")
    abstract fun deleteAccounts(contactId: String)

    @Query("DELETE FROM instant_messages WHERE contactId = :contactId")
    abstract fun deleteInstantMessages(contactId: String)
}
