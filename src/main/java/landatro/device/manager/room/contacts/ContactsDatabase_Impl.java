package landatro.device.manager.room.contacts;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.contacts.dao.ContactDao;
import app.contacts.dao.ContactDao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of ContactsDatabase in room-compiler's shape: creates and checks the contacts
 * table and the eight tables of contact details, and hands out the contact DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDatabase_Impl extends ContactsDatabase {
  private volatile ContactDao _contactsDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` TEXT PRIMARY KEY NOT NULL, `phoneNo` TEXT, `lookUPKey` TEXT, `phoneId` TEXT, `email` TEXT, `emailType` TEXT, `photoUri` TEXT, `name` TEXT, `rawId` TEXT, `phoneticName` TEXT, `sipAddress` TEXT, `nickName` TEXT, `contactType` TEXT, `itemColor` INTEGER NOT NULL, `batchID` TEXT, `setColor` INTEGER NOT NULL, `version` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `photoData` BLOB, `lastTimeContacted` INTEGER NOT NULL, `headerId` INTEGER NOT NULL, `headerIdDuplicate` INTEGER NOT NULL, `headerEmailIdDuplicate` INTEGER NOT NULL, `unusedContactHeaderId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT, `address` TEXT, `pOBox` TEXT, `city` TEXT, `state` TEXT, `postCode` TEXT, `county` TEXT, `addressType` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `organizations` (`organizationName` TEXT, `organizationTitle` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eventDate` TEXT, `eventType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `telephones` (`phoneNumber` TEXT, `phoneId` TEXT, `phoneType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `emails` (`emailType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT, `emailName` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_emails_id_emailName` ON `emails` (`id`, `emailName`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `relationships` (`relationName` TEXT, `relationType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountName` TEXT, `accountType` TEXT, `contactId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `instant_messages` (`imName` TEXT, `imType` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `contactId` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59f42133540fbdf77fdd860cbe1c2b0e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `addresses`");
        db.execSQL("DROP TABLE IF EXISTS `organizations`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `telephones`");
        db.execSQL("DROP TABLE IF EXISTS `emails`");
        db.execSQL("DROP TABLE IF EXISTS `relationships`");
        db.execSQL("DROP TABLE IF EXISTS `accounts`");
        db.execSQL("DROP TABLE IF EXISTS `instant_messages`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(24);
        _columnsContacts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phoneNo", new TableInfo.Column("phoneNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("lookUPKey", new TableInfo.Column("lookUPKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phoneId", new TableInfo.Column("phoneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("emailType", new TableInfo.Column("emailType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("rawId", new TableInfo.Column("rawId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("phoneticName", new TableInfo.Column("phoneticName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("sipAddress", new TableInfo.Column("sipAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("contactType", new TableInfo.Column("contactType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("itemColor", new TableInfo.Column("itemColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("batchID", new TableInfo.Column("batchID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("setColor", new TableInfo.Column("setColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("photoData", new TableInfo.Column("photoData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("lastTimeContacted", new TableInfo.Column("lastTimeContacted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("headerIdDuplicate", new TableInfo.Column("headerIdDuplicate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("headerEmailIdDuplicate", new TableInfo.Column("headerEmailIdDuplicate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("unusedContactHeaderId", new TableInfo.Column("unusedContactHeaderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(app.model.ContactEntity).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(9);
        _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("pOBox", new TableInfo.Column("pOBox", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("postCode", new TableInfo.Column("postCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("county", new TableInfo.Column("county", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddresses.put("addressType", new TableInfo.Column("addressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final TableInfo _existingAddresses = TableInfo.read(db, "addresses");
        if (!_infoAddresses.equals(_existingAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "addresses(app.data.entity2.Address2).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        final HashMap<String, TableInfo.Column> _columnsOrganizations = new HashMap<String, TableInfo.Column>(4);
        _columnsOrganizations.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("organizationTitle", new TableInfo.Column("organizationTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizations = new TableInfo("organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
        final TableInfo _existingOrganizations = TableInfo.read(db, "organizations");
        if (!_infoOrganizations.equals(_existingOrganizations)) {
          return new RoomOpenHelper.ValidationResult(false, "organizations(app.data.entity2.Organization2).\n"
                  + " Expected:\n" + _infoOrganizations + "\n"
                  + " Found:\n" + _existingOrganizations);
        }
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsEvents.put("eventDate", new TableInfo.Column("eventDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(app.data.entity2.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsTelephones = new HashMap<String, TableInfo.Column>(5);
        _columnsTelephones.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelephones.put("phoneId", new TableInfo.Column("phoneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelephones.put("phoneType", new TableInfo.Column("phoneType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelephones.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTelephones.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelephones = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelephones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTelephones = new TableInfo("telephones", _columnsTelephones, _foreignKeysTelephones, _indicesTelephones);
        final TableInfo _existingTelephones = TableInfo.read(db, "telephones");
        if (!_infoTelephones.equals(_existingTelephones)) {
          return new RoomOpenHelper.ValidationResult(false, "telephones(app.data.entity2.Telephone2).\n"
                  + " Expected:\n" + _infoTelephones + "\n"
                  + " Found:\n" + _existingTelephones);
        }
        final HashMap<String, TableInfo.Column> _columnsEmails = new HashMap<String, TableInfo.Column>(4);
        _columnsEmails.put("emailType", new TableInfo.Column("emailType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmails.put("emailName", new TableInfo.Column("emailName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmails = new HashSet<TableInfo.Index>(1);
        _indicesEmails.add(new TableInfo.Index("index_emails_id_emailName", true, Arrays.asList("id", "emailName"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoEmails = new TableInfo("emails", _columnsEmails, _foreignKeysEmails, _indicesEmails);
        final TableInfo _existingEmails = TableInfo.read(db, "emails");
        if (!_infoEmails.equals(_existingEmails)) {
          return new RoomOpenHelper.ValidationResult(false, "emails(app.data.entity2.Email2).\n"
                  + " Expected:\n" + _infoEmails + "\n"
                  + " Found:\n" + _existingEmails);
        }
        final HashMap<String, TableInfo.Column> _columnsRelationships = new HashMap<String, TableInfo.Column>(4);
        _columnsRelationships.put("relationName", new TableInfo.Column("relationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationships.put("relationType", new TableInfo.Column("relationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationships.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationships.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationships = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationships = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationships = new TableInfo("relationships", _columnsRelationships, _foreignKeysRelationships, _indicesRelationships);
        final TableInfo _existingRelationships = TableInfo.read(db, "relationships");
        if (!_infoRelationships.equals(_existingRelationships)) {
          return new RoomOpenHelper.ValidationResult(false, "relationships(app.data.entity2.Relationship).\n"
                  + " Expected:\n" + _infoRelationships + "\n"
                  + " Found:\n" + _existingRelationships);
        }
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(4);
        _columnsAccounts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        final TableInfo _existingAccounts = TableInfo.read(db, "accounts");
        if (!_infoAccounts.equals(_existingAccounts)) {
          return new RoomOpenHelper.ValidationResult(false, "accounts(app.data.entity2.Account2).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        final HashMap<String, TableInfo.Column> _columnsInstantMessages = new HashMap<String, TableInfo.Column>(4);
        _columnsInstantMessages.put("imName", new TableInfo.Column("imName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstantMessages.put("imType", new TableInfo.Column("imType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstantMessages.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInstantMessages.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstantMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInstantMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInstantMessages = new TableInfo("instant_messages", _columnsInstantMessages, _foreignKeysInstantMessages, _indicesInstantMessages);
        final TableInfo _existingInstantMessages = TableInfo.read(db, "instant_messages");
        if (!_infoInstantMessages.equals(_existingInstantMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "instant_messages(app.data.entity2.InstantMessage).\n"
                  + " Expected:\n" + _infoInstantMessages + "\n"
                  + " Found:\n" + _existingInstantMessages);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "59f42133540fbdf77fdd860cbe1c2b0e", "c067fc2955f9c4c4e8efe4f2abc07f20");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts", "addresses", "organizations", "events", "telephones", "emails", "relationships", "accounts", "instant_messages");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `organizations`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `telephones`");
      _db.execSQL("DELETE FROM `emails`");
      _db.execSQL("DELETE FROM `relationships`");
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `instant_messages`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ContactDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }
}
