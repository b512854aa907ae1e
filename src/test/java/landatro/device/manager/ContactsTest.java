package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteFullException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.device.util.StoragePaths;
import app.common.core.fragment.StorageImportFragment;
import app.model.ContactWithRelations;
import app.model.FileInfo;
import app.ui.ContactListFragment;
import app.ui.binding.FragmentHomeBinding;
import app.drive.standin.DriveServer;
import app.drive.standin.DriveUrl;
import app.signin.GoogleSignInStandIn;
import app.ui.adapter.ContactAdapter;
import app.ui.adapter.SectionedContactAdapter;
import app.ui.ContactsFragment;
import landatro.device.manager.fragment.UtilityFragment;
import landatro.device.manager.activity.AccountSelectionActivity;
import landatro.device.manager.activity.ContactListActivity;
import landatro.device.manager.activity.ContactManagementActivity;
import landatro.device.manager.activity.DuplicateContactsActivity;
import landatro.device.manager.activity.Duplicate_Type_Option_Activity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.activity.ContactsImportExportActivity;
import landatro.device.manager.activity.ExportContactsActivity;
import landatro.device.manager.activity.ExtractVcfActivity;
import landatro.device.manager.activity.ImportExportActivity;
import landatro.device.manager.activity.ImportParentActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SpecificAccountContactsActivity;
import landatro.device.manager.activity.UnusedContactActivity;
import landatro.device.manager.ui.home.HomeFragment;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;
import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity;

