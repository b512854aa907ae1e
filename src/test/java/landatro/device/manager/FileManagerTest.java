package landatro.device.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.filemanager.CopyFileCoroutineKt;
import app.filemanager.CopyFileToSdCardCoroutineKt;
import app.filemanager.fragments.FileListFragment;
import app.filemanager.fragments.ListFragment;
import app.filemanager.model.FileItem;
import app.model.FileGroup;
import app.files.coroutines.FilesRowAdapter;
import app.search.query.FileSearcher;
import app.ui.FileBrowserFragment;
import app.ui.adapter.MediaSectionAdapter;
import app.ui.binding.FilesExtraOptionsBinding;
import app.ui.binding.FilesSearchBinding;
import app.ui.binding.FilesSectionStorageBinding;
import app.ui.binding.MediaTypesBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;
import landatro.device.manager.activity.FacebookMediaFilesActivity;
import landatro.device.manager.activity.FileLogsOptimizedActivity;
import landatro.device.manager.activity.ImageViewerActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.ShareZipCreateActivity;
import landatro.device.manager.activity.WhatsappMediaFilesActivity;
import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;
import landatro.device.manager.filemanager.activity.AdvancedSearchedDataActivity;
import landatro.device.manager.filemanager.activity.MediaActivity;
import landatro.device.manager.filemanager.activity.MediaFolderActivity;
import landatro.device.manager.filemanager.search.SearchResultsProvider;
import landatro.device.manager.filemanager.search.SearchableActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.dashboard.files.FilesFragment;
import landatro.device.manager.ui.extract_zip.ZipExtractActivity;
import landatro.device.manager.utils.MaskedCardView;

