package landatro.device.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;

import app.data.media.entity.Media;
import app.injection.AppComponent;
import app.util.AppPreferences;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import landatro.device.manager.activity.GalleryActivity;
import landatro.device.manager.activity.VaultLockedGallery;
import landatro.device.manager.application.AppController;
import landatro.device.manager.room.vault.VaultDatabase;

/** Vault: a picked image is encrypted in, leaves the gallery, is listed, and is restored byte for byte. */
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
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera");
        album.mkdirs();
        File picture = new File(album, "IMG_1.jpg");
        byte[] original = new byte[5000];
        new Random(7).nextBytes(original);
        Files.write(picture.toPath(), original);

        Intent pick = new Intent(app(), GalleryActivity.class).putExtra("ARG_MEDIA_TYPE", 0);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, pick).setup().get();
        Media picked = new Media();
        picked.localFile = picture;
        ArrayList<Media> selection = new ArrayList<>();
        selection.add(picked);
        BuildersKt.runBlocking(Dispatchers.getIO(),
                (kotlin.jvm.functions.Function2) (scope, cont) ->
                        gallery.vaultHelperNew.lockMediaFiles(selection, (kotlin.coroutines.Continuation) cont));

        assertFalse("removed from the gallery", picture.exists());
        Media stored = Executors.newSingleThreadExecutor().submit(() ->
                VaultDatabase.getInstance(app()).getVaultDao().getPhotosByAlbum("Camera").blockingFirst().get(0)).get();
        File hidden = new File(stored.destPath);
        assertTrue(hidden.exists());
        assertFalse("encrypted", java.util.Arrays.equals(original, Files.readAllBytes(hidden.toPath())));

        Intent show = new Intent(app(), VaultLockedGallery.class)
                .putExtra("ARG_ALBUM_NAME", "Camera").putExtra("ARG_MEDIA_TYPE", 0);
        VaultLockedGallery locked = Robolectric.buildActivity(VaultLockedGallery.class, show).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (locked.mediaFiles.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("listed", 1, locked.mediaFiles.size());
        locked.getSelectedItems().addAll(locked.mediaFiles);
        Executors.newSingleThreadExecutor().submit(() -> VaultLockedGallery.restoreFilesTask(locked)).get();

        assertArrayEquals(original, Files.readAllBytes(picture.toPath()));
        assertFalse(hidden.exists());
    }
}
