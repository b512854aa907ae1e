package landatro.device.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.crypto.FileCipher;
import app.data.media.entity.Media;
import app.drive.standin.DriveServer;
import app.drive.standin.DriveUrl;
import app.injection.AppComponent;
import app.signin.GoogleSignInStandIn;
import app.ui.binding.CameraFragmentBinding;
import app.ui.pager.TabsPagerAdapter;
import app.ui.sheet2.PermissionBottomSheet;
import app.util.AppPreferences;
import landatro.device.manager.activity.GalleryActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.PrivateCameraActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.activity.VaultActivity;
import landatro.device.manager.activity.VaultLockedGallery;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.room.vault.VaultDatabase;
import landatro.device.manager.ui.home.HomeFragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

/**
 * Vault: a picked image is encrypted in, leaves the gallery, is listed, and is restored byte for byte; a photo taken
 * in the private camera (whose controls read their words) is encrypted into the vault, and a recorded video lists as a
 * video; hidden documents open in a viewer through the app's provider; the camera without storage permission asks,
 * and closes if refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    @Test
    public void pickedImageGoesIntoTheVaultAndComesBack() throws Exception {
        // The account as the backend stand-in gives it: its id is the AES key.
        prefs().editor.putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}").commit();
        byte[] original = new byte[5000];
        new Random(7).nextBytes(original);
        File picture = lockedFromTheGallery(original);

        assertFalse("removed from the gallery", picture.exists());
        Media stored = Executors.newSingleThreadExecutor().submit(() ->
                VaultDatabase.getInstance(app()).getVaultDao().getPhotosByAlbum("Camera").blockingFirst().get(0)).get();
        File hidden = new File(stored.destPath);
        assertTrue(hidden.exists());
        assertFalse("encrypted", java.util.Arrays.equals(original, Files.readAllBytes(hidden.toPath())));

        Intent show = new Intent(app(), VaultLockedGallery.class)
                .putExtra("ARG_ALBUM_NAME", "Camera").putExtra("ARG_MEDIA_TYPE", 0);
        VaultLockedGallery locked = Robolectric.buildActivity(VaultLockedGallery.class, show).setup().get();
        waitFor(() -> !locked.mediaFiles.isEmpty());
        assertEquals("listed", 1, locked.mediaFiles.size());
        locked.getSelectedItems().addAll(locked.mediaFiles);
        Executors.newSingleThreadExecutor().submit(() -> VaultLockedGallery.restoreFilesTask(locked)).get();

        assertArrayEquals(original, Files.readAllBytes(picture.toPath()));
        assertFalse(hidden.exists());
    }

    /** Signed out (no "user_data", so no key to decrypt with), Restore keeps the picture hidden and listed in the vault. */
    @Test
    public void restoreWithoutAnAccountKeyKeepsThePictureInTheVault() throws Exception {
        String account = "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}";
        prefs().editor.putString("user_data", account).commit();
        byte[] original = new byte[5000];
        new Random(7).nextBytes(original);
        File picture = lockedFromTheGallery(original);
        VaultLockedGallery locked = Robolectric.buildActivity(VaultLockedGallery.class, new Intent(app(), VaultLockedGallery.class)
                .putExtra("ARG_ALBUM_NAME", "Camera").putExtra("ARG_MEDIA_TYPE", 0)).setup().get();
        waitFor(() -> locked.mediaFiles.size() == 1);
        File hidden = new File(locked.mediaFiles.get(0).destPath);

        prefs().editor.remove("user_data").commit();  // signed out
        shadowOf(locked).clickMenuItem(R.id.action_checkable);
        shadowOf(Looper.getMainLooper()).idle();
        restoreAll(locked);
        assertTrue("the hidden copy is kept", hidden.exists());
        assertEquals("still listed in the vault", 1, Executors.newSingleThreadExecutor().submit(() ->
                VaultDatabase.getInstance(app()).getVaultDao().getPhotosByAlbum("Camera").blockingFirst()).get().size());

        // Signed in again, Restore brings it back whole.
        prefs().editor.putString("user_data", account).commit();
        restoreAll(locked);
        assertArrayEquals(original, Files.readAllBytes(picture.toPath()));
    }

    /** Camera/IMG_1.jpg holding these bytes, locked from the gallery's Camera folder: select all, then the lock icon. */
    private File lockedFromTheGallery(byte[] original) throws Exception {
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera/IMG_1.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), original);
        MediaRows.path = picture.getPath();
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(app(), GalleryActivity.class)
                .putExtra("ARG_FOLDER_NAME", "Camera").putExtra("ARG_FOLDER_ID", "1").putExtra("ARG_MEDIA_TYPE", 0)).setup().get();
        waitFor(() -> gallery.getMediaItems().size() == 1);
        gallery.binding.menuIcon.performClick();
        gallery.binding.backIcon.performClick();
        waitFor(() -> gallery.getMediaItems().isEmpty());
        return picture;
    }

    /** The vault screen's Select all, Restore, Yes; returns once its wait dialog has closed. */
    private static void restoreAll(VaultLockedGallery locked) throws InterruptedException {
        assertTrue(locked.getBinding().sortImage.performClick());
        assertTrue(locked.getBinding().addImage.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !locked.waitFragment.isAdded());
    }

    /** With no account stored (no "user_data", so no key to encrypt with), a picture added to the vault stays where it was. */
    @Test
    public void pictureAddedWithoutAnAccountKeyStaysInItsFolder() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera/IMG_1.jpg");
        picture.getParentFile().mkdirs();
        byte[] original = new byte[5000];
        new Random(7).nextBytes(original);
        Files.write(picture.toPath(), original);
        MediaRows.path = picture.getPath();
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);

        // Photos from the vault's add menu, then the Camera folder: select all, and the lock icon.
        VaultActivity vault = openVault();
        assertTrue(vault.findViewById(R.id.btnImages).performClick());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(vault, GalleryActivity.class)
                .putExtra("ARG_FOLDER_NAME", "Camera").putExtra("ARG_FOLDER_ID", "1").putExtra("ARG_MEDIA_TYPE", 0)).setup().get();
        waitFor(() -> gallery.getMediaItems().size() == 1);
        gallery.binding.menuIcon.performClick();
        gallery.binding.backIcon.performClick();
        waitFor(() -> gallery.getMediaItems().isEmpty());

        assertTrue("the picture is still in its folder", picture.exists());
        assertArrayEquals(original, Files.readAllBytes(picture.toPath()));
        assertTrue("nothing listed in the vault", Executors.newSingleThreadExecutor().submit(() ->
                VaultDatabase.getInstance(app()).getVaultDao().getPhotosByAlbum("Camera").blockingFirst()).get().isEmpty());
    }

    @Test
    public void autoSyncUploadsHiddenFilesAndTheVaultDatabase() throws Exception {
        DriveServer drive = DriveServer.start(0);
        System.setProperty(DriveUrl.PROPERTY, drive.url());
        // WorkManager is one per process, but Robolectric starts a new app for each test: the sync runs in this one's.
        Configuration config = app().getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        app().getMyWorkManager().workManager = WorkManager.getInstance(app());
        try {
            prefs().editor.putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}").commit();
            File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots/IMG_2.jpg");
            picture.getParentFile().mkdirs();
            byte[] original = new byte[3000];
            new Random(3).nextBytes(original);
            Files.write(picture.toPath(), original);
            MediaRows.path = picture.getPath();
            Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
            GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(app(), GalleryActivity.class)
                    .putExtra("ARG_FOLDER_NAME", "Screenshots").putExtra("ARG_FOLDER_ID", "1").putExtra("ARG_MEDIA_TYPE", 0)).setup().get();
            waitFor(() -> gallery.getMediaItems().size() == 1);
            gallery.binding.menuIcon.performClick();
            gallery.binding.backIcon.performClick();
            waitFor(() -> !picture.exists());

            // Auto-sync on: Google's sign-in screen (the stand-in) answers, then the worker uploads the
            // hidden picture, decrypted, and the vault's database, encrypted, into the app's Vault folder.
            VaultActivity vault = Robolectric.buildActivity(VaultActivity.class).setup().get();
            vault.binding.toggleSwitch.setChecked(true);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(vault).receiveResult(shadowOf(vault).getNextStartedActivity(), Activity.RESULT_OK,
                    GoogleSignInStandIn.result(GoogleSignInStandIn.account("me@example.com", "Me")));
            waitFor(() -> drive.files("me@example.com").stream().anyMatch(f -> f.name.equals("vault_db.txt")));
            DriveServer.DriveFile photo = drive.files("me@example.com").stream()
                    .filter(f -> f.name.equals("IMG_2.jpg")).findFirst().get();
            assertEquals(app().getString(R.string.app_name) + "/Vault/IMG_2.jpg", drive.path(photo));
            assertArrayEquals(original, photo.content);
            DriveServer.DriveFile db = drive.files("me@example.com").stream()
                    .filter(f -> f.name.equals("vault_db.txt")).findFirst().get();
            String json = new FileCipher(app(), prefs()).decryptToString("0000000000100001", new ByteArrayInputStream(db.content));
            assertTrue(json, json.contains(photo.id));
        } finally {
            GoogleSignIn.getClient(app(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
            System.clearProperty(DriveUrl.PROPERTY);
            drive.stop();
        }
    }

    @Test
    public void photoTakenInThePrivateCameraLandsInTheVault() throws Exception {
        prefs().editor.putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}").commit();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivateCameraActivity camera = Robolectric.buildActivity(PrivateCameraActivity.class,
                fromHome(home -> home.binding.cardContacts)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Its seven controls read their words; flash and photo-or-video switch when tapped.
        CameraFragmentBinding controls = camera.binding;
        View[] buttons = {controls.captureImage, controls.flashImage, controls.switchImage, controls.closeImage,
                controls.settingsImage, controls.galleryImage, controls.gridImage};
        String[] words = {"Capture", "Camera flash", "HDR", "Shutter sound", "Photo or video", "Switch camera", "Vault"};
        for (int i = 0; i < buttons.length; i++) FileManagerTest.readsOn(buttons[i], words[i]);
        assertTrue(controls.flashImage.performClick());
        assertTrue(controls.cameraView.getFlash() == Flash.ON && controls.flashImage.isSelected());
        assertTrue(controls.settingsImage.performClick());
        assertTrue(controls.cameraView.getMode() == Mode.VIDEO && controls.statusText.isShown());
        assertTrue(controls.settingsImage.performClick());
        assertEquals(Mode.PICTURE, controls.cameraView.getMode());

        // The shot as the camera engine hands it to the view, which passes it to the screen's listener.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Constructor<PictureResult.Stub> newShot = PictureResult.Stub.class.getDeclaredConstructor();
        newShot.setAccessible(true);
        PictureResult.Stub shot = newShot.newInstance();
        shot.data = jpeg.toByteArray();
        shot.format = PictureFormat.JPEG;
        shot.size = new Size(64, 48);
        shot.facing = Facing.BACK;
        Field engineCallbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        engineCallbacks.setAccessible(true);
        Object callbacks = engineCallbacks.get(camera.binding.cameraView);
        Method taken = callbacks.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        taken.setAccessible(true);
        taken.invoke(callbacks, shot);

        // The screen shows its wait dialog while the photo moves into the vault, and closes it after.
        waitFor(() -> camera.waitFragment != null && !camera.waitFragment.isAdded());
        assertEquals("moved out of the camera folder", 0,
                new File(Environment.getExternalStorageDirectory(), "Private Camera").list().length);
        Intent show = new Intent(app(), VaultLockedGallery.class)
                .putExtra("ARG_ALBUM_NAME", "Private Camera").putExtra("ARG_MEDIA_TYPE", 0);
        VaultLockedGallery locked = Robolectric.buildActivity(VaultLockedGallery.class, show).setup().get();
        waitFor(() -> !locked.mediaFiles.isEmpty());
        assertEquals("listed", 1, locked.mediaFiles.size());
        File hidden = new File(locked.mediaFiles.get(0).destPath);
        assertTrue(hidden.exists());
        assertFalse("encrypted", java.util.Arrays.equals(shot.data, Files.readAllBytes(hidden.toPath())));
    }

    @Test
    public void videoRecordedInThePrivateCameraListsUnderVideos() throws Exception {
        prefs().editor.putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}").commit();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivateCameraActivity camera = Robolectric.buildActivity(PrivateCameraActivity.class).setup().get();

        // The recording as the camera engine hands it to the view when the user stops it.
        File recorded = new File(Environment.getExternalStorageDirectory(), "Private Camera/VID_1.mp4");
        byte[] clip = new byte[4000];
        new Random(3).nextBytes(clip);
        Files.write(recorded.toPath(), clip);
        Constructor<VideoResult.Stub> newClip = VideoResult.Stub.class.getDeclaredConstructor();
        newClip.setAccessible(true);
        VideoResult.Stub video = newClip.newInstance();
        video.file = recorded;
        Field engineCallbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        engineCallbacks.setAccessible(true);
        Object callbacks = engineCallbacks.get(camera.binding.cameraView);
        Method taken = callbacks.getClass().getMethod("dispatchOnVideoTaken", VideoResult.Stub.class);
        taken.setAccessible(true);
        taken.invoke(callbacks, video);

        waitFor(() -> camera.waitFragment != null && !camera.waitFragment.isAdded());
        assertFalse("moved out of the camera folder", recorded.exists());
        // The videos tab's album opens this list.
        Intent show = new Intent(app(), VaultLockedGallery.class)
                .putExtra("ARG_ALBUM_NAME", "Private Camera").putExtra("ARG_MEDIA_TYPE", 1);
        VaultLockedGallery videos = Robolectric.buildActivity(VaultLockedGallery.class, show).setup().get();
        waitFor(() -> !videos.mediaFiles.isEmpty());
        assertEquals("listed", 1, videos.mediaFiles.size());
        assertEquals("a video", 1, videos.mediaFiles.get(0).mediaType);
    }

    @Test
    public void hiddenDocumentsOpenInAViewerThroughTheAppsProvider() throws Exception {
        prefs().editor.putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}").commit();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        String[][] documents = {{"report.pdf", "application/pdf"}, {"notes.txt", "text/plain"}};
        // Each document is hidden from its Download folder in the gallery.
        for (String[] document : documents) {
            File file = new File(folder, document[0]);
            Files.write(file.toPath(), ("text of " + document[0]).getBytes());
            MediaRows.path = file.getPath();
            Intent pick = new Intent(app(), GalleryActivity.class).putExtra("ARG_FOLDER_NAME", "Download")
                    .putExtra("ARG_FOLDER_ID", "1").putExtra("ARG_MEDIA_TYPE", 3);
            GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
            waitFor(() -> gallery.getMediaItems().size() == 1);
            gallery.binding.menuIcon.performClick();
            gallery.binding.backIcon.performClick();
            waitFor(() -> gallery.getMediaItems().isEmpty());
            assertFalse("hidden", file.exists());
        }

        Intent show = new Intent(app(), VaultLockedGallery.class)
                .putExtra("ARG_ALBUM_NAME", "Download").putExtra("ARG_MEDIA_TYPE", 3);
        VaultLockedGallery locked = Robolectric.buildActivity(VaultLockedGallery.class, show).setup().get();
        waitFor(() -> locked.mediaFiles.size() == 2);
        RecyclerView list = locked.getBinding().recycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < 2; i++) {
            String name = locked.mediaFiles.get(i).fileName;
            assertTrue(list.getChildAt(i).performClick());
            Intent[] chooser = new Intent[1];
            waitFor(() -> (chooser[0] = shadowOf(locked).getNextStartedActivity()) != null);
            // A viewer is offered the decrypted document through the app's own FileProvider.
            Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(name.endsWith(".pdf") ? "application/pdf" : "text/plain", view.getType());
            assertEquals("content", view.getData().getScheme());
            assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (InputStream served = app().getContentResolver().openInputStream(view.getData())) {
                assertArrayEquals(("text of " + name).getBytes(), served.readAllBytes());
            }
        }
    }

    @Test
    public void privateCameraWithoutStorageAsksAndClosesWhenRefused() {
        PrivateCameraActivity camera = Robolectric.buildActivity(PrivateCameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PermissionBottomSheet sheet = (PermissionBottomSheet) camera.getSupportFragmentManager()
                .findFragmentByTag("PermissionBottomSheet");
        assertEquals("Storage Permission required to store, captured photos", sheet.binding.messageText.getText().toString());
        sheet.binding.negativeButton.performClick();
        assertTrue(camera.isFinishing());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** MediaStore as the device indexes it: the one picture of the Camera folder. */
    public static class MediaRows extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_data", "mime_type", "parent", "date_modified"});
            rows.addRow(new Object[]{path, "image/jpeg", "1", 0});
            return rows;
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // text measured as on a phone
    public void vaultTabsShowTheirWordsAndListWhatWasHidden() throws Exception {
        // The native runtime's first buffer call is made here, on the test's thread, before the app's image threads
        // make theirs: made first on one of those, its one-time setup at times aborts the whole run.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        prefs().editor.putString("user_data", "{\"email\":\"me@example.com\",\"unique_id\":\"0000000000100001\"}").commit();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        VaultActivity vault = openVault();
        // The add menu's button and items show their words; each item opens the kind it names.
        TextView add = vault.findViewById(R.id.txtAddCaption);
        assertTrue(onScreen(add) && onScreen(vault.binding.headerBinding.fab));
        assertEquals(app().getString(R.string.add_to_vault), add.getText().toString());
        View[] pickers = {vault.findViewById(R.id.btnImages), vault.findViewById(R.id.btnVideo),
                vault.findViewById(R.id.btnAudio), vault.findViewById(R.id.btnDocuments)};
        TextView[] captions = {vault.findViewById(R.id.txtImagesCaption), vault.findViewById(R.id.txtVideoCaption),
                vault.findViewById(R.id.txtAudioCaption), vault.findViewById(R.id.txtDocumentsCaption)};
        int[] words = {R.string.photos, R.string.videos, R.string.audios, R.string.documents};
        String[] names = {"a.jpg", "b.mp4", "c.mp3", "d.pdf"};
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        // Each kind is picked from the add menu, then selected and locked in its Download folder.
        for (int type = 0; type < 4; type++) {
            File file = new File(folder, names[type]);
            Files.write(file.toPath(), names[type].getBytes());
            MediaRows.path = file.getPath();
            assertEquals(app().getString(words[type]), pickers[type].getContentDescription().toString());
            assertEquals(app().getString(words[type]), captions[type].getText().toString());
            assertTrue(onScreen(captions[type]) && onScreen(pickers[type]) && pickers[type].performClick());
            assertEquals(type, shadowOf(vault).getNextStartedActivity().getIntExtra("ARG_MEDIA_TYPE", -1));
            GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, new Intent(vault, GalleryActivity.class)
                    .putExtra("ARG_FOLDER_NAME", "Download").putExtra("ARG_FOLDER_ID", "1").putExtra("ARG_MEDIA_TYPE", type)).setup().get();
            waitFor(() -> gallery.getMediaItems().size() == 1);
            assertTrue(onScreen(gallery.binding.menuIcon) && onScreen(gallery.binding.backIcon));
            gallery.binding.menuIcon.performClick();
            gallery.binding.backIcon.performClick();
            waitFor(() -> !file.exists());
        }

        // The four tabs show their words; each, tapped, lists the album its file went to.
        TextView[] tabs = {vault.binding.detailText, vault.binding.footerText, vault.binding.subtitleText, vault.binding.summaryText};
        for (int tab = 0; tab < 4; tab++) {
            assertTrue(onScreen(tabs[tab]));
            assertEquals(app().getString(words[tab]), tabs[tab].getText().toString());
            assertTrue(tabs[tab].performClick());
            assertEquals(tab, vault.binding.pager.getCurrentItem());
            RecyclerView albums = ((TabsPagerAdapter) vault.binding.pager.getAdapter()).getItem(tab).requireView()
                    .findViewById(R.id.recyclerView);
            waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(onScreen(albums.getChildAt(0)));
            assertEquals("Download (1)", ((TextView) albums.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        }

        // The Photos album lists its file; in select mode Select all and Restore read their words, and
        // bring the photo back to its folder.
        assertTrue(tabs[0].performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView photoAlbums = ((TabsPagerAdapter) vault.binding.pager.getAdapter()).getItem(0).requireView()
                .findViewById(R.id.recyclerView);
        waitFor(() -> photoAlbums.getChildCount() == 1);
        assertTrue(photoAlbums.getChildAt(0).performClick());
        VaultLockedGallery locked = Robolectric.buildActivity(VaultLockedGallery.class,
                shadowOf(vault).getNextStartedActivity()).setup().get();
        waitFor(() -> locked.mediaFiles.size() == 1);
        shadowOf(locked).clickMenuItem(R.id.action_checkable);
        shadowOf(Looper.getMainLooper()).idle();
        FileManagerTest.readsOn(locked.getBinding().sortImage, "Select all");
        FileManagerTest.readsOn(locked.getBinding().addImage, "Restore");
        assertTrue(locked.getBinding().sortImage.performClick());
        assertEquals(locked.mediaFiles, locked.getSelectedItems());
        assertTrue(locked.getBinding().addImage.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> new File(folder, "a.jpg").exists());
        assertArrayEquals("a.jpg".getBytes(), Files.readAllBytes(new File(folder, "a.jpg").toPath()));
    }

    /** From the home screen: the Vault card, the PIN passed, then the vault. */
    private VaultActivity openVault() {
        VaultActivity vault = Robolectric.buildActivity(VaultActivity.class, fromHome(home -> home.binding.cardSecure)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return vault;
    }

    /** From the home screen: the card, the PIN passed, then the screen the card opens. */
    private Intent fromHome(Function<HomeFragment, View> card) {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        prefs().setLockType(1);
        prefs().setLockPassword("1234");
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(card.apply(home).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent pin = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, pin);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Whether the view shows whole within its window, as the window is laid out on the screen. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0
                && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }
}
