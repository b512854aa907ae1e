package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.github.mikephil.charting.charts.BarChart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.async.tasks.AppUtils;
import app.cache.JunkFinderScheduler;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.duplicate.model.DuplicateFile;
import app.files.model.AppInfo;
import app.injection.AppComponent;
import app.model.AppGroup;
import app.model.ItemDetails;
import app.ui.DuplicateFilesFragment;
import app.ui.JunkCleanerFragment;
import app.ui.UserFilesInsightFragment;
import app.ui.binding.NewFileGridItemBinding;
import app.ui.binding.TextImageBinding;
import app.ui.binding.TextPairBinding;
import landatro.device.manager.activity.CustomPieChartActivity;
import landatro.device.manager.activity.DuplicateFileActivity;
import landatro.device.manager.activity.Duplicate_Type_Option_Activity;
import landatro.device.manager.activity.JunkFilesActivity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.activity.WhatsSpecificCategoryActivity;
import landatro.device.manager.activity.WhatsappMediaFilesActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.fragment.AppsActivityFragment;
import landatro.device.manager.pro.R;

/**
 * The cleaner tab: junk the finder defines is found, sized and cleaned; duplicate files are grouped
 * by content and the chosen copy deleted, and the day of the clean is stored for the "already
 * today" check.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerTest {

    private final File root = Environment.getExternalStorageDirectory();

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** The Activity tab's page at index, once the pager shows it. */
    private static <T extends Fragment> T activityPage(MainActivity main, int index, Class<T> type) {
        AppsActivityFragment activity = (AppsActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ((ViewPager) activity.requireView().findViewById(R.id.viewPager)).setCurrentItem(index);
        idle();
        for (Fragment page : activity.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) return type.cast(page);
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the background work the screens started has delivered. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 90_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    private File write(String path, byte[] data) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private static byte[] bytes(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31 + seed);
        return data;
    }

    /** Starts the app as StartTest does and opens this tab. */
    private MainActivity openTab(int tab) {
        shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        ((AppComponent) app().generatedComponent()).buildPreferences().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        main.selectTab(tab);
        idle();
        return main;
    }

    private JunkCleanerFragment cleaner(MainActivity main) {
        return (JunkCleanerFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** A row of a list, laid out as the screen draws it; null while the list is shorter. */
    private static <T extends ViewDataBinding> T row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount() <= index ? null : DataBindingUtil.getBinding(list.getChildAt(index));
    }

    /** What the cleaner tab's junk row shows under its name. */
    private String junkRow(MainActivity main) {
        TextImageBinding junk = row(cleaner(main).requireView().findViewById(R.id.recFeatures), 0);
        return junk.subtitleText.getText().toString();
    }

    @Test
    public void junkAndDuplicatesAreFoundAndCleaned() throws Exception {
        File emptyDir = new File(root, "Old/Empty");
        emptyDir.mkdirs();
        File tmp = write("Download/notes.tmp", bytes(100, 1));
        File apk = write("Download/game.apk", bytes(200, 2));
        File thumb = write("DCIM/.thumbnails/t1.jpg", bytes(300, 3));
        File kept = write("Download/keep.txt", bytes(50, 4));
        File photo = write("Pictures/photo.jpg", bytes(40_000, 5));
        File copy = write("Download/photo copy.jpg", bytes(40_000, 5));
        File sameSize = write("Download/other.jpg", bytes(40_000, 6));

        MainActivity main = openTab(MainActivity.TAB_CLEANER);
        cleaner(main).onFeatureClick(0);
        Intent junkIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(JunkFilesActivity.class.getName(), junkIntent.getComponent().getClassName());
        JunkFilesActivity junk = Robolectric.buildActivity(JunkFilesActivity.class, junkIntent).setup().get();

        // The screen shows what the junk finder (started by the tab or the screen) reports.
        Set<String> expected = new HashSet<>(Arrays.asList(
                "5:" + tmp.getAbsolutePath() + ":100",
                "3:" + apk.getAbsolutePath() + ":200",
                "1:" + thumb.getAbsolutePath() + ":300",
                "0:" + emptyDir.getAbsolutePath() + ":" + emptyDir.length()));
        waitFor(() -> !JunkFinderScheduler.scheduled && shown(junk).containsAll(expected));
        long total = 0;
        for (JunkFilesActivity.JunkGroup group : junk.groups) total += JunkFilesActivity.groupSize(group, false);
        assertEquals(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(total), junk.txtTotalSize.getText().toString());

        // Everything starts checked; cleaning removes the junk and leaves the other files.
        assertTrue(junk.btnClean.performClick());
        String freedUp = junk.getString(R.string.freed_up);
        waitFor(() -> !tmp.exists() && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(freedUp));
        assertFalse(apk.exists());
        assertFalse(thumb.exists());
        assertFalse(emptyDir.exists());
        assertTrue(kept.exists());
        // The tab's junk row follows: nothing is left, so it shows no size; new junk is counted by
        // the scan the tab starts when opened again.
        assertEquals("", junkRow(main));
        write("Download/later.tmp", bytes(700, 7));
        // An app's external cache is counted once: by its listed folder, not again by its stats.
        write("Android/data/com.example.cached/cache/c.bin", bytes(400, 8));
        AppInfo cached = new AppInfo();
        cached.packageName = "com.example.cached";
        cached.externalCacheSize = 400;
        app().apps = new ArrayList<>(Arrays.asList(cached));
        main.selectTab(MainActivity.TAB_CLEANER);
        waitFor(() -> !JunkFinderScheduler.scheduled && JunkFinderScheduler.junkSizes.getValue() >= 1100
                && DeviceUtils.INSTANCE.formatFileSizeOneDecimal(JunkFinderScheduler.junkSizes.getValue().longValue())
                .equals(junkRow(main)));
        long listed = 0;
        for (ItemDetails item : new ArrayList<>(app().scanMediaFiles)) listed += JunkFilesActivity.sizeOf(item);
        assertEquals(listed, JunkFinderScheduler.junkSizes.getValue(), 0.0);

        // Cleaning with nothing checked only says so.
        for (JunkFilesActivity.JunkGroup group : junk.groups) {
            for (ItemDetails item : group.items) item.isHidden = false;
        }
        assertTrue(junk.btnClean.performClick());
        assertEquals("Select the junk files to clean", ShadowToast.getTextOfLatestToast());

        // Duplicate files: same content makes a group, same size alone does not.
        cleaner(main).onFeatureClick(2);
        Intent dupIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(DuplicateFileActivity.class.getName(), dupIntent.getComponent().getClassName());
        DuplicateFileActivity dup = Robolectric.buildActivity(DuplicateFileActivity.class, dupIntent).setup().get();
        waitFor(() -> dup.duplicateGroups.size() == 1);
        Set<String> grouped = new HashSet<>();
        for (DuplicateFile file : dup.duplicateGroups.get(0).items) grouped.add(file.filePath);
        assertEquals(new HashSet<>(Arrays.asList(photo.getAbsolutePath(), copy.getAbsolutePath())), grouped);

        // The first copy stays unselected, the second is deleted, and today is stored.
        String chosen = dup.duplicateGroups.get(0).items.get(1).filePath;
        assertShown(dup.binding.actionButton);
        assertTrue(dup.binding.actionButton.performClick());
        waitFor(() -> !new File(chosen).exists() && dup.duplicateGroups.isEmpty());
        assertTrue(photo.exists() != copy.exists());
        assertTrue(sameSize.exists());
        String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        assertEquals(today, dup.getPrefs().preferences.getString("DATE_DUPLICATE_FILES", ""));
    }

    /**
     * The cleaner tab on a phone: its rows fill the room above the bottom bar (no empty storage
     * cards push them down), and Duplicate files, Duplicate contact and Ram booster each open from
     * their row.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cleanerRowsShowAboveTheBottomBarAndOpen() throws Exception {
        MainActivity main = openTab(MainActivity.TAB_CLEANER);
        RecyclerView list = cleaner(main).requireView().findViewById(R.id.recFeatures);
        list.scrollToPosition(3);
        idle();
        Rect bar = new Rect();
        assertTrue(main.findViewById(R.id.bottomNav).getGlobalVisibleRect(bar));
        View[] rows = new View[4];
        for (int i = 1; i <= 3; i++) {
            rows[i] = list.findViewHolderForAdapterPosition(i).itemView;
            Rect at = new Rect();
            assertTrue(rows[i].getGlobalVisibleRect(at) && at.height() == rows[i].getHeight() && at.bottom <= bar.top);
        }
        assertTrue(rows[2].performClick());
        assertEquals(DuplicateFileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rows[3].performClick());
        assertEquals(Duplicate_Type_Option_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rows[1].performClick());
        idle();
        Dialog boost = ShadowDialog.getLatestDialog();
        assertTrue(boost.isShowing() && boost.findViewById(R.id.boosterProgress) != null);
    }

    /** Screen time: an app back within a second while another app is open starts a new session, so each app's time counts once. */
    @Test
    public void screenTimeCountsAnAppBackWhileAnotherIsOpenOnce() {
        UsageStatsManager usage = app().getSystemService(UsageStatsManager.class);
        long at = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);
        shadowOf(usage).addEvent("com.example.alpha", at, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.alpha", at + 60_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);
        shadowOf(usage).addEvent("com.example.beta", at + 60_200L, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.alpha", at + 60_500L, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent("com.example.alpha", at + 120_500L, UsageEvents.Event.MOVE_TO_BACKGROUND);
        ArrayList<AppGroup> groups = AppUtils.loadAppGroups(app(), at, at + 180_000L, null);
        assertEquals("com.example.alpha", groups.get(0).title);
        assertEquals(120_000L, groups.get(0).timestamp);
        assertEquals("com.example.beta", groups.get(1).title);
        assertEquals(300L, groups.get(1).timestamp);
    }

    /** The activity tab's first page scrolls on a phone to its pie chart and its list of the day's apps, each shown above the bottom bar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenTimeListScrollsIntoViewAboveTheBottomBar() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        UsageStatsManager usage = app().getSystemService(UsageStatsManager.class);
        String[] names = {"Alpha", "Beta", "Gamma"};
        for (int i = 0; i < names.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example." + names[i].toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = names[i];
            shadowOf(app().getPackageManager()).installPackage(info);
            long used = day.getTimeInMillis() + (i + 1) * 120_000L; // a minute of each app, one after another
            shadowOf(usage).addEvent(info.packageName, used, UsageEvents.Event.MOVE_TO_FOREGROUND);
            shadowOf(usage).addEvent(info.packageName, used + 60_000L, UsageEvents.Event.MOVE_TO_BACKGROUND);
        }
        shadowOf(app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = openTab(MainActivity.TAB_ACTIVITY);
        AppsActivityFragment activity = (AppsActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        RecyclerView list = activity.requireView().findViewById(R.id.appsRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        idle();
        Rect bar = new Rect();
        assertTrue(main.findViewById(R.id.bottomNav).getGlobalVisibleRect(bar));
        ViewGroup pies = activity.requireView().findViewById(R.id.pieChartContainer);
        waitFor(() -> pies.getChildCount() > 0);
        View pie = pies.getChildAt(0);
        pie.requestRectangleOnScreen(new Rect(0, 0, pie.getWidth(), pie.getHeight()), true);
        idle();
        Rect pieAt = new Rect();
        assertTrue(pie.getHeight() > 0 && pie.getGlobalVisibleRect(pieAt) && pieAt.height() == pie.getHeight() && pieAt.bottom <= bar.top);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            idle();
            Rect at = new Rect();
            assertTrue(row.getGlobalVisibleRect(at) && at.height() == row.getHeight() && at.bottom <= bar.top);
            shown.add(((TextView) row.findViewById(R.id.txtAppName)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList(names)), shown);
    }

    /** The activity tab's files insight lists each kind of the day's files with their count and size. */
    @Test
    public void filesInsightListsTheKindsOfFiles() throws Exception {
        Robolectric.setupContentProvider(FileManagerTest.MediaFiles.class, MediaStore.AUTHORITY);
        indexed(write("Pictures/a.jpg", bytes(1000, 1)), "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        indexed(write("Pictures/b.jpg", bytes(3000, 2)), "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        indexed(write("Music/song.mp3", bytes(500, 3)), "audio/mpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);

        MainActivity main = openTab(MainActivity.TAB_ACTIVITY);
        UserFilesInsightFragment insight = activityPage(main, 1, UserFilesInsightFragment.class);
        RecyclerView list = insight.binding.filesList;
        waitFor(() -> row(list, 1) != null);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextPairBinding kind = DataBindingUtil.getBinding(list.getChildAt(i));
            shown.add(kind.secondaryText.getText() + ": " + kind.primaryText.getText());
        }
        assertEquals(new HashSet<>(Arrays.asList(
                "Images: 2 file (" + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(4000) + ")",
                "Audio: 1 file (" + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(500) + ")")), shown);
    }

    /** The activity tab's cleaning insight counts the day's junk files by the hour they were made. */
    @Test
    public void junkChartCountsJunkByTheHourItWasMade() throws Exception {
        Calendar made = Calendar.getInstance();
        made.add(Calendar.HOUR_OF_DAY, made.get(Calendar.HOUR_OF_DAY) >= 2 ? -2 : 2);
        for (String name : Arrays.asList("Download/a.tmp", "Download/b.tmp", "Download/old.apk")) {
            assertTrue(write(name, bytes(100, 1)).setLastModified(made.getTimeInMillis()));
        }
        MainActivity main = openTab(MainActivity.TAB_ACTIVITY);
        DuplicateFilesFragment cleaning = activityPage(main, 2, DuplicateFilesFragment.class);
        BarChart junk = cleaning.requireView().findViewById(R.id.barChartCreatedFiles);
        int hour = made.get(Calendar.HOUR_OF_DAY);
        waitFor(() -> junk.getData() != null && junk.getData().getDataSetByIndex(0).getEntryCount() == 24
                && junk.getData().getDataSetByIndex(0).getEntryForIndex(hour).getY() == 3f);
    }

    /**
     * The cleaning insight's hour view: a junk file and a duplicated file made at minute 47 of the
     * last hour are each counted in that hour's 40-minute bar, the fifth of its six ten-minute bars.
     */
    @Test
    public void hourViewCountsFilesInTheirTenMinuteBar() throws Exception {
        Calendar hour = Calendar.getInstance();
        hour.add(Calendar.HOUR_OF_DAY, -1);
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        for (File file : Arrays.asList(write("Download/a.tmp", bytes(100, 1)),
                write("Pictures/photo.jpg", bytes(40_000, 5)), write("Download/photo copy.jpg", bytes(40_000, 5)))) {
            assertTrue(file.setLastModified(hour.getTimeInMillis() + TimeUnit.MINUTES.toMillis(47)));
        }
        MainActivity main = openTab(MainActivity.TAB_CLEANER);
        cleaner(main).onFeatureClick(2);
        DuplicateFileActivity dup = Robolectric.buildActivity(DuplicateFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> dup.duplicateGroups.size() == 1);

        main.selectTab(MainActivity.TAB_ACTIVITY);
        idle();
        DuplicateFilesFragment cleaning = activityPage(main, 2, DuplicateFilesFragment.class);
        View page = cleaning.requireView();
        assertTrue(page.findViewById(R.id.btnDaily).performClick()); // Hour
        idle();
        // Back to the last hour (twice if the clock has passed the hour since).
        for (int back = 0; back < 2 && cleaning.getRangeStart() > hour.getTimeInMillis(); back++) {
            assertTrue(page.findViewById(R.id.icnPrevDate).performClick());
            idle();
        }
        BarChart junk = page.findViewById(R.id.barChartCreatedFiles);
        BarChart duplicates = page.findViewById(R.id.chartFileCreated);
        waitFor(() -> junk.getData() != null && junk.getData().getDataSetByIndex(0).getEntryCount() == 6
                && junk.getData().getDataSetByIndex(0).getEntryForIndex(4).getY() == 1f
                && duplicates.getData() != null && duplicates.getData().getDataSetByIndex(0).getEntryCount() == 6
                && duplicates.getData().getDataSetByIndex(0).getEntryForIndex(4).getY() == 1f);
    }

    /** The file in the device's media index, as the media scanner adds it now. */
    private static void indexed(File file, String mime, int mediaType) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("mime_type", mime);
        row.put("_size", file.length());
        row.put("date_added", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        row.put("media_type", mediaType);
        row.put("format", 12288);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    /** Files of one headerId form a group while two of them exist; all but the first start selected. */
    @Test
    public void duplicatesGroupByKeyAndSelectAllButTheFirst() throws Exception {
        DuplicateFileActivity screen = Robolectric.buildActivity(DuplicateFileActivity.class).get();
        long[] keys = {7, 7, 7, 9, 9};
        String[] names = {"a.jpg", "b.jpg", "c.jpg", "d.jpg", "gone.jpg"};
        for (int i = 0; i < keys.length; i++) {
            DuplicateFile file = new DuplicateFile();
            file.filePath = i == 4 ? new File(root, "missing/gone.jpg").getPath()
                    : write("Dup/" + names[i], bytes(10, i)).getPath();
            file.headerId = keys[i];
            file.fileSize = 1000.0;
            screen.duplicateFiles.add(file);
        }
        DuplicateFileActivity.groupDuplicates(screen);
        assertEquals(1, screen.duplicateGroups.size());
        assertEquals(3, screen.duplicateGroups.get(0).items.size());
        assertFalse(screen.duplicateGroups.get(0).items.get(0).isSelected);
        assertEquals(2000.0, DuplicateFileActivity.computeSelectedSize(screen), 0.0);
    }

    /** Every entry on the junk screen as type:path:size. */
    private static Set<String> shown(JunkFilesActivity junk) {
        Set<String> found = new HashSet<>();
        for (JunkFilesActivity.JunkGroup group : junk.groups) {
            for (ItemDetails item : group.items) {
                found.add(group.type + ":" + JunkFilesActivity.pathOf(item) + ":" + JunkFilesActivity.sizeOf(item));
            }
        }
        return found;
    }

    /** Laid out, with a size, inside the window. */
    private static void assertShown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.isShown() && view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    /** The activity tab's files and cleaning pages show their range choices and date arrows with their words and images. */
    @Test
    public void insightPagesShowTheirRangeAndDateControls() throws Exception {
        MainActivity main = openTab(MainActivity.TAB_ACTIVITY);
        AppsActivityFragment activity = (AppsActivityFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ViewPager pager = activity.requireView().findViewById(R.id.viewPager);
        String yesterday = new SimpleDateFormat("dd MMM yyyy").format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)));
        View[] pages = new View[3];
        for (int page = 1; page <= 2; page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment fragment : activity.getChildFragmentManager().getFragments()) {
                if (fragment instanceof UserFilesInsightFragment) pages[1] = fragment.requireView();
                if (fragment instanceof DuplicateFilesFragment) pages[2] = fragment.requireView();
            }
            for (int id : new int[] {R.id.btnDaily, R.id.btnHourly, R.id.btnWeekly, R.id.icnPrevDate}) assertShown(pages[page].findViewById(id));
            assertTrue(((ImageView) pages[page].findViewById(R.id.icnPrevDate)).getDrawable() != null);
        }

        // Files page: Day, Hour and Previous; going a day back brings the next-day arrow.
        View files = pages[1];
        assertEquals(main.getString(R.string.day), ((TextView) files.findViewById(R.id.btnDaily)).getText().toString());
        assertEquals(main.getString(R.string.hour), ((TextView) files.findViewById(R.id.btnHourly)).getText().toString());
        assertEquals(main.getString(R.string.previous), ((TextView) files.findViewById(R.id.btnWeekly)).getText().toString());
        pager.setCurrentItem(1);
        idle();
        assertTrue(files.findViewById(R.id.btnWeekly).performClick());
        waitFor(() -> yesterday.contentEquals(((TextView) files.findViewById(R.id.txtDate)).getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertShown(files.findViewById(R.id.icnNextDate));

        // Cleaning page: Hour, Day and Week, and the duplicate files label opens its chart.
        View cleaning = pages[2];
        assertEquals(main.getString(R.string.hour), ((TextView) cleaning.findViewById(R.id.btnDaily)).getText().toString());
        assertEquals(main.getString(R.string.day), ((TextView) cleaning.findViewById(R.id.btnHourly)).getText().toString());
        assertEquals(main.getString(R.string.week), ((TextView) cleaning.findViewById(R.id.btnWeekly)).getText().toString());
        pager.setCurrentItem(2);
        idle();
        TextView duplicates = cleaning.findViewById(R.id.labelDuplicateFiles);
        // The chart preselects its last bar on load, so the label holds that bar's line.
        assertTrue(duplicates.getText().toString().endsWith(" duplicated files created"));
        assertTrue(duplicates.performClick());
        assertEquals(CustomPieChartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first file shown under the WhatsApp screen's category of this title, or null. */
    private static View thumb(WhatsappMediaFilesActivity media, String category) {
        ViewGroup rows = media.findViewById(R.id.ll);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (category.equals(((TextView) row.findViewById(R.id.txtIM)).getText().toString())) {
                return ((RecyclerView) row.findViewById(R.id.recIMdata)).getChildAt(0);
            }
        }
        return null;
    }

    /**
     * The Files tab's WhatsApp cleaner, opened by its card: voice notes tapped, ticked and deleted,
     * and a status image tapped, ticked and saved, each end in the summary dialog, which OK closes.
     */
    @Test
    public void whatsappCleanAndSaveEndInTheirSummary() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app().getPackageManager()).installPackage(whatsapp);
        File voice = new File(StoragePaths.whatsappMediaPath, "WhatsApp Voice Notes/PTT-1.opus");
        File status = new File(StoragePaths.whatsappMediaPath, ".Statuses/beach.jpg");
        for (File file : new File[] {voice, status}) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes(2048, 1));
        }
        MainActivity main = openTab(MainActivity.TAB_FILES);
        View card = main.findViewById(R.id.cardFour);
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        Rect seen = new Rect();
        assertTrue(card.getGlobalVisibleRect(seen) && seen.height() == card.getHeight() && card.performClick());
        WhatsappMediaFilesActivity media = Robolectric.buildActivity(WhatsappMediaFilesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> WhatsappMediaFilesActivity.voiceMessages.size() == 1 && WhatsappMediaFilesActivity.statusImages.size() == 1
                && thumb(media, WhatsappMediaFilesActivity.statusImages.get(0).category) != null);

        assertTrue(thumb(media, WhatsappMediaFilesActivity.voiceMessages.get(0).category).performClick());
        WhatsSpecificCategoryActivity voices = Robolectric.buildActivity(WhatsSpecificCategoryActivity.class,
                shadowOf(media).getNextStartedActivityForResult().intent).setup().get();
        idle();
        voices.binding.selectCheckBox.performClick(); // a check box answers by its checked-change listener
        assertTrue(voices.binding.cancelButton.isShown() && voices.binding.cancelButton.performClick());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !voice.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog summary = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.congratulations), ((TextView) summary.findViewById(R.id.titleTxt)).getText().toString());
        assertTrue(summary.findViewById(R.id.okTxt).isShown() && summary.findViewById(R.id.okTxt).performClick());
        assertFalse(summary.isShowing());

        assertTrue(thumb(media, WhatsappMediaFilesActivity.statusImages.get(0).category).performClick());
        WhatsSpecificCategoryActivity statuses = Robolectric.buildActivity(WhatsSpecificCategoryActivity.class,
                shadowOf(media).getNextStartedActivityForResult().intent).setup().get();
        idle();
        NewFileGridItemBinding image = row(statuses.binding.categoryList, 1); // under its date heading
        // Its thumbnail is the picture in the file, not the no-image placeholder.
        waitFor(() -> image.thumbImage.getDrawable() instanceof BitmapDrawable
                && shadowOf(image.thumbImage.getDrawable()).getCreatedFromResId() == -1);
        image.checkBox.performClick();
        assertTrue(statuses.binding.saveButton.isShown() && statuses.binding.saveButton.performClick());
        waitFor(() -> ShadowDialog.getLatestDialog() != summary && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app().getString(R.string.congratulations),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTxt)).getText().toString());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory("Devkeeper/Whatsapp Status"), "beach.jpg").exists());
    }
}