/**
 * Contacts: the phone's contacts are listed, duplicates found and merged, exported to a .vcf and imported back;
 * a .vcf on the device storage is found and opened for import; Drive needs a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** WorkManager is one per process, but Robolectric starts a new app for each test in one JVM: each test gets its own. */
    @Before
    public void ownWorkManager() {
        PhoneContacts.contacts.clear();
        PhoneContacts.data.clear();
        PhoneContacts.full = false;
        Application app = RuntimeEnvironment.getApplication();
        Configuration config = ((Configuration.Provider) app).getWorkManagerConfiguration();
        if (WorkManagerImpl.getInstance() != null && WorkManagerImpl.getInstance().getApplicationContext() == app) return;
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        AppController.getInstance().getMyWorkManager().workManager = WorkManager.getInstance(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The distinct non-empty values of one kind (phone, email) a contact on the phone holds. */
    private static List<String> numbersOf(ContentValues contact, String mimetype) {
        return PhoneContacts.data.stream().filter(row -> contact.getAsString(ContactsContract.Contacts._ID).equals(row.getAsString(ContactsContract.Data.CONTACT_ID))
                && mimetype.equals(row.getAsString(ContactsContract.Data.MIMETYPE))).map(row -> row.getAsString(ContactsContract.Data.DATA1))
                .filter(value -> value != null && !value.isEmpty()).distinct().sorted().collect(Collectors.toList());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    /** The phone's contacts: rows of the contacts table and of the phone/email data tables. */
    public static class PhoneContacts extends ContentProvider {
        static final List<ContentValues> contacts = new ArrayList<>();
        static final List<ContentValues> data = new ArrayList<>();
        /** The phone's storage is full: nothing more is written. */
        static boolean full;

        static void add(String id, String name, String number) {
            ContentValues contact = new ContentValues();
            contact.put(ContactsContract.Contacts._ID, id);
            contact.put(ContactsContract.RawContacts.CONTACT_ID, id);
            contact.put(ContactsContract.Contacts.LOOKUP_KEY, "key" + id);
            contact.put(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, name);
            contacts.add(contact);
            if (number != null) row(id, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number);
        }

        /** One more email row of contact id. */
        static void email(String id, String address) {
            row(id, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, address);
        }

        /** The account contact id's raw contact belongs to. */
        static void account(String id, String name) {
            for (ContentValues contact : contacts) {
                if (id.equals(contact.getAsString(ContactsContract.Contacts._ID))) {
                    contact.put(ContactsContract.RawContacts.ACCOUNT_NAME, name);
                    contact.put(ContactsContract.RawContacts.ACCOUNT_TYPE, "com.google");
                }
            }
        }

        private static void row(String id, String mimetype, String value) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data._ID, String.valueOf(data.size() + 1));
            row.put(ContactsContract.Data.CONTACT_ID, id);
            row.put(ContactsContract.Data.MIMETYPE, mimetype);
            row.put(ContactsContract.Data.DATA1, value);
            row.put(ContactsContract.Data.DATA2, "2");
            data.add(row);
        }

        @Override public boolean onCreate() { return true; }

        /** Rows of the phone/email/name lists, of one contact's data (contact_id, mimetype) or of one name. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String path = uri.getPath();
            List<String[]> where = new ArrayList<>();
            if (path.endsWith("/phones")) where.add(new String[] {ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE});
            if (path.endsWith("/emails")) where.add(new String[] {ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE});
            if (path.startsWith("/phone_lookup/")) where.add(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER, uri.getLastPathSegment()});
            if (path.startsWith("/contacts/filter/")) where.add(new String[] {ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, uri.getLastPathSegment()});
            if (args != null && args.length == 2) {
                where.add(new String[] {ContactsContract.Data.CONTACT_ID, args[0]});
                where.add(new String[] {ContactsContract.Data.MIMETYPE, args[1]});
            }
            if (projection == null) {
                projection = new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                        ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Data.DATA1};
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            rows:
            for (ContentValues row : path.startsWith("/contacts") || path.startsWith("/raw_contacts") ? contacts : data) {
                for (String[] w : where) if (!w[1].equals(row.getAsString(w[0]))) continue rows;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        /** A saved contact: a raw contact row, then its name and number rows. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (full) throw new SQLiteFullException();
            if (uri.getPath().startsWith("/raw_contacts")) {
                String id = String.valueOf(contacts.stream().mapToInt(row -> row.getAsInteger(ContactsContract.Contacts._ID)).max().orElse(0) + 1);
                ContentValues contact = new ContentValues();
                contact.put(ContactsContract.Contacts._ID, id);
                contact.put(ContactsContract.RawContacts.CONTACT_ID, id);
                contact.put(ContactsContract.Contacts.LOOKUP_KEY, "key" + id);
                contacts.add(contact);
                return Uri.withAppendedPath(uri, id);
            }
            String id = values.getAsString(ContactsContract.Data.RAW_CONTACT_ID);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
                contacts.stream().filter(row -> id.equals(row.getAsString(ContactsContract.Contacts._ID))).forEach(row -> row.put(
                        ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, values.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)));
            }
            values.put(ContactsContract.Data.CONTACT_ID, id);
            data.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(data.size()));
        }

        /** A deleted raw contact (by contact_id), with its data rows. */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int count = contacts.size();
            contacts.removeIf(row -> args[0].equals(row.getAsString(ContactsContract.Contacts._ID)));
            data.removeIf(row -> args[0].equals(row.getAsString(ContactsContract.Data.CONTACT_ID)));
            return count - contacts.size();
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /** One contact (by lookup key) as a vCard: name, numbers and emails, of no declared length, as the phone streams it. */
        @Override
        public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
            StringBuilder card = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
            for (ContentValues contact : contacts) {
                if (!uri.getLastPathSegment().equals(contact.getAsString(ContactsContract.Contacts.LOOKUP_KEY))) continue;
                card.append("FN:").append(contact.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)).append("\r\n");
                for (ContentValues row : data) {
                    if (!contact.getAsString(ContactsContract.Contacts._ID).equals(row.getAsString(ContactsContract.Data.CONTACT_ID))) continue;
                    boolean phone = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE));
                    card.append(phone ? "TEL:" : "EMAIL:").append(row.getAsString(ContactsContract.Data.DATA1)).append("\r\n");
                }
            }
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.vcf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(card.append("END:VCARD\r\n").toString().getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
        }
    }

    /** The accounts on the phone. */
    @Implements(AccountManager.class)
    public static class PhoneAccounts extends ShadowAccountManager {
        @Implementation
        protected Account[] getAccounts() {
            return new Account[] {new Account("ann@example.com", "com.google"), new Account("work@example.com", "com.google")};
        }
    }

    /** A folder the user picks in the system picker (Backup/ on the device storage). */
    public static class PickedFolder extends ContentProvider {
        static final File dir = new File(Environment.getExternalStorageDirectory(), "Backup");

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent,
                    extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            dir.mkdirs();
            return ParcelFileDescriptor.open(new File(dir, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsExportedToVcfAreImportedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneContacts.add("1", "Ann Example", "+15550100");
        PhoneContacts.email("1", "ann@example.com");
        PhoneContacts.add("2", "Bob Sample", "+15550111");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PickedFolder.class, "folders");

        // Export, from Home's Back up: every listed contact starts selected; the file goes into the folder the user picks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.layoutStats.performClick());
        ContactsImportExportActivity hub = Robolectric.buildActivity(ContactsImportExportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(hub.findViewById(R.id.export_contacts).performClick());
        ExportContactsActivity export = Robolectric.buildActivity(ExportContactsActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> export.contactItems.size() == 2);
        headerReadsAndSearchOpensAndCloses(export);
        showsWord(export.findViewById(R.id.exportContactRel), app.getString(R.string.export));
        assertTrue(export.findViewById(R.id.exportContactRel).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent picker = shadowOf(export).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(export).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("folders", "Backup")));
        waitFor(() -> PickedFolder.dir.list() != null && PickedFolder.dir.list().length == 1 && !export.binding.progressBar.isShown());
        File vcf = PickedFolder.dir.listFiles()[0];
        String text = new String(java.nio.file.Files.readAllBytes(vcf.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("FN:Ann Example") && text.contains(":+15550111") && text.contains(":ann@example.com"));
        assertEquals(text, 2, text.split("TEL").length - 1);
        assertTrue(export.findViewById(R.id.backImgBtn).performClick());
        assertTrue(export.isFinishing());

        // Import on a phone without these contacts: the file is listed, read and saved to the phone.
        PhoneContacts.contacts.clear();
        PhoneContacts.data.clear();
        ImportLocalContactsActivity local = Robolectric.buildActivity(ImportLocalContactsActivity.class).setup().get();
        waitFor(() -> local.getAdapter().getItemCount() > 0);
        local.getAdapter().clickListener.onSingleValue(local.getAdapter().items.get(0));
        ExtractVcfActivity extract = Robolectric.buildActivity(ExtractVcfActivity.class,
                shadowOf(local).getNextStartedActivity()).setup().get();
        waitFor(() -> extract.contactList.size() == 2);
        extract.binding.headerBinding.selectCheckBox.performClick();
        showsWord(extract.findViewById(R.id.savePhoneLin), app.getString(R.string.save));
        assertTrue(extract.findViewById(R.id.savePhoneLin).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Saved once the screen says so (after the last contact's rows).
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.contact_save_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, PhoneContacts.contacts.size());
        assertEquals("Ann Example", PhoneContacts.contacts.get(0).getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY));
        assertTrue(PhoneContacts.data.stream().anyMatch(row -> "+15550111".equals(row.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER))));
        assertEquals(List.of("ann@example.com"), numbersOf(PhoneContacts.contacts.get(0), ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE));
    }

    @Test
    public void contactsExportedToDriveAreListedAndImportedBack() throws Exception {
        DriveServer drive = DriveServer.start(0);
        System.setProperty(DriveUrl.PROPERTY, drive.url());
        Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PhoneContacts.add("1", "Ann Example", "+15550100");
            Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
            // The phone is online (Wi-Fi).
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);

            // Export to Drive: Google's sign-in screen (the stand-in) answers once, then the .vcf goes up.
            ExportContactsActivity export = Robolectric.buildActivity(ExportContactsActivity.class,
                    new Intent(app, ExportContactsActivity.class).putExtra("export_to_drive", true)).setup().get();
            waitFor(() -> export.contactItems.size() == 1);
            assertTrue(export.findViewById(R.id.exportContactRel).performClick());
            idle();
            shadowOf(export).receiveResult(shadowOf(export).getNextStartedActivity(), Activity.RESULT_OK,
                    GoogleSignInStandIn.result(GoogleSignInStandIn.account("ann@mail.test", "Ann Example")));
            waitFor(() -> drive.files("ann@mail.test").stream().anyMatch(f -> f.name.endsWith(".vcf")));
            DriveServer.DriveFile uploaded = drive.files("ann@mail.test").stream().filter(f -> f.name.endsWith(".vcf")).findFirst().get();
            assertEquals(app.getString(R.string.app_name) + "/" + app.getString(R.string.contact_vcf) + "/" + uploaded.name,
                    drive.path(uploaded));

            // Import on a phone without the contact: the Drive screen lists the file, a tap downloads and opens it.
            PhoneContacts.contacts.clear();
            PhoneContacts.data.clear();
            ImportDriveContactsActivity driveImport = Robolectric.buildActivity(ImportDriveContactsActivity.class).setup().get();
            waitFor(() -> driveImport.adapter.getItemCount() == 1);
            FileInfo listed = driveImport.adapter.items.get(0);
            assertEquals(uploaded.name, listed.name);
            driveImport.adapter.clickListener.onSingleValue(listed);
            waitFor(() -> shadowOf(driveImport).peekNextStartedActivity() != null);
            ExtractVcfActivity extract = Robolectric.buildActivity(ExtractVcfActivity.class,
                    shadowOf(driveImport).getNextStartedActivity()).setup().get();
            waitFor(() -> extract.contactList.size() == 1);
            assertEquals("Ann Example", extract.contactList.get(0).contact.displayName);
        } finally {
            GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
            System.clearProperty(DriveUrl.PROPERTY);
            drive.stop();
            // The export and the download stay in the contacts folder, which the app keeps for the whole run.
            File[] left = new File(StoragePaths.contactsPath).listFiles();
            if (left != null) for (File file : left) file.delete();
        }
    }

    @Test
    public void phoneContactsAreListedAndDuplicatesFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneContacts.add("1", "Ann Example", "+15550100");
        PhoneContacts.add("2", "Bob Sample", "+15550111");
        PhoneContacts.add("3", "Ann Example", "+15550122");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);

        // The contacts hub reads the phone's contacts into the app's contacts database.
        ContactManagementActivity hub = Robolectric.buildActivity(ContactManagementActivity.class).setup().get();
        waitFor(() -> AppController.getInstance().contacts.size() == 3);

        hub.onItemSelected(27);
        Intent next = shadowOf(hub).getNextStartedActivity();
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, next).setup().get();
        ContactsFragment all = (ContactsFragment) list.getPagerAdapter().getItem(0);
        waitFor(() -> all.contacts != null && all.contacts.size() == 3);
        assertEquals("Ann Example", all.contacts.get(0).contact.displayName);
        assertEquals("+15550111", all.contacts.get(2).contact.phoneNumber);

        // Duplicates by name: the two "Ann Example" entries.
        Duplicate_Type_Option_Activity options = Robolectric.buildActivity(Duplicate_Type_Option_Activity.class).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((ViewGroup) scroll.getChildAt(0)).getChildAt(0).performClick());
        DuplicateContactsActivity duplicates = Robolectric.buildActivity(DuplicateContactsActivity.class,
                shadowOf(options).getNextStartedActivity()).setup().get();
        assertEquals(2, duplicates.getContacts().size());
        assertEquals("Ann Example", duplicates.getContacts().get(0).contact.displayName);

        // Merging the group saves one new contact on the phone with both numbers and clears the list.
        duplicates.onAppListUpdated(duplicates.getContacts(), duplicates.getContacts().get(0).contact.headerId);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> duplicates.getContacts().isEmpty());
        assertEquals(2, PhoneContacts.contacts.size());
        assertEquals("Ann Example", PhoneContacts.contacts.get(1).getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY));
        assertEquals(2, numbersOf(PhoneContacts.contacts.get(1), ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE).size());
    }

    /** The duplicates screen's Back arrow closes it. */
    @Test
    public void duplicatesBackArrowClosesTheScreen() {
        DuplicateContactsActivity duplicates = duplicates(0);
        View back = duplicates.findViewById(R.id.backImgBtn);
        assertTrue(back.isShown() && back.getHeight() > 0 && back.performClick());
        assertTrue(duplicates.isFinishing());
    }

    /** A phone with duplicates: a name twice, a number twice, an email twice, one contact with an email and no phone, two accounts. */
    private static void phoneWithDuplicates() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneContacts.add("1", "Ann Example", "+15550100");
        PhoneContacts.add("2", "Bob Sample", "+15550111");
        PhoneContacts.email("2", "shared@example.com");
        PhoneContacts.add("3", "Cy Other", "+15550111");
        PhoneContacts.add("4", "Dee Mail", null);
        PhoneContacts.email("4", "shared@example.com");
        PhoneContacts.email("4", "dee@example.com");
        PhoneContacts.account("1", "ann@example.com");
        PhoneContacts.account("2", "ann@example.com");
        PhoneContacts.account("3", "work@example.com");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /** Duplicate_Type_Option_Activity's option (0 name, 1 number, 2 email) opened. */
    private static DuplicateContactsActivity duplicates(int option) {
        Duplicate_Type_Option_Activity options = Robolectric.buildActivity(Duplicate_Type_Option_Activity.class).setup().get();
        ViewGroup scroll = (ViewGroup) ((ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((ViewGroup) scroll.getChildAt(0)).getChildAt(option).performClick());
        return Robolectric.buildActivity(DuplicateContactsActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
    }

    private static List<String> names(List<ContactWithRelations> contacts) {
        return contacts.stream().map(c -> c.contact.displayName).sorted().collect(Collectors.toList());
    }

    @Test
    @Config(shadows = PhoneAccounts.class)
    public void homeContactsEntriesListThePhonesContactsOnAFreshStart() throws Exception {
        phoneWithDuplicates();
        PhoneContacts.contacts.get(3).put(ContactsContract.Contacts.LAST_TIME_CONTACTED, System.currentTimeMillis() - Duration.ofDays(150).toMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No contacts screen opened yet: the app reads the phone's contacts by itself.
        waitFor(() -> AppController.getInstance().contacts.size() == 4);
        FragmentHomeBinding home = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding;

        // SIM contacts: its "Emails only" tab lists the two contacts with an email.
        assertTrue(home.layoutFooter.performClick());
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(List.of("Bob Sample", "Dee Mail"), names(((ContactListFragment) list.getPagerAdapter().getItem(1)).allContacts));

        // Rarely used: not contacted in three months, so all four; Never used leaves out Dee, called five months ago.
        assertTrue(home.layoutTools.performClick());
        UnusedContactActivity unused = Robolectric.buildActivity(UnusedContactActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(4, unused.contacts.size());
        TextView title = unused.findViewById(R.id.selectDoneTxt);
        assertTrue(title.isShown() && title.getText().toString().equals(unused.getString(R.string.unused_contacts)));
        // Its header's Filter reads its word and opens the months.
        readsOn(unused.findViewById(R.id.accountImgBtn), main.getString(R.string.filter));
        assertTrue(unused.findViewById(R.id.accountImgBtn).performClick());
        assertTrue(unused.popupMenu.isShowing());
        assertTrue(unused.popupMenu.getContentView().findViewById(R.id.neverUsedTxt).performClick());
        assertEquals(List.of("Ann Example", "Bob Sample", "Cy Other"), names(unused.contacts));
        headerReadsAndSearchOpensAndCloses(unused);

        // Duplicates opens its options.
        assertTrue(home.layoutBanner.performClick());
        assertEquals(Duplicate_Type_Option_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Accounts: the phone's accounts, then one account's contacts, exported to a .vcf and deleted.
        assertTrue(home.layoutTop.performClick());
        AccountSelectionActivity accounts = Robolectric.buildActivity(AccountSelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(2, accounts.accountAdapter.getItemCount());
        readsOn(accounts.findViewById(R.id.backImgBtn), main.getString(R.string.back));
        accounts.onCountChanged(0);
        SpecificAccountContactsActivity account = Robolectric.buildActivity(SpecificAccountContactsActivity.class,
                shadowOf(accounts).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Ann Example", "Bob Sample"), names(account.contacts));
        headerReadsAndSearchOpensAndCloses(account);
        account.onCountChanged(1);
        showsWord(account.findViewById(R.id.exportLin), main.getString(R.string.export));
        assertTrue(account.findViewById(R.id.exportLin).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> new File(StoragePaths.contactsPath).list() != null && new File(StoragePaths.contactsPath).list().length == 1);
        String card = new String(java.nio.file.Files.readAllBytes(new File(StoragePaths.contactsPath).listFiles()[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("FN:Bob Sample") && card.contains("EMAIL:shared@example.com"));

        account.onCountChanged(1);
        showsWord(account.findViewById(R.id.deleteLin), main.getString(R.string.delete));
        assertTrue(account.findViewById(R.id.deleteLin).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> account.contacts.size() == 1);
        assertTrue(PhoneContacts.contacts.stream().noneMatch(row -> "Bob Sample".equals(row.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY))));

        // Rarely used: a picked contact shows Delete, which deletes it from the phone.
        unused.onCountChanged(0);
        showsWord(unused.findViewById(R.id.deleteContactRel), main.getString(R.string.delete));
        assertTrue(unused.findViewById(R.id.deleteContactRel).performClick());
        yes();
        waitFor(() -> PhoneContacts.contacts.stream().noneMatch(row -> "Ann Example".equals(row.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY))));

        // Back closes each of the three screens.
        for (Activity screen : new Activity[] {account, accounts, unused}) {
            assertTrue(screen.findViewById(R.id.backImgBtn).performClick());
            assertTrue(screen.isFinishing());
        }
    }

    /** An account's contacts, with a search typed: Delete removes the tapped contact from the phone and the list shown. */
    @Test
    @Config(shadows = PhoneAccounts.class)
    public void accountDeleteOfASearchedContactRemovesItFromTheListShown() throws Exception {
        phoneWithDuplicates();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppController.getInstance().contacts.size() == 4);
        assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.layoutTop.performClick());
        AccountSelectionActivity accounts = Robolectric.buildActivity(AccountSelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        accounts.onCountChanged(0);
        SpecificAccountContactsActivity account = Robolectric.buildActivity(SpecificAccountContactsActivity.class,
                shadowOf(accounts).getNextStartedActivity()).setup().get();
        assertTrue(account.findViewById(R.id.searchImgBtn).performClick());
        ((TextView) account.findViewById(R.id.searchTxt)).setText("bo");
        assertEquals(List.of("Bob Sample"), names(account.adapter.items));
        account.onCountChanged(0);
        assertTrue(account.findViewById(R.id.deleteLin).performClick());
        yes();
        waitFor(() -> account.contacts.size() == 1 && account.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(PhoneContacts.contacts.stream().noneMatch(row -> "Bob Sample".equals(row.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY))));
        assertEquals(List.of(), names(account.adapter.items));
    }

    /** Rarely used, with a search typed: the row tapped is the contact Delete removes, from the phone and the list. */
    @Test
    @Config(shadows = PhoneAccounts.class)
    public void rarelyUsedDeleteOfASearchedContactRemovesThatContactFromThePhoneAndTheList() throws Exception {
        phoneWithDuplicates();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppController.getInstance().contacts.size() == 4);
        assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.layoutTools.performClick());
        UnusedContactActivity unused = Robolectric.buildActivity(UnusedContactActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(unused.findViewById(R.id.searchImgBtn).performClick());
        ((TextView) unused.findViewById(R.id.searchTxt)).setText("cy");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ContactAdapter shown = (ContactAdapter) unused.binding.recyclerView.getAdapter();
        assertEquals(List.of("Cy Other"), names(shown.contacts));
        unused.onCountChanged(0);
        assertTrue(unused.findViewById(R.id.deleteContactRel).performClick());
        yes();
        waitFor(() -> PhoneContacts.contacts.size() == 3 && unused.progressBar.getVisibility() == View.GONE);
        assertEquals(List.of("Ann Example", "Bob Sample", "Dee Mail"), PhoneContacts.contacts.stream()
                .map(c -> c.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)).sorted().collect(Collectors.toList()));
        assertEquals(List.of(), names(shown.contacts));
    }

    @Test
    public void duplicatesByNumberAndByEmailAreFoundAndMergedWhole() throws Exception {
        phoneWithDuplicates();
        waitFor(() -> AppController.getInstance().contacts.size() == 4);

        // By number: Bob and Cy, under one merge key.
        List<ContactWithRelations> byNumber = duplicates(1).getContacts();
        assertEquals(List.of("Bob Sample", "Cy Other"), names(byNumber));
        assertEquals(byNumber.get(0).contact.headerIdDuplicate, byNumber.get(1).contact.headerIdDuplicate);

        // By email: Bob and Dee share one; the merged contact keeps every number and email of both.
        DuplicateContactsActivity byEmail = duplicates(2);
        assertEquals(List.of("Bob Sample", "Dee Mail"), names(byEmail.getContacts()));
        byEmail.onAppListUpdated(byEmail.getContacts(), byEmail.getContacts().get(0).contact.headerEmailIdDuplicate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> byEmail.getContacts().isEmpty());
        ContentValues merged = PhoneContacts.contacts.get(PhoneContacts.contacts.size() - 1);
        assertEquals(List.of("+15550111"), numbersOf(merged, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE));
        assertEquals(List.of("dee@example.com", "shared@example.com"), numbersOf(merged, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE));
    }

    @Test
    public void utilityImportOpensAndImportsAVcf() throws Exception {
        phoneWithDuplicates();
        File vcf = new File(Environment.getExternalStorageDirectory(), "Contacts/backup.vcf");
        vcf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(vcf)) {
            out.write("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Eve New\r\nTEL:+15550199\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        }

        // Utility's import/export contacts, then Import: the screens' headers read Back.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_UTILITY);
        idle();
        Fragment utilityHost = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ((UtilityFragment) utilityHost.getChildFragmentManager().getPrimaryNavigationFragment()).onOptionClick(16);
        ImportExportActivity utility = Robolectric.buildActivity(ImportExportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(utility.findViewById(R.id.cardImport).performClick());
        ImportParentActivity parent = Robolectric.buildActivity(ImportParentActivity.class, shadowOf(utility).getNextStartedActivity()).setup().get();
        idle();
        StorageImportFragment storage = (StorageImportFragment) parent.pagerAdapter.getItem(0);
        waitFor(() -> storage.adapter.getItemCount() == 1);
        readsOn(parent.findViewById(R.id.backImgBtn), parent.getString(R.string.back));
        storage.adapter.clickListener.onSingleValue(storage.adapter.items.get(0));
        ExtractVcfActivity extract = Robolectric.buildActivity(ExtractVcfActivity.class, shadowOf(parent).getNextStartedActivity()).setup().get();
        waitFor(() -> extract.contactList.size() == 1);
        readsOn(extract.findViewById(R.id.backImgBtn), extract.getString(R.string.back));
        extract.binding.headerBinding.selectCheckBox.performClick();
        assertTrue(extract.findViewById(R.id.savePhoneLin).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The saved contact: its raw row first, then its name row.
        waitFor(() -> PhoneContacts.contacts.size() == 5
                && "Eve New".equals(PhoneContacts.contacts.get(4).getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)));
        // Back closes each screen.
        for (Activity screen : new Activity[] {extract, parent}) {
            assertTrue(screen.findViewById(R.id.backImgBtn).performClick());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void localVcfIsListedAndOpensForImport() throws Exception {
        File vcf = new File(Environment.getExternalStorageDirectory(), "Contacts/backup.vcf");
        vcf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(vcf)) {
            out.write("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Example\r\nTEL:+15550100\r\nEND:VCARD\r\n"
                    .getBytes(StandardCharsets.UTF_8));
        }

        ContactsImportExportActivity hub = Robolectric.buildActivity(ContactsImportExportActivity.class).setup().get();
        assertTrue(hub.findViewById(R.id.import_local_contacts).performClick());
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ImportLocalContactsActivity.class.getName(), next.getComponent().getClassName());

        ImportLocalContactsActivity local = Robolectric.buildActivity(ImportLocalContactsActivity.class, next).setup().get();
        waitFor(() -> local.getAdapter().getItemCount() > 0);
        FileInfo listed = local.getAdapter().items.get(0);
        assertEquals("backup.vcf", listed.name);

        // A tap on the file opens it in the screen that reads and saves its contacts.
        local.getAdapter().clickListener.onSingleValue(listed);
        Intent extract = shadowOf(local).getNextStartedActivity();
        assertEquals(ExtractVcfActivity.class.getName(), extract.getComponent().getClassName());
        assertEquals(vcf.getPath(), extract.getStringExtra(StoragePaths.vcfFileKey));
    }

    @Test
    public void driveImportWithoutAccountAsksForSignIn() {
        ImportDriveContactsActivity drive = Robolectric.buildActivity(ImportDriveContactsActivity.class).setup().get();
        TextView hint = drive.findViewById(R.id.vcfEmptyTxt);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(drive.getString(R.string.google_drive_message), hint.getText().toString());
    }

    /** Signed in, but Drive can't be reached: the Drive import screen shows its message instead of crashing. */
    @Test
    public void driveImportShowsItsMessageWhenDriveCannotBeReached() throws Exception {
        DriveServer drive = DriveServer.start(0);
        System.setProperty(DriveUrl.PROPERTY, drive.url());
        drive.stop();
        Application app = RuntimeEnvironment.getApplication();
        try {
            GoogleSignInStandIn.result(GoogleSignInStandIn.account("ann@mail.test", "Ann Example"));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertTrue(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.layoutStats.performClick());
            ContactsImportExportActivity hub = Robolectric.buildActivity(ContactsImportExportActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            assertTrue(hub.findViewById(R.id.import_drive_contacts).performClick());
            ImportDriveContactsActivity driveImport = Robolectric.buildActivity(ImportDriveContactsActivity.class,
                    shadowOf(hub).getNextStartedActivity()).setup().get();
            TextView hint = driveImport.findViewById(R.id.vcfEmptyTxt);
            waitFor(() -> driveImport.findViewById(R.id.vcfProgress).getVisibility() == View.GONE && hint.isShown()
                    && app.getString(R.string.google_drive_message).equals(hint.getText().toString()));
        } finally {
            GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
            System.clearProperty(DriveUrl.PROPERTY);
        }
    }

    /** Home's SIM contacts entry: the contacts list with its tabs All, Emails only and No phone. */
    private static ContactListActivity contactList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppController.getInstance().contacts.size() == PhoneContacts.contacts.size());
        FragmentHomeBinding home = ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding;
        assertTrue(home.layoutFooter.performClick());
        ContactListActivity list = Robolectric.buildActivity(ContactListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return list;
    }

    /** The rows of one tab of the list, once the screen is laid out. */
    private static RecyclerView rows(ContactListActivity list, int tab) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getPagerAdapter().getItem(tab).requireView().findViewById(R.id.contacRv);
    }

    /** The names of the contacts one tab lists. */
    private static List<String> shown(ContactListActivity list, int tab) {
        return names(((SectionedContactAdapter) rows(list, tab).getAdapter()).items);
    }

    /** The view shows whole on the screen, with the word (its text, a child's or its description). */
    private static void showsWord(View view, String word) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(word, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0
                && at[1] + view.getHeight() <= view.getRootView().getHeight());
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(word, !found.isEmpty());
    }

    /** The control, once laid out, draws its word under its image (FileManagerTest.readsOn). */
    private static void readsOn(View control, String word) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        FileManagerTest.readsOn(control, word);
    }

    /** The header's Back and Search read their words; Search opens the field with Close, which reads its word and closes it. */
    private static void headerReadsAndSearchOpensAndCloses(Activity screen) {
        readsOn(screen.findViewById(R.id.backImgBtn), screen.getString(R.string.back));
        readsOn(screen.findViewById(R.id.searchImgBtn), screen.getString(R.string.search));
        assertTrue(screen.findViewById(R.id.searchImgBtn).performClick());
        readsOn(screen.findViewById(R.id.closeImgBtn), screen.getString(R.string.close));
        assertTrue(screen.findViewById(R.id.closeImgBtn).performClick());
        assertEquals(View.GONE, screen.findViewById(R.id.searchPanelLin).getVisibility());
    }

    /** Every number row of a contact on the phone, repeats kept. */
    private static List<String> phoneRows(ContentValues contact) {
        return PhoneContacts.data.stream().filter(row -> contact.getAsString(ContactsContract.Contacts._ID).equals(row.getAsString(ContactsContract.Data.CONTACT_ID))
                && ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE)))
                .map(row -> row.getAsString(ContactsContract.Data.DATA1)).filter(number -> number != null && !number.isEmpty()).collect(Collectors.toList());
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    @Config(shadows = PhoneAccounts.class)
    public void contactListHeaderAndBarShowTheirWordsAndWork() throws Exception {
        phoneWithDuplicates();
        ContactListActivity list = contactList();
        Application app = RuntimeEnvironment.getApplication();

        // The header's Filter and Back read their words; the account filter opens the accounts with Cancel and OK.
        readsOn(list.findViewById(R.id.accountImgBtn), app.getString(R.string.filter));
        readsOn(list.findViewById(R.id.backImgBtn), app.getString(R.string.back));
        assertTrue(list.findViewById(R.id.accountImgBtn).performClick());
        Dialog accounts = ShadowDialog.getLatestDialog();
        showsWord(accounts.findViewById(R.id.okTxt), app.getString(R.string.ok));
        showsWord(accounts.findViewById(R.id.cancelTxt), app.getString(R.string.cancel));
        assertTrue(accounts.findViewById(R.id.cancelTxt).performClick());

        // Select, then a contact: the bar shows Delete, Export and Save sim.
        showsWord(list.findViewById(R.id.selectDoneTxt), app.getString(R.string.select));
        assertTrue(list.findViewById(R.id.selectDoneTxt).performClick());
        assertTrue(rows(list, 0).getChildAt(0).performClick());
        showsWord(list.findViewById(R.id.deleteLin), app.getString(R.string.delete));
        showsWord(list.findViewById(R.id.exportLin), app.getString(R.string.export));
        showsWord(list.findViewById(R.id.simContactLin), app.getString(R.string.save_sim));

        // Export opens the contacts' import/export screen; Save sim copies the selected contact to the SIM.
        assertTrue(list.findViewById(R.id.exportLin).performClick());
        yes();
        assertEquals(ContactsImportExportActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        assertTrue(list.findViewById(R.id.simContactLin).performClick());
        yes();
        waitFor(() -> app.getString(R.string.added_sim_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.findViewById(R.id.backImgBtn).performClick());
        assertTrue(list.isFinishing());
    }

    @Test
    @Config(shadows = PhoneAccounts.class)
    public void deleteOnTheEmailsOnlyTabRemovesTheContactsFromThePhoneAndTheList() throws Exception {
        phoneWithDuplicates();
        ContactListActivity list = contactList();
        list.getBinding().viewPager.setCurrentItem(1);
        assertTrue(list.findViewById(R.id.selectDoneTxt).performClick());
        assertEquals(List.of("Bob Sample", "Dee Mail"), shown(list, 1));
        assertTrue(rows(list, 1).getChildAt(0).performClick());
        assertTrue(list.findViewById(R.id.deleteLin).performClick());
        yes();
        // The delete tasks trim the tab's list off the main thread; it is read once they are done.
        ProgressBar working = ((ContactListFragment) list.getPagerAdapter().getItem(1)).progressBar;
        waitFor(() -> working.getVisibility() == View.GONE && shown(list, 1).equals(List.of("Dee Mail")));
        assertTrue(PhoneContacts.contacts.stream().noneMatch(row -> "Bob Sample".equals(row.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY))));
    }

    @Test
    @Config(shadows = PhoneAccounts.class)
    public void deleteOnTheAllTabRemovesTheContactsFromThePhoneAndTheList() throws Exception {
        phoneWithDuplicates();
        ContactListActivity list = contactList();
        assertTrue(list.findViewById(R.id.selectDoneTxt).performClick());
        assertEquals(List.of("Ann Example", "Bob Sample", "Cy Other", "Dee Mail"), shown(list, 0));
        assertTrue(rows(list, 0).getChildAt(0).performClick());
        rows(list, 0).scrollToPosition(1);
        assertTrue(rows(list, 0).findViewHolderForAdapterPosition(1).itemView.performClick());
        assertTrue(list.findViewById(R.id.deleteLin).performClick());
        yes();
        waitFor(() -> shown(list, 0).equals(List.of("Cy Other", "Dee Mail")));
        assertEquals(List.of("Cy Other", "Dee Mail"), PhoneContacts.contacts.stream()
                .map(row -> row.getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)).sorted().collect(Collectors.toList()));
    }

    @Test
    @Config(shadows = PhoneAccounts.class)
    public void searchIconOpensTheFieldAndTypingListsTheMatchingContactsOnEachTab() throws Exception {
        phoneWithDuplicates();
        PhoneContacts.add("5", "Eve Plain", null);
        ContactListActivity list = contactList();
        String[] typed = {"cy", "de", "ev"};
        String[] matching = {"Cy Other", "Dee Mail", "Eve Plain"};
        for (int tab = 0; tab < 3; tab++) {
            list.getBinding().viewPager.setCurrentItem(tab);
            assertTrue(shown(list, tab).size() >= 2);
            readsOn(list.findViewById(R.id.searchImgBtn), RuntimeEnvironment.getApplication().getString(R.string.search));
            assertTrue(list.findViewById(R.id.searchImgBtn).performClick());
            showsWord(list.findViewById(R.id.searchPanelLin), RuntimeEnvironment.getApplication().getString(R.string.close));
            readsOn(list.findViewById(R.id.closeImgBtn), RuntimeEnvironment.getApplication().getString(R.string.close));
            ((TextView) list.findViewById(R.id.searchTxt)).setText(typed[tab]);
            assertEquals(List.of(matching[tab]), shown(list, tab));
            assertTrue(list.findViewById(R.id.closeImgBtn).performClick());
            assertEquals(View.GONE, list.findViewById(R.id.searchPanelLin).getVisibility());
        }
    }

    @Test
    public void mergeNowOfAGroupByEmailKeepsEveryNumberAndEmailEachOnce() throws Exception {
        phoneWithDuplicates();
        waitFor(() -> AppController.getInstance().contacts.size() == 4);
        DuplicateContactsActivity byEmail = duplicates(2);
        RecyclerView rows = byEmail.findViewById(R.id.duplicateLv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Picking the group's main contact shows its Merge now.
        assertTrue(rows.getChildAt(1).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View mergeNow = rows.getChildAt(0).findViewById(R.id.mergeNowTxt);
        showsWord(mergeNow, RuntimeEnvironment.getApplication().getString(R.string.merge_now));
        // With the phone's storage full the merge fails, and the contacts it would merge stay.
        PhoneContacts.full = true;
        assertTrue(mergeNow.performClick());
        yes();
        waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.merge_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, PhoneContacts.contacts.size());
        PhoneContacts.full = false;
        assertTrue(mergeNow.performClick());
        yes();
        waitFor(() -> byEmail.getContacts().isEmpty());
        ContentValues merged = PhoneContacts.contacts.get(PhoneContacts.contacts.size() - 1);
        assertEquals(List.of("+15550111"), phoneRows(merged));
        assertEquals(List.of("dee@example.com", "shared@example.com"), numbersOf(merged, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE));
    }

    /** Selects every contact of the file, saves, confirms, and returns the duplicate dialog that opens. */
    private static Dialog saveAll(ExtractVcfActivity extract) {
        extract.binding.headerBinding.selectCheckBox.performClick();
        assertTrue(extract.findViewById(R.id.savePhoneLin).performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Home's Back up, Storage device: a .vcf holding a contact the phone has asks about the
     * duplicate. OK saves only the new contact, Ignore saves both, and with its box ticked OK saves
     * both too. The new contact's address and IM carry no type: it is read all the same, with its IM name,
     * and saved with its organization and its birthday (as a birthday, dated yyyy-MM-dd). The contacts read can be written out whole (as into saved state).
     */
    @Test
    public void vcfWithAContactOnThePhoneAsksAboutTheDuplicate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhoneContacts.add("1", "Ann Example", "+15550100");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        File vcf = new File(Environment.getExternalStorageDirectory(), "Contacts/backup.vcf");
        vcf.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(vcf)) {
            out.write(("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Example\r\nTEL:+15550100\r\nEND:VCARD\r\n"
                    + "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Eve New\r\nTEL:+15550199\r\nADR:;;1 Main St;Springfield;;12345;US\r\n"
                    + "IMPP:skype:eve\r\nORG:Acme\r\nBDAY:1990-05-12\r\nEND:VCARD\r\n").getBytes(StandardCharsets.UTF_8));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        HomeFragment.onBackupContactsClick(home, home.getView());
        ContactsImportExportActivity hub = Robolectric.buildActivity(ContactsImportExportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(hub.findViewById(R.id.import_local_contacts).performClick());
        ImportLocalContactsActivity local = Robolectric.buildActivity(ImportLocalContactsActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        waitFor(() -> local.getAdapter().getItemCount() > 0);
        local.getAdapter().clickListener.onSingleValue(local.getAdapter().items.get(0));
        ExtractVcfActivity extract = Robolectric.buildActivity(ExtractVcfActivity.class,
                shadowOf(local).getNextStartedActivity()).setup().get();
        waitFor(() -> extract.contactList.size() == 2);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(extract.contactList);

        Dialog duplicate = saveAll(extract);
        for (int id : new int[] {R.id.dupCheckBox, R.id.okTxt, R.id.ignoreTxt}) {
            TextView control = duplicate.findViewById(id);
            assertTrue(control.isShown() && control.getHeight() > 0 && control.getText().length() > 0);
        }
        assertTrue(duplicate.findViewById(R.id.okTxt).performClick());
        waitFor(() -> PhoneContacts.contacts.size() == 2 && extract.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Eve New", PhoneContacts.contacts.get(1).getAsString(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY));
        assertEquals(List.of("eve"), numbersOf(PhoneContacts.contacts.get(1), ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE));
        assertEquals(List.of("Acme"), numbersOf(PhoneContacts.contacts.get(1), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE));
        assertEquals(List.of("1990-05-12"), numbersOf(PhoneContacts.contacts.get(1), ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE));
        assertTrue(PhoneContacts.data.stream().anyMatch(row -> ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(row.getAsString(ContactsContract.Data.MIMETYPE))
                && String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY).equals(row.getAsString(ContactsContract.Data.DATA2))));
        assertTrue(saveAll(extract).findViewById(R.id.ignoreTxt).performClick());
        waitFor(() -> PhoneContacts.contacts.size() == 4 && extract.binding.progressBar.getVisibility() == View.GONE);
        duplicate = saveAll(extract);
        duplicate.findViewById(R.id.dupCheckBox).performClick(); // a check box answers by its checked-change listener
        assertTrue(duplicate.findViewById(R.id.okTxt).performClick());
        waitFor(() -> PhoneContacts.contacts.size() == 6);
    }
}
