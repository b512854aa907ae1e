/*
 * Lists the entries of one folder (rootPath from the fragment arguments) with their sizes and
 * their shares of the folder total, and runs delete, copy, cut, paste, share and open actions on
 * them. On creation a LoadTask sums the folder size, shows any listing cached in app-private
 * storage under cacheFileName, then starts a ScanTask that rebuilds items from disk and rewrites
 * that cache. The shared items list feeds the adapter, and DeleteTask, CopyTask, PasteTask and the
 * click handlers act on the entries whose isSelected flag is set. Copy and cut put the selected
 * paths on the system clipboard joined by ",%". A later paste into destinationPath reads them
 * back, and the static copyMode decides whether the sources are then removed. Tapping a folder
 * opens a new instance of this fragment for that path.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;
import landatro.device.manager.pro.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.async.tasks.MediaUtils;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntBooleanListener;
import app.files.listeners.OnStringIntegerListener;
import app.ui.adapter.FileListAdapter;
import app.model.MediaItem3;
import app.audio.AudioItem;
import app.audio.MediaQuery;
import app.ui.dialog2.AppDialogs;
import app.ui.dialog2.DismissAndDelegateListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissThenClickListener;
import app.filemanager.PermissionHelper;
import app.ui.binding.DeviceStorageAnalyzerBinding;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.util.time.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives adapter callbacks through the three listener interfaces and button clicks through
 * onClick. The buttons are looked up in the host activity, so the activity layout must hold them.
 */
