/*
 * Shows the vault entries of one album and media type, both read from the launching intent's
 * extras, and lets the user open or restore them. loadData picks a DAO query by media type, maps
 * each emitted list through VaultLockedGalleryMapper on an IO thread, and hands the result to
 * onMediaLoaded on the main thread, which replaces mediaFiles and rebuilds the adapter. A menu
 * item toggles checkable mode, and in that mode item taps and the select-all button keep
 * selectedItems in step with each Media's selected flag. Restoring decrypts every selected file
 * back to its fromPath off the main thread, deletes the vault copy and its database record, then
 * clears the selection.
 */
package landatro.device.manager.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import landatro.device.manager.pro.R;
import landatro.device.manager.room.vault.VaultDatabase;

import app.analytics.AnalyticsLogger;
import app.async.tasks.AppUtils;
import app.async.tasks.BaseActivity;
import app.async.tasks.DecryptDocumentJob;
import app.async.tasks.VaultAudioDecryptTask;
import app.async.tasks.VaultLockedGalleryHost;
import app.async.tasks.VaultLockedGalleryMapper;
import app.async.tasks.VaultVideoDecryptTask;
import app.crypto.FileCipher;
import app.data.media.entity.Media;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.monitor.data.CoroutineUtils;
import app.ui.adapter.SelectFolderAdapter;
import app.ui.binding.ListContainerBinding;
import app.util.ButtonWord;
import app.util.InputUtils;
import app.util.VaultHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Vault Locked Files Gallery
 */
public final class VaultLockedGallery extends VaultLockedGalleryHost {

    /**
     * Layout binding
     */
    public ListContainerBinding binding;

    /**
     * FileCipher encryption helper.
     */
    public FileCipher encryptionHelper;

    /**
     * Source of the per-type album queries in loadData, read through getVaultDatabase.
     */
    public VaultDatabase vaultDatabase;

    /**
     * Used only by restoreFilesTask, which takes from it the cipher, the DAO for deleting records,
     * the analytics logger, the worker manager and the context for the media refresh.
     */
    public VaultHelper vaultHelperNew;

    /**
     * List of media files to show
     */
    public ArrayList<Media> mediaFiles;

    /**
     * to show check box on each file
     */
    public boolean checkable;

    /**
     * List of media files which selected from checked list
     */
    public final Lazy selectedItems = LazyKt.lazy(ArrayListFactory.INSTANCE);

    /**
     * Album which we want to show
     */
    public final Lazy albumName;
    /**
     * Media type
     */
    public final Lazy mediaType;

