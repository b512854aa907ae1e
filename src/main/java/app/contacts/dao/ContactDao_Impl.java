package app.contacts.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity2.Account2;
import app.data.entity2.Address2;
import app.data.entity2.Email2;
import app.data.entity2.Event;
import app.data.entity2.InstantMessage;
import app.data.entity2.Organization2;
import app.data.entity2.Relationship;
import app.data.entity2.Telephone2;
import app.model.ContactEntity;
import app.model.ContactWithRelations;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of ContactDao in room-compiler's shape. A contact's child rows are tied to
 * it through their contactId column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  private final EntityInsertionAdapter<Address2> __insertionAdapterOfAddress2;

  private final EntityInsertionAdapter<Organization2> __insertionAdapterOfOrganization2;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityInsertionAdapter<Telephone2> __insertionAdapterOfTelephone2;

  private final EntityInsertionAdapter<Email2> __insertionAdapterOfEmail2;

  private final EntityInsertionAdapter<Relationship> __insertionAdapterOfRelationship;

  private final EntityInsertionAdapter<Account2> __insertionAdapterOfAccount2;

  private final EntityInsertionAdapter<InstantMessage> __insertionAdapterOfInstantMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteContact;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAddresses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrganizations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEvents;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTelephones;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelationships;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInstantMessages;

  public ContactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `contacts` (`id`,`phoneNo`,`lookUPKey`,`phoneId`,`email`,`emailType`,`photoUri`,`name`,`rawId`,`phoneticName`,`sipAddress`,`nickName`,`contactType`,`itemColor`,`batchID`,`setColor`,`version`,`isSelected`,`photoData`,`lastTimeContacted`,`headerId`,`headerIdDuplicate`,`headerEmailIdDuplicate`,`unusedContactHeaderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContactEntity entity) {
        if (entity.contactId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.contactId);
        }
        if (entity.phoneNumber == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.phoneNumber);
        }
        if (entity.lookUpKey == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.lookUpKey);
        }
        if (entity.phoneId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.phoneId);
        }
        if (entity.email == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.email);
        }
        if (entity.emailType == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.emailType);
        }
        if (entity.photoUri == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.photoUri);
        }
        if (entity.displayName == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.displayName);
        }
        if (entity.rawId == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.rawId);
        }
        if (entity.phoneticName == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.phoneticName);
        }
        if (entity.sipAddress == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.sipAddress);
        }
        if (entity.nickName == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.nickName);
        }
        if (entity.contactType == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.contactType);
        }
        statement.bindLong(14, entity.itemColor);
        if (entity.batchId == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.batchId);
        }
        statement.bindLong(16, entity.setColor ? 1 : 0);
        statement.bindLong(17, entity.version);
        statement.bindLong(18, entity.selected ? 1 : 0);
        if (entity.photoData == null) {
          statement.bindNull(19);
        } else {
          statement.bindBlob(19, entity.photoData);
        }
        statement.bindLong(20, entity.lastTimeContacted);
        statement.bindLong(21, entity.headerId);
        statement.bindLong(22, entity.headerIdDuplicate);
        statement.bindLong(23, entity.headerEmailIdDuplicate);
        statement.bindLong(24, entity.unusedContactHeaderId);
      }
    };
    this.__insertionAdapterOfAddress2 = new EntityInsertionAdapter<Address2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `addresses` (`id`,`contactId`,`address`,`pOBox`,`city`,`state`,`postCode`,`county`,`addressType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Address2 entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.contactId);
        }
        if (entity.address == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.address);
        }
        if (entity.poBox == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.poBox);
        }
        if (entity.city == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.city);
        }
        if (entity.state == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.state);
        }
        if (entity.postCode == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.postCode);
        }
        if (entity.county == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.county);
        }
        if (entity.addressType == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.addressType);
        }
      }
    };
    this.__insertionAdapterOfOrganization2 = new EntityInsertionAdapter<Organization2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `organizations` (`organizationName`,`organizationTitle`,`id`,`contactId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Organization2 entity) {
        if (entity.organizationName == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.organizationName);
        }
        if (entity.organizationTitle == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.organizationTitle);
        }
        if (entity.id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.contactId);
        }
      }
    };
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `events` (`eventDate`,`eventType`,`id`,`contactId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Event entity) {
        if (entity.eventDate == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.eventDate);
        }
        if (entity.eventType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.eventType);
        }
        if (entity.id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.contactId);
        }
      }
    };
    this.__insertionAdapterOfTelephone2 = new EntityInsertionAdapter<Telephone2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `telephones` (`phoneNumber`,`phoneId`,`phoneType`,`id`,`contactId`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Telephone2 entity) {
        if (entity.phoneNumber == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.phoneNumber);
        }
        if (entity.phoneId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.phoneId);
        }
        if (entity.phoneType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.phoneType);
        }
        if (entity.id == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.contactId);
        }
      }
    };
    this.__insertionAdapterOfEmail2 = new EntityInsertionAdapter<Email2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `emails` (`emailType`,`id`,`contactId`,`emailName`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Email2 entity) {
        if (entity.emailType == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.emailType);
        }
        if (entity.id == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.contactId);
        }
        if (entity.emailName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.emailName);
        }
      }
    };
    this.__insertionAdapterOfRelationship = new EntityInsertionAdapter<Relationship>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `relationships` (`relationName`,`relationType`,`id`,`contactId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Relationship entity) {
        if (entity.relationName == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.relationName);
        }
        if (entity.relationType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.relationType);
        }
        if (entity.id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.contactId);
        }
      }
    };
    this.__insertionAdapterOfAccount2 = new EntityInsertionAdapter<Account2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `accounts` (`id`,`accountName`,`accountType`,`contactId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Account2 entity) {
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.accountName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.accountName);
        }
        if (entity.accountType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.accountType);
        }
        if (entity.contactId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.contactId);
        }
      }
    };
    this.__insertionAdapterOfInstantMessage = new EntityInsertionAdapter<InstantMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `instant_messages` (`imName`,`imType`,`id`,`contactId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final InstantMessage entity) {
        if (entity.imName == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.imName);
        }
        if (entity.imType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.imType);
        }
        if (entity.id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.id);
        }
        if (entity.contactId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.contactId);
        }
      }
    };
    this.__preparedStmtOfDeleteContact = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM contacts WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAddresses = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM addresses WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrganizations = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM organizations WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEvents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM events WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTelephones = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM telephones WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEmails = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM emails WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelationships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM relationships WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAccounts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM accounts WHERE contactId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInstantMessages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM instant_messages WHERE contactId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertContactsWithDetails(final ContactWithRelations... contacts) {
    __db.beginTransaction();
    try {
      super.insertContactsWithDetails(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBatchId(final String batchId) {
    __db.beginTransaction();
    try {
      super.deleteByBatchId(batchId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertContact(final ContactEntity contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactEntity.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAddresses(final Address2... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddress2.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrganizations(final Organization2... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganization2.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEvents(final Event... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTelephones(final Telephone2... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTelephone2.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEmails(final Email2... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmail2.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRelationships(final Relationship... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRelationship.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAccounts(final Account2... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount2.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInstantMessages(final InstantMessage... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstantMessage.insert(rows);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContact(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContact.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteContact.release(_stmt);
    }
  }

  @Override
  public void deleteAddresses(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAddresses.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAddresses.release(_stmt);
    }
  }

  @Override
  public void deleteOrganizations(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrganizations.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOrganizations.release(_stmt);
    }
  }

  @Override
  public void deleteEvents(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEvents.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEvents.release(_stmt);
    }
  }

  @Override
  public void deleteTelephones(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTelephones.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteTelephones.release(_stmt);
    }
  }

  @Override
  public void deleteEmails(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmails.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEmails.release(_stmt);
    }
  }

  @Override
  public void deleteRelationships(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationships.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRelationships.release(_stmt);
    }
  }

  @Override
  public void deleteAccounts(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccounts.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAccounts.release(_stmt);
    }
  }

  @Override
  public void deleteInstantMessages(final String contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInstantMessages.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteInstantMessages.release(_stmt);
    }
  }

  @Override
  public List<String> getIdsNotInBatch(final String batchId) {
    final String _sql = "select id from contacts where batchID != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (batchId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, batchId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ContactWithRelations>> getAllContacts() {
    final String _sql = "SELECT * FROM contacts order by name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"addresses", "organizations", "events", "telephones", "emails", "relationships", "accounts", "instant_messages", "contacts"}, new Callable<List<ContactWithRelations>>() {
      @Override
      @NonNull
      public List<ContactWithRelations> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
            final int _cursorIndexOfLookUpKey = CursorUtil.getColumnIndexOrThrow(_cursor, "lookUPKey");
            final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneId");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfEmailType = CursorUtil.getColumnIndexOrThrow(_cursor, "emailType");
            final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfRawId = CursorUtil.getColumnIndexOrThrow(_cursor, "rawId");
            final int _cursorIndexOfPhoneticName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneticName");
            final int _cursorIndexOfSipAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "sipAddress");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
            final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "contactType");
            final int _cursorIndexOfItemColor = CursorUtil.getColumnIndexOrThrow(_cursor, "itemColor");
            final int _cursorIndexOfBatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "batchID");
            final int _cursorIndexOfSetColor = CursorUtil.getColumnIndexOrThrow(_cursor, "setColor");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfPhotoData = CursorUtil.getColumnIndexOrThrow(_cursor, "photoData");
            final int _cursorIndexOfLastTimeContacted = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeContacted");
            final int _cursorIndexOfHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
            final int _cursorIndexOfHeaderIdDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "headerIdDuplicate");
            final int _cursorIndexOfHeaderEmailIdDuplicate = CursorUtil.getColumnIndexOrThrow(_cursor, "headerEmailIdDuplicate");
            final int _cursorIndexOfUnusedContactHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "unusedContactHeaderId");
            final HashMap<String, ArrayList<Address2>> _collectionAddress2 = new HashMap<String, ArrayList<Address2>>();
            final HashMap<String, ArrayList<Organization2>> _collectionOrganization2 = new HashMap<String, ArrayList<Organization2>>();
            final HashMap<String, ArrayList<Event>> _collectionEvent = new HashMap<String, ArrayList<Event>>();
            final HashMap<String, ArrayList<Telephone2>> _collectionTelephone2 = new HashMap<String, ArrayList<Telephone2>>();
            final HashMap<String, ArrayList<Email2>> _collectionEmail2 = new HashMap<String, ArrayList<Email2>>();
            final HashMap<String, ArrayList<Relationship>> _collectionRelationship = new HashMap<String, ArrayList<Relationship>>();
            final HashMap<String, ArrayList<Account2>> _collectionAccount2 = new HashMap<String, ArrayList<Account2>>();
            final HashMap<String, ArrayList<InstantMessage>> _collectionInstantMessage = new HashMap<String, ArrayList<InstantMessage>>();
            while (_cursor.moveToNext()) {
              final String _key = _cursor.getString(_cursorIndexOfContactId);
              if (_key == null) {
                continue;
              }
              if (!_collectionAddress2.containsKey(_key)) {
                _collectionAddress2.put(_key, new ArrayList<Address2>());
              }
              if (!_collectionOrganization2.containsKey(_key)) {
                _collectionOrganization2.put(_key, new ArrayList<Organization2>());
              }
              if (!_collectionEvent.containsKey(_key)) {
                _collectionEvent.put(_key, new ArrayList<Event>());
              }
              if (!_collectionTelephone2.containsKey(_key)) {
                _collectionTelephone2.put(_key, new ArrayList<Telephone2>());
              }
              if (!_collectionEmail2.containsKey(_key)) {
                _collectionEmail2.put(_key, new ArrayList<Email2>());
              }
              if (!_collectionRelationship.containsKey(_key)) {
                _collectionRelationship.put(_key, new ArrayList<Relationship>());
              }
              if (!_collectionAccount2.containsKey(_key)) {
                _collectionAccount2.put(_key, new ArrayList<Account2>());
              }
              if (!_collectionInstantMessage.containsKey(_key)) {
                _collectionInstantMessage.put(_key, new ArrayList<InstantMessage>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipAddress2(_collectionAddress2);
            __fetchRelationshipOrganization2(_collectionOrganization2);
            __fetchRelationshipEvent(_collectionEvent);
            __fetchRelationshipTelephone2(_collectionTelephone2);
            __fetchRelationshipEmail2(_collectionEmail2);
            __fetchRelationshipRelationship(_collectionRelationship);
            __fetchRelationshipAccount2(_collectionAccount2);
            __fetchRelationshipInstantMessage(_collectionInstantMessage);
            final List<ContactWithRelations> _result = new ArrayList<ContactWithRelations>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ContactWithRelations _item = new ContactWithRelations();
              final ContactEntity _contact = new ContactEntity();
              if (_cursor.isNull(_cursorIndexOfContactId)) {
                _contact.contactId = null;
              } else {
                _contact.contactId = _cursor.getString(_cursorIndexOfContactId);
              }
              if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _contact.phoneNumber = null;
              } else {
                _contact.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              }
              if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
                _contact.lookUpKey = null;
              } else {
                _contact.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
              }
              if (_cursor.isNull(_cursorIndexOfPhoneId)) {
                _contact.phoneId = null;
              } else {
                _contact.phoneId = _cursor.getString(_cursorIndexOfPhoneId);
              }
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _contact.email = null;
              } else {
                _contact.email = _cursor.getString(_cursorIndexOfEmail);
              }
              if (_cursor.isNull(_cursorIndexOfEmailType)) {
                _contact.emailType = null;
              } else {
                _contact.emailType = _cursor.getString(_cursorIndexOfEmailType);
              }
              if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
                _contact.photoUri = null;
              } else {
                _contact.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
              }
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _contact.displayName = null;
              } else {
                _contact.displayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              if (_cursor.isNull(_cursorIndexOfRawId)) {
                _contact.rawId = null;
              } else {
                _contact.rawId = _cursor.getString(_cursorIndexOfRawId);
              }
              if (_cursor.isNull(_cursorIndexOfPhoneticName)) {
                _contact.phoneticName = null;
              } else {
                _contact.phoneticName = _cursor.getString(_cursorIndexOfPhoneticName);
              }
              if (_cursor.isNull(_cursorIndexOfSipAddress)) {
                _contact.sipAddress = null;
              } else {
                _contact.sipAddress = _cursor.getString(_cursorIndexOfSipAddress);
              }
              if (_cursor.isNull(_cursorIndexOfNickName)) {
                _contact.nickName = null;
              } else {
                _contact.nickName = _cursor.getString(_cursorIndexOfNickName);
              }
              if (_cursor.isNull(_cursorIndexOfContactType)) {
                _contact.contactType = null;
              } else {
                _contact.contactType = _cursor.getString(_cursorIndexOfContactType);
              }
              _contact.itemColor = _cursor.getInt(_cursorIndexOfItemColor);
              if (_cursor.isNull(_cursorIndexOfBatchId)) {
                _contact.batchId = null;
              } else {
                _contact.batchId = _cursor.getString(_cursorIndexOfBatchId);
              }
              _contact.setColor = _cursor.getInt(_cursorIndexOfSetColor) != 0;
              _contact.version = _cursor.getInt(_cursorIndexOfVersion);
              _contact.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
              if (_cursor.isNull(_cursorIndexOfPhotoData)) {
                _contact.photoData = null;
              } else {
                _contact.photoData = _cursor.getBlob(_cursorIndexOfPhotoData);
              }
              _contact.lastTimeContacted = _cursor.getLong(_cursorIndexOfLastTimeContacted);
              _contact.headerId = _cursor.getLong(_cursorIndexOfHeaderId);
              _contact.headerIdDuplicate = _cursor.getLong(_cursorIndexOfHeaderIdDuplicate);
              _contact.headerEmailIdDuplicate = _cursor.getLong(_cursorIndexOfHeaderEmailIdDuplicate);
              _contact.unusedContactHeaderId = _cursor.getLong(_cursorIndexOfUnusedContactHeaderId);
              _item.contact = _contact;
              ArrayList<Address2> _tmpAddress2Collection = null;
              if (_contact.contactId != null) {
                _tmpAddress2Collection = _collectionAddress2.get(_contact.contactId);
              }
              if (_tmpAddress2Collection == null) {
                _tmpAddress2Collection = new ArrayList<Address2>();
              }
              _item.phones = _tmpAddress2Collection;
              ArrayList<Organization2> _tmpOrganization2Collection = null;
              if (_contact.contactId != null) {
                _tmpOrganization2Collection = _collectionOrganization2.get(_contact.contactId);
              }
              if (_tmpOrganization2Collection == null) {
                _tmpOrganization2Collection = new ArrayList<Organization2>();
              }
              _item.addresses = _tmpOrganization2Collection;
              ArrayList<Event> _tmpEventCollection = null;
              if (_contact.contactId != null) {
                _tmpEventCollection = _collectionEvent.get(_contact.contactId);
              }
              if (_tmpEventCollection == null) {
                _tmpEventCollection = new ArrayList<Event>();
              }
              _item.events = _tmpEventCollection;
              ArrayList<Telephone2> _tmpTelephone2Collection = null;
              if (_contact.contactId != null) {
                _tmpTelephone2Collection = _collectionTelephone2.get(_contact.contactId);
              }
              if (_tmpTelephone2Collection == null) {
                _tmpTelephone2Collection = new ArrayList<Telephone2>();
              }
              _item.websites = _tmpTelephone2Collection;
              ArrayList<Email2> _tmpEmail2Collection = null;
              if (_contact.contactId != null) {
                _tmpEmail2Collection = _collectionEmail2.get(_contact.contactId);
              }
              if (_tmpEmail2Collection == null) {
                _tmpEmail2Collection = new ArrayList<Email2>();
              }
              _item.groups = _tmpEmail2Collection;
              ArrayList<Relationship> _tmpRelationshipCollection = null;
              if (_contact.contactId != null) {
                _tmpRelationshipCollection = _collectionRelationship.get(_contact.contactId);
              }
              if (_tmpRelationshipCollection == null) {
                _tmpRelationshipCollection = new ArrayList<Relationship>();
              }
              _item.emails = _tmpRelationshipCollection;
              ArrayList<Account2> _tmpAccount2Collection = null;
              if (_contact.contactId != null) {
                _tmpAccount2Collection = _collectionAccount2.get(_contact.contactId);
              }
              if (_tmpAccount2Collection == null) {
                _tmpAccount2Collection = new ArrayList<Account2>();
              }
              _item.notes = _tmpAccount2Collection;
              ArrayList<InstantMessage> _tmpInstantMessageCollection = null;
              if (_contact.contactId != null) {
                _tmpInstantMessageCollection = _collectionInstantMessage.get(_contact.contactId);
              }
              if (_tmpInstantMessageCollection == null) {
                _tmpInstantMessageCollection = new ArrayList<InstantMessage>();
              }
              _item.organizations = _tmpInstantMessageCollection;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private void __fetchRelationshipAddress2(@NonNull final HashMap<String, ArrayList<Address2>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `addresses` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfPoBox = CursorUtil.getColumnIndexOrThrow(_cursor, "pOBox");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfPostCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postCode");
        final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "county");
        final int _cursorIndexOfAddressType = CursorUtil.getColumnIndexOrThrow(_cursor, "addressType");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Address2> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Address2 _item = new Address2();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _item.address = null;
            } else {
              _item.address = _cursor.getString(_cursorIndexOfAddress);
            }
            if (_cursor.isNull(_cursorIndexOfPoBox)) {
              _item.poBox = null;
            } else {
              _item.poBox = _cursor.getString(_cursorIndexOfPoBox);
            }
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _item.city = null;
            } else {
              _item.city = _cursor.getString(_cursorIndexOfCity);
            }
            if (_cursor.isNull(_cursorIndexOfState)) {
              _item.state = null;
            } else {
              _item.state = _cursor.getString(_cursorIndexOfState);
            }
            if (_cursor.isNull(_cursorIndexOfPostCode)) {
              _item.postCode = null;
            } else {
              _item.postCode = _cursor.getString(_cursorIndexOfPostCode);
            }
            if (_cursor.isNull(_cursorIndexOfCounty)) {
              _item.county = null;
            } else {
              _item.county = _cursor.getString(_cursorIndexOfCounty);
            }
            if (_cursor.isNull(_cursorIndexOfAddressType)) {
              _item.addressType = null;
            } else {
              _item.addressType = _cursor.getString(_cursorIndexOfAddressType);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipOrganization2(@NonNull final HashMap<String, ArrayList<Organization2>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `organizations` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
        final int _cursorIndexOfOrganizationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationTitle");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Organization2> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Organization2 _item = new Organization2();
            if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
              _item.organizationName = null;
            } else {
              _item.organizationName = _cursor.getString(_cursorIndexOfOrganizationName);
            }
            if (_cursor.isNull(_cursorIndexOfOrganizationTitle)) {
              _item.organizationTitle = null;
            } else {
              _item.organizationTitle = _cursor.getString(_cursorIndexOfOrganizationTitle);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipEvent(@NonNull final HashMap<String, ArrayList<Event>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `events` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "eventDate");
        final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Event> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Event _item = new Event();
            if (_cursor.isNull(_cursorIndexOfEventDate)) {
              _item.eventDate = null;
            } else {
              _item.eventDate = _cursor.getString(_cursorIndexOfEventDate);
            }
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _item.eventType = null;
            } else {
              _item.eventType = _cursor.getString(_cursorIndexOfEventType);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipTelephone2(@NonNull final HashMap<String, ArrayList<Telephone2>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `telephones` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
        final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneId");
        final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Telephone2> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Telephone2 _item = new Telephone2();
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _item.phoneNumber = null;
            } else {
              _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            if (_cursor.isNull(_cursorIndexOfPhoneId)) {
              _item.phoneId = null;
            } else {
              _item.phoneId = _cursor.getString(_cursorIndexOfPhoneId);
            }
            if (_cursor.isNull(_cursorIndexOfPhoneType)) {
              _item.phoneType = null;
            } else {
              _item.phoneType = _cursor.getString(_cursorIndexOfPhoneType);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipEmail2(@NonNull final HashMap<String, ArrayList<Email2>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `emails` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfEmailType = CursorUtil.getColumnIndexOrThrow(_cursor, "emailType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        final int _cursorIndexOfEmailName = CursorUtil.getColumnIndexOrThrow(_cursor, "emailName");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Email2> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Email2 _item = new Email2();
            if (_cursor.isNull(_cursorIndexOfEmailType)) {
              _item.emailType = null;
            } else {
              _item.emailType = _cursor.getString(_cursorIndexOfEmailType);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            if (_cursor.isNull(_cursorIndexOfEmailName)) {
              _item.emailName = null;
            } else {
              _item.emailName = _cursor.getString(_cursorIndexOfEmailName);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipRelationship(@NonNull final HashMap<String, ArrayList<Relationship>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `relationships` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfRelationName = CursorUtil.getColumnIndexOrThrow(_cursor, "relationName");
        final int _cursorIndexOfRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, "relationType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Relationship> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Relationship _item = new Relationship();
            if (_cursor.isNull(_cursorIndexOfRelationName)) {
              _item.relationName = null;
            } else {
              _item.relationName = _cursor.getString(_cursorIndexOfRelationName);
            }
            if (_cursor.isNull(_cursorIndexOfRelationType)) {
              _item.relationType = null;
            } else {
              _item.relationType = _cursor.getString(_cursorIndexOfRelationType);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipAccount2(@NonNull final HashMap<String, ArrayList<Account2>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `accounts` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
        final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<Account2> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final Account2 _item = new Account2();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfAccountName)) {
              _item.accountName = null;
            } else {
              _item.accountName = _cursor.getString(_cursorIndexOfAccountName);
            }
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _item.accountType = null;
            } else {
              _item.accountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  private void __fetchRelationshipInstantMessage(@NonNull final HashMap<String, ArrayList<InstantMessage>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final List<String> _keys = new ArrayList<String>(_map.keySet());
    for (int _start = 0; _start < _keys.size(); _start += RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      final List<String> _chunk = _keys.subList(_start, Math.min(_keys.size(), _start + RoomDatabase.MAX_BIND_PARAMETER_CNT));
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM `instant_messages` WHERE `contactId` IN (");
      StringUtil.appendPlaceholders(_stringBuilder, _chunk.size());
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _chunk.size());
      int _argIndex = 1;
      for (String _key : _chunk) {
        _stmt.bindString(_argIndex, _key);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _cursorIndexOfImName = CursorUtil.getColumnIndexOrThrow(_cursor, "imName");
        final int _cursorIndexOfImType = CursorUtil.getColumnIndexOrThrow(_cursor, "imType");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
        while (_cursor.moveToNext()) {
          final String _key = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
          final ArrayList<InstantMessage> _rows = _key == null ? null : _map.get(_key);
          if (_rows != null) {
            final InstantMessage _item = new InstantMessage();
            if (_cursor.isNull(_cursorIndexOfImName)) {
              _item.imName = null;
            } else {
              _item.imName = _cursor.getString(_cursorIndexOfImName);
            }
            if (_cursor.isNull(_cursorIndexOfImType)) {
              _item.imType = null;
            } else {
              _item.imType = _cursor.getString(_cursorIndexOfImType);
            }
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _item.contactId = null;
            } else {
              _item.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _rows.add(_item);
          }
        }
      } finally {
        _cursor.close();
        _stmt.release();
      }
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
