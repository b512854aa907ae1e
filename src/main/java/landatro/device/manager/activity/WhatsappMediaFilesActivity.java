/*
 * Finds media files under two WhatsApp storage roots and sorts them into nine lists: status
 * images, status videos, images, sent images, videos, sent videos, audio, sent audio and voice
 * notes. It then shows one card for each list that has files, with the file count, total size and
 * thumbnails. Each onResume swaps in new empty static lists and starts a scan on the io scheduler,
 * and the load methods append to those lists, newest first. When the scan ends, onScanComplete
 * runs collectCategories on the computation scheduler to build StatsSummary entries and a grand
 * total, and showCategories renders them on the main thread. Both background stages lock on the
 * class object, so a reset, a scan and a summing pass never interleave.
 */
package landatro.device.manager.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import landatro.device.manager.pro.R;

import app.async.tasks.BaseActivity;
import app.async.tasks.WhatsappMediaBase;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.model.AttachmentItem;
import app.model.StatsSummary;
import app.ui.adapter.ThumbAdapter;
import app.ui.binding.ImportDataBase;
import app.ui.binding.WhatsappMediaFilesBinding;
import app.analytics.AnalyticsLogger;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Taps on a thumbnail in any card come back through ThumbAdapter.ItemClickListener as
 * onItemClicked, and that opens the matching category screen.
 */
public final class WhatsappMediaFilesActivity extends WhatsappMediaBase implements ThumbAdapter.ItemClickListener {
    /**
     * Assigned in onCreate. Every later access throws UninitializedPropertyAccessException while
     * it is still null, so no view method here may run before onCreate.
     */
    public WhatsappMediaFilesBinding binding;
    public static final WhatsappMediaFilesActivity instance = null;
    /**
     * Screen-view logger. bindViews throws if it is still null when that method runs.
     */
    public AnalyticsLogger analytics;
    /**
     * Holds whichever stage started most recently: first the scan from onResume, then the summing
     * stage once onScanComplete replaces it. The next onResume disposes whichever one is current.
     */
    private Disposable scanDisposable;
    /**
     * The item lists are static, so all instances share them. onResume assigns new empty lists
     * rather than clearing the old ones, so a StatsSummary built earlier keeps the list object it
     * was given, with that object's old contents.
     */
    public static ArrayList<AttachmentItem> imagesMessages = new ArrayList<>();
    public static ArrayList<AttachmentItem> imagesSentMessages = new ArrayList<>();
    /**
     * Preview paths per instance, appended by the image and video loaders and replaced with empty
     * lists at the start of each scan.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> imageSentPaths = new ArrayList<>();
    public static ArrayList<AttachmentItem> videoMessages = new ArrayList<>();
    public static ArrayList<AttachmentItem> videoSentMessages = new ArrayList<>();
    public ArrayList<String> videoPaths = new ArrayList<>();
    public ArrayList<String> videoSentPaths = new ArrayList<>();
    public static ArrayList<AttachmentItem> audioMessages = new ArrayList<>();
    public static ArrayList<AttachmentItem> audioSentMessages = new ArrayList<>();
    public static ArrayList<AttachmentItem> voiceMessages = new ArrayList<>();
    /**
     * statusImages and statusVideos are both filled by loadStatusFiles from the same .Statuses
     * folders, split by file name.
     */
    public static ArrayList<AttachmentItem> statusImages = new ArrayList<>();
    public static ArrayList<AttachmentItem> statusVideos = new ArrayList<>();
    /**
     * Filled by collectCategories in the fixed order of its blocks and read by showCategories. A
     * fresh list is assigned at the start of every scan, so summaries from an earlier scan are not
     * carried over.
     */
    public static ArrayList<StatsSummary> categories = new ArrayList<>();

