package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.IntentSender;
import android.os.CancellationSignal;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveInfo;
import android.service.autofill.SaveRequest;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.content.Intent;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import com.andrognito.patternlockview.PatternLockView;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.crypto.FileCipher;
import app.data.entity.AccountEntity;
import app.data.entity.PasswordEntity;
import app.database.dao.CredentialDao;
import app.drive.standin.DriveServer;
import app.drive.standin.DriveUrl;
import app.injection.AppComponent;
import app.signin.GoogleSignInStandIn;
import app.ui.binding.PasswordGeneratorBinding;
import app.ui.dialog.PasswordGeneratorDialog;
import app.util.AppPreferences;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.passmanager.AddPasswordActivity;
import landatro.device.manager.passmanager.PassAuthActivity;
import landatro.device.manager.passmanager.PasswordSettingsActivity;
import landatro.device.manager.passmanager.PasswordsActivity;
import landatro.device.manager.passmanager.autofill.MyAutofillService;
import landatro.device.manager.passmanager.db.PasswordManagerDatabase;
import landatro.device.manager.ui.home.HomeFragment;
import landatro.device.manager.pro.R;

/**
 * Password manager: an entry is added (a missing title is refused with its message), listed,
 * edited and deleted; a backup of the store, encrypted with the account's key, restores it.
 * Autofill fills a saved login after the PIN; logins saved through autofill list under All.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordManagerTest {

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** Room refuses the main thread, so the test reads the store on a thread of its own. */
    private static <T> T off(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private CredentialDao dao() {
        return PasswordManagerDatabase.getInstance(app()).credentialDao();
    }

    /** From the start (Play install, terms accepted, signed-in account) to the home screen. */
    private MainActivity start() {
        // A fresh install: the store an earlier test of this JVM opened is not this one's.
        PasswordManagerDatabase.INSTANCE = null;
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true)
                .putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0123456789abcdef\"}").commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        idle();
        return main;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lays a list out so its rows exist as views. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void addListEditDeleteBackupRestore() throws Exception {
        PasswordsActivity list = openPasswords();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);

        // Add, which reads its word: the title is required.
        FileManagerTest.readsOn(list.findViewById(R.id.btnAdd), "Add password");
        assertTrue(list.findViewById(R.id.btnAdd).performClick());
        AddPasswordActivity add = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        EditText title = add.findViewById(R.id.etTitle);
        EditText password = add.findViewById(R.id.etPassword);

        // Generate and Paste read their words beside the password, whose text they leave uncovered.
        FileManagerTest.readsOn(add.findViewById(R.id.btnGenerate), "Generate password");
        FileManagerTest.readsOn(add.findViewById(R.id.btnPaste), "Paste");
        assertTrue(password.getWidth() > 0 && password.getRight() <= add.findViewById(R.id.btnPaste).getLeft());

        // Generate: capitals only, 12 characters, copied, then used; Paste puts the copy in again.
        assertTrue(add.findViewById(R.id.btnGenerate).performClick());
        idle();
        PasswordGeneratorDialog generator = (PasswordGeneratorDialog) add.getSupportFragmentManager()
                .findFragmentByTag("PasswordGeneratorDialog");
        PasswordGeneratorBinding rules = generator.getBinding();
        FileManagerTest.readsOn(rules.refreshButton, "Generate password");
        FileManagerTest.readsOn(rules.copyButton, "Copy");
        // The first password, before any switch is touched: capitals, lower-case and digits, 8 long.
        assertTrue(rules.titleText.getText().toString(), rules.titleText.getText().toString().matches("[A-Za-z0-9]{8}"));
        rules.symbolsSwitch.setChecked(true);
        rules.similarSwitch.setChecked(false);
        rules.uppercaseSwitch.setChecked(false);
        rules.pronounceSwitch.setChecked(false);
        rules.ambiguousSwitch.setChecked(false);
        rules.lengthSeekBar.setProgress(12 - generator.getPasswordLength());
        assertTrue(rules.refreshButton.performClick());
        String generated = rules.titleText.getText().toString();
        assertTrue(generated, generated.matches("[A-Z]{12}"));
        assertTrue(rules.copyButton.performClick());
        assertTrue(rules.resultText.performClick());
        idle();
        assertEquals(generated, password.getText().toString());
        password.setText("");
        assertTrue(add.findViewById(R.id.btnPaste).performClick());
        assertEquals(generated, password.getText().toString());

        password.setText("s3cret!");
        assertTrue(add.findViewById(R.id.btnSave).performClick());
        assertEquals("Please enter a name", String.valueOf(title.getError()));
        title.setText("Mail");
        RecyclerView usernames = add.findViewById(R.id.rvEmail);
        layOut(usernames);
        ((EditText) usernames.getChildAt(0).findViewById(R.id.etUsername)).setText("me@example.com");
        assertEquals("me@example.com", add.getUsernameList().get(0));
        assertTrue(add.findViewById(R.id.btnSave).performClick());
        waitFor(add::isFinishing);

        // Listed.
        waitFor(() -> passwords.getAdapter().getItemCount() == 1);
        List<PasswordEntity> stored = off(() -> dao().getAllPasswords());
        assertEquals("Mail", stored.get(0).title);
        assertEquals("s3cret!", stored.get(0).password);
        long id = stored.get(0).id;
        List<AccountEntity> accounts = off(() -> dao().findUsernamesByPid(id));
        assertEquals("me@example.com", accounts.get(0).username);

        // Edit: the entry opens with its username and takes a new password.
        layOut(passwords);
        assertTrue(passwords.getChildAt(0).performClick());
        AddPasswordActivity edit = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> "me@example.com".equals(edit.getUsernameList().get(0)));
        assertEquals("Mail", ((EditText) edit.findViewById(R.id.etTitle)).getText().toString());
        ((EditText) edit.findViewById(R.id.etPassword)).setText("n3w-s3cret");
        assertTrue(edit.findViewById(R.id.btnSave).performClick());
        waitFor(edit::isFinishing);
        stored = off(() -> dao().getAllPasswords());
        assertEquals(1, stored.size());
        assertEquals("n3w-s3cret", stored.get(0).password);
        assertEquals("me@example.com", off(() -> dao().findUsernamesByPid(id)).get(0).username);

        // Backup: the store as JSON, encrypted with the account's key as the backup manager does.
        PasswordSettingsActivity settings = open(PasswordSettingsActivity.class,
                new Intent(list, PasswordSettingsActivity.class));
        String json = off(() -> settings.buildBackupJson().toString());
        File backup = new File(app().getFilesDir(), "passwords.acme");
        new FileCipher(app(), prefs()).encryptToStream("0123456789abcdef", json, new FileOutputStream(backup));

        // Delete, from the edit screen.
        Intent editIntent = new Intent(list, AddPasswordActivity.class)
                .putExtra("PASSWORD_BEAN", stored.get(0)).putExtra("IN_EDIT_MODE", true);
        AddPasswordActivity delete = open(AddPasswordActivity.class, editIntent);
        assertTrue(delete.onOptionsItemSelected(new RoboMenuItem(AddPasswordActivity.MENU_DELETE)));
        idle();
        delete.alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        assertEquals(0, (int) off(() -> dao().countPasswords()));
        waitFor(() -> passwords.getAdapter().getItemCount() == 0);

        // Restore brings the entry back with its username.
        settings.restoreData(backup.getAbsolutePath());
        waitFor(() -> passwords.getAdapter().getItemCount() == 1);
        stored = off(() -> dao().getAllPasswords());
        assertEquals("n3w-s3cret", stored.get(0).password);
        assertEquals("me@example.com", off(() -> dao().findUsernamesByPid(id)).get(0).username);
    }

    @Test
    public void backupOnDriveRestoresTheStore() throws Exception {
        DriveServer drive = DriveServer.start(0);
        System.setProperty(DriveUrl.PROPERTY, drive.url());
        try {
            MainActivity main = start();
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The Google account signed in earlier through Google's sign-in screen (its stand-in keeps it).
            GoogleSignInStandIn.result(GoogleSignInStandIn.account("me@example.com", "Me"));
            long id = off(() -> dao().insertPasswords(new PasswordEntity(0, "Mail", "s3cret!", null, 0,
                    System.currentTimeMillis(), null, null, null)).get(0));
            PasswordsActivity list = open(PasswordsActivity.class, new Intent(main, PasswordsActivity.class));
            RecyclerView passwords = list.findViewById(R.id.rvPasswords);
            PasswordSettingsActivity settings = open(PasswordSettingsActivity.class,
                    new Intent(list, PasswordSettingsActivity.class));

            // The backup folder the user picks, then backup to Drive: the encrypted backup goes up.
            Robolectric.setupContentProvider(ContactsTest.PickedFolder.class, "folders");
            assertTrue(settings.findViewById(R.id.lockDetail).performClick());
            shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(DocumentsContract.buildTreeDocumentUri("folders", "Backup")));
            ((CompoundButton) settings.findViewById(R.id.notifyToggleSwitch)).setChecked(true);
            waitFor(() -> drive.files("me@example.com").stream().anyMatch(f -> f.name.equals("password_backup.zip")));
            DriveServer.DriveFile backup = drive.files("me@example.com").stream()
                    .filter(f -> f.name.equals("password_backup.zip")).findFirst().get();
            assertEquals(app().getString(R.string.app_name) + "/Password/password_backup.zip", drive.path(backup));

            // The entry is lost; the backup taken from Drive brings it back.
            off(() -> {
                dao().deletePasswordById(id);
                return null;
            });
            waitFor(() -> passwords.getAdapter().getItemCount() == 0);
            File fromDrive = new File(app().getCacheDir(), "password_backup.zip");
            Files.write(fromDrive.toPath(), backup.content);
            settings.restoreData(fromDrive.getAbsolutePath());
            waitFor(() -> passwords.getAdapter().getItemCount() == 1);
            assertEquals("s3cret!", off(() -> dao().getAllPasswords()).get(0).password);
        } finally {
            GoogleSignIn.getClient(app(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
            System.clearProperty(DriveUrl.PROPERTY);
            drive.stop();
        }
    }

    /** A field of a screen as the autofill framework describes it. */
    private static AssistStructure.ViewNode field(int id, String hint, int inputType) {
        AssistStructure.ViewNode node = new AssistStructure.ViewNode();
        ReflectionHelpers.setField(node, "mAutofillId", new AutofillId(id));
        ReflectionHelpers.setField(node, "mAutofillHints", hint == null ? null : new String[] {hint});
        ReflectionHelpers.setField(node, "mInputType", inputType);
        ReflectionHelpers.setField(node, "mClassName", inputType == 0 ? "android.widget.LinearLayout" : "android.widget.EditText");
        ReflectionHelpers.setField(node, "mWidth", 600);
        ReflectionHelpers.setField(node, "mHeight", 80);
        return node;
    }

    /** Another app's login screen: a username field and a password field. */
    private static AssistStructure loginScreen(String packageName) throws Exception {
        return loginScreen(packageName, field(2, "username", 1), field(3, "password", 129));
    }

    /** Another app's screen with these fields. */
    @SuppressWarnings("unchecked")
    private static AssistStructure loginScreen(String packageName, AssistStructure.ViewNode... fields) throws Exception {
        AssistStructure.ViewNode root = field(1, null, 0);
        ReflectionHelpers.setField(root, "mChildren", fields);
        AssistStructure structure = new AssistStructure();
        // A window node has no constructor a test can use; it is made empty and given its root.
        Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
        java.lang.reflect.Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        AssistStructure.WindowNode windowNode = (AssistStructure.WindowNode) unsafeType
                .getMethod("allocateInstance", Class.class).invoke(theUnsafe.get(null), AssistStructure.WindowNode.class);
        ReflectionHelpers.setField(windowNode, "mRoot", root);
        ((ArrayList<AssistStructure.WindowNode>) ReflectionHelpers.getField(structure, "mWindowNodes")).add(windowNode);
        ReflectionHelpers.setField(structure, "mActivityComponent", new ComponentName(packageName, packageName + ".Login"));
        return structure;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void autofillFillsTheLoginOfASavedEntry() throws Exception {
        start();
        PasswordEntity shop = new PasswordEntity(0, "Shop", "s3cret!", null, 0, System.currentTimeMillis(),
                null, null, "com.example.shop");
        off(() -> {
            long pid = dao().insertPasswords(shop).get(0);
            dao().insertUsernames(new AccountEntity(0, pid, "me@example.com"));
            return pid;
        });

        MyAutofillService service = Robolectric.buildService(MyAutofillService.class).create().get();
        FillRequest request = new FillRequest(1, Arrays.asList(new FillContext(1, loginScreen("com.example.shop"),
                new AutofillId(2))), new ArrayList<>(), null, 0, null, null);
        AtomicReference<FillResponse> answer = new AtomicReference<>();
        java.util.concurrent.atomic.AtomicInteger answers = new java.util.concurrent.atomic.AtomicInteger();
        IFillCallback callback = new IFillCallback.Stub() {
            @Override public void onCancellable(android.os.ICancellationSignal signal) {}
            @Override public void onSuccess(FillResponse response) { answer.set(response); answers.incrementAndGet(); }
            @Override public void onFailure(int requestId, CharSequence message) {}
        };
        MyAutofillService.fillWithBuilder = true;
        try {
            service.onFillRequest(request, new CancellationSignal(), new FillCallback(callback, 1));
            waitFor(() -> answer.get() != null);
        } finally {
            MyAutofillService.fillWithBuilder = false;
        }
        // The first suggestion fills the username and the password of the saved entry.
        Dataset login = ((List<Dataset>) ReflectionHelpers.callInstanceMethod(answer.get(), "getDatasets")).get(0);
        List<AutofillId> ids = ReflectionHelpers.callInstanceMethod(login, "getFieldIds");
        List<AutofillValue> values = ReflectionHelpers.callInstanceMethod(login, "getFieldValues");
        assertEquals("me@example.com", values.get(ids.indexOf(new AutofillId(2))).getTextValue().toString());
        assertEquals("s3cret!", values.get(ids.indexOf(new AutofillId(3))).getTextValue().toString());

        // The shop's login as a web page: a web e-mail and a web password field, without autofill hints,
        // are filled the same way, and offered to be saved as a username and password.
        FillRequest web = new FillRequest(3, Arrays.asList(new FillContext(3, loginScreen("com.example.shop",
                field(4, null, 0xD1), field(5, null, 0xE1)), new AutofillId(4))), new ArrayList<>(), null, 0, null, null);
        MyAutofillService.fillWithBuilder = true;
        try {
            service.onFillRequest(web, new CancellationSignal(), new FillCallback(callback, 3));
            waitFor(() -> answers.get() == 2);
        } finally {
            MyAutofillService.fillWithBuilder = false;
        }
        assertNotNull("the web login's fields are found", answer.get());
        login = ((List<Dataset>) ReflectionHelpers.callInstanceMethod(answer.get(), "getDatasets")).get(0);
        ids = ReflectionHelpers.callInstanceMethod(login, "getFieldIds");
        values = ReflectionHelpers.callInstanceMethod(login, "getFieldValues");
        assertTrue("web e-mail filled: " + ids, ids.contains(new AutofillId(4)));
        assertEquals("me@example.com", values.get(ids.indexOf(new AutofillId(4))).getTextValue().toString());
        assertTrue("web password filled: " + ids, ids.contains(new AutofillId(5)));
        assertEquals("s3cret!", values.get(ids.indexOf(new AutofillId(5))).getTextValue().toString());
        assertEquals(SaveInfo.SAVE_DATA_TYPE_USERNAME | SaveInfo.SAVE_DATA_TYPE_PASSWORD, (int) ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.callInstanceMethod(answer.get(), "getSaveInfo"), "getType"));

        // By default the user first proves it is them (VerifyPassword, type 7) before anything is filled.
        answer.set(null);
        service.onFillRequest(request, new CancellationSignal(), new FillCallback(callback, 2));
        waitFor(() -> answer.get() != null);
        IntentSender authentication = ReflectionHelpers.callInstanceMethod(answer.get(), "getAuthentication");
        assertNotNull(authentication);

        // The user picks the suggestion and unlocks with the PIN: the logins go back to the framework.
        prefs().setLockType(1);
        prefs().setLockPassword("1234");
        Intent unlock = new Intent(shadowOf(((RoboIntentSender) authentication).getPendingIntent()).getSavedIntent())
                .putExtra(AutofillManager.EXTRA_ASSIST_STRUCTURE, loginScreen("com.example.shop"));
        VerifyPassword verify = Robolectric.buildActivity(VerifyPassword.class, unlock).setup().get();
        idle();
        typePin(verify.binding.pinLockView, "1234");
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        FillResponse unlocked = shadowOf(verify).getResultIntent().getParcelableExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT);
        assertNotNull("the datasets are handed back", unlocked);
        login = ((List<Dataset>) ReflectionHelpers.callInstanceMethod(unlocked, "getDatasets")).get(0);
        ids = ReflectionHelpers.callInstanceMethod(login, "getFieldIds");
        values = ReflectionHelpers.callInstanceMethod(login, "getFieldValues");
        assertEquals("me@example.com", values.get(ids.indexOf(new AutofillId(2))).getTextValue().toString());
        assertEquals("s3cret!", values.get(ids.indexOf(new AutofillId(3))).getTextValue().toString());
    }

    @Test
    public void loginsSavedThroughAutofillListUnderAllWithTheirCount() throws Exception {
        MainActivity main = start();
        MyAutofillService service = Robolectric.buildService(MyAutofillService.class).create().get();
        // The service is up (the fields were focused) before the user submits: by then the store has its labels.
        waitFor(() -> !read(() -> PasswordManagerDatabase.getInstance(app()).labelDao().getAllLabels()).isEmpty());

        // Two logins typed in other apps and submitted: the framework asks the service to save each.
        String[][] logins = {{"com.example.shop", "me@example.com", "s3cret!"}, {"com.example.mail", "anna", "pa55word"}};
        for (String[] typed : logins) {
            AssistStructure screen = loginScreen(typed[0]);
            AssistStructure.ViewNode form = screen.getWindowNodeAt(0).getRootViewNode();
            ReflectionHelpers.setField(form.getChildAt(0), "mAutofillValue", AutofillValue.forText(typed[1]));
            ReflectionHelpers.setField(form.getChildAt(1), "mAutofillValue", AutofillValue.forText(typed[2]));
            SaveRequest save = new SaveRequest(new ArrayList<>(Arrays.asList(new FillContext(1, screen, new AutofillId(2)))), null, null);
            service.onSaveRequest(save, ReflectionHelpers.callConstructor(SaveCallback.class,
                    ReflectionHelpers.ClassParameter.from(ISaveCallback.class, new ISaveCallback.Stub() {
                        @Override public void onSuccess(IntentSender intentSender) {}
                        @Override public void onFailure(CharSequence message) {}
                    })));
            waitFor(() -> read(() -> dao().getPasswordsByPackage(typed[0])).size() == 1);
        }
        long all = read(() -> PasswordManagerDatabase.getInstance(app()).labelDao().getLabel()).id;
        for (PasswordEntity saved : read(() -> dao().getAllPasswords())) assertEquals(saved.title, all, saved.labelId);

        // The password manager lists both under All, whose chip counts them.
        PasswordsActivity list = open(PasswordsActivity.class, new Intent(main, PasswordsActivity.class));
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        RecyclerView chips = list.findViewById(R.id.rvCategory);
        waitFor(() -> passwords.getAdapter().getItemCount() == 2 && chips.getAdapter().getItemCount() == 1);
        idle();
        layOut(chips);
        assertEquals(app().getString(R.string.all), ((TextView) chips.getChildAt(0).findViewById(R.id.subtitle)).getText().toString());
        assertEquals("2 Tasks", ((TextView) chips.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
    }

    /** A read of the store off the main thread, for a wait. */
    private static <T> T read(Callable<T> query) {
        try {
            return off(query);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the keys of a PIN pad. */
    private static void typePin(ViewGroup pad, String pin) {
        if (pad.getChildCount() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            pad.layout(0, 0, 1080, pad.getMeasuredHeight());
        }
        for (char digit : pin.toCharArray()) {
            boolean pressed = false;
            for (int i = 0; i < pad.getChildCount() && !pressed; i++) {
                View key = pad.getChildAt(i);
                if (key instanceof TextView && ((TextView) key).getText().toString().equals(String.valueOf(digit))) {
                    pressed = key.performClick();
                }
            }
            assertTrue("no key " + digit, pressed);
        }
        idle();
    }

    @Test
    public void theListShowsTheChosenLabelsPasswordsAcrossChanges() throws Exception {
        PasswordsActivity list = openPasswords();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        RecyclerView chips = list.findViewById(R.id.rvCategory);
        save(list, "Gmail", "Mail");
        save(list, "Shop", "Shopping");
        waitFor(() -> chips.getAdapter().getItemCount() == 3);  // All, Mail, Shopping

        choose(chips, "Mail");
        shows(passwords, "Gmail");
        choose(chips, "Shopping");
        shows(passwords, "Shop");
        // Added under another label, edited, deleted: the list keeps to the chosen label.
        save(list, "Bank", "Money");
        shows(passwords, "Shop");
        layOut(passwords);
        assertTrue(passwords.getChildAt(0).performClick());
        AddPasswordActivity edit = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> edit.getSelectedLabel() != null);
        ((EditText) edit.findViewById(R.id.etTitle)).setText("Shop2");
        assertTrue(edit.findViewById(R.id.btnSave).performClick());
        waitFor(edit::isFinishing);
        shows(passwords, "Shop2");
        choose(chips, app().getString(R.string.all));
        shows(passwords, "Shop2", "Bank", "Gmail");
        PasswordEntity bank = off(() -> dao().getAllPasswords()).stream().filter(p -> p.title.equals("Bank")).findFirst().get();
        AddPasswordActivity delete = open(AddPasswordActivity.class, new Intent(list, AddPasswordActivity.class)
                .putExtra("PASSWORD_BEAN", bank).putExtra("IN_EDIT_MODE", true));
        assertTrue(delete.onOptionsItemSelected(new RoboMenuItem(AddPasswordActivity.MENU_DELETE)));
        idle();
        delete.alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        shows(passwords, "Shop2", "Gmail");
        choose(chips, "Mail");
        shows(passwords, "Gmail");
    }

    /** A search typed in the box still filters the list once another entry is saved. */
    @Test
    public void theListKeepsToTheTypedSearchWhenAnEntryIsSaved() throws Exception {
        PasswordsActivity list = openPasswords();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        save(list, "Mail", "Mail");
        save(list, "Bank", "Money");
        shows(passwords, "Bank", "Mail");
        ((EditText) list.findViewById(R.id.etSearch)).setText("ma");
        shows(passwords, "Mail");
        save(list, "Max", "Mail");
        shows(passwords, "Max", "Mail");
    }

    /**
     * Edit: the label drop-down offers every label, though the labels come in after the entry's own
     * label is written in the field; the label chosen there is the one the entry is saved under.
     */
    @Test
    public void editOffersEveryLabelAndSavesUnderTheChosenOne() throws Exception {
        PasswordsActivity list = openWithGmailAndShop();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);

        // The labels' query waits until the entry's label is in the field (which filters its list).
        List<Runnable> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new androidx.arch.core.executor.DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                held.add(runnable);
            }
        });
        AddPasswordActivity edit;
        try {
            assertTrue(passwords.getChildAt(titles(passwords).indexOf("Gmail")).performClick());
            edit = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
            waitFor(() -> "Mail".equals(((TextView) edit.findViewById(R.id.spLabel)).getText().toString()));
            Thread.sleep(200);
            idle();
        } finally {
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null);
        }
        Thread labels = new Thread(() -> held.forEach(Runnable::run));
        labels.start();
        labels.join();
        idle();

        // Emptied, the field drops down every label; Shopping is chosen and the entry saved.
        android.widget.AutoCompleteTextView label = edit.findViewById(R.id.spLabel);
        label.setText("");
        Thread.sleep(200);
        idle();
        label.showDropDown();
        idle();
        android.widget.ListView offered = (android.widget.ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < offered.getChildCount(); i++) {
            names.add(((TextView) offered.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("Mail", "Shopping"), names);
        int shopping = names.indexOf("Shopping");
        assertTrue(offered.performItemClick(offered.getChildAt(shopping), shopping, offered.getItemIdAtPosition(shopping)));
        assertEquals("Shopping", label.getText().toString());
        assertTrue(edit.findViewById(R.id.btnSave).performClick());
        waitFor(edit::isFinishing);
        long shoppingId = off(() -> PasswordManagerDatabase.getInstance(app()).labelDao().getAllLabels()).stream()
                .filter(l -> "Shopping".equals(l.title)).findFirst().get().id;
        assertEquals(shoppingId, off(() -> dao().getAllPasswords()).stream().filter(p -> p.title.equals("Gmail")).findFirst().get().labelId);
    }

    /**
     * A label name typed on the keyboard: editing, another label's name saves the entry under that
     * label; on a new entry, a name a label has goes under it and adds no second label of it.
     */
    @Test
    public void typedLabelNamesGoUnderTheLabelOfThatName() throws Exception {
        PasswordsActivity list = openWithGmailAndShop();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        assertTrue(passwords.getChildAt(titles(passwords).indexOf("Gmail")).performClick());
        AddPasswordActivity edit = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> edit.getSelectedLabel() != null);
        ((EditText) edit.findViewById(R.id.spLabel)).setText("Shopping");
        assertTrue(edit.findViewById(R.id.btnSave).performClick());
        waitFor(edit::isFinishing);
        save(list, "Post", "Mail");

        List<app.data.entity.NoteEntity> labels = off(() -> PasswordManagerDatabase.getInstance(app()).labelDao().getAllLabels());
        List<PasswordEntity> saved = off(() -> dao().getAllPasswords());
        for (String[] entry : new String[][] {{"Gmail", "Shopping"}, {"Shop", "Shopping"}, {"Post", "Mail"}}) {
            assertEquals(1, labels.stream().filter(l -> entry[1].equals(l.title)).count());
            long label = labels.stream().filter(l -> entry[1].equals(l.title)).findFirst().get().id;
            assertEquals(entry[0], label, saved.stream().filter(p -> p.title.equals(entry[0])).findFirst().get().labelId);
        }
    }

    /** Brings view into its screen as a scrolling parent does; all of it then lies inside the window. */
    private static void scrolledOnScreen(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect at = new Rect();
        assertTrue(view.getGlobalVisibleRect(at) && at.height() == view.getHeight()
                && at.bottom <= view.getRootView().getHeight());
    }

    /**
     * On a phone: Save is scrolled to and saves when adding and when editing, and with 15 entries
     * under as many labels (a row above the list) the last entry scrolls into view and opens.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveAndTheLastPasswordUnderManyLabelsScrollIntoView() throws Exception {
        PasswordsActivity list = openPasswords();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        assertTrue(list.findViewById(R.id.btnAdd).performClick());
        AddPasswordActivity add = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.etTitle)).setText("Site 0");
        ((EditText) add.findViewById(R.id.spLabel)).setText("Label 0");
        scrolledOnScreen(add.findViewById(R.id.btnSave));
        assertTrue(add.findViewById(R.id.btnSave).performClick());
        waitFor(add::isFinishing);
        for (int i = 1; i < 15; i++) save(list, "Site " + i, "Label " + i);
        RecyclerView labels = list.findViewById(R.id.rvCategory);
        waitFor(() -> labels.getAdapter().getItemCount() == 16 && passwords.getAdapter().getItemCount() == 15);
        idle();

        passwords.scrollToPosition(14);
        idle();
        View last = passwords.findViewHolderForAdapterPosition(14).itemView;
        scrolledOnScreen(last);
        assertTrue(last.performClick());
        AddPasswordActivity edit = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        EditText password = edit.findViewById(R.id.etPassword);
        password.setText("n3w");
        scrolledOnScreen(edit.findViewById(R.id.btnSave));
        assertTrue(edit.findViewById(R.id.btnSave).performClick());
        waitFor(edit::isFinishing);
        String title = ((EditText) edit.findViewById(R.id.etTitle)).getText().toString();
        assertEquals("n3w", off(() -> dao().getAllPasswords()).stream().filter(p -> p.title.equals(title)).findFirst().get().password);
    }

    /** From the home screen: the Password manager card, the PIN, then the password list. */
    private PasswordsActivity openPasswords() throws InterruptedException {
        MainActivity main = start();
        prefs().setLockType(1);
        prefs().setLockPassword("1234");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home.binding.cardSystem.performClick());
        idle();
        Intent pin = shadowOf(main).getNextStartedActivityForResult().intent;
        VerifyPassword verify = Robolectric.buildActivity(VerifyPassword.class, pin).setup().get();
        idle();
        typePin(verify.binding.pinLockView, "1234");
        waitFor(verify::isFinishing);
        shadowOf(main).receiveResult(pin, shadowOf(verify).getResultCode(), shadowOf(verify).getResultIntent());
        return open(PasswordsActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The master pattern is set by drawing it twice; it is not kept as drawn, and it opens, as one kept before does. */
    @Test
    public void theMasterPatternIsNotStoredAsDrawnAndStillOpens() throws Exception {
        start();
        PassAuthActivity set = open(PassAuthActivity.class, new Intent(app(), PassAuthActivity.class));
        draw(set.getBinding().patternLock, 0, 1, 2, 5);
        draw(set.getBinding().patternLock, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        String stored = prefs().getPassPattern();
        assertFalse(stored, stored.isEmpty() || stored.equals("0125"));
        for (String kept : new String[] {stored, "0125"}) {
            prefs().editor.putString("PASSPATTERN", kept).commit();
            PassAuthActivity verify = open(PassAuthActivity.class, new Intent(app(), PassAuthActivity.class));
            draw(verify.getBinding().patternLock, 0, 1, 2, 5);
            assertTrue(kept, verify.isFinishing());
        }
    }

    /** Draws a pattern through the dots (row-major, 0 to 8) of a laid-out 3x3 grid. */
    private static void draw(PatternLockView grid, int... dots) {
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        float left = (grid.getWidth() - 3 * cell) / 2f, top = (grid.getHeight() - 3 * cell) / 2f;
        for (int i = 0; i <= dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < dots.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            int dot = dots[Math.min(i, dots.length - 1)];
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + cell * (dot % 3 + 0.5f), top + cell * (dot / 3 + 0.5f), 0));
        }
        idle();
    }

    /** The password list with Gmail saved under Mail and Shop under Shopping, both listed. */
    private PasswordsActivity openWithGmailAndShop() throws InterruptedException {
        PasswordsActivity list = openPasswords();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        save(list, "Gmail", "Mail");
        save(list, "Shop", "Shopping");
        waitFor(() -> titles(passwords).contains("Gmail") && titles(passwords).size() == 2);
        return list;
    }

    /** Adds an entry through the add screen, under a label typed as new. */
    private static void save(PasswordsActivity list, String title, String label) throws InterruptedException {
        assertTrue(list.findViewById(R.id.btnAdd).performClick());
        AddPasswordActivity add = open(AddPasswordActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.etTitle)).setText(title);
        ((EditText) add.findViewById(R.id.spLabel)).setText(label);
        assertTrue(add.findViewById(R.id.btnSave).performClick());
        waitFor(add::isFinishing);
    }

    /** Taps the label chip of that name, scrolled to along the row. */
    private static void choose(RecyclerView chips, String label) {
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            chips.scrollToPosition(i);
            layOut(chips);
            View chip = chips.getLayoutManager().findViewByPosition(i);
            if (((TextView) chip.findViewById(R.id.subtitle)).getText().toString().equals(label)) {
                assertTrue(chip.performClick());
                return;
            }
        }
        throw new AssertionError("no label " + label);
    }

    /** The list settles on exactly these titles. */
    private static void shows(RecyclerView list, String... titles) throws InterruptedException {
        List<String> expected = Arrays.asList(titles);
        long end = System.currentTimeMillis() + 10_000;
        while (!titles(list).equals(expected) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        Thread.sleep(300);
        idle();
        assertEquals(expected, titles(list));
    }

    private static List<String> titles(RecyclerView list) {
        layOut(list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAccountType)).getText().toString());
        }
        return shown;
    }

    @Test
    public void settingsRowsShowAndBackUpToAFolderAndRestoreByTapping() throws Exception {
        PasswordsActivity list = openPasswords();
        RecyclerView passwords = list.findViewById(R.id.rvPasswords);
        save(list, "Mail", "Mail");
        waitFor(() -> passwords.getAdapter().getItemCount() == 1);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        PasswordSettingsActivity settings = open(PasswordSettingsActivity.class, shadowOf(list).getNextStartedActivity());
        int[] rows = {R.id.divider, R.id.lockDetail, R.id.divider4, R.id.notifyToggle, R.id.hideDetail, R.id.divider3};
        int[] words = {R.string.auto_backup, R.string.select_folder, R.string.backup_to_google_drive,
                R.string.backup_database_now, R.string.block_screenshots, R.string.restore};
        for (int i = 0; i < rows.length; i++) {
            View row = settings.findViewById(rows[i]);
            ArrayList<View> word = new ArrayList<>();
            row.findViewsWithText(word, app().getString(words[i]), View.FIND_VIEWS_WITH_TEXT);
            assertTrue(app().getString(words[i]), onScreen(row) && !word.isEmpty());
        }

        // The backup folder, then automatic backup: the store goes, encrypted, into the folder.
        Robolectric.setupContentProvider(BackupFolder.class, "folders");
        assertTrue(settings.findViewById(R.id.lockDetail).performClick());
        Uri folder = DocumentsContract.buildTreeDocumentUri("folders", "Backup");
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(folder));
        assertTrue(settings.findViewById(R.id.divider).performClick());
        waitFor(() -> BackupFolder.dir().list() != null && BackupFolder.dir().list().length == 1);
        String backup = BackupFolder.dir().list()[0];

        // The entry is lost; the restore row reads the backup the user picks in that folder.
        long id = off(() -> dao().getAllPasswords()).get(0).id;
        off(() -> {
            dao().deletePasswordById(id);
            return null;
        });
        waitFor(() -> passwords.getAdapter().getItemCount() == 0);
        assertTrue(settings.findViewById(R.id.divider3).performClick());
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUriUsingTree(folder, backup)));
        waitFor(() -> passwords.getAdapter().getItemCount() == 1);
        assertEquals("Mail", off(() -> dao().getAllPasswords()).get(0).title);
        // The backup left no plain copy of the passwords in the app's files.
        assertFalse("plaintext backup left on disk", new File(app().getFilesDir(), "backup_data.json").exists());
    }

    /** Backup now shares the passwords as CSV from the app's private cache, through the app's own provider. */
    @Test
    public void backupNowSharesTheCsvThroughTheAppsProvider() throws Exception {
        PasswordsActivity list = openPasswords();
        save(list, "Mail", "Mail");
        list.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        PasswordSettingsActivity settings = open(PasswordSettingsActivity.class, shadowOf(list).getNextStartedActivity());
        shadowOf(settings).clearNextStartedActivities();
        assertTrue(settings.findViewById(R.id.notifyToggle).performClick());
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri csv = send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("content", csv.getScheme());
        assertTrue(csv.getPath(), csv.getPath().startsWith("/cache/"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app().getContentResolver().openInputStream(csv)) {
            assertTrue(new String(in.readAllBytes()).contains("Mail"));
        }
    }

    /** The settings screen says what automatic backup, screenshot blocking and the Drive backup do. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // text measured as on a phone
    public void settingsSayWhatEachSwitchDoes() throws Exception {
        PasswordsActivity list = openPasswords();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        PasswordSettingsActivity settings = open(PasswordSettingsActivity.class, shadowOf(list).getNextStartedActivity());
        int[] captions = {R.id.lockDesc, R.id.hideLabel, R.id.notifyLabel};
        String[] words = {"Automatic backup runs every 2 hours",
                "Blocked screenshots keep this app private",
                "Drive backup saves a copy on Google Drive"};
        for (int i = 0; i < captions.length; i++) {
            TextView caption = settings.findViewById(captions[i]);
            assertTrue(words[i], onScreen(caption));
            assertEquals(words[i], caption.getText().toString());
        }
    }

    /** Whether the view shows whole within its window, as the window is laid out on the screen. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0
                && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    /** The folder the user picks for backups, in this run's storage; it also tells a picked file's name. */
    public static class BackupFolder extends ContactsTest.PickedFolder {
        static File dir() {
            return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Backup");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            dir().mkdirs();
            return ParcelFileDescriptor.open(new File(dir(), DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor name = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            name.addRow(new Object[] {DocumentsContract.getDocumentId(uri)});
            return projection == null ? name : null;
        }
    }
}