public class FileBrowserFragment extends FileBrowserFragmentBase
        implements View.OnClickListener, OnIntBooleanListener, OnStringIntegerListener, OnBooleanIntegerListener {

    /**
     * Static, so it is shared by every instance. The copy button sets it true and cut sets it
     * false, and PasteTask reads it after a later paste, possibly in another folder's fragment, to
     * decide whether pasted sources are deleted.
     */
    public static boolean copyMode;
    public FileListAdapter adapter;
    public Context context;
    public LinearLayoutManager layoutManager;
    public LinearLayout mediaButtonLayout;
    public PermissionHelper permissionHelper;
    /**
     * When true and the storage permission is found granted in onResume, a new LoadTask starts;
     * while true, the denied-permission dialog in onRequestPermissionsResult is not shown.
     */
    public boolean permissionPending = false;
    public String rootPath;
    /**
     * Filled by getInternalStorageSizes; refreshHeader falls back to it only when storageSizesB is
     * empty.
     */
    public ArrayList<Long> storageSizesA;
    /**
     * Filled by getStorageSizes with the context; refreshHeader prefers it whenever it has
     * entries.
     */
    public ArrayList<Long> storageSizesB;
    /**
     * Static handle on the latest LoadTask, so a new fragment's onCreateView can cancel one still
     * running from an earlier instance.
     */
    public static LoadTask loadTask;
    /**
     * Recursive byte size of rootPath. ScanTask divides each entry's size by it to get a
     * percentage, so LoadTask sets it before any ScanTask starts, and DeleteTask recomputes it
     * after removing files.
     */
    public long totalSize;
    /**
     * True while any item is selected. While it is set, adapter taps update the delete title
     * instead of opening the item.
     */
    public boolean hasSelection;
    /**
     * Paths read from the clipboard at paste time, joined by ",%". It keeps its previous value
     * when the clipboard holds no clip at all.
     */
    public String clipboardPaths = "";
    /**
     * Name of the app-private file that holds the serialized listing: rootPath's absolute form
     * with every separator removed, so /storage/emulated/0/DCIM gives storageemulated0DCIM.
     */
    public String cacheFileName;
    public ImageButton selectAllButton;
    public ImageButton deleteButton;
    public ImageButton copyButton;
    public ImageButton cutButton;
    public ImageButton shareButton;
    public ImageButton pasteButton;
    public ImageButton tipButton;
    public ClipboardManager clipboardManager;
    public Handler handler;

    /**
     * Folder that paste writes into; onCreateView sets it to rootPath, so pastes land in the
     * folder being shown.
     */
    public String destinationPath = "";
    /**
     * Starts true, so onIntBooleanChanged ignores adapter callbacks until a listing is shown;
     * ScanTask sets it true again while it runs.
     */
    public boolean loading = true;
    public DeviceStorageAnalyzerBinding binding;

    /**
     * Entries of the current folder. ScanTask fills MediaItem3 as follows: name is the absolute
     * path, path the file name, title the formatted size, dateAdded the size in bytes, rating the
     * percent of totalSize, type the child count (or -1 for files), isHidden true for directories,
     * and artist the category label from getFileCategory.
     */
    public ArrayList<MediaItem3> items = new ArrayList();
    /**
     * Final, so openAlbum clears and refills the same list object on each audio tap.
     */
    public final ArrayList<AudioItem> albumItems = new ArrayList();

    /**
     * True only if every item has isSelected set. An empty list yields true, which sends the
     * select-all button down its deselect branch.
     */
    public final boolean allSelected(List<MediaItem3> items) {
        boolean allSelected = true;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isSelected) {
                allSelected = false;
            }
        }
        return allSelected;
    }

    /**
     * Sums dateAdded over the selected items; ScanTask stores each entry's byte size there.
     * Selected entries of 1000 and 2500 bytes give 3500, and no selection gives 0.
     */
    public final long selectedSize(List<MediaItem3> items) {
        long size = 0;
        for (MediaItem3 item : items) {
            if (item.isSelected) {
                size = size + item.dateAdded;
            }
        }
        return size;
    }

    /**
     * Recursively adds the file lengths under a directory, or returns the length of a plain file.
     * When listFiles returns null, the loop throws, the exception is swallowed, and that directory
     * counts as 0 bytes.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File child : files) {
                    size += getFolderSize(child);
                }
            } else {
                size = file.length();
            }
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }
        return size;
    }


    /**
     * First stage of loading: sums the folder in the background, then, on the main thread, shows
     * the cached listing if one exists and starts a ScanTask.
     */
    public class LoadTask extends AsyncTask<Void, Void, Void> {
        public LoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            // totalSize is set here, before onPostExecute starts the ScanTask, so the percentages
            // ScanTask computes have their denominator.
            FileBrowserFragment.this.totalSize = getFolderSize(new File(FileBrowserFragment.this.rootPath));
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            binding.sizeText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(FileBrowserFragment.this.totalSize));
            ArrayList<MediaItem3> cacheItems = new ArrayList();
            try {
                // openFileInput reads from the app's private files directory. A missing cache file
                // throws FileNotFoundException, an IOException, which leaves cacheItems empty so
                // that only the scan runs.
                try (FileInputStream fis = context.openFileInput(cacheFileName)) {
                    cacheItems = (ArrayList<MediaItem3>) new ObjectInputStream(fis).readObject();
                }
            } catch (IOException e) {
                Intrinsics.checkNotNullParameter(e, "e");
            } catch (ClassNotFoundException e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
            // A non-empty cache is shown at once while a ScanTask on the thread pool rescans the
            // disk; an empty cache leaves the screen to that scan alone.
            if (!cacheItems.isEmpty()) {
                items = cacheItems;
                // Collections.sort is stable, so after the second sort by BooleanComparator, items
                // that compare equal under it keep their ScoreComparator order.
                Collections.sort(cacheItems, new ScoreComparator(FileBrowserFragment.this));
                Collections.sort(cacheItems, new BooleanComparator(FileBrowserFragment.this));
                binding.bottomRelative.setVisibility(View.VISIBLE);
                binding.midRelative.setVisibility(View.VISIBLE);
                binding.topRelative.setVisibility(View.GONE);
                handler.sendEmptyMessage(12);
                // refreshHeader reads both lists, and on this path no scan has filled them yet.
                storageSizesA = DeviceUtils.INSTANCE.getInternalStorageSizes();
                storageSizesB = DeviceUtils.INSTANCE.getStorageSizes(getContext());
                refreshHeader(FileBrowserFragment.this);
                if (!items.isEmpty()) {
                    if (adapter != null) {
                        adapter.updateItems(items);
                    }
                }
                loading = false;
                new ScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                new ScanTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }

    /**
     * Picks the header updater: StorageUsageUpdater when storageSizesB has entries, otherwise
     * FreeSpaceUpdater when storageSizesA has entries, otherwise nothing. Both lists must be
     * non-null, and a fragment with no activity is skipped.
     */
    public static void refreshHeader(FileBrowserFragment fragment) {
        if (!fragment.storageSizesB.isEmpty()) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new StorageUsageUpdater(fragment));
            }
        } else if (!fragment.storageSizesA.isEmpty() && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new FreeSpaceUpdater(fragment));
        }
    }


    /**
     * Rebuilds items from the direct children of rootPath, then shows them, updates the header and
     * rewrites the cache file. It is started by LoadTask and again after a paste while the
     * fragment is visible.
     */
    public class ScanTask extends AsyncTask<Void, Void, Void> {
        public ScanTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Makes onIntBooleanChanged ignore taps until onPostExecute clears the flag.
            loading = true;
            binding.labelText.setVisibility(View.VISIBLE);
            if (items.isEmpty()) {
                AppUtils.setTextFromResource(context, R.string.no_item_found, binding.labelText);
            } else {
                AppUtils.setTextFromResource(context, R.string.scanning, binding.labelText);
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            File folderPath = new File(rootPath);
            ArrayList<MediaItem3> list = new ArrayList();
            // listFiles returns null when rootPath is not a readable directory; items is then left
            // as it was, and only the storage sizes are refreshed.
            File[] listFiles = folderPath.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isDirectory()) {
                        File[] children = file.listFiles();
                        // Directories whose children cannot be listed are left out of the listing.
                        if (children != null) {
                            MediaItem3 mediaItem = new MediaItem3();

                            mediaItem.name = file.getAbsolutePath();
                            mediaItem.title = DeviceUtils.INSTANCE.formatFileSizeOneDecimal(getFolderSize(file));
                            mediaItem.path = file.getName();
                            // isHidden marks directories; DeleteTask and onIntBooleanChanged both
                            // branch on it.
                            mediaItem.isHidden = true;
                            mediaItem.type = children.length;
                            mediaItem.dateAdded = getFolderSize(file);
                            // Percent of totalSize: 512 bytes out of 2048 gives 25.0. The float
                            // cast makes this a float division, so a totalSize of 0 yields
                            // Infinity or NaN rather than an exception.
                            float percent = (float) Math.abs(mediaItem.dateAdded * 100.0) / totalSize;
                            mediaItem.rating = percent;

                            mediaItem.artist = getFileCategory(file.getName());
                            list.add(mediaItem);
                        }
                    } else {
                        MediaItem3 mediaItem = new MediaItem3();
                        mediaItem.name = file.getAbsolutePath();
                        mediaItem.title = DeviceUtils.INSTANCE.formatFileSizeOneDecimal(getFolderSize(file));
                        mediaItem.path = file.getName();
                        mediaItem.isHidden = false;
                        mediaItem.type = -1;
                        mediaItem.dateAdded = getFolderSize(file);
                        float percent = (float) Math.abs(mediaItem.dateAdded * 100.0) / totalSize;
                        mediaItem.rating = percent;
                        mediaItem.artist = getFileCategory(file.getName());
                        // Only APK entries get album set, to the package name read from the file.
                        if (AppUtils.equalsResourceIgnoreCase(context, R.string.apks, mediaItem.artist)) {
                            mediaItem.album = DeviceUtils.INSTANCE.getApkPackageNameSafe(context, file.getAbsolutePath());
                        }
                        list.add(mediaItem);
                        if (getActivity() != null) {
                            // Posts the partial list to the UI thread so the scanning text can
                            // update; this happens for files only, not for folders.
                            getActivity().runOnUiThread(new ScanningTextUpdater(FileBrowserFragment.this, list));
                        }
                    }
                    // items points at the list being built from the first entry on, so main-thread
                    // readers see a list that grows and is re-sorted after each entry.
                    items = list;
                    Collections.sort(list, new ScoreComparator(FileBrowserFragment.this));
                    Collections.sort(list, new BooleanComparator(FileBrowserFragment.this));
                }
            }
            // Fetched in the background so that refreshHeader in onPostExecute has current values.
            storageSizesA = DeviceUtils.INSTANCE.getInternalStorageSizes();
            storageSizesB = DeviceUtils.INSTANCE.getStorageSizes(getContext());
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            binding.bottomRelative.setVisibility(View.VISIBLE);
            binding.midRelative.setVisibility(View.VISIBLE);
            binding.topRelative.setVisibility(View.GONE);
            handler.sendEmptyMessage(12);
            refreshHeader(FileBrowserFragment.this);
            if (!items.isEmpty()) {
                if (adapter != null) {
                    adapter.updateItems(items);
                }
            }

            // labelText stays visible only when the folder has no listed entries.
            if (items.isEmpty()) {
                binding.labelText.setVisibility(View.VISIBLE);
            } else {
                binding.labelText.setVisibility(View.GONE);
            }
            try {
                // Saves the listing under cacheFileName for the next LoadTask. writeObject needs
                // MediaItem3 to be Serializable; a NotSerializableException is an IOException, so
                // it lands in the catch below.
                FileOutputStream fos = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(items);
                os.close();
                fos.close();
            } catch (IOException e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
            loading = false;
        }
    }

    /**
     * Deletes every selected item in the background. Items that fail stay in the list, and each
     * failure sends message 10 to handler.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        public boolean deleted;
        public ArrayList<MediaItem3> deletedItems;

        public DeleteTask() {
            this.deleted = false;
            this.deletedItems = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            for (MediaItem3 mItem : items) {
                if (mItem.isSelected) {
                    try {
                        if (mItem.isHidden) {
                            // Directories go through deleteFileOrDirectory. Plain files use
                            // File.delete, which removes only a file or an empty directory.
                            deleted = DeviceUtils.INSTANCE.deleteFileOrDirectory((new File(mItem.name)));
                        } else {
                            deleted = new File(mItem.name).getAbsoluteFile().delete();
                        }

                        // deleted is overwritten for each item, so only an item's own result
                        // decides whether it is removed from the list.
                        if (deleted) {
                            deletedItems.add(mItem);
                        } else {
                            handler.sendEmptyMessage(10);
                        }


                    } catch (Exception e) {
                        handler.sendEmptyMessage(10);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // Removes only the items that were actually deleted. totalSize is then recomputed so
            // the size label and the header match the disk.
            items.removeAll(deletedItems);
            binding.topRelative.setVisibility(View.GONE);
            handler.sendEmptyMessage(12);
            binding.midRelative.setVisibility(View.VISIBLE);
            totalSize = FileBrowserFragment.getFolderSize(new File(rootPath));
            binding.sizeText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(totalSize));
            if (adapter != null) {
                adapter.updateItems(items);
            }
            refreshHeader(FileBrowserFragment.this);
            // Collect every parent path of the current folder, deepest first
            ArrayList<String> pathsList = new ArrayList();
            List<String> pathNames = DeviceUtils.INSTANCE.splitByRegex(rootPath, "/");
            // Each pass joins the first cutCount non-empty segments, each followed by a separator.
            // For the segments storage, emulated, 0 this yields storage/emulated/0/, then
            // storage/emulated/, then storage/.
            for (Integer cutCount = pathNames.size(); cutCount > 0; cutCount--) {
                String newPath = "";
                for (int j = 0; j < cutCount; j++) {
                    if (!pathNames.get(j).isEmpty()) {
                        StringBuilder append = AppUtils.newBuilderFromString(newPath);
                        append.append(pathNames.get(j));
                        append.append(File.separator);
                        newPath = append.toString();
                    }
                }
                pathsList.add(newPath);
            }
            // Drop the cached listings of those folders
            for (String pathsItem : pathsList) {
                // Removing the separators turns each prefix into the file name that cacheFileName
                // uses for that folder, so storage/emulated/ becomes storageemulated.
                // openFileOutput keeps such files in getFilesDir, so this finds the cached
                // listings of this folder and its parents.
                String finalFolderPathForCache = context.getFilesDir().getAbsolutePath() + "/" + pathsItem.replace(File.separator, "");
                File fileAbsolutePathForCache = new File(finalFolderPathForCache);
                if (fileAbsolutePathForCache.exists()) {
                    fileAbsolutePathForCache.delete();

                }
            }
            try {
                // The current folder's cache, deleted just above, is written again with the
                // remaining items.
                FileOutputStream fos = context.openFileOutput(cacheFileName, Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(items);
                os.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Used for both copy and cut. It moves the selected items' paths into copiedPaths and clears
     * their isSelected flags; no file is touched until PasteTask runs.
     */
    public class CopyTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<MediaItem3> selectedItems;
        public String copiedPaths;

        public CopyTask() {
            this.selectedItems = new ArrayList();
            this.copiedPaths = "";
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            for (MediaItem3 mItem : items) {
                if (mItem.isSelected) {
                    mItem.isSelected = false;
                    Log.v("Selected_item ", mItem.path + "");
                    selectedItems.add(mItem);
                    // Selected paths are joined with ",%" for the clipboard
                    StringBuilder sb = new StringBuilder();
                    sb.append(copiedPaths);
                    sb.append(mItem.name);
                    sb.append(",%");
                    // Two selected files /a/x.jpg and /a/y.png give /a/x.jpg,%/a/y.png,% with a
                    // trailing separator. String.split drops that trailing empty entry when
                    // PasteTask reads the text back.
                    copiedPaths = sb.toString();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            // getActivity must be non-null here. The new clip replaces whatever the system
            // clipboard held.
            clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

            clipboardManager.setPrimaryClip(ClipData.newPlainText("clip", copiedPaths));
            Toast.makeText(context, context.getResources().getString(R.string.file_copied), Toast.LENGTH_SHORT).show();
            // clearSelection resets isFavorite; doInBackground has already cleared isSelected.
            clearSelection(items);
            adapter.updateItems(items);
            binding.midRelative.setVisibility(View.VISIBLE);
            binding.topRelative.setVisibility(View.GONE);
            handler.sendEmptyMessage(12);
            adapter.isSelectionMode = false;
            // With hasSelection false, the next adapter tap opens an item instead of updating the
            // delete title.
            hasSelection = false;
        }
    }

    /**
     * Sets isFavorite to false on each item; isSelected is left as it is.
     */
    public final void clearSelection(List<MediaItem3> items) {
        for (MediaItem3 item : items) {
            item.isFavorite = false;
        }
    }

    /**
     * Dispatches the action buttons. Each case acts on the items whose isSelected is set, except
     * paste, which acts on the clipboard contents.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids open the same confirmation dialog. Only its yes button starts a DeleteTask;
            // the no listener's body is empty.
            case R.id.cleanRel:
            case R.id.deleteImgBtn: {
                Context context = this.context;
                String string = context.getString(R.string.sure_to_delete_file_folder);
                View.OnClickListener noListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                };
                View.OnClickListener yesListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new DeleteTask().execute(new Void[0]);
                    }
                };
                DismissOnClickListener cancel = new DismissOnClickListener(noListener);
                DialogInterface.OnClickListener yes = new DismissAndNotifyListener(yesListener);

                AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, string).setPositiveButton(context.getString(R.string.yes), yes), cancel);
                return;
            }
            case R.id.copyImgBtn:
                // copyMode is static, so this choice lasts until the paste, even a paste made from
                // another folder's fragment.
                FileBrowserFragment.copyMode = true;
                new CopyTask().execute(new Void[0]);
                return;
            case R.id.cutImgBtn:
                FileBrowserFragment.copyMode = false;
                new CopyTask().execute(new Void[0]);
                return;
            case R.id.pasteImgBtn:
                // getActivity must be non-null. If the first clip item has empty or null text, a
                // toast is shown and the method stops; if there is no clip at all, clipboardPaths
                // keeps its earlier value and the paste goes ahead.
                clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = clipboardManager.getPrimaryClip();

                if (clipData != null && clipData.getItemCount() > 0) {
                    if (!clipData.getItemAt(0).toString().equalsIgnoreCase("")) {

                        ClipData.Item item = clipData.getItemAt(0);
                        if (item == null || item.getText() == null || item.getText().toString().equals("")) {
                            DeviceUtils.INSTANCE.showToast(this.context, this.context.getResources().getString(R.string.no_item_copied));
                            return;
                        } else {
                            String text = item.getText().toString();
                            clipboardPaths = text;
                        }

                    }
                }

                ApplicationInfo docsApp = null;
                // A destination on the SD card path needs the system documents UI. When that
                // package is enabled, a folder-tree picker starts with request code 101; when it
                // is disabled or not found, a dialog offers to enable it. No PasteTask runs on
                // either of those branches.
                if (DeviceUtils.INSTANCE.getSdCardPath() != null) {
                    if (destinationPath.contains(DeviceUtils.INSTANCE.getSdCardPath())) {
                        try {
                            docsApp = getActivity().getPackageManager().getApplicationInfo("com.android.documentsui", 0);
                            Log.v("Path_of_folder_doc ", docsApp.enabled + " ");
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (docsApp != null && docsApp.enabled) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                            startActivityForResult(intent, 101);
                        } else {
                            Context context = this.context;
                            NoOpClickListener openDocAppClickListener = new NoOpClickListener(this);
                            EnableDocumentAppListener enableDocumentAppListener = new EnableDocumentAppListener(this);
                            if (context != null) {
                                DismissOnClickListener negativeListener = new DismissOnClickListener(openDocAppClickListener);
                                DialogInterface.OnClickListener positiveListener = new DismissAndNotifyListener(enableDocumentAppListener);
                                AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, "Enable Document App to continue ?").setPositiveButton(context.getString(R.string.yes), positiveListener), negativeListener);
                            }
                        }
                    } else {
                        new PasteTask().execute(new Void[0]);
                    }
                } else {
                    new PasteTask().execute(new Void[0]);
                }

                return;
            case R.id.selectDeselectAllImgBtn:
                // allSelected is true for an empty list, so in that case this branch runs and only
                // resets the bar.
                if (allSelected(items)) {
                    for (MediaItem3 mItem : items) {
                        mItem.isSelected = false;
                        mItem.isFavorite = false;
                    }
                    selectAllButton.setImageResource(R.drawable.check_off);
                    binding.bottomRelative.setVisibility(View.VISIBLE);
                    binding.topRelative.setVisibility(View.GONE);
                    handler.sendEmptyMessage(12);
                    binding.midRelative.setVisibility(View.VISIBLE);
                } else {
                    // Selecting all sets isFavorite along with isSelected, and the title shows the
                    // total size of the selection.
                    for (MediaItem3 mItem : items) {
                        mItem.isSelected = true;
                        mItem.isFavorite = true;
                    }
                    selectAllButton.setImageResource(R.drawable.check_select_all);
                    binding.topRelative.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(11);

                    binding.bottomRelative.setVisibility(View.VISIBLE);
                    binding.midRelative.setVisibility(View.GONE);
                    long size = selectedSize(items);
                    // A total of 0 bytes, for example only empty files or folders, shows the plain
                    // delete text. Otherwise the title is the delete text, an opening parenthesis,
                    // the formatted size and a closing parenthesis.
                    if (size == 0) {
                        AppUtils.setTextFromResource(this.context, R.string.delete, binding.titleText);
                    } else {
                        StringBuilder infoTextString = new StringBuilder();

                        AppUtils.appendResourceAndString(this.context, R.string.delete, infoTextString, "(");
                        infoTextString.append(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(size)).append(")");
                        binding.titleText.setText(infoTextString.toString());
                    }


                }

                // Rebinds every row so each item's check state is redrawn.
                adapter.updateItems(items);
                break;
            case R.id.shareImgBtn:

                // Only files are shared. Selected directories are skipped with a toast, and
                // nothing is shared when only directories were selected.
                ArrayList<File> shareFilesList = new ArrayList<>();
                boolean containsFolder = false;
                for (MediaItem3 mItem : items) {
                    if (mItem.isSelected) {
                        if (!new File(mItem.name).isDirectory()) {
                            shareFilesList.add(new File(mItem.name));
                        } else {
                            containsFolder = true;
                        }
                    }
                }
                if (containsFolder) {
                    DeviceUtils.INSTANCE.showToast(this.context, this.context.getResources().getString(R.string.folder_share));
                }
                if (!shareFilesList.isEmpty()) {
                    DeviceUtils.INSTANCE.shareFilesAsMultiple(this.context, getActivity(), shareFilesList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies each clipboard path into destinationPath in the background and counts skips and
     * failures; onPostExecute then removes cut sources and rescans. It expects clipboardPaths and
     * copyMode to be set by onClick and CopyTask.
     */
    public class PasteTask extends AsyncTask<Void, Void, Void> {

        public boolean success = false;
        public ArrayList<String> copiedSources = new ArrayList<>();
        public int failedCount = 0;

        public PasteTask() {
        }


        @Override
        public Void doInBackground(Void... voidArr) {
            boolean mediaResult = false;
            // An empty clipboardPaths still splits into one empty string, so length is never 0
            // here. That entry matches neither branch below and is counted in
            // fileDuplicationCount.
            String[] selectedPath = clipboardPaths.split(",%");
            if (selectedPath.length != 0) {
                int folderCreationCount = 0;
                int fileDuplicationCount = 0;
                for (String videoPath : selectedPath) {
                    String[] filestringVideo = videoPath.split("/");
                    try {
                        File file = new File(videoPath);
                        if (!file.isDirectory()) {
                            // The target is destinationPath plus the source's last path segment,
                            // so /a/x.jpg pasted into /b becomes /b/x.jpg.
                            String destinationForFileFullPath = destinationPath + "/" + filestringVideo[filestringVideo.length - 1];

                            // An existing file is copied and recorded in copiedSources; copyFile
                            // overwrites any file already at the target.
                            if (file.exists() && !videoPath.equals(destinationForFileFullPath)) {
                                org.apache.commons.io.FileUtils.copyFile(new File(videoPath), new File(destinationForFileFullPath));
                                copiedSources.add(videoPath);
                                continue;
                            }
                            // Pasting a file onto itself is skipped and counted in
                            // folderCreationCount.
                            if (videoPath.equals(destinationForFileFullPath)) {
                                folderCreationCount++;
                                continue;
                            }
                        } else {
                            String destinationDirPath = destinationPath + "/" + file.getName();

                            // An existing target folder is counted but still copied into, because
                            // copyDirectory merges into it. A folder pasted into its own parent
                            // matches both checks and is counted twice.
                            if (!new File(destinationDirPath).exists()) {
                                new File(destinationDirPath).mkdirs();
                            } else {
                                folderCreationCount++;
                            }
                            if (file.exists() && !videoPath.equals(destinationDirPath)) {
                                org.apache.commons.io.FileUtils.copyDirectory(file, new File(destinationDirPath));
                                copiedSources.add(videoPath);
                                continue;
                            }
                            if (videoPath.equals(destinationDirPath)) {
                                folderCreationCount++;
                                continue;
                            }
                        }
                        // Reached only for a non-directory source that does not exist and is not
                        // its own target, so this counts missing sources.
                        fileDuplicationCount++;

                    } catch (IOException e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        failedCount++;
                    }
                }
                // getActivity must be non-null. FileExistsRunnable and FileMissingRunnable each
                // run at most once, on the main thread, after the loop ends.
                if (folderCreationCount > 0) {
                    getActivity().runOnUiThread(new FileExistsRunnable(FileBrowserFragment.this));
                }
                if (fileDuplicationCount > 0) {
                    try {
                        getActivity().runOnUiThread(new FileMissingRunnable(FileBrowserFragment.this));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // success becomes true whenever the split gave at least one path, even if every
                // copy failed.
                mediaResult = true;
            }


            success = mediaResult;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binding.bottomLinear.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            if (success) {
                binding.bottomLinear.setVisibility(View.GONE);

                // A cut removes the sources once they are pasted
                if (!FileBrowserFragment.copyMode) {
                    // Only sources that were actually copied are deleted, so skipped, missing or
                    // failed sources survive a cut.
                    String[] selectedPaths = copiedSources.toArray(new String[0]);
                    if (selectedPaths.length != 0) {
                        for (String selectedPath : selectedPaths) {
                            try {
                                DeviceUtils.INSTANCE.deleteRecursively(new File(selectedPath));


                            } catch (Exception e) {
                                Intrinsics.checkNotNullParameter(e, "e");
                            }

                        }
                    }

                }
                // The toast, the clipboard reset and the rescan happen only while the fragment is
                // visible. Once the clipboard is cleared, the next paste finds empty text and
                // shows the no-item toast, and this ScanTask runs on the default serial executor.
                if (isVisible()) {


                    binding.bottomLinear.setVisibility(View.GONE);
                    // failedCount counts only IOExceptions from copying, not skipped or missing
                    // entries.
                    Toast.makeText(context, failedCount > 0 ? failedCount + " item(s) could not be pasted" : context.getResources().getString(R.string.file_pasted), Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(12);
                    ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    myClipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                    new ScanTask().execute(new Void[0]);
                }

            }
        }
    }

    /**
     * Returns a localized category label, or an empty string for anything else. Images, videos and
     * audio match on contains anywhere in the name, in all-lower or all-upper case only;
     * documents, zip and apk need the name to end with the extension. The checks run in order, so
     * notes.jpg.txt is labelled images and song.MP3 audios, while report.PDF gets an empty label.
     */
    public final String getFileCategory(String fileName) {
        String fileExtension = "";
        if (fileName.contains(".jpg") || fileName.contains(".JPG") || fileName.contains(".jpeg") || fileName.contains(".JPEG") || fileName.contains(".png") || fileName.contains(".PNG") || fileName.contains(".bmp") || fileName.contains(".BMP")) {
            return context.getResources().getString(R.string.images);
        } else if (fileName.contains(".mkv") || fileName.contains(".MKV") || fileName.contains(".mp4") || fileName.contains(".MP4") || fileName.contains(".mov") || fileName.contains(".MOV") || fileName.contains(".3gp") || fileName.contains(".3GP")) {

            return context.getResources().getString(R.string.videos);
        } else if (fileName.contains(".ogg") || fileName.contains(".OGG") || fileName.contains(".mp3") || fileName.contains(".MP3") || fileName.contains(".wav") || fileName.contains(".WAV")) {

            return context.getResources().getString(R.string.audios);
        } else if (fileName.endsWith(".pdf") || fileName.endsWith(".txt") || fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            return context.getResources().getString(R.string.document);
        } else if (fileName.endsWith(".zip") || fileName.endsWith(".Zip") || fileName.endsWith(".ZIP")) {
            return context.getResources().getString(R.string.zip);
        } else if (fileName.endsWith(".apk") || fileName.endsWith(".Apk") || fileName.endsWith(".APK")) {
            return context.getResources().getString(R.string.apks);
        } else {
            return fileExtension;
        }
    }

    /**
     * Wires the activity's action buttons, reads rootPath, builds the breadcrumb row, then either
     * starts loading or asks for storage permission.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        binding = DeviceStorageAnalyzerBinding.inflate(layoutInflater, viewGroup, false);
        this.context = getActivity();
        layoutManager = new LinearLayoutManager(this.context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // These views come from the activity, not from this fragment's binding, so each new
        // instance registers itself again as their click listener.
        mediaButtonLayout = getActivity().findViewById(R.id.mediaBtnLin);
        selectAllButton = getActivity().findViewById(R.id.selectDeselectAllImgBtn);
        selectAllButton.setOnClickListener(this);
        binding.topRelative.setOnClickListener(this);
        deleteButton = getActivity().findViewById(R.id.deleteImgBtn);
        deleteButton.setOnClickListener(this);
        copyButton = getActivity().findViewById(R.id.copyImgBtn);
        copyButton.setOnClickListener(this);
        selectAllButton = getActivity().findViewById(R.id.selectDeselectAllImgBtn);
        selectAllButton.setOnClickListener(this);
        shareButton = getActivity().findViewById(R.id.shareImgBtn);
        shareButton.setOnClickListener(this);
        pasteButton = getActivity().findViewById(R.id.pasteImgBtn);
        pasteButton.setOnClickListener(this);
        cutButton = getActivity().findViewById(R.id.cutImgBtn);
        cutButton.setOnClickListener(this);
        tipButton = getActivity().findViewById(R.id.tipImgBtn);

        if (getArguments() != null) {
            Bundle args = getArguments();
            rootPath = args.getString(StoragePaths.pathKey);
            File folderPath = new File(rootPath);

            destinationPath = rootPath;
            cacheFileName = folderPath.getAbsolutePath().replace(File.separator, "");
        }
        StringBuilder stringBuilder = new StringBuilder();
        AppUtils.appendResourceAndString(this.context, R.string.path, stringBuilder, " ");

        binding.valueText.setText(stringBuilder.append(rootPath).toString());
        String pathsString = rootPath;
        LinearLayout linearLayout = binding.topLinear;

        // Adds one TextView per path segment, each showing the segment plus a separator.
        // resolveFilePath maps a clicked crumb back to its segment by its child index in
        // topLinear.
        List<String> pathNames = DeviceUtils.INSTANCE.splitByRegex(pathsString, "/");
        if (!pathNames.isEmpty()) {
            for (String str : pathNames) {
                TextView textOption = new TextView(context);
                StringBuilder append = AppUtils.newBuilderFromString(str);
                append.append(File.separator);
                textOption.setText(append.toString().trim());

                textOption.setOnClickListener(new FolderPathClickListener(this, textOption));

                textOption.setPadding(5, 10, 5, 10);
                textOption.setBackgroundColor(Color.TRANSPARENT);
                textOption.setTextColor(context.getResources().getColor(R.color.header_white));
                textOption.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(textOption);
            }
        }

        // Cancels an earlier instance's LoadTask if it has not finished. A cancelled AsyncTask
        // skips onPostExecute, so that task's cached listing and follow-up ScanTask never start.
        if (!(loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            loadTask.cancel(true);
        }

        this.permissionHelper = new PermissionHelper(this.context, getActivity());
        // Without the write permission, a dialog delegates OK to StoragePermissionClickListener
        // and ignore to BackClickListener. With the permission, checkStoragePermission must also
        // pass before the LoadTask starts.
        if (!permissionHelper.hasPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Context context = this.context;
            String title = context.getResources().getString(R.string.read_and_write_permission);
            String descStr = this.context.getResources().getString(R.string.read_permission_message);
            BackClickListener trashDuplicateClickListener = new BackClickListener(this);
            StoragePermissionClickListener photoCleanListener = new StoragePermissionClickListener(this);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(descStr, "descStr");
            MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context).setTitle(title);
            materialAlertDialogBuilder.setMessage(descStr).setPositiveButton(context.getString(R.string.ok), new DismissAndDelegateListener(photoCleanListener)).setNegativeButton(context.getString(R.string.ignore), new DismissThenClickListener(trashDuplicateClickListener)).show();
        } else if (permissionHelper.checkStoragePermission()) {
            LoadTask loadTask = new LoadTask();
            FileBrowserFragment.loadTask = loadTask;
            loadTask.execute(new Void[0]);
        }
        // Assigned after LoadTask starts but before any of its main-thread callbacks run, because
        // those are posted to the main looper and run only after this method returns.
        handler = new DeleteStatusHandler(this, Looper.getMainLooper());

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only request code 10. If granted, a LoadTask starts; if denied while a rationale can
     * be shown, BackPressRunnable is posted after 100 ms; otherwise, unless permissionPending is
     * set, a dialog routes OK to BackClickListener and cancel to
     * FileBrowserAppSettingsClickListener through AppDialogs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 10) {
            return;

        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LoadTask loadTask = new LoadTask();
            FileBrowserFragment.loadTask = loadTask;
            loadTask.execute(new Void[0]);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            new Handler().postDelayed(new BackPressRunnable(this), 100);
        } else if (!permissionPending) {
            Context context = this.context;
            String descStr = context.getResources().getString(R.string.read_permission_message);
            final FileBrowserAppSettingsClickListener exportClickListener = new FileBrowserAppSettingsClickListener(this);
            final BackClickListener crossPromotionDeleteDialogPositiveButtonListener = new BackClickListener(this);
            DialogInterface.OnClickListener negativeButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppDialogs.onNegativeButtonClick(exportClickListener, dialogInterface, i);
                }
            };

            DialogInterface.OnClickListener positiveButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppDialogs.onPositiveButtonClick(crossPromotionDeleteDialogPositiveButtonListener, dialogInterface, i);
                }
            };

            AppUtils.createMessageDialog(context, descStr).setPositiveButton(context.getString(R.string.ok), positiveButtonListener).setNegativeButton(context.getString(R.string.cancel), negativeButtonListener).show();
        }
    }

    /**
     * A new adapter is built on every resume around the same items list, so later updateItems
     * calls reach the current one. Before the first resume adapter is null, which LoadTask,
     * ScanTask and DeleteTask check before using it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (permissionPending && permissionHelper.checkStoragePermission()) {
            LoadTask loadTask = new LoadTask();
            FileBrowserFragment.loadTask = loadTask;
            loadTask.execute(new Void[0]);
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(new NoOpRunnable(this));
        }
        adapter = new FileListAdapter(context, items, this, this, this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Adapter callback for the row at pos, ignored while loading. When value is true or a
     * selection exists, it only updates the delete title. Otherwise it opens the entry: a folder
     * in a new fragment, images in a viewer with their siblings, APKs in the installer, audio
     * through openAlbum, and anything else with openFile. Any exception is swallowed.
     */
    @Override
    public void onIntBooleanChanged(int pos, boolean value) {
        if (!loading) {
            try {

                if (value || hasSelection) {
                    long size = selectedSize(items);
                    // If the selection adds up to 0 bytes, the isFavorite flags are reset and the
                    // title goes back to the plain delete text.
                    if (size == 0) {
                        FileBrowserFragment.this.clearSelection(items);
                        adapter.updateItems(items);
                        binding.titleText.setText(context.getResources().getString(R.string.delete));
                    } else {
                        binding.titleText.setText(context.getResources().getString(R.string.delete) + "(" + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(size) + ")");
                    }
                } else {
                    if (items.get(pos).isHidden) {
                        // folderDepth on the activity's static instance grows by one for each
                        // folder opened, so that instance must exist.
                        DeviceStorageAnalyzerMainActivity.instance.folderDepth++;

                        FileBrowserFragment fragment = new FileBrowserFragment();
                        Bundle args = new Bundle();
                        args.putString(StoragePaths.pathKey, items.get(pos).name);
                        fragment.setArguments(args);
                        DeviceUtils.INSTANCE.replaceFragment(FileBrowserFragment.this.getFragmentManager(), fragment, R.id.storageFragmentTargetFrame);

                    } else {

                        try {

                            String selpath;
                            selpath = items.get(pos).name;

                            if (items.get(pos).artist.equalsIgnoreCase(this.context.getResources().getString(R.string.images))) {

                                // Collects the image paths in list order, so indexOfImage is the
                                // tapped image's position among them. If the viewer reports
                                // failure, the file is opened directly.
                                ArrayList<String> tempImageList = new ArrayList<>();
                                for (MediaItem3 tempMedia : items) {
                                    if (tempMedia.artist.equalsIgnoreCase(this.context.getResources().getString(R.string.images))) {
                                        tempImageList.add(tempMedia.name);
                                    }

                                }
                                Integer indexOfImage = tempImageList.indexOf(selpath);

                                if (!DeviceUtils.INSTANCE.openImageViewer(this.context, tempImageList, indexOfImage)) {
                                    DeviceUtils.openFile(this.context, new File(items.get(pos).name));

                                }

                            } else if (items.get(pos).artist.equalsIgnoreCase(this.context.getResources().getString(R.string.apks))) {
                                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                                Uri selAppURI;
                                // From Android N a file URI cannot be handed to another app, so a
                                // FileProvider content URI with a read grant is used; older
                                // versions pass the file URI directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    selAppURI = FileProvider.getUriForFile(this.context, "landatro.device.manager.pro.com.vansuita.pickimage.provider", new File(items.get(pos).name));
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    selAppURI = Uri.fromFile(new File(items.get(pos).name));

                                }
                                intent.setData(selAppURI);

                                startActivityForResult(intent, 1);
                            } else if (items.get(pos).artist.equalsIgnoreCase(this.context.getResources().getString(R.string.audios))) {

                                FileBrowserFragment.this.openAlbum(pos);

                            } else {
                                DeviceUtils.openFile(this.context, new File(items.get(pos).name));

                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // hasSelection is recomputed from isSelected after every handled callback, so it
                // turns false once the last item is deselected.
                boolean hasSelectionFlag = false;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected) {
                        hasSelectionFlag = true;
                    }
                }
                hasSelection = hasSelectionFlag;
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
        }

    }

    /**
     * Looks up album and artist for each entry through MediaQuery and hands the resulting list,
     * together with pos, to openAudioPlaylist. Entries with no match keep the unknown-album and
     * unknown-artist texts, which are reset for each entry.
     */
    public final void openAlbum(int pos) {

        String mainTitle;
        mainTitle = context.getResources().getString(R.string.unknown_album);
        String artistToSet;
        artistToSet = context.getResources().getString(R.string.unknown_artists);

        // albumItems is rebuilt on every call from every entry, not just audio files, so its
        // indexes line up with items and pos can be passed on unchanged.
        albumItems.clear();
        if (albumItems.isEmpty()) {
            for (MediaItem3 item : items) {
                mainTitle = context.getResources().getString(R.string.unknown_album);
                artistToSet = context.getResources().getString(R.string.unknown_artists);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    Cursor cursor = MediaQuery.queryAlbumArtist(context, item.name);


                    if (cursor != null) {
                        // When the cursor has several rows, the values from the last row win.
                        while (cursor.moveToNext()) {
                            mainTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                            artistToSet = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                        }
                        cursor.close();
                    }


                    AudioItem audioItem = new AudioItem(item.name, item.path, mainTitle, artistToSet);

                    albumItems.add(audioItem);
                } else {
                    Cursor cursor = MediaQuery.queryAlbumArtist(context, item.name);


                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            mainTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
                            artistToSet = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));

                        }
                        cursor.close();
                    }


                    AudioItem audioItem = new AudioItem(item.name, item.path, mainTitle, artistToSet);

                    albumItems.add(audioItem);
                }

            }
        }
        MediaUtils.openAudioPlaylist(FileBrowserFragment.this, albumItems, pos);
    }

    @Override
    public void onToggleChanged(boolean b, Integer integer) {

    }

    /**
     * Adapter callback that enters selection mode: it sets hasSelection, shows the selection bar
     * with handler message 11 as select-all does, and sets the select-all icon according to
     * whether every item is now selected. key and value are not used.
     */
    @Override
    public void onKeyValueChanged(String key, Integer value) {

        hasSelection = true;
        binding.bottomRelative.setVisibility(View.VISIBLE);

        binding.midRelative.setVisibility(View.GONE);

        binding.topRelative.setVisibility(View.VISIBLE);
        handler.sendEmptyMessage(11);

        if (allSelected(items)) {
            selectAllButton.setImageResource(R.drawable.check_select_all);
        } else {
            selectAllButton.setImageResource(R.drawable.check_off);
        }
    }

    /**
     * Turns a breadcrumb TextView back into the path it stands for, using the fragment's rootPath
     * and the crumb's position in topLinear.
     */
    public static String resolveFilePath(FileBrowserFragment fragment, TextView textOption) {
        String fileNamePathTemp;

        List<String> folderNames = DeviceUtils.INSTANCE.splitByRegex(textOption.getText().toString(), "/");
        if (!folderNames.isEmpty()) {
            // Keeps the part of rootPath before the clicked segment, then appends the clicked
            // text. For example, root /storage/emulated/0/DCIM/Camera with "DCIM/" clicked gives
            // /storage/emulated/0/DCIM/. The search starts after the segments of the crumbs before
            // the clicked one. The result is "" when the path does not exist.
            int start = 0;
            List<String> pathSegments = DeviceUtils.INSTANCE.splitByRegex(fragment.rootPath, "/");
            int crumbIndex = fragment.binding.topLinear.indexOfChild(textOption);
            for (int i = 0; i < crumbIndex; i++) {
                // Skipping earlier segments matters for repeated names. For root /a/x/x and the
                // last x/ crumb, start moves past the first x, which gives /a/x/x/; searching from
                // 0 would give /a/x/.
                start = fragment.rootPath.indexOf(pathSegments.get(i), start) + pathSegments.get(i).length();
            }
            fileNamePathTemp = fragment.rootPath.substring(0, fragment.rootPath.indexOf(folderNames.get(0), start)) + textOption.getText().toString();
            File fileNamePath = new File(fileNamePathTemp);
            if (fileNamePath.exists()) {
                return fileNamePathTemp;

            } else {
                return "";
            }

        } else {
            return "";
        }

    }
}
