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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.filemanager.CopyFileCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import landatro.device.manager.filemanager.activity.MediaFolderActivity;
import landatro.device.manager.pro.R;

/**
 * The file manager's media folder: the images of a folder the test fills are listed, a selected
 * one is copied and then moved byte for byte into another folder, and pasting a file onto itself
 * shows the "already exists" message.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private final File root = Environment.getExternalStorageDirectory();

    private static byte[] write(File file, int seed) throws IOException {
        byte[] bytes = new byte[2048];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * seed);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return bytes;
    }

    private MediaFolderActivity open(File folder) throws InterruptedException {
        ArrayList<String> values = new ArrayList<>(Arrays.asList(folder.getPath(), folder.getName(), "", "2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaFolderActivity.class)
                .putStringArrayListExtra(RuntimeEnvironment.getApplication().getString(R.string.values), values);
        MediaFolderActivity activity = Robolectric.buildActivity(MediaFolderActivity.class, intent).setup().get();
        // The folder is scanned on the IO dispatcher and shown on the main thread.
        for (int i = 0; i < 100 && activity.getListAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void paste(MediaFolderActivity activity, String toFolder) throws InterruptedException {
        activity.setSavedFolderPath(toFolder);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CopyFileCoroutineKt.copyFileCoroutine(activity, continuation));
    }

    @Test
    public void listsCopiesMovesAndRefusesPasteOntoItself() throws Exception {
        File camera = new File(root, "DCIM/Camera");
        File album = new File(root, "Pictures/Album");
        album.mkdirs();
        byte[] first = write(new File(camera, "one.jpg"), 3);
        byte[] second = write(new File(camera, "two.png"), 7);
        write(new File(camera, "notes.txt"), 5);

        MediaFolderActivity activity = open(camera);
        assertEquals(2, activity.mediaItems.size());

        // Copy: the source stays, the copy holds the same bytes.
        activity.mediaItems.forEach(item -> item.selected = item.fileName.equals("one.jpg"));
        activity.copySelected(true);
        paste(activity, album.getPath());
        assertArrayEquals(first, Files.readAllBytes(new File(album, "one.jpg").toPath()));
        assertTrue(new File(camera, "one.jpg").exists());

        // Cut: the file leaves the source folder.
        activity.setSavedFolderPath(camera.getPath());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> activity.loadFiles(continuation));
        activity.mediaItems.forEach(item -> item.selected = item.fileName.equals("two.png"));
        activity.copySelected(false);
        paste(activity, album.getPath());
        assertArrayEquals(second, Files.readAllBytes(new File(album, "two.png").toPath()));
        assertFalse(new File(camera, "two.png").exists());

        // Pasting a file into its own folder is refused with the app's message.
        MediaFolderActivity.isCopyMode = true;
        activity.setClipboardPath(new File(album, "one.jpg").getPath());
        paste(activity, album.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.file_already_exists), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(first, Files.readAllBytes(new File(album, "one.jpg").toPath()));
    }
}