    /**
     * Default constructor
     */
    public VaultLockedGallery() {
        // Resolved on first use, so the intent must already be set; it yields null when the intent
        // has no extras or no ARG_ALBUM_NAME string.
        this.albumName = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Bundle extras = VaultLockedGallery.this.getIntent().getExtras();
                return extras == null ? null : extras.getString("ARG_ALBUM_NAME");
            }
        });
        // Yields null only when the intent has no extras at all; if extras exist but lack
        // ARG_MEDIA_TYPE, getInt returns 0 and the gallery behaves as type 0.
        this.mediaType = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                Bundle extras = VaultLockedGallery.this.getIntent().getExtras();
                return extras == null ? null : Integer.valueOf(extras.getInt("ARG_MEDIA_TYPE"));
            }
        });
        // Starts empty so a refreshAdapter call before the first query result shows an empty list
        // rather than failing.
        this.mediaFiles = new ArrayList();
    }

    @Override
    public void bindViews() {
        // The toolbar title is the album name, and its navigation action is routed to
        // onBackPressed.
        BaseActivity.setupToolbarWithDefaults(this, getAlbumName(), null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                onBackPressed();
            }
        }, 2, null);
    }

    /**
     * Static accessor the adapter callback uses to read the lazily resolved media type.
     */
    public static final Integer getMediaType(VaultLockedGallery vaultLockedGallery) {
        return (Integer) vaultLockedGallery.mediaType.getValue();
    }

    @Override
    public void loadData() {
        io.reactivex.Flowable categoryObservable = null;
        // Types 0, 1, 2 and 3 each select a different DAO query; null or any other value returns
        // here without subscribing, so the list stays empty.
        Integer type = (Integer) mediaType.getValue();
        if (type == null || type != 0) {
            if (type == null || type != 1) {
                if (type == null || type != 2) {
                    if (type == null || type != 3) {
                        return;
                    }
                    categoryObservable = getVaultDatabase().getVaultDao().getDocumentsByAlbum(getAlbumName());
                } else {
                    categoryObservable = getVaultDatabase().getVaultDao().getAudioByAlbum(getAlbumName());
                }
            } else {
                categoryObservable = getVaultDatabase().getVaultDao().getVideosByAlbum(getAlbumName());
            }
        } else {
            categoryObservable = getVaultDatabase().getVaultDao().getPhotosByAlbum(getAlbumName());
        }
        // The query runs on the IO scheduler and results arrive on the main thread; with an
        // unbounded request every emission of the flowable passes through onMediaLoaded and
        // rebuilds the list.
        io.reactivex.disposables.Disposable disposable = categoryObservable.map(new VaultLockedGalleryMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(items -> onMediaLoaded(this, (List) items), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        // Kept via addDisposable, the same way the restore subscription is kept.
        addDisposable(disposable);
    }

    /**
     * Rewrites thumbPath in place for each item whose thumbPath is not blank, replacing it with
     * the path of the file AppUtils.resolveDestinationFile returns; blank entries are left
     * untouched and the same list object is returned.
     */
    public static final List resolveFilePaths(VaultLockedGallery gallery, List items) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Media media = (Media) iterator.next();
            if (!InputUtils.isBlankText(media.thumbPath)) {
                media.thumbPath = AppUtils.resolveDestinationFile(gallery.getActivityContext(), gallery.getEncryptionHelper(), media).getPath();
            }
        }
        return items;
    }

    public static final void onMediaLoaded(VaultLockedGallery gallery, List items) {
        // Copies the items into a new list before rebuilding the adapter, so the adapter always
        // receives the current mediaFiles.
        gallery.mediaFiles = new ArrayList<>(items);
        gallery.refreshAdapter();
    }

    /**
     * Here we init all view clicks
     */
    @Override
    public void setupListeners() {
        getBinding().sortImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSelectAllClick(VaultLockedGallery.this, view);
            }
        });
        getBinding().addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showRestoreDialog(VaultLockedGallery.this, view);
            }
        });
    }

    /**
     * Acts only in checkable mode. Because the button's selected state mirrors a non-empty
     * selectedItems, a selected button means unselect all: the list is cleared and every flag
     * reset. Otherwise the selection is normally empty, so adding all of mediaFiles does not
     * duplicate entries.
     */
    public static final void onSelectAllClick(VaultLockedGallery gallery, View view) {
        if (gallery.checkable) {
            if (view.isSelected()) {
                gallery.getSelectedItems().clear();
                Iterable iterable = gallery.mediaFiles;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((Media) iterator.next()).selected = false;
                    arrayList.add(Unit.INSTANCE);
                }
            } else {
                Iterable iterable = gallery.mediaFiles;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    ((Media) iterator.next()).selected = true;
                    arrayList.add(Unit.INSTANCE);
                }
                gallery.getSelectedItems().addAll(gallery.mediaFiles);
            }
            gallery.refreshAdapter();
            // After clearing this becomes false; after selecting all it becomes true unless
            // mediaFiles is empty.
            gallery.getBinding().sortImage.setSelected(!gallery.getSelectedItems().isEmpty());
        }
    }

    /**
     * Asks for confirmation first; the positive button starts restoreSelectedFiles and the
     * negative one only dismisses the dialog.
     */
    public static final void showRestoreDialog(VaultLockedGallery gallery, View view) {
        new MaterialAlertDialogBuilder(gallery, R.style.AppThemeMaterial).setMessage(gallery.getString(R.string.alert_restore_vault_file)).setPositiveButton(gallery.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                restoreSelectedFiles(gallery, dialogInterface, which);
            }
        }).setNegativeButton(gallery.getString(R.string.no), VaultLockedGallery::onRestoreCancelled).show();
    }

    /**
     * The wait dialog stays up until the background restore finishes; both the success and the
     * error path dismiss it, so neither can leave it showing.
     */
    public static final void restoreSelectedFiles(VaultLockedGallery gallery, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        String string = gallery.getString(R.string.restoring);
        gallery.showWaitDialogWithMessage(string);
        io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.fromCallable(() -> restoreFilesTask(gallery)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> onRestoreComplete(gallery, result), error -> {
            gallery.dismissWaitDialog();
            onRestoreError(error);
        }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        gallery.addDisposable(disposable);
    }

    /**
     * Runs on the IO scheduler and walks selectedItems directly, so the selection must not change
     * while a restore is in progress.
     */
    public static final Unit restoreFilesTask(VaultLockedGallery gallery) {
        VaultHelper vaultHelperNew = gallery.vaultHelperNew;
        ArrayList arrMediaFiles = gallery.getSelectedItems();
        Iterator iterator = arrMediaFiles.iterator();
        while (iterator.hasNext()) {
            Media media = (Media) iterator.next();
            // fromPath is the restore target and destPath the encrypted vault copy; a null path
            // makes the File constructor throw, which ends the whole loop and reaches the error
            // handler in restoreSelectedFiles.
            File oldFile = new File(media.fromPath);
            File hiddenFile = new File(media.destPath);
            // When the vault copy is already gone, decryption and file deletion are skipped but
            // the record is still deleted and the event logged, so such entries still leave the
            // database.
            if (hiddenFile.exists()) {
                try {
                    FileCipher encryptionHelper = vaultHelperNew.getEncryptionHelper();
                    Uri hiddenUri = Uri.fromFile(hiddenFile);
                    Uri oldUri = Uri.fromFile(oldFile);
                    encryptionHelper.decryptFile(hiddenUri, oldUri);
                } catch (Exception e) {
                    // Keep the vault copy and its record when decryption fails
                    e.printStackTrace();
                    continue;
                }
                Long lastModified = media.lastModified;
                if (lastModified != null) {
                    // Puts back the stored modification time so the restored file keeps its
                    // earlier timestamp; with no stored value the decrypt time stays.
                    oldFile.setLastModified(lastModified.longValue());
                }
                // The vault copy is removed only after a successful decrypt, since a failure
                // continues to the next item above.
                hiddenFile.delete();
                // The thumbnail file is removed together with the vault copy when a thumbnail path
                // is recorded and the file exists.
                if (!InputUtils.isBlankText(media.thumbPath)) {
                    File file = new File(media.thumbPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
            // Removing the record by mediaId is what drops the item from the album queries.
            vaultHelperNew.vaultDatabase.getVaultDao().deleteById(media.mediaId);
            AnalyticsLogger analyticsLogger = vaultHelperNew.analytics;
            Bundle bundle = new Bundle();
            bundle.putLong("time", System.currentTimeMillis());
            analyticsLogger.logEvent("vault_file_remove", bundle);
        }
        // Called once after the loop, even when the selection was empty.
        vaultHelperNew.workerManager.cancelPending();
        // ContentResolver.refresh exists only from API 26, so older devices skip the refresh; only
        // the external video collection is refreshed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContentResolver contentResolver = vaultHelperNew.context.getContentResolver();
            if (contentResolver != null) {
                contentResolver.refresh(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Resets the selection and the select-all button; mediaFiles is not changed here and only
     * changes when the loadData query emits again.
     */
    public static final void onRestoreComplete(VaultLockedGallery gallery, Unit unit) {
        gallery.dismissWaitDialog();
        gallery.getSelectedItems().clear();
        gallery.getBinding().sortImage.setSelected(false);
    }

    public static final void onRestoreError(Throwable error) {
        error.printStackTrace();
    }

    public static final void onRestoreCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Builds a fresh SelectFolderAdapter on every call from the current mediaFiles and checkable
     * flag; the action container is shown only in checkable mode.
     */
    public final void refreshAdapter() {
        if (this.checkable) {
            getBinding().containerLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().containerLayout.setVisibility(View.GONE);
        }
        getBinding().recycler.setAdapter(new SelectFolderAdapter(this.mediaFiles, this.checkable, new Function1() {
            @Override
            public Object invoke(Object obj) {
                // Outside checkable mode a tap opens the item by media type; inside it, the tap
                // updates selectedItems.
                Media item = (Media) obj;
                VaultLockedGallery vaultLockedGallery = VaultLockedGallery.this;
                if (!vaultLockedGallery.checkable) {
                    Integer type = getMediaType(vaultLockedGallery);
                    if (type == null || type != 0) {
                        Integer type1 = getMediaType(VaultLockedGallery.this);
                        if (type1 == null || type1 != 1) {
                            Integer type2 = getMediaType(VaultLockedGallery.this);
                            if (type2 == null || type2 != 2) {
                                Integer type3 = getMediaType(VaultLockedGallery.this);
                                if (type3 != null && type3 == 3) {
                                    // Each open runs in the lifecycle scope, so the job is tied to
                                    // this activity's lifecycle.
                                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(VaultLockedGallery.this), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new DecryptDocumentJob(VaultLockedGallery.this, item).run((kotlin.coroutines.Continuation) continuation), 3, null);
                                }
                            } else {
                                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(VaultLockedGallery.this), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new VaultAudioDecryptTask(VaultLockedGallery.this, item).execute((kotlin.coroutines.Continuation) continuation), 3, null);
                            }
                        } else {
                            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(VaultLockedGallery.this), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new VaultVideoDecryptTask(VaultLockedGallery.this, item).execute((kotlin.coroutines.Continuation) continuation), 3, null);
                        }
                    } else {
                        // Rebuilds the shared pending list for the whole album each time an image
                        // is opened, preferring thumbPath and falling back to destPath, with null
                        // turned into an empty string so indices match mediaFiles. For three items
                        // where only the second has a blank thumbPath, the list is thumb0, dest1,
                        // thumb2.
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        ArrayList<String> arrayList = new ArrayList<>();
                        DeviceUtils.pendingImageFiles = arrayList;
                        DeviceUtils deviceUtils2 = DeviceUtils.INSTANCE;
                        ArrayList<String> pendingImageFiles = DeviceUtils.pendingImageFiles;
                        for (Media media : VaultLockedGallery.this.mediaFiles) {
                            if (InputUtils.isBlankText(media.thumbPath)) {
                                String path = media.destPath;
                                if (path == null) {
                                    path = "";
                                }
                                pendingImageFiles.add(path);
                            } else {
                                String path = media.thumbPath;
                                if (path == null) {
                                    path = "";
                                }
                                pendingImageFiles.add(path);
                            }
                        }
                        Context context = VaultLockedGallery.this.getActivityContext();
                        Intent intent = new Intent(context, ImageViewerActivity.class);
                        // The tapped item's index in mediaFiles, found with equals, matches its
                        // index in pendingImageFiles and is passed as the viewer's start position.
                        Integer position = VaultLockedGallery.this.mediaFiles.indexOf(item);
                        StoragePaths storagePaths = StoragePaths.instance;
                        intent.putExtra(StoragePaths.positionKey, position);
                        // The viewer is told to hide its delete button.
                        intent.putExtra("ARG_SHOW_DELETE_BUTTON", false);
                        AppUtils.startActivityForResult(context, intent, 1002);
                    }
                } else {
                    // Adds the item only when its flag is set and it is not yet present, and
                    // removes it only when the flag is clear and it is present, so repeated taps
                    // never add duplicates.
                    if (item.selected && !VaultLockedGallery.this.getSelectedItems().contains(item)) {
                        VaultLockedGallery.this.getSelectedItems().add(item);
                    } else if (!item.selected && VaultLockedGallery.this.getSelectedItems().contains(item)) {
                        VaultLockedGallery.this.getSelectedItems().remove(item);
                    }
                    VaultLockedGallery gallery = VaultLockedGallery.this;
                    // The select-all button stays selected while any item is selected, which is
                    // what onSelectAllClick relies on to choose clear over select-all.
                    gallery.getBinding().sortImage.setSelected(!gallery.getSelectedItems().isEmpty());
                }
                return Unit.INSTANCE;
            }
        }));
    }

    public final ListContainerBinding getBinding() {
        return this.binding;
    }

    public final FileCipher getEncryptionHelper() {
        return this.encryptionHelper;
    }

    public final String getAlbumName() {
        return (String) albumName.getValue();
    }
    /**
     * The lazy creates the list once through ArrayListFactory and returns the same instance for
     * the activity's lifetime.
     */
    public final ArrayList<Media> getSelectedItems() {
        return (ArrayList) selectedItems.getValue();
    }
    public final VaultDatabase getVaultDatabase() {
        return this.vaultDatabase;
    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be stored before init(), because setupListeners and refreshAdapter
        // dereference getBinding().
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_vault_locked_gallery);
        ListContainerBinding listContainerBinding = (ListContainerBinding) contentView;
        this.binding = listContainerBinding;
        ButtonWord.writeUnder(listContainerBinding.sortImage);
        ButtonWord.writeUnder(listContainerBinding.addImage);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vault, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggling mode rebuilds the adapter; selectedItems and the Media selected flags are left
        // as they are.
        if (item.getItemId() == R.id.action_checkable) {
            checkable = !checkable;
            refreshAdapter();
        }
        return super.onOptionsItemSelected(item);
    }
}