    // Builds one summary per non-empty category and returns the combined size of all files.
    public static final Double collectCategories(WhatsappMediaFilesActivity activity) {
        // Must run while holding the class lock, as onScanComplete arranges, because onResume
        // assigns the new static lists under that same lock. Reading them into the locals below
        // therefore gets one consistent set from a single scan.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each running total starts at zero and stays zero when its list is empty. A skipped
        // category therefore still adds nothing to the grand total returned at the end.
        double audioSize = 0.0;
        double voiceSize = 0.0;
        double statusVideosSize = 0.0;
        double statusImagesSize = 0.0;
        double videoSize = 0.0;
        double videoSentSize = 0.0;
        double imagesSize = 0.0;
        double imagesSentSize = 0.0;
        double audioSentFilesSize = 0.0;
        // These locals alias the static lists. The summaries below store these same list objects,
        // so the card adapters later read exactly what the scan produced.
        ArrayList<AttachmentItem> imagesList = imagesMessages;
        ArrayList<AttachmentItem> imagesSentList = imagesSentMessages;
        ArrayList<AttachmentItem> videoList = videoMessages;
        ArrayList<AttachmentItem> videoSentList = videoSentMessages;
        ArrayList<AttachmentItem> audioList = audioMessages;
        ArrayList<AttachmentItem> audioSentList = audioSentMessages;
        ArrayList<AttachmentItem> voiceList = voiceMessages;
        ArrayList<AttachmentItem> statusImagesList = statusImages;
        ArrayList<AttachmentItem> statusVideosList = statusVideos;
        // The blocks run in this order, so the cards appear as status images, status videos,
        // images, sent images, videos, sent videos, audio, sent audio, then voice notes.
        if (!statusImagesList.isEmpty()) {
            Iterator<AttachmentItem> iterator = statusImagesList.iterator();
            while (iterator.hasNext()) {
                // For each item, the item's price and the running total go to
                // AppUtils.sumDoubleValue, and its result becomes the new running total.
                statusImagesSize = AppUtils.sumDoubleValue(iterator.next().price, "statusImagesModel.size", statusImagesSize);
            }
            // count is the list size, so it counts files, while totalSize is the combined price of
            // those files.
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.whats_status_images);
            summary.totalSize = statusImagesSize;
            summary.count = statusImagesList.size();
            summary.items = statusImagesList;
            categories.add(summary);
        }
        if (!statusVideosList.isEmpty()) {
            Iterator<AttachmentItem> iterator = statusVideosList.iterator();
            while (iterator.hasNext()) {
                statusVideosSize = AppUtils.sumDoubleValue(iterator.next().price, "statusVideosModel.size", statusVideosSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.whats_status_videos);
            summary.totalSize = statusVideosSize;
            summary.count = statusVideosList.size();
            summary.items = statusVideosList;
            categories.add(summary);
        }
        if (!imagesList.isEmpty()) {
            Iterator<AttachmentItem> iterator = imagesList.iterator();
            while (iterator.hasNext()) {
                imagesSize = AppUtils.sumDoubleValue(iterator.next().price, "imagesModel.size", imagesSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.images_messages);
            summary.totalSize = imagesSize;
            summary.count = imagesList.size();
            summary.items = imagesList;
            categories.add(summary);
        }
        // Sent images reuse the images label string. Only the running total and the list being
        // read differ from the block above; the same holds for sent videos and sent audio.
        if (!imagesSentList.isEmpty()) {
            Iterator<AttachmentItem> iterator = imagesSentList.iterator();
            while (iterator.hasNext()) {
                imagesSentSize = AppUtils.sumDoubleValue(iterator.next().price, "imagesModel.size", imagesSentSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.images_sent_messages);
            summary.totalSize = imagesSentSize;
            summary.count = imagesSentList.size();
            summary.items = imagesSentList;
            categories.add(summary);
        }
        if (!videoList.isEmpty()) {
            Iterator<AttachmentItem> iterator = videoList.iterator();
            while (iterator.hasNext()) {
                videoSize = AppUtils.sumDoubleValue(iterator.next().price, "videosModel.size", videoSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.video_messages);
            summary.totalSize = videoSize;
            summary.count = videoList.size();
            summary.items = videoList;
            categories.add(summary);
        }
        if (!videoSentList.isEmpty()) {
            Iterator<AttachmentItem> iterator = videoSentList.iterator();
            while (iterator.hasNext()) {
                videoSentSize = AppUtils.sumDoubleValue(iterator.next().price, "videosModel.size", videoSentSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.video_sent_messages);
            summary.totalSize = videoSentSize;
            summary.count = videoSentList.size();
            summary.items = videoSentList;
            categories.add(summary);
        }
        if (!audioList.isEmpty()) {
            Iterator<AttachmentItem> iterator = audioList.iterator();
            while (iterator.hasNext()) {
                audioSize = AppUtils.sumDoubleValue(iterator.next().price, "audioModel.size", audioSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.audio_messages);
            summary.totalSize = audioSize;
            summary.count = audioList.size();
            summary.items = audioList;
            categories.add(summary);
        }
        if (!audioSentList.isEmpty()) {
            Iterator<AttachmentItem> iterator = audioSentList.iterator();
            while (iterator.hasNext()) {
                audioSentFilesSize = AppUtils.sumDoubleValue(iterator.next().price, "audioModel.size", audioSentFilesSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.audio_sent_messages);
            summary.totalSize = audioSentFilesSize;
            summary.count = audioSentList.size();
            summary.items = audioSentList;
            categories.add(summary);
        }
        if (!voiceList.isEmpty()) {
            Iterator<AttachmentItem> iterator = voiceList.iterator();
            while (iterator.hasNext()) {
                voiceSize = AppUtils.sumDoubleValue(iterator.next().price, "voiceModel.size", voiceSize);
            }
            StatsSummary summary = new StatsSummary();
            summary.title = activity.getString(R.string.voice_messages);
            summary.totalSize = voiceSize;
            summary.count = voiceList.size();
            summary.items = voiceList;
            categories.add(summary);
        }
        // The grand total is the sum of the nine per-category totals. For example, status images
        // at 300, images at 1200 and every other list empty give 1500.0.
        return Double.valueOf(imagesSize + imagesSentSize + videoSize + videoSentSize + audioSize + audioSentFilesSize + voiceSize + statusImagesSize + statusVideosSize);
    }

    /**
     * Runs on the main thread as the success handler of the summing stage started in
     * onScanComplete. totalSize is that stage's result.
     */
    public static final void showCategories(WhatsappMediaFilesActivity activity, Double totalSize) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        WhatsappMediaFilesBinding progressBinding = activity.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hides the progress indicator that onResume made visible.
        progressBinding.loadingIndicator.setVisibility(View.GONE);
        WhatsappMediaFilesBinding subtitleBinding = activity.binding;
        if (subtitleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The double total is cast to long before formatting, which drops the fraction: 1536.9
        // becomes 1536.
        subtitleBinding.subtitleText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal((long) totalSize.doubleValue()));
        WhatsappMediaFilesBinding clearBinding = activity.binding;
        if (clearBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removes the cards from an earlier run before adding new ones, so repeated resumes do not
        // stack duplicate cards.
        clearBinding.innerContainer.removeAllViews();
        Iterator<StatsSummary> iterator = categories.iterator();
        // With no categories the loop never runs. innerContainer then keeps the GONE state set in
        // onResume, and only the subtitle with the zero total is shown.
        while (iterator.hasNext()) {
            StatsSummary summary = iterator.next();
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            WhatsappMediaFilesBinding parentBinding = activity.binding;
            if (parentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // attachToParent is false, so the card is added explicitly by addView below. Passing
            // the container still gives the inflated root layout params that suit it.
            ImportDataBase itemBinding = (ImportDataBase) DataBindingUtil.inflate(layoutInflater, R.layout.item_whatsapp_cat, parentBinding.innerContainer, false);
            itemBinding.titleText.setText(summary.title);
            itemBinding.countText.setText(String.valueOf(summary.count));
            // occupiedText passes the category title as the format argument of
            // R.string.value_occupied.
            itemBinding.occupiedText.setText(activity.getString(R.string.value_occupied, summary.title));
            itemBinding.sizeText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal((long) summary.totalSize));
            // The adapter receives the category's full item list and reports taps to this
            // activity's onItemClicked.
            itemBinding.recyclerView.setAdapter(new ThumbAdapter(activity, summary.items, activity));
            WhatsappMediaFilesBinding addBinding = activity.binding;
            if (addBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            addBinding.innerContainer.addView(itemBinding.getRoot());
            WhatsappMediaFilesBinding visibleBinding = activity.binding;
            if (visibleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Runs once per card. Only the first call changes anything; it makes the container
            // visible once at least one card exists.
            visibleBinding.innerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error handler for the summing stage. It only prints the stack trace, so showCategories is
     * skipped: the loading indicator stays visible and no cards are added.
     */
    public static final void onLoadError(Throwable throwable) { throwable.printStackTrace(); }

    // Scans both WhatsApp media roots for every category.
    public static final ArrayList scanFiles(WhatsappMediaFilesActivity activity) {
        // Each category is loaded from whatsappMediaPath first, then from
        // whatsappAndroidMediaPath. Both calls append to the same static list and each call
        // re-sorts the whole list, so the final order spans both roots.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StoragePaths storagePaths = StoragePaths.instance;
        // loadImageFiles skips subdirectories, so the Sent folder inside WhatsApp Images is not
        // counted here. loadImageSentFiles reads it on its own, and the video and audio folders
        // are split the same way.
        activity.loadImageFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Images")));
        activity.loadImageFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Images")));
        activity.loadImageSentFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Images/Sent")));
        activity.loadImageSentFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Images/Sent")));
        activity.loadVideoFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Video")));
        activity.loadVideoFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Video")));
        activity.loadVideoSentFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Video/Sent")));
        activity.loadVideoSentFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Video/Sent")));
        activity.loadAudioFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Audio")));
        activity.loadAudioFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Audio")));
        activity.loadAudioSentFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Audio/Sent")));
        activity.loadAudioSentFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Audio/Sent")));
        // Voice notes and statuses are loaded recursively, so files in nested folders under these
        // roots are counted too.
        activity.loadVoiceFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, "WhatsApp Voice Notes")));
        activity.loadVoiceFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, "WhatsApp Voice Notes")));
        activity.loadStatusFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappMediaPath, ".Statuses")));
        // Only this last call's path list is returned. onScanComplete receives it but builds the
        // summaries from the static lists instead.
        return activity.loadStatusFiles(new File(storagePaths.joinPaths(StoragePaths.whatsappAndroidMediaPath, ".Statuses")));
    }

    /**
     * Runs on the main thread after the scan finishes and chains the second stage. That stage sums
     * the lists on the computation scheduler and hands the total to showCategories back on the
     * main thread.
     */
    public static final void onScanComplete(WhatsappMediaFilesActivity activity, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This takes the same class lock as the scan in onResume, so a new scan cannot swap the
        // lists while this stage is reading them.
        Disposable disposable = Observable.fromCallable(() -> {
            synchronized (WhatsappMediaFilesActivity.class) {
                return collectCategories(activity);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(total -> showCategories(activity, total), WhatsappMediaFilesActivity::onLoadError, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "fromCallable {\n         \u2026race()\n                })");
        // Replacing scanDisposable means the next onResume disposes this summing stage rather than
        // the scan that has already finished.
        activity.scanDisposable = disposable;
        activity.addDisposable(disposable);
    }

    /**
     * Error handler for the scan stage. It only prints the trace, so onScanComplete is not called:
     * no categories are built and the loading indicator stays visible.
     */
    public static final void onScanError(Throwable throwable) { throwable.printStackTrace(); }

    @Override
    public void bindViews() {
        // If analytics is null this throws UninitializedPropertyAccessException, reported under
        // the name myAnalytics, and nothing is logged.
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger != null) {
            analyticsLogger.logScreenViewWithClass("Whatsapp Media Files", "");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
            throw null;
        }
    }

    @Override
    public void setupListeners() {
        // The toolbar's navigation action calls onBackPressed, so it behaves like the system back
        // button.
        setupToolbar(getString(R.string.whatsapp_media_files),  null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                onBackPressed();
            }
        });
    }

    @Override public void onItemClicked(AttachmentItem attachmentItem) {
        // An item's category is the same localized string used as the title of its summary, so a
        // tap opens the category that matches the card that was tapped.
        Intrinsics.checkNotNullParameter(attachmentItem, "model");
        WhatsSpecificCategoryActivity.launch(this, attachmentItem.category);
    }

    /**
     * Lists dir one level deep. Each visible file that is not a directory becomes an
     * AttachmentItem appended to audioMessages. The method returns the absolute paths added by
     * this call only, and subdirectories are skipped, not read.
     */
    public final ArrayList<String> loadAudioFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        // listFiles returns null when dir does not exist, is not a directory or cannot be read.
        // Such a root then adds nothing, and the sort below is skipped.
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            // next is computed before the body, the same pattern every loader uses.
            // loadStatusFiles relies on it to advance the index before its continue.
            while (i < length) {
                int next = i + 1;
                if (!listFile[i].isDirectory()) {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    // Names starting with "." are treated as hidden and skipped. The false
                    // argument means case is not ignored, which does not matter for a dot.
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        // For dateValue, lastModified is formatted as dd.MM.yyyy, the dots are
                        // removed and the digits are parsed. A leading zero on the day disappears,
                        // so the value is day*1000000 + month*10000 + year; for example, day 5 and
                        // month 3 give 5030000 plus the year.
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        // price holds the size DeviceUtils reports for the path. collectCategories
                        // adds up this field for each category.
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        // category is the same localized string that titles this list's summary in
                        // collectCategories and is passed on by onItemClicked.
                        attachmentItem.category = getString(R.string.audio_messages);
                        audioMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            // Sorting only happens with two or more items and uses AudioFilesComparator, which
            // puts the newest lastModified first. The whole accumulated list is re-sorted,
            // including items added from the other root.
            if (audioMessages.size() > 1) {
                CollectionsKt.sortWith(audioMessages, new AudioFilesComparator());
            }
        }
        return arrayList;
    }

    /**
     * Same flow as loadAudioFiles but fills imagesMessages under the images category. It also
     * appends preview paths to imagePaths after sorting.
     */
    public final ArrayList<String> loadImageFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (!listFile[i].isDirectory()) {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.images_messages);
                        imagesMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            // The sort runs before the previews are taken, so the previews are the newest files
            // found so far.
            if (imagesMessages.size() > 1) {
                CollectionsKt.sortWith(imagesMessages, new ImagesFilesComparator());
            }
            // Keep the paths of at most four files as previews.
            int previewIndex = 0;
            // Previews come from the start of the whole sorted list and are appended to
            // imagePaths. With 6 items 4 paths are added; with 3 items, 3. Because scanFiles calls
            // this method once per root, the second call appends another set.
            if (imagesMessages.size() > 4) {
                while (previewIndex < 4) {
                    int nextPreview = previewIndex + 1;
                    this.imagePaths.add(imagesMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            } else {
                int size = imagesMessages.size();
                while (previewIndex < size) {
                    int nextPreview = previewIndex + 1;
                    this.imagePaths.add(imagesMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            }
        }
        return arrayList;
    }

    /**
     * Same flow as loadAudioFiles but fills audioSentMessages under the sent-audio category. No
     * preview paths are kept.
     */
    public final ArrayList<String> loadAudioSentFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (!listFile[i].isDirectory()) {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.audio_sent_messages);
                        audioSentMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            if (audioSentMessages.size() > 1) {
                CollectionsKt.sortWith(audioSentMessages, new AudioSentComparator());
            }
        }
        return arrayList;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // binding is assigned and set as the content view before init() runs, so whatever init
        // triggers finds the views attached.
        super.onCreate(bundle);
        WhatsappMediaFilesBinding inflatedBinding = WhatsappMediaFilesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        binding = inflatedBinding;
        if (inflatedBinding != null) {
            setContentView(inflatedBinding.getRoot());
            init();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu of its own and returns whatever the base class decides.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Work still pending from an earlier resume has its result dropped, and the new scan
        // waits for it before replacing the lists.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        WhatsappMediaFilesBinding progressBinding = this.binding;
        if (progressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Shows the progress indicator and hides the cards until showCategories replaces them with
        // the new results.
        progressBinding.loadingIndicator.setVisibility(View.VISIBLE);
        WhatsappMediaFilesBinding containerBinding = this.binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        containerBinding.innerContainer.setVisibility(View.GONE);
        // The reset and the scan run together on the io scheduler under the class lock. A summing
        // stage still running from earlier therefore finishes its reads before the lists are
        // replaced.
        Disposable disposable = Observable.fromCallable(() -> {
            synchronized (WhatsappMediaFilesActivity.class) {
                imagesMessages = new ArrayList<>();
                imagesSentMessages = new ArrayList<>();
                this.imagePaths = new ArrayList<>();
                this.imageSentPaths = new ArrayList<>();
                videoMessages = new ArrayList<>();
                videoSentMessages = new ArrayList<>();
                this.videoPaths = new ArrayList<>();
                this.videoSentPaths = new ArrayList<>();
                audioMessages = new ArrayList<>();
                audioSentMessages = new ArrayList<>();
                voiceMessages = new ArrayList<>();
                statusImages = new ArrayList<>();
                statusVideos = new ArrayList<>();
                categories = new ArrayList<>();
                // The reset must come before the scan because every loader appends to the static
                // lists. Without it, each resume would count every file again and double the
                // totals.
                return scanFiles(this);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> onScanComplete(this, files), WhatsappMediaFilesActivity::onScanError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        Intrinsics.checkNotNullExpressionValue(disposable, "fromCallable {\n         \u2026race()\n                })");
        scanDisposable = disposable;
        addDisposable(disposable);
    }

    /**
     * Same flow as loadImageFiles but fills imagesSentMessages under the sent-images category,
     * with previews in imageSentPaths.
     */
    public final ArrayList<String> loadImageSentFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (!listFile[i].isDirectory()) {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.images_sent_messages);
                        imagesSentMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            if (imagesSentMessages.size() > 1) {
                CollectionsKt.sortWith(imagesSentMessages, new ImagesSentComparator());
            }
            // Keep the paths of at most four files as previews.
            int previewIndex = 0;
            if (imagesSentMessages.size() > 4) {
                while (previewIndex < 4) {
                    int nextPreview = previewIndex + 1;
                    this.imageSentPaths.add(imagesSentMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            } else {
                int size = imagesSentMessages.size();
                while (previewIndex < size) {
                    int nextPreview = previewIndex + 1;
                    this.imageSentPaths.add(imagesSentMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            }
        }
        return arrayList;
    }

    /**
     * Same flow as loadImageFiles but fills videoSentMessages under the sent-videos category, with
     * previews in videoSentPaths.
     */
    public final ArrayList<String> loadVideoSentFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (!listFile[i].isDirectory()) {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.video_sent_messages);
                        videoSentMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            if (videoSentMessages.size() > 1) {
                CollectionsKt.sortWith(videoSentMessages, new VideosSentComparator());
            }
            // Keep the paths of at most four files as previews.
            int previewIndex = 0;
            if (videoSentMessages.size() > 4) {
                while (previewIndex < 4) {
                    int nextPreview = previewIndex + 1;
                    this.videoSentPaths.add(videoSentMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            } else {
                int size = videoSentMessages.size();
                while (previewIndex < size) {
                    int nextPreview = previewIndex + 1;
                    this.videoSentPaths.add(videoSentMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            }
        }
        return arrayList;
    }

    /**
     * Same flow as loadImageFiles but fills videoMessages under the videos category, with previews
     * in videoPaths.
     */
    public final ArrayList<String> loadVideoFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (!listFile[i].isDirectory()) {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.video_messages);
                        videoMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            if (videoMessages.size() > 1) {
                CollectionsKt.sortWith(videoMessages, new VideosComparator());
            }
            // Keep the paths of at most four files as previews.
            int previewIndex = 0;
            if (videoMessages.size() > 4) {
                while (previewIndex < 4) {
                    int nextPreview = previewIndex + 1;
                    this.videoPaths.add(videoMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            } else {
                int size = videoMessages.size();
                while (previewIndex < size) {
                    int nextPreview = previewIndex + 1;
                    this.videoPaths.add(videoMessages.get(previewIndex).path);
                    previewIndex = nextPreview;
                }
            }
        }
        return arrayList;
    }

    /**
     * Unlike the other message loaders, this one also loads subdirectories recursively into
     * voiceMessages. The returned list holds only this level's files, because the recursive call's
     * result is discarded.
     */
    public final ArrayList<String> loadVoiceFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (listFile[i].isDirectory()) {
                    File file = listFile[i];
                    Intrinsics.checkNotNullExpressionValue(file, "listFile[i]");
                    // Each recursive call sorts voiceMessages before returning, and this call
                    // sorts again after its own loop. The final order is therefore newest first
                    // across every level.
                    loadVoiceFiles(file);
                } else {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.voice_messages);
                        voiceMessages.add(attachmentItem);
                    }
                }
                i = next;
            }
            if (voiceMessages.size() > 1) {
                CollectionsKt.sortWith(voiceMessages, new VoiceFilesComparator());
            }
        }
        return arrayList;
    }

    /**
     * Recurses into subdirectories like loadVoiceFiles and splits each visible file by name: a
     * name containing one of the listed image extensions goes to statusImages, and any other name
     * goes to statusVideos.
     */
    public final ArrayList<String> loadStatusFiles(File dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean result;
        ArrayList<String> arrayList = new ArrayList<>();
        File[] listFile = dir.listFiles();
        if (listFile != null) {
            int length = listFile.length;
            int i = 0;
            while (i < length) {
                int next = i + 1;
                if (listFile[i].isDirectory()) {
                    File file = listFile[i];
                    Intrinsics.checkNotNullExpressionValue(file, "listFile[i]");
                    loadStatusFiles(file);
                } else {
                    String name = listFile[i].getName();
                    Intrinsics.checkNotNullExpressionValue(name, "listFile[i].name");
                    result = StringsKt.startsWith(name, ".", false);
                    if (!result) {
                        // Files without an image extension are counted as status videos.
                        String name2 = listFile[i].getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "listFile[i].name");
                        // contains is case-sensitive, so only the all-lowercase and all-uppercase
                        // forms match. For example, a.Jpg matches none of them and counts as a
                        // video, while a.jpg.mp4 contains .jpg and counts as an image.
                        result = StringsKt.contains(name2, ".jpg", false);
                        if (!result) {
                            String name3 = listFile[i].getName();
                            Intrinsics.checkNotNullExpressionValue(name3, "listFile[i].name");
                            result = StringsKt.contains(name3, ".JPG", false);
                            if (!result) {
                                String name4 = listFile[i].getName();
                                Intrinsics.checkNotNullExpressionValue(name4, "listFile[i].name");
                                result = StringsKt.contains(name4, ".jpeg", false);
                                if (!result) {
                                    String name5 = listFile[i].getName();
                                    Intrinsics.checkNotNullExpressionValue(name5, "listFile[i].name");
                                    result = StringsKt.contains(name5, ".JPEG", false);
                                    if (!result) {
                                        String name6 = listFile[i].getName();
                                        Intrinsics.checkNotNullExpressionValue(name6, "listFile[i].name");
                                        result = StringsKt.contains(name6, ".png", false);
                                        if (!result) {
                                            String name7 = listFile[i].getName();
                                            Intrinsics.checkNotNullExpressionValue(name7, "listFile[i].name");
                                            result = StringsKt.contains(name7, ".PNG", false);
                                            if (!result) {
                                                String name8 = listFile[i].getName();
                                                Intrinsics.checkNotNullExpressionValue(name8, "listFile[i].name");
                                                result = StringsKt.contains(name8, ".bmp", false);
                                                if (!result) {
                                                    String name9 = listFile[i].getName();
                                                    Intrinsics.checkNotNullExpressionValue(name9, "listFile[i].name");
                                                    result = StringsKt.contains(name9, ".BMP", false);
                                                    if (!result) {
                                                        // Video branch: once the item is added, i is
                                                        // advanced and continue skips the image code below.
                                                        arrayList.add(listFile[i].getAbsolutePath());
                                                        AttachmentItem attachmentItem = new AttachmentItem();
                                                        attachmentItem.name = listFile[i].getName();
                                                        attachmentItem.lastModified = listFile[i].lastModified();
                                                        attachmentItem.path = listFile[i].getAbsolutePath();
                                                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                                                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                                                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                                                        String absolutePath = listFile[i].getAbsolutePath();
                                                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                                                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                                                        attachmentItem.category = getString(R.string.whats_status_videos);
                                                        statusVideos.add(attachmentItem);
                                                        i = next;
                                                        continue;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the extension checks matched; the file is
                        // recorded under the status-images category.
                        arrayList.add(listFile[i].getAbsolutePath());
                        AttachmentItem attachmentItem = new AttachmentItem();
                        attachmentItem.name = listFile[i].getName();
                        attachmentItem.lastModified = listFile[i].lastModified();
                        attachmentItem.path = listFile[i].getAbsolutePath();
                        String formattedDate = AppUtils.formatDate("dd.MM.yyyy", AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");
                        attachmentItem.dateValue = Long.parseLong(StringsKt.replace(formattedDate, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        String absolutePath = listFile[i].getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                        attachmentItem.price = deviceUtils.getFileSizeFromPath(absolutePath);
                        attachmentItem.category = getString(R.string.whats_status_images);
                        statusImages.add(attachmentItem);
                    }
                }
                i = next;
            }
            // Both status lists are re-sorted after every directory, including nested ones, with
            // the newest lastModified first.
            if (statusImages.size() > 1) {
                CollectionsKt.sortWith(statusImages, new StatusImagesComparator());
            }
            if (statusVideos.size() > 1) {
                CollectionsKt.sortWith(statusVideos, new StatusVideosComparator());
            }
        }
        return arrayList;
    }

    /**
     * Left empty; this screen's data comes from the scan started in onResume.
     */
    @Override
    public void loadData() {}

    @Override
    public void setupViewModel() {}

    @Override
    public void initDependencies() {}
}