/**
 * The file manager's media folder: the images of a folder the test fills are listed, a selected
 * one is copied and then moved byte for byte into another folder, and pasting a file onto itself
 * shows the "already exists" message. From the Files tab the explorer renames (refusing a used name),
 * zips, extracts and deletes, sorts, shows hidden files and searches; shared files are zipped and an
 * opened zip extracted; search finds by name and by filters, and the file logs list new files; the
 * Files tab lists recent files by age and each media card opens its own kind.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Dexter keeps its one-request-at-a-time flag in a static that outlives each test's app (on a
     * device every launch is a new process); a request an earlier test left open is dropped so this
     * test starts as a fresh app does.
     */
    @Before
    public void freshDexter() throws ReflectiveOperationException {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * FileProvider caches each authority's storage roots in a static as well; a test that opened a
     * file first would point later tests' shared files at its own storage.
     */
    @Before
    public void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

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

        // Pasting a file into its own folder is refused with the app's message, and the progress goes.
        MediaFolderActivity.isCopyMode = true;
        activity.setClipboardPath(new File(album, "one.jpg").getPath());
        paste(activity, album.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.file_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.getBinding().progressLin.getVisibility());
        assertArrayEquals(first, Files.readAllBytes(new File(album, "one.jpg").toPath()));

        // A move to an SD-card folder that takes no file keeps the source.
        MediaFolderActivity.isCopyMode = false;
        activity.setClipboardPath(new File(camera, "one.jpg").getPath());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> CopyFileToSdCardCoroutineKt
                .copyFileToSdCardCoroutine(activity, DocumentFile.fromFile(new File(root, "gone")), continuation));
        assertArrayEquals(first, Files.readAllBytes(new File(camera, "one.jpg").toPath()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Uri share(File file) {
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "landatro.device.manager.pro.provider", file);
    }

    /** The storage permission a user grants, and the Files tab of MainActivity. */
    private MainActivity filesTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(MainActivity.TAB_FILES);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The binding of the Files tab row of the given type, once it is shown. */
    private static <T extends ViewDataBinding> T row(MainActivity main, Class<T> type) throws InterruptedException {
        RecyclerView rows = ((FilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.rvFiles;
        Object[] found = new Object[1];
        waitFor(() -> {
            for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
                rows.scrollToPosition(p);
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(p);
                if (holder instanceof FilesRowAdapter.RowHolder && type.isInstance(((FilesRowAdapter.RowHolder) holder).binding)) {
                    found[0] = ((FilesRowAdapter.RowHolder) holder).binding;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> names(ListFragment list) {
        return list.fileList.stream().map(FileItem::getName).collect(Collectors.toList());
    }

    /** Selects the named files as a long press on each does. */
    private static void select(ListFragment list, String... names) {
        for (String name : names) list.onKeyValueChanged("", names(list).indexOf(name));
    }

    /** Types the text, if any, into the dialog the list opened and presses OK. */
    private static void confirm(ListFragment list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) list.activeDialog.getDialog();
        if (text != null) firstEditText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The explorer opened from the Files tab's storage card, in the folder once it lists the file. */
    private ListFragment explorerIn(String folder, String file) throws InterruptedException {
        MainActivity main = filesTab();
        FilesSectionStorageBinding storage = row(main, FilesSectionStorageBinding.class);
        // The card opens the explorer once the storage figures have loaded.
        waitFor(() -> {
            storage.storageSection.secondCard.performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        ListFragment list = next(main, FileManagerActivity.class).listFragment;
        waitFor(() -> names(list).contains(folder));
        list.openItem(list.fileList.get(names(list).indexOf(folder)));
        waitFor(() -> names(list).contains(file));
        return list;
    }

    /** The names in the order the explorer's list shows them. */
    private static List<String> shown(ListFragment list) {
        return list.adapter.getDiffer().getCurrentList().stream().map(FileItem::getName).collect(Collectors.toList());
    }

    @Test
    public void explorerRenamesZipsExtractsAndDeletes() throws Exception {
        File docs = new File(root, "Docs");
        byte[] report = write(new File(docs, "report.txt"), 3);
        byte[] photo = write(new File(docs, "photo.jpg"), 11);
        write(new File(docs, "taken.txt"), 5);

        ListFragment list = explorerIn("Docs", "report.txt");

        // Rename: a used name is refused, a new one renames the file.
        select(list, "report.txt");
        list.menuTwoButton.performClick();
        list.singleRenameText.performClick();
        confirm(list, "taken.txt");
        assertEquals("Cannot rename to \"taken.txt\"", ShadowToast.getTextOfLatestToast());
        select(list, "report.txt");
        list.menuTwoButton.performClick();
        list.singleRenameText.performClick();
        confirm(list, "summary.txt");
        waitFor(() -> names(list).contains("summary.txt"));
        assertFalse(new File(docs, "report.txt").exists());

        // Zip two files, then extract the archive into a folder of its name.
        select(list, "summary.txt", "photo.jpg");
        list.menuTwoButton.performClick();
        list.multipleCompressText.performClick();
        confirm(list, "pack.zip");
        waitFor(() -> names(list).contains("pack.zip"));
        select(list, "pack.zip");
        list.menuTwoButton.performClick();
        list.singleExtractText.performClick();
        waitFor(() -> new File(docs, "pack/photo.jpg").exists() && names(list).contains("pack"));
        assertArrayEquals(report, Files.readAllBytes(new File(docs, "pack/summary.txt").toPath()));
        assertArrayEquals(photo, Files.readAllBytes(new File(docs, "pack/photo.jpg").toPath()));

        // Delete the folder and the archive.
        select(list, "pack", "pack.zip");
        list.deleteButton.performClick();
        confirm(list, null);
        assertFalse(new File(docs, "pack").exists());
        assertFalse(new File(docs, "pack.zip").exists());
        assertTrue(new File(docs, "taken.txt").exists());
    }

    @Test
    public void explorerSortsShowsHiddenFilesAndSearches() throws Exception {
        File tunes = new File(root, "Tunes");
        tunes.mkdirs();
        Files.write(new File(tunes, "alpha-song.txt").toPath(), new byte[5000]);
        Files.write(new File(tunes, "beta-song.txt").toPath(), new byte[100]);
        Files.write(new File(tunes, "cover.txt").toPath(), new byte[1000]);
        Files.write(new File(tunes, ".secret").toPath(), new byte[10]);
        ListFragment list = explorerIn("Tunes", "cover.txt");

        // The view/sort dialog reorders what the list shows, by name and by size.
        list.gridToggleButton.performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.nameDescImgBtn));
        waitFor(() -> shown(list).equals(Arrays.asList("cover.txt", "beta-song.txt", "alpha-song.txt")));
        list.gridToggleButton.performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sizeAscImgBtn));
        waitFor(() -> shown(list).equals(Arrays.asList("beta-song.txt", "cover.txt", "alpha-song.txt")));

        // The menu's hidden-files toggle shows .secret, and hides it again.
        list.menuButton.performClick();
        list.showHiddenText.performClick();
        waitFor(() -> shown(list).contains(".secret"));
        list.menuButton.performClick();
        list.showHiddenText.performClick();
        waitFor(() -> !shown(list).contains(".secret"));

        // The search button starts the system search, which hands the query and the folder to the
        // searchable activity the manifest names for the explorer.
        FileManagerActivity explorer = (FileManagerActivity) list.getActivity();
        list.searchButton.performClick();
        String searchable = explorer.getPackageManager().getActivityInfo(explorer.getComponentName(),
                PackageManager.GET_META_DATA).metaData.getString("android.app.default_searchable");
        Intent query = new Intent(Intent.ACTION_SEARCH).setPackage(explorer.getPackageName());
        ResolveInfo found = explorer.getPackageManager().resolveActivity(query, PackageManager.GET_META_DATA);
        assertEquals(searchable, found.activityInfo.name);
        assertTrue(found.activityInfo.metaData.containsKey("android.app.searchable"));
        Bundle appData = new Bundle();
        appData.putString("org.openintents.extra.SEARCH_INIT_PATH", list.currentPath);
        query.setClassName(explorer, searchable).putExtra(SearchManager.QUERY, "SONG").putExtra(SearchManager.APP_DATA, appData);
        SearchableActivity results = Robolectric.buildActivity(SearchableActivity.class, query).setup().get();
        waitFor(() -> results.getListAdapter() != null && results.getListAdapter().getCount() == 2);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) paths.add(((Cursor) results.getListAdapter().getItem(i)).getString(2));
        assertEquals(Arrays.asList(new File(tunes, "alpha-song.txt").getPath(), new File(tunes, "beta-song.txt").getPath()),
                paths.stream().sorted().collect(Collectors.toList()));

        // A tapped result opens in a viewer for its type.
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.TextViewer");
        IntentFilter text = new IntentFilter(Intent.ACTION_VIEW);
        text.addDataType("text/plain");
        shadowOf(explorer.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(explorer.getPackageManager()).addIntentFilterForActivity(viewer, text);
        shadowOf(results.getListView()).performItemClick(paths.indexOf(new File(tunes, "beta-song.txt").getPath()));
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("beta-song.txt", opened.getData().getLastPathSegment());
    }

    /** With hidden files shown, the explorer opens in its detail list, not a grid. */
    @Test
    public void explorerOpensAsListWithHiddenFilesShown() throws Exception {
        write(new File(root, "Shown/.secret"), 3);
        FileListFragment.showHiddenFiles = true;
        try {
            assertFalse(explorerIn("Shown", ".secret").recyclerView.getLayoutManager() instanceof GridLayoutManager);
        } finally {
            FileListFragment.showHiddenFiles = false;
        }
    }

    @Test
    public void sharedFilesZipAndOpenedZipExtracts() throws Exception {
        File music = new File(root, "Music");
        byte[] song = write(new File(music, "song.mp3"), 13);
        byte[] cover = write(new File(music, "cover.png"), 17);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(Arrays.asList(share(new File(music, "song.mp3")), share(new File(music, "cover.png")))));
        ShareZipCreateActivity zipper = Robolectric.buildActivity(ShareZipCreateActivity.class, send).setup().get();
        waitFor(() -> zipper.getString(R.string.compressed).contentEquals(zipper.getBinding().counterText.getText()));

        Intent view = new Intent(Intent.ACTION_VIEW, share(zipper.zipFile));
        ZipExtractActivity extractor = Robolectric.buildActivity(ZipExtractActivity.class, view).setup().get();
        waitFor(() -> extractor.binding.actionButton.getVisibility() == View.VISIBLE);
        File out = new File(extractor.getExtractedPath());
        assertArrayEquals(song, Files.readAllBytes(new File(out, "song.mp3").toPath()));
        assertArrayEquals(cover, Files.readAllBytes(new File(out, "cover.png").toPath()));
    }

    /** The device's media index (MediaStore files), as the media scanner fills it. */
    public static class MediaFiles extends ContentProvider {
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " _size INTEGER, date_added INTEGER, date_modified INTEGER, media_type INTEGER, format INTEGER, parent INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void scanned(File file, String mime, int mediaType, long modified) {
        file.setLastModified(modified);
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", file.getName());
        row.put("mime_type", mime);
        row.put("_size", file.length());
        row.put("date_added", TimeUnit.MILLISECONDS.toSeconds(modified));
        row.put("date_modified", TimeUnit.MILLISECONDS.toSeconds(modified));
        row.put("media_type", mediaType);
        row.put("format", 12288);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    @Test
    public void searchFindsByNameAndFiltersAndLogsListNewFiles() throws Exception {
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        long now = System.currentTimeMillis();
        File fresh = new File(root, "Download/holiday.jpg");
        File old = new File(root, "Download/invoice.pdf");
        File draft = new File(root, "Download/invoice-draft.pdf");
        write(fresh, 3);
        write(old, 5);
        Files.write(draft.toPath(), new byte[512]);
        scanned(fresh, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, now);
        scanned(old, "application/pdf", MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now - TimeUnit.DAYS.toMillis(60));
        scanned(draft, "application/pdf", MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now - TimeUnit.DAYS.toMillis(60));

        // By name: each match is stored in the search results provider.
        FileSearcher searcher = new FileSearcher(RuntimeEnvironment.getApplication());
        searcher.uri = SearchResultsProvider.CONTENT_URI;
        searcher.query = "HOLI";
        searcher.searchDirectory(root);
        try (Cursor found = RuntimeEnvironment.getApplication().getContentResolver().query(SearchResultsProvider.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, found.getCount());
            found.moveToFirst();
            assertEquals(fresh.getPath(), found.getString(found.getColumnIndex("PATH")));
        }

        // By the advanced filters, from the Files tab's search header: more than 1 KB leaves out the draft.
        MainActivity main = filesTab();
        row(main, FilesSearchBinding.class).searchView.performClick();
        AdvanceSearchActivity form = next(main, AdvanceSearchActivity.class);
        form.binding.editLower.setText("invoice");
        form.binding.editDigits.setText("1");
        form.binding.saveButton.performClick();
        AdvancedSearchedDataActivity results = next(form, AdvancedSearchedDataActivity.class);
        waitFor(() -> results.getAdvanceSearchDataModels().size() == 1);
        assertEquals(old.getPath(), results.getAdvanceSearchDataModels().get(0).filePath);
        // Selecting all brings the bar whose Share sends the chosen file.
        results.findViewById(R.id.selectDeselectChkBox).performClick();
        TextView shareButton = results.findViewById(R.id.btnShare);
        assertShown(shareButton);
        assertEquals(results.getString(R.string.share), shareButton.getText().toString());
        assertTrue(shareButton.performClick());
        waitFor(() -> shadowOf(results).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(results).getNextStartedActivity().getAction());

        // The file logs list the files of the last week only.
        FileLogsOptimizedActivity logs = Robolectric.buildActivity(FileLogsOptimizedActivity.class).setup().get();
        waitFor(() -> ((MediaSectionAdapter) logs.binding.logsList.getAdapter()).files.size() > 0);
        assertEquals(Arrays.asList(fresh), ((MediaSectionAdapter) logs.binding.logsList.getAdapter()).files);
    }

    /**
     * On a phone, advanced search's fields read their captions, and its Search, scrolled to, opens
     * the results.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void advancedSearchShowsItsCaptionsAndScrollsToSearch() throws Exception {
        MainActivity main = filesTab();
        row(main, FilesSearchBinding.class).searchView.performClick();
        AdvanceSearchActivity form = next(main, AdvanceSearchActivity.class);
        int[][] captions = {{R.id.txtKeyword, R.string.name}, {R.id.txtFileSize, R.string.size},
                {R.id.txtFileType, R.string.type}, {R.id.txtDates, R.string.date}};
        for (int[] caption : captions)
            assertEquals(form.getString(caption[1]), ((TextView) form.findViewById(caption[0])).getText().toString());
        form.binding.editLower.setText("invoice");
        shadowOf(Looper.getMainLooper()).idle();
        View search = form.binding.saveButton;
        search.requestRectangleOnScreen(new Rect(0, 0, search.getWidth(), search.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect at = new Rect();
        assertTrue(search.getGlobalVisibleRect(at) && at.height() == search.getHeight()
                && at.bottom <= search.getRootView().getHeight());
        assertTrue(search.performClick());
        next(form, AdvancedSearchedDataActivity.class);
    }

    @Test
    public void recentFilesListTheNewestByHour() throws Exception {
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        long now = System.currentTimeMillis();
        File hour = new File(root, "DCIM/hour.jpg");
        File fiveHours = new File(root, "Download/five.pdf");
        File yesterday = new File(root, "Download/yesterday.pdf");
        for (File file : Arrays.asList(hour, fiveHours, yesterday)) write(file, 3);
        scanned(fiveHours, "application/pdf", MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now - TimeUnit.HOURS.toMillis(5));
        scanned(hour, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, now - TimeUnit.HOURS.toMillis(1));
        scanned(yesterday, "application/pdf", MediaStore.Files.FileColumns.MEDIA_TYPE_NONE, now - TimeUnit.HOURS.toMillis(18));

        MainActivity main = filesTab();
        FilesFragment files = (FilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        waitFor(() -> files.recentFilesAdapter.getCurrentList().size() == 2);
        List<FileGroup> groups = files.recentFilesAdapter.getCurrentList();
        assertEquals(main.getString(R.string.recent_file_12_hours), groups.get(0).heading);
        assertEquals(Arrays.asList(hour, fiveHours), groups.get(0).files);
        assertEquals(main.getString(R.string.recent_file_24_hours), groups.get(1).heading);
        assertEquals(Arrays.asList(yesterday), groups.get(1).files);
    }

    @Test
    public void mediaCardsOpenTheirOwnKind() throws Exception {
        MainActivity main = filesTab();
        ViewGroup cards = (ViewGroup) row(main, MediaTypesBinding.class).getRoot();
        int opened = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (!(cards.getChildAt(i) instanceof MaskedCardView)) continue;
            MaskedCardView card = (MaskedCardView) cards.getChildAt(i);
            card.performClick();
            assertEquals(((TextView) card.getChildAt(0)).getText(), ((TextView) next(main, MediaActivity.class).findViewById(R.id.toolbarTitleTv)).getText());
            opened++;
        }
        assertEquals(9, opened);
    }

    /** The cleaner cards, with WhatsApp and Facebook on the phone, show their words and images and open their screens. */
    @Test
    public void cleanerCardsShowTheirWordsAndOpenTheirScreens() throws Exception {
        for (String app : new String[] {"com.facebook.katana", "com.whatsapp"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        write(new File(root, "movie.mp4"), 3);
        MainActivity main = filesTab();
        FilesExtraOptionsBinding row = row(main, FilesExtraOptionsBinding.class);
        MaskedCardView[] cards = {row.cardOne, row.cardTwo, row.cardThree, row.cardFour};
        int[] words = {R.string.facebook_media, R.string.file_explorer, R.string.large_file_analyzer, R.string.whatsapp_media};
        Class<?>[] screens = {FacebookMediaFilesActivity.class, FileManagerActivity.class,
                DeviceStorageAnalyzerMainActivity.class, WhatsappMediaFilesActivity.class};
        Intent analyzer = null;
        for (int i = 0; i < cards.length; i++) {
            TextView word = (TextView) cards[i].getChildAt(0);
            assertEquals(main.getString(words[i]), word.getText().toString());
            assertTrue(cards[i].getHeight() > 0 && word.getCompoundDrawablesRelative()[0] != null);
            assertTrue(cards[i].performClick());
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (screens[i] == DeviceStorageAnalyzerMainActivity.class) analyzer = opened;
        }
        // The analyzer, once it has scanned its folder, reads Paste and Tip on its buttons.
        DeviceStorageAnalyzerMainActivity scan = Robolectric.buildActivity(DeviceStorageAnalyzerMainActivity.class, analyzer).setup().get();
        waitFor(() -> scan.findViewById(R.id.tipImgBtn).isShown());
        readsOn(scan.findViewById(R.id.pasteImgBtn), "Paste");
        readsOn(scan.findViewById(R.id.tipImgBtn), "Tip");
        // A long press on a file selects it, and the bar's Copy, Cut, Delete, Share and Select all read their words.
        assertTrue(((RecyclerView) scan.findViewById(R.id.deviceStorageRv)).getChildAt(0).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        int[] bar = {R.id.copyImgBtn, R.id.cutImgBtn, R.id.deleteImgBtn, R.id.shareImgBtn, R.id.selectDeselectAllImgBtn};
        String[] barWords = {"Copy", "Cut", "Delete", "Share", "Select all"};
        for (int i = 0; i < bar.length; i++) readsOn(scan.findViewById(bar[i]), barWords[i]);
    }

    /** The control is on screen with a size and its word, or its image and description. */
    private static void shows(View control) {
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        if (control instanceof ImageView) {
            assertTrue(((ImageView) control).getDrawable() != null && control.getContentDescription() != null);
        } else {
            assertTrue(((TextView) control).getText().length() > 0);
        }
    }

    /** A tap on a control the user can see. */
    private static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idle();
        shows(control);
        assertTrue(control.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The control's word is written right under it. */
    private static void readsUnder(View control, String word) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = (ViewGroup) control.getParent();
        TextView text = (TextView) bar.getChildAt(bar.indexOfChild(control) + 1);
        int[] controlAt = new int[2];
        int[] textAt = new int[2];
        control.getLocationInWindow(controlAt);
        text.getLocationInWindow(textAt);
        assertEquals(word, text.getText().toString());
        assertTrue(text.isShown() && textAt[1] == controlAt[1] + control.getHeight());
    }

    /** The control draws its word, and only it, under its image and within its width. */
    static void readsOn(View control, String word) {
        shows(control);
        List<String> drawn = new ArrayList<>();
        control.onDrawForeground(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                assertTrue(y > control.getHeight() - control.getPaddingBottom() && y <= control.getHeight());
                assertTrue(paint.measureText(text) <= control.getWidth());
            }
        });
        assertEquals(Arrays.asList(word), drawn);
    }

    @Test
    public void explorerBarShowsItsControlsAboveTheFilesAndEachDoesItsJob() throws Exception {
        File box = new File(root, "Box");
        write(new File(box, "note.txt"), 3);
        byte[] old = write(new File(box, "old.txt"), 5);
        new File(box, "Inner").mkdirs();
        ListFragment list = explorerIn("Box", "note.txt");
        shadowOf(Looper.getMainLooper()).idle();

        // The bar shows its controls, and the folder's rows lie below it.
        View bar = list.getView().findViewById(R.id.topHeaderRel);
        RecyclerView rows = list.getView().findViewById(R.id.rvlist);
        for (View control : Arrays.asList(list.backButton, list.searchButton, list.gridToggleButton, list.menuButton)) shows(control);
        readsUnder(list.backButton, "Back");
        readsUnder(list.searchButton, "Search");
        readsUnder(list.gridToggleButton, "View and sort");
        readsUnder(list.menuButton, "Options");
        int[] barAt = new int[2];
        int[] rowsAt = new int[2];
        bar.getLocationInWindow(barAt);
        rows.getLocationInWindow(rowsAt);
        assertTrue(rows.getHeight() > 0 && rows.getChildCount() > 0 && rowsAt[1] >= barAt[1] + bar.getHeight());

        // The menu lists its items by their words; view and sort opens its dialog with its rows' words.
        tap(list.menuButton);
        for (int id : new int[] {R.id.multiSelectTxt, R.id.createFolderTxt, R.id.showHiddenFilesTxt}) shows(list.popupWindow.getContentView().findViewById(id));
        list.popupWindow.dismiss();
        tap(list.gridToggleButton);
        Dialog sort = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.largeIconTv, R.id.mediumIconTv, R.id.smallIconTv, R.id.largelistTv, R.id.mediumlistTv,
                R.id.smalllistTv, R.id.largeDetailTv, R.id.mediumDetailTv, R.id.smallDetailTv}) shows(sort.findViewById(id));
        sort.dismiss();
        tap(list.searchButton);

        // A long press shows the selection bar: its menu lists the item's actions; cut, open Inner,
        // and paste moves the file there.
        select(list, "old.txt");
        readsUnder(list.backTwoButton, "Back");
        readsUnder(list.deleteButton, "Delete");
        readsUnder(list.cutButton, "Cut");
        readsUnder(list.menuTwoButton, "Options");
        tap(list.menuTwoButton);
        for (int id : new int[] {R.id.singleCopyTxt, R.id.singleRenameTxt, R.id.singleSendTxt}) shows(list.popupWindow.getContentView().findViewById(id));
        list.popupWindow.dismiss();
        tap(list.cutButton);
        assertTrue(rows.findViewHolderForAdapterPosition(shown(list).indexOf("Inner")).itemView.performClick());
        waitFor(() -> list.currentPath.endsWith("Inner"));
        readsOn(ListFragment.pasteButton, "Paste");
        tap(ListFragment.pasteButton);
        waitFor(() -> new File(box, "Inner/old.txt").exists() && names(list).contains("old.txt"));
        assertArrayEquals(old, Files.readAllBytes(new File(box, "Inner/old.txt").toPath()));
        assertFalse(new File(box, "old.txt").exists());

        // Delete, from the selection bar.
        select(list, "old.txt");
        tap(list.deleteButton);
        confirm(list, null);
        assertFalse(new File(box, "Inner/old.txt").exists());
    }

    /** A file cut into a folder that already holds one of its name keeps both files' contents. */
    @Test
    public void explorerMoveOntoATakenNameKeepsBothFiles() throws Exception {
        File box = new File(root, "Box");
        byte[] moved = write(new File(box, "a.txt"), 3);
        byte[] kept = write(new File(box, "Inner/a.txt"), 5);
        ListFragment list = explorerIn("Box", "a.txt");
        select(list, "a.txt");
        tap(list.cutButton);
        RecyclerView rows = list.getView().findViewById(R.id.rvlist);
        assertTrue(rows.findViewHolderForAdapterPosition(shown(list).indexOf("Inner")).itemView.performClick());
        waitFor(() -> list.currentPath.endsWith("Inner"));
        tap(ListFragment.pasteButton);
        waitFor(() -> list.getString(R.string.moved).equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(new File(box, "a.txt").exists());
        assertArrayEquals(kept, Files.readAllBytes(new File(box, "Inner/a.txt").toPath()));
        File[] there = new File(box, "Inner").listFiles((dir, name) -> !name.equals("a.txt"));
        assertEquals(1, there.length);
        assertArrayEquals(moved, Files.readAllBytes(there[0].toPath()));
    }

    /** In the large file analyzer, a file cut and pasted into its own folder is still there. */
    @Test
    public void analyzerCutPastedIntoItsOwnFolderKeepsTheFile() throws Exception {
        byte[] note = write(new File(root, "note.txt"), 3);
        MainActivity main = filesTab();
        assertTrue(row(main, FilesExtraOptionsBinding.class).cardThree.performClick());
        DeviceStorageAnalyzerMainActivity scan = next(main, DeviceStorageAnalyzerMainActivity.class);
        waitFor(() -> scan.findViewById(R.id.tipImgBtn).isShown());
        FileBrowserFragment browser = (FileBrowserFragment) scan.getSupportFragmentManager().findFragmentById(R.id.storageFragmentTargetFrame);
        int at = browser.items.stream().map(item -> item.path).collect(Collectors.toList()).indexOf("note.txt");
        assertTrue(browser.binding.recyclerView.findViewHolderForAdapterPosition(at).itemView.performLongClick());
        tap(scan.findViewById(R.id.cutImgBtn));
        waitFor(() -> scan.findViewById(R.id.pasteImgBtn).isShown());
        tap(scan.findViewById(R.id.pasteImgBtn));
        waitFor(() -> scan.getString(R.string.file_pasted).equals(ShadowToast.getTextOfLatestToast()));

        assertArrayEquals(note, Files.readAllBytes(new File(root, "note.txt").toPath()));
    }

    /**
     * The clipboard lines show, with their words and below the last row of a full folder, only
     * while something is cut; the paste clears them.
     */
    @Test
    public void clipboardLinesShowOnlyWhileSomethingIsCut() throws Exception {
        File box = new File(root, "Box");
        for (int i = 10; i < 30; i++) write(new File(box, "file" + i + ".txt"), i);
        new File(box, "Inner").mkdirs();
        ListFragment list = explorerIn("Box", "file29.txt");
        View info = list.getView().findViewById(R.id.clipboard_info);
        List<View> lines = Arrays.asList(list.getView().findViewById(R.id.clipboard_content),
                list.getView().findViewById(R.id.clipboard_separator), list.getView().findViewById(R.id.clipboard_action));
        for (View line : lines) assertFalse(line.isShown());

        select(list, "file10.txt");
        tap(list.cutButton);
        assertEquals("1 item ready to move", ((TextView) lines.get(0)).getText().toString());
        shows(lines.get(0));
        shows(lines.get(2));
        RecyclerView rows = list.getView().findViewById(R.id.rvlist);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View last = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] infoAt = new int[2];
        info.getLocationInWindow(infoAt);
        assertTrue(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight() && seen.bottom <= infoAt[1]);

        assertTrue(rows.findViewHolderForAdapterPosition(shown(list).indexOf("Inner")).itemView.performClick());
        waitFor(() -> list.currentPath.endsWith("Inner"));
        tap(ListFragment.pasteButton);
        waitFor(() -> names(list).contains("file10.txt"));
        for (View line : lines) assertFalse(line.isShown());
    }

    /**
     * On the phone's screen the Files tab's search row is as tall as its field, and the storage
     * cards, each holding its own figures, the heading and the media cards follow it.
     */
    @Test
    public void filesTabRowsShowOnTheScreen() throws Exception {
        MainActivity main = filesTab();
        RecyclerView rows = ((FilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container)).binding.rvFiles;
        waitFor(() -> rows.getChildCount() >= 4 && main.findViewById(R.id.txtInternal) != null
                && ((TextView) main.findViewById(R.id.txtInternal)).length() > 0);
        View search = rows.getChildAt(0);
        assertEquals(search.findViewById(R.id.tilSearch).getHeight(), search.getHeight());
        assertEquals("Search", ((TextInputLayout) search.findViewById(R.id.tilSearch)).getHint().toString());
        ViewGroup card = main.findViewById(R.id.cardInternalStorage);
        assertTrue(((TextView) card.findViewById(R.id.txtInternal)).getText().toString().startsWith("Internal storage"));
        int[] at = new int[2];
        card.getLocationInWindow(at);
        assertTrue(card.isShown() && at[1] + card.getHeight() <= card.getRootView().getHeight());
        assertTrue(main.findViewById(R.id.cardExternalStorage).findViewById(R.id.txtExternalFree).isShown());
        assertTrue(main.findViewById(R.id.cardImages).getHeight() > 0);
    }

    /** Laid out, with a size, inside the window. */
    private static void assertShown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** The media screen's bar and the image viewer's controls show, and each tap does its job. */
    @Test
    public void mediaBarGroupsByFolderAndImageViewerSharesAndCloses() throws Exception {
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        File photo = new File(root, "DCIM/photo.jpg");
        write(photo, 3);
        scanned(photo, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, System.currentTimeMillis());
        MainActivity main = filesTab();
        ViewGroup cards = (ViewGroup) row(main, MediaTypesBinding.class).getRoot();
        int images = 0;
        while (!(cards.getChildAt(images) instanceof MaskedCardView)) images++;
        cards.getChildAt(images).performClick();
        MediaActivity media = next(main, MediaActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        // The bar's Date and Folder choices show their words; Folder groups the images by folder.
        assertShown(media.findViewById(R.id.dateLin));
        assertEquals(media.getString(R.string.folder), ((TextView) media.findViewById(R.id.folderWiseTxt)).getText().toString());
        assertShown(media.findViewById(R.id.folderLin));
        RecyclerView grid = media.binding.recycler;
        assertTrue(media.findViewById(R.id.folderLin).performClick());
        assertEquals(0, media.getViewMode());
        waitFor(() -> grid.getChildCount() == 1);
        assertTrue(media.findViewById(R.id.dateLin).performClick());
        assertEquals(1, media.getViewMode());

        // Back in date view the one photo is listed once, and a tapped image opens the viewer on
        // one page, whose delete, share and back read their words; delete asks first, share offers
        // the image, back closes the viewer.
        waitFor(() -> grid.getChildCount() > 1);
        assertEquals(1, media.getListOfMediaAll().size());
        grid.getChildAt(1).performClick();
        ImageViewerActivity viewer = next(media, ImageViewerActivity.class);
        assertEquals(1, ((ViewPager2) viewer.findViewById(R.id.graphPager)).getAdapter().getItemCount());
        int[] controls = {R.id.solidHeartIamge, R.id.constantHeartImage, R.id.wireStatsImage};
        String[] words = {"Delete", "Share", "Back"};
        for (int i = 0; i < controls.length; i++) {
            assertShown(viewer.findViewById(controls[i]));
            readsOn(viewer.findViewById(controls[i]), words[i]);
        }
        assertTrue(viewer.findViewById(R.id.solidHeartIamge).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.alertDialog.isShowing());
        viewer.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(photo.exists());
        assertTrue(viewer.findViewById(R.id.constantHeartImage).performClick());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
        assertTrue(viewer.findViewById(R.id.wireStatsImage).performClick());
        assertTrue(viewer.isFinishing());
    }

    /** Advanced search, from the Files tab: its size field takes digits only, a letter typed is dropped. */
    @Test
    public void advancedSearchSizeTakesDigitsOnly() throws Exception {
        MainActivity main = filesTab();
        row(main, FilesSearchBinding.class).searchView.performClick();
        EditText size = next(main, AdvanceSearchActivity.class).binding.editDigits;
        for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2}) {
            size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("2", size.getText().toString());
    }
}
