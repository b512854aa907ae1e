/*
 * Scans three media folders given by StoragePaths for visible files, totals their size, and shows
 * them as a category section of thumbnails. loadData runs a scan on an RxJava io thread that fills
 * the static imageModels list. A second step on a computation thread sums the sizes and adds a
 * StatsSummary to the static categories list. Finally, one section per category is inflated on the
 * main thread. Both background steps lock on the class because both lists are static. Tapping a
 * thumbnail opens the file manager at that file's path.
 */
package landatro.device.manager.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.pro.R;

import app.async.tasks.FacebookMediaFilesBase;
import app.ui.adapter.ThumbAdapter;
import app.model.StatsSummary;
import app.model.AttachmentItem;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.ui.binding.ImportDataBase;
import app.ui.binding.WhatsappMediaFilesBinding;
import app.analytics.AnalyticsLogger;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookMediaFilesActivity extends FacebookMediaFilesBase implements ThumbAdapter.ItemClickListener {

    public static final FacebookMediaFilesActivity instance = null;

    public WhatsappMediaFilesBinding binding;
    public AnalyticsLogger analytics;
    /**
     * Static, so every instance shares it; in the shown code it is changed only inside the
     * class-locked blocks of loadData.
     */
    public static final ArrayList<AttachmentItem> imageModels = new ArrayList<>();
    /**
     * Each size step adds at most one summary, and only when imageModels is non-empty.
     */
    public static final ArrayList<StatsSummary> categories = new ArrayList<>();

    @Override
    public void bindViews() {
        // throwUninitializedPropertyAccessException throws when the logger was never set, so the
        // throw null after it is never reached.
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
            throw null;
        }
        analyticsLogger.logScreenViewWithClass("Facebook Media Files", "");
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void setupListeners() {
        setupToolbar(getString(R.string.fb_media_files), null, () -> onBackPressed());
        getBinding().bannerImage.setImageResource(R.drawable.icn_fb_files);
    }

    @Override
    public void loadData() {
        // The indicator stays visible until the size step's result arrives; an error in either
        // step only prints a stack trace and leaves it shown.
        getBinding().loadingIndicator.setVisibility(View.VISIBLE);

        // Every file found in the three folders goes into imageModels, but only the third folder's
        // path list is returned. The empty check in the subscriber therefore uses imageModels,
        // which covers all three folders.
        class Cals implements Callable<ArrayList<String>> {
            @Override
            public ArrayList<String> call() {
                // A scan of an earlier visit still running is waited for, so it cannot add to the
                // lists of this one.
                synchronized (FacebookMediaFilesActivity.class) {
                    imageModels.clear();
                    categories.clear();

                    collectFiles(new File(StoragePaths.facebookDcimPath));

                    collectFiles(new File(StoragePaths.facebookMessengerMediaPath));

                    return collectFiles(new File(StoragePaths.facebookPicturesPath));
                }

            }
        }

        addDisposable(Observable.fromCallable(new Cals()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        latestFiles -> {
                            if (imageModels.isEmpty()) {
                                getBinding().contentText.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().contentText.setVisibility(View.GONE);
                            }

                            // The size step is started inside the scan's success callback, so it
                            // begins only after the scan has finished.
                            addDisposable(Observable.fromCallable(new Callable<Double>() {
                                @Override
                                public Double call() {
                                    // Takes the same lock as the scan, so a new scan cannot clear
                                    // the lists while this step reads them.
                                    synchronized (FacebookMediaFilesActivity.class) {

                                        double totalSize = 0.0;

                                        if (!imageModels.isEmpty()) {
                                            for (AttachmentItem imagesModel : imageModels) {
                                                // Each item's price holds its byte size from
                                                // collectFiles, and sumDoubleValue folds it into the
                                                // running total.
                                                totalSize = AppUtils.sumDoubleValue(imagesModel.price, "imagesModel.size", totalSize);
                                            }

                                            StatsSummary categoryModel = new StatsSummary();
                                            categoryModel.title = getString(R.string.images_messages);
                                            // percentage receives the byte total, which the
                                            // section later formats as a size.
                                            categoryModel.percentage = totalSize;
                                            categoryModel.count = imageModels.size();
                                            // The summary keeps the shared static list itself, and
                                            // the section's adapter receives that same list.
                                            categoryModel.items = imageModels;
                                            categories.add(categoryModel);
                                        }

                                        return totalSize;
                                    }
                                }

                            })
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            it -> {

                                                getBinding().loadingIndicator.setVisibility(View.GONE);
                                                // The total is cast to long before formatting, so
                                                // any fraction of a byte is dropped.
                                                getBinding().subtitleText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal((long) it.doubleValue()));

                                                for (StatsSummary category : categories) {

                                                    ImportDataBase layoutWhatsappCatBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_whatsapp_cat, getBinding().innerContainer, false);
                                                    layoutWhatsappCatBinding.titleText.setText(category.title);
                                                    layoutWhatsappCatBinding.countText.setText(String.valueOf(category.count));
                                                    layoutWhatsappCatBinding.occupiedText.setText(getString(R.string.value_occupied, category.title));
                                                    layoutWhatsappCatBinding.sizeText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal((long) category.percentage));

                                                    ThumbAdapter adapter = new ThumbAdapter(FacebookMediaFilesActivity.this, category.items, FacebookMediaFilesActivity.this);

                                                    layoutWhatsappCatBinding.recyclerView.setAdapter(adapter);

                                                    getBinding().innerContainer.addView(layoutWhatsappCatBinding.getRoot());
                                                }
                                            },
                                            error -> error.printStackTrace(),
                                            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                                            io.reactivex.internal.functions.Functions.emptyConsumer()
                                    ));
                        },
                        throwable -> throwable.printStackTrace(),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer()

                ));
    }

    @Override
    public void onItemClicked(AttachmentItem item) {
        // mimeType holds the file's absolute path, set in collectFiles, so that path is what the
        // file manager opens.
        FileManagerActivity.startWithPath(getActivityContext(), item.mimeType);
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding; the
     * throw null is never reached.
     */
    public final WhatsappMediaFilesBinding getBinding() {

        WhatsappMediaFilesBinding whatsappMediaFilesBinding = binding;

        if (whatsappMediaFilesBinding != null) {
            return whatsappMediaFilesBinding;

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        throw null;
    }

    /**
     * Looks only at the folder's direct children, skipping subfolders and names that start with a
     * dot. For each remaining file it returns the absolute path and also appends an AttachmentItem
     * to imageModels. listFiles returns null for a missing or unreadable folder, which yields an
     * empty list.
     */
    public final ArrayList<String> collectFiles(File file) {
        final ArrayList<String> listData = new ArrayList<>();
        final File[] listFile = file.listFiles();

        if (listFile != null) {
            int length = listFile.length;

            for (int i = 0; i < length; ) {
                int j = i + 1;
                if (!listFile[i].isDirectory()) {
                    String str = listFile[i].getName();
                    if (!kotlin.text.StringsKt.startsWith(str, ".", false)) {
                        listData.add(listFile[i].getAbsolutePath());
                        AttachmentItem imagesModel = new AttachmentItem();
                        imagesModel.path = listFile[i].getName();
                        // Fields carry other data than their names suggest: path gets the file
                        // name, size the modification time, mimeType the absolute path and price
                        // the byte size.
                        imagesModel.size = listFile[i].lastModified();
                        imagesModel.mimeType = listFile[i].getAbsolutePath();
                        String dateString = AppUtils.formatDate("dd.MM.yyyy",
                                AppUtils.newDateFromMillis("dd.MM.yyyy", "format", listFile[i].lastModified()), "df.format(date)");

                        // The dd.MM.yyyy text with its dots removed is parsed as one number, so
                        // day, month and year digits run together and a leading zero of the day is
                        // lost.
                        imagesModel.lastModified = Long.parseLong(kotlin.text.StringsKt.replace(dateString, ".", "", false));
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        imagesModel.price = deviceUtils.getFileSizeFromPath(listFile[i].getAbsolutePath());

                        imagesModel.name = getString(R.string.images_messages);

                        imageModels.add(imagesModel);
                    }
                }
                i = j;
            }
        }

        return listData;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_whatsapp_media_files);
        WhatsappMediaFilesBinding mediaFilesBinding = (WhatsappMediaFilesBinding) contentView;

        binding = mediaFilesBinding;
        // binding is assigned before init() runs, so any getBinding call that follows finds it
        // set.
        init();
    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
