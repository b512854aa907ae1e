package landatro.device.manager.room.contacts;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.contacts.dao.ContactDao;
import app.data.entity2.Account2;
import app.data.entity2.Address2;
import app.data.entity2.Email2;
import app.data.entity2.Event;
import app.data.entity2.InstantMessage;
import app.data.entity2.Organization2;
import app.data.entity2.Relationship;
import app.data.entity2.Telephone2;
import app.model.ContactEntity;

/**
 * These entities define the tables. Raise the version when any of them changes, because Room
 * checks the stored schema against it.
 */
@Database(entities = {
        ContactEntity.class,
        Address2.class,
        Organization2.class,
        Event.class,
        Telephone2.class,
        Email2.class,
        Relationship.class,
        Account2.class,
        InstantMessage.class}, version = 3)
public abstract class ContactsDatabase extends RoomDatabase {
    // Room generates the implementation.
    public abstract ContactDao contactsDao();
}
