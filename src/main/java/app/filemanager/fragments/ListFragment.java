/*
 * Displays one directory as a browsable list with a path bar, a tappable breadcrumb strip and two
 * header rows that swap places, one for browsing and one for an active selection. Taps arrive
 * through onCountChanged and either open the item, which openFile dispatches by extension, or
 * toggle its selected flag once onKeyValueChanged has turned selectionMode on. Selected items go
 * to the application-wide fileTransferTask for cut, copy and paste into currentPath, to delete,
 * rename and compress dialogs that get this fragment as their target, or to a share intent.
 * Selection lives only in the selected flags of the inherited fileList, so each path that ends a
 * selection also clears those flags and swaps the headers back. The header rows and the paste
 * button are static, so they point at the views of whichever instance ran onViewCreated last.
 */
package app.filemanager.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import landatro.device.manager.activity.VideoPlayerActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.filemanager.view.PathBar;
import landatro.device.manager.pro.R;

import app.audio.AudioItem;
import app.audio.MediaQuery;
import app.main.modules.common.AppUtils;
import app.device.util.DeviceUtils;
import app.main.modules.filemanager.MediaScanSupport;
import app.filemanager.dialog.DeleteConfirmDialog;
import app.filemanager.dialog.MultiCompressDialog;
import app.filemanager.dialog.MultiDeleteDialog;
import app.filemanager.dialog.PathDialogFragment;
import app.filemanager.dialog.RenameDialog;
import app.filemanager.dialog.SingleCompressDialog;
import app.filemanager.model.FileItem;
import app.file.share.FileMoveTask;
import app.file.share.FileTransferTask;
import app.file.share.FileUtils;
import app.util.ButtonWord;
import app.util.InputUtils;
import app.ui.dialog2.AppDialogs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Relies on the inherited currentPath, fileList, adapter, fileLoader, loadFiles,
 * setCurrentDirectory and applyHiddenFilter, and overrides the inherited tap callbacks at the end
 * of the class; this class itself is the click listener for every header button and popup entry.
 */
public class ListFragment extends HiltFileListFragment implements View.OnClickListener {
    /**
     * The header rows and their anchors are static, so all instances share one set of references,
     * and each onViewCreated overwrites them. Code here reads them freely after that first
     * assignment, so a method that touches them before the view exists would throw.
     */
    public static RelativeLayout normalHeader;
    public static RelativeLayout menuAnchor;
    public static RelativeLayout selectionHeader;
    public static RelativeLayout menuAnchorTwo;
    /**
     * Its visibility follows whether the application's transfer task holds items; onResume, the
     * back button and the cut and copy handlers each recompute or set it, so a new path that
     * changes the clipboard must update it as well.
     */
    public static ImageButton pasteButton;
    public PathBar pathBar;
    public TextView pathNameText;
    public ImageView pathIcon;
    public LinearLayout breadcrumbContainer;
    /**
     * Holds whichever popup was opened last by menuImgBtn or menuImgBtnTwo. The popup entry
     * handlers call dismiss on it, so they depend on the popup that hosts them having been stored
     * here first.
     */
    public PopupWindow popupWindow;
    public ImageButton menuButton;
    public ImageButton backButton;
    public ImageButton searchButton;
    public ImageButton backTwoButton;
    public ImageButton deleteButton;
    public ImageButton cutButton;
    public ImageButton menuTwoButton;
    public ImageButton gridToggleButton;
    public TextView titleText;
    public TextView selectedCountText;
    public TextView showHiddenText;
    /**
     * The dialog shown most recently; each dialog handler stores it here before setting its
     * arguments and showing it.
     */
    public DialogFragment activeDialog;
    public TextView multipleCopyText;
    public TextView multipleSendText;
    public TextView multipleCompressText;
    public TextView singleCopyText;
    public TextView singleCheckAllText;
    public TextView singleCompressText;
    public TextView singleShortcutText;
    public TextView singleRenameText;
    public TextView singleSendText;
    public TextView singleExtractText;
    /**
     * Filled from the fragment arguments; when it is not blank, the back button hands control to
     * the activity instead of moving up a directory.
     */
    public String title = "";
    /**
     * Read once in onViewCreated to decide whether the options menu callbacks run at all, so it
     * must be set before the view is created.
     */
    public boolean hasOptionsMenu = true;
    /**
     * Passed to AppUtils.inflateContextMenu as the menu resource for long-press context menus.
     */
    public int contextMenuId = R.menu.context;
    public int multiselectMenuId = R.menu.multiselect;
    /**
     * When false, a tap opens the item; when true, a tap toggles its selected flag.
     * onKeyValueChanged sets it, and collectSelected, pickSelected(true), openItem, the second
     * back button and an empty selection in onCountChanged clear it.
     */
    public boolean selectionMode = false;
    /**
     * Playlist cache built lazily the first time an audio file is opened in the current listing.
     * It is cleared whenever the listing changes (openItem, directory navigation in openFile, back
     * button), so it never mixes tracks from two directories.
     */
    public final ArrayList<AudioItem> audioList = new ArrayList<>();

    /**
     * Binds every header view, registers this fragment as their click listener, sets the title and
     * brings the path bar and breadcrumbs in line with the inherited currentPath, which must
     * already be set when this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.mainLin);
        this.pathBar = (PathBar) view.findViewById(R.id.pathbar);
        this.pathNameText = (TextView) view.findViewById(R.id.pathNameTxt);
        this.pathIcon = (ImageView) view.findViewById(R.id.pathImg);
        this.breadcrumbContainer = (LinearLayout) view.findViewById(R.id.btnContainerLin);
        // Both header rows are reset to the browsing state on every view creation, whether or not
        // state is being restored.
        normalHeader = (RelativeLayout) view.findViewById(R.id.topHeaderRel);
        normalHeader.setVisibility(View.VISIBLE);
        selectionHeader = (RelativeLayout) view.findViewById(R.id.topHeaderRelTwo);
        selectionHeader.setVisibility(View.GONE);
        menuAnchor = (RelativeLayout) view.findViewById(R.id.viewAnchor);
        menuAnchorTwo = (RelativeLayout) view.findViewById(R.id.viewAnchorTwo);
        this.menuButton = (ImageButton) view.findViewById(R.id.menuImgBtn);
        this.menuButton.setOnClickListener(this);
        this.searchButton = (ImageButton) view.findViewById(R.id.searchImgBtn);
        this.searchButton.setOnClickListener(this);
        this.backTwoButton = (ImageButton) view.findViewById(R.id.backImgBtnTwo);
        this.backTwoButton.setOnClickListener(this);
        this.deleteButton = (ImageButton) view.findViewById(R.id.deleteImgBtn);
        this.deleteButton.setOnClickListener(this);
        this.cutButton = (ImageButton) view.findViewById(R.id.cutImgBtn);
        this.cutButton.setOnClickListener(this);
        this.menuTwoButton = (ImageButton) view.findViewById(R.id.menuImgBtnTwo);
        this.menuTwoButton.setOnClickListener(this);
        this.gridToggleButton = (ImageButton) view.findViewById(R.id.gridLisToggleImgBn);
        this.gridToggleButton.setOnClickListener(this);
        pasteButton = (ImageButton) view.findViewById(R.id.pasteImgBtn);
        pasteButton.setOnClickListener(this);
        ButtonWord.writeUnder(pasteButton);
        this.titleText = (TextView) view.findViewById(R.id.titleTxt);
        // The title comes from a fixed argument key; when that key is missing or its value is
        // blank, the localized "files" string is shown instead.
        if (getArguments() != null && getArguments().containsKey("org.openintents.extra.TITLE")) {
            this.title = getArguments().getString("org.openintents.extra.TITLE");
        }
        if (InputUtils.isBlankText(this.title)) {
            this.titleText.setText(getActivity().getResources().getString(R.string.files));
        } else {
            this.titleText.setText(this.title);
        }
        this.selectedCountText = (TextView) view.findViewById(R.id.titleTxtTwo);
        this.backButton = (ImageButton) view.findViewById(R.id.backImgBtn);
        this.backButton.setOnClickListener(this);
        // A fresh start makes currentPath the path bar's initial directory, while a restore only
        // navigates there and keeps the initial directory the path bar already had. Both branches
        // then refresh the path text and rebuild the breadcrumbs from currentPath.
        if (bundle == null) {
            this.pathBar.setInitialDirectory(this.currentPath);
            this.pathNameText.setText(this.currentPath);
            rebuildBreadcrumb();
        } else {
            this.pathBar.navigateToPath(this.currentPath);
            this.pathNameText.setText(this.currentPath);
            rebuildBreadcrumb();
        }
        // Directory changes made in the path bar go through openItem, which clears selection and
        // the audio cache and reloads only when the directory differs from currentPath. The
        // activity check drops callbacks that arrive while the fragment is detached, because
        // FileItem needs a context.
        this.pathBar.setOnDirectoryChangedListener(new PathBar.OnDirectoryChangedListener() {
            @Override
            public void directoryChanged(File file) {
                FragmentActivity activity = ListFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                ListFragment.this.openItem(new FileItem(file, activity));
            }
        });
        // Restores manual-input mode using the flag written in onSaveInstanceState; the two keys
        // must stay identical.
        if (bundle != null && bundle.getBoolean("pathbar_mode")) {
            this.pathBar.switchToManualInput();
        }
        // The icon choice is a substring test: any path that contains the external storage
        // directory gets the internal icon and every other path gets the SD card icon. If that
        // directory is "/storage/emulated/0", then "/storage/emulated/0/Music" shows the internal
        // icon and "/storage/1234-ABCD/Music" shows the SD card icon.
        if (this.currentPath.contains(Environment.getExternalStorageDirectory().toString())) {
            this.pathIcon.setImageResource(R.drawable.icn_internal);
        } else {
            this.pathIcon.setImageResource(R.drawable.icn_sdcard);
        }
        if (this.hasOptionsMenu) {
            setHasOptionsMenu(true);
        }
        // Hides the framework action bar when the activity has one; the fragment's own header rows
        // carry the title and buttons.
        if (getActivity().getActionBar() != null) {
            getActivity().getActionBar().hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating with a null parent returns the unattached layout root; the fragment manager
        // attaches it to the container, and layout attributes on the XML root are not applied
        // against the container here.
        return layoutInflater.inflate(R.layout.fm_filelist_browse, (ViewGroup) null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores whether the path bar is in manual input so onViewCreated can switch it back after
        // recreation.
        bundle.putBoolean("pathbar_mode", this.pathBar.getMode() == PathBar.Mode.MANUAL_INPUT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the static view type shared with FileListFragment, so a layout choice made
        // elsewhere takes effect when the screen returns. The paste button is then recomputed from
        // the application-wide transfer task on every resume.
        Log.v("selectedViewType ", FileListFragment.viewType);
        adapter.setViewType(FileListFragment.viewType);
        adapter.notifyDataSetChanged();
        if (((AppController) getActivity().getApplication()).fileTransferTask.hasItems()) {
            pasteButton.setVisibility(View.VISIBLE);
        } else {
            pasteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves manual input or moves one directory up; returns false when already at the root.
     */
    public boolean goBack() {
        PathBar pathBar = this.pathBar;
        // Manual input is left without moving; any mode other than the two handled here falls
        // through and still returns true.
        PathBar.Mode mode = pathBar.mode;
        if (mode == PathBar.Mode.MANUAL_INPUT) {
            pathBar.switchToStandardInput();
        } else if (mode == PathBar.Mode.STANDARD_INPUT) {
            String path = pathBar.currentDirectory.getAbsolutePath();
            // Being at or above the root is decided by counting "/"-separated pieces before
            // comparing strings. With root "/storage/emulated/0" (4 pieces),
            // "/storage/emulated/0/Music" has 5 and moves up, "/storage" has 2 and returns false,
            // and an equal count returns false only when the paths match exactly.
            int length = path.split("/").length;
            int rootLength = pathBar.rootDirectory.getAbsolutePath().split("/").length;
            if (length > rootLength ? false : length < rootLength ? true : path.equals(pathBar.rootDirectory.getAbsolutePath())) {
                return false;
            }
            // Navigates the path bar to the parent path string; the directory listing follows
            // whatever the path bar does on navigation.
            pathBar.navigateToPath(pathBar.currentDirectory.getParent());
        }
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Only called when setHasOptionsMenu(true) ran in onViewCreated, which depends on
        // hasOptionsMenu.
        menuInflater.inflate(R.menu.simple_file_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Recomputed each time the menu is shown. Outside an archive and when media scanning is
        // available, exactly one of include and exclude is visible, chosen by the loader's flag;
        // otherwise both are hidden. The include action deletes the .nomedia file and the exclude
        // action creates it.
        boolean isMediaScanAvailable = MediaScanSupport.isMediaScanAvailable(getActivity());
        boolean hasItems = false;
        if (!fileLoader.isInArchive && isMediaScanAvailable) {
            menu.findItem(R.id.menu_media_scan_include).setVisible(fileLoader.shouldShowMediaScanInclude);
            menu.findItem(R.id.menu_media_scan_exclude).setVisible(!fileLoader.shouldShowMediaScanInclude);
        } else {
            menu.findItem(R.id.menu_media_scan_include).setVisible(false);
            menu.findItem(R.id.menu_media_scan_exclude).setVisible(false);
        }
        MenuItem pasteItem = menu.findItem(R.id.menu_paste);
        // Paste shows only while the application-wide transfer task reports items, and the paste
        // callbacks invalidate the menu so this runs again after a transfer.
        if (((AppController) getActivity().getApplication()).fileTransferTask.hasItems()) {
            hasItems = true;
        }
        pasteItem.setVisible(hasItems);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The nested checks dispatch in the order exclude, include, paste, create folder and
        // multiselect; any other id returns false so the activity or other fragments can handle
        // it.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_media_scan_exclude) {
            if (itemId != R.id.menu_media_scan_include) {
                if (itemId != R.id.menu_paste) {
                    if (itemId != R.id.menu_create_folder) {
                        if (itemId != R.id.menu_multiselect) {
                            return false;
                        }
                        // Request code 2 is the value onActivityResult checks to reload the
                        // listing when the multiselect screen returns.
                        Intent intent = new Intent("org.openintents.action.MULTI_SELECT");
                        intent.putExtra("org.openintents.extra.DIR_PATH", this.currentPath);
                        startActivityForResult(intent, 2);
                        return true;
                    }
                    // The folder dialog gets this fragment as its target and the current directory
                    // as an argument, so its result can reach this fragment.
                    PathDialogFragment pathDialogFragment = new PathDialogFragment();
                    pathDialogFragment.setTargetFragment(this, 0);
                    Bundle bundle = new Bundle();
                    bundle.putString("org.openintents.extra.DIR_PATH", this.currentPath);
                    pathDialogFragment.setArguments(bundle);
                    pathDialogFragment.show(getActivity().getSupportFragmentManager(), PathDialogFragment.class.getName());
                    return true;
                } else if (((AppController) getActivity().getApplication()).fileTransferTask.hasItems()) {
                    ((AppController) getActivity().getApplication()).fileTransferTask.startTransfer(new File(this.currentPath), new FileTransferTask.TransferCallback() {
                        @Override
                        public void onTransferFinished(boolean finished) {
                            if (ListFragment.this.getActivity() == null) {
                                return;
                            }
                            ListFragment.this.loadFiles();
                            ListFragment.this.getActivity().supportInvalidateOptionsMenu();
                        }
                    });
                    return true;
                } else {
                    Toast.makeText(getActivity(), R.string.nothing_to_paste, Toast.LENGTH_LONG).show();
                    return true;
                }
            } else if (!FileUtils.childFile(this.pathBar.getCurrentDirectory(), ".nomedia").delete()) {
                Toast.makeText(getActivity(), getString(R.string.error_generic), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.media_scan_included), Toast.LENGTH_LONG).show();
            }
            loadFiles();
            return true;
        } else {
            // createNewFile returns false when .nomedia already exists, which shows the media-scan
            // error; an IOException appends its message to the generic error. The listing reloads
            // afterwards in all three cases.
            File file = FileUtils.childFile(this.pathBar.getCurrentDirectory(), ".nomedia");
            try {
                if (file.createNewFile()) {
                    Toast.makeText(getActivity(), getString(R.string.media_scan_excluded), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_media_scan), Toast.LENGTH_LONG).show();
                }
            } catch (IOException e) {
                Toast.makeText(getActivity(), getString(R.string.error_generic) + e.getMessage(), Toast.LENGTH_LONG).show();
            }
            loadFiles();
            return true;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // Only adapter-style menu info carries a list position; any other info type is logged and
        // the menu is left empty.
        MenuInflater menuInflater = new MenuInflater(getActivity());
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo;
        try {
            adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) contextMenuInfo;
        } catch (ClassCastException e) {
            e.printStackTrace();
            return;
        }
        AppUtils.inflateContextMenu(this.adapter.getItem(adapterContextMenuInfo.position), contextMenu, this.contextMenuId, menuInflater, getActivity());
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Hands the chosen entry and the adapter item at the long-pressed position to AppUtils,
        // whose result reports whether the entry was consumed.
        return AppUtils.handleContextItem(this, menuItem, this.adapter.getItem(((AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo()).position), getActivity());
    }

    /**
     * Linear scan of the inherited list; selection handlers call it up to twice per tap, once to
     * choose the header and once for the count text.
     */
    public final int countSelected() {
        int count = 0;
        for (FileItem fileItem : this.fileList) {
            if (fileItem.selected) {
                count++;
            }
        }
        return count;
    }

    public final void clearSelection() {
        for (FileItem fileItem : this.fileList) {
            fileItem.selected = false;
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Returns the selected items in list order and, as a side effect, clears their flags, leaves
     * selection mode, shows the browsing header and refreshes the adapter. A second call therefore
     * returns an empty list, so each handler takes its items from a single call.
     */
    public final List<FileItem> collectSelected() {
        ArrayList<FileItem> arrayList = new ArrayList<>();
        for (FileItem fileItem : this.fileList) {
            if (fileItem.selected) {
                arrayList.add(fileItem);
                fileItem.selected = false;
            }
        }
        this.selectionMode = false;
        selectionHeader.setVisibility(View.GONE);
        normalHeader.setVisibility(View.VISIBLE);
        this.adapter.notifyDataSetChanged();
        return arrayList;
    }

    /**
     * Returns the first selected item in list order, or null when nothing is selected. With
     * unselect true, only that item's flag is cleared while other selected items keep theirs, and
     * selection mode ends and the headers swap even when nothing was found. For A (selected), B, C
     * (selected), it returns A and leaves C selected. With false nothing changes, so repeated
     * calls return the same item.
     */
    public final FileItem pickSelected(boolean unselect) {
        Iterator<FileItem> iterator = this.fileList.iterator();
        FileItem fileItem;
        while (true) {
            if (!iterator.hasNext()) {
                fileItem = null;
                break;
            }
            fileItem = iterator.next();
            if (!fileItem.selected) {
                continue;
            }
            if (unselect) {
                fileItem.selected = false;
            }
            break;
        }
        if (unselect) {
            this.selectionMode = false;
            selectionHeader.setVisibility(View.GONE);
            normalHeader.setVisibility(View.VISIBLE);
            this.adapter.notifyDataSetChanged();
        }
        return fileItem;
    }

    /**
     * Used by breadcrumb clicks to turn a crumb back into an absolute path; returns an empty
     * string when the rebuilt path does not exist or any step throws.
     */
    public String resolvePath(TextView textView) {
        // Crumb text such as "Music/" is split on "/", and only its first piece is searched for in
        // currentPath.
        List<String> segments = DeviceUtils.INSTANCE.splitByRegex(textView.getText().toString(), "/");
        try {
            // The absolute path is rebuilt by keeping everything in currentPath before the tapped
            // segment, then appending the segment text. For example, with
            // "/storage/emulated/0/Music/Rock", tapping "Music/" gives "/storage/emulated/0/" plus
            // "Music/". The search starts after the segments of the crumbs before the tapped one,
            // so a name that also appears higher up resolves to the crumb's own position.
            int start = 0;
            List<String> pathSegments = DeviceUtils.INSTANCE.splitByRegex(this.currentPath, "/");
            // The crumb's position among the container's children is used as a segment count, so
            // the container must hold nothing but the crumbs that rebuildBreadcrumb added in
            // order.
            int crumbIndex = this.breadcrumbContainer.indexOfChild(textView);
            for (int i = 0; i < crumbIndex; i++) {
                start = this.currentPath.indexOf(pathSegments.get(i), start) + pathSegments.get(i).length();
            }
            // When the name is not found, indexOf yields -1 and substring throws, which the catch
            // turns into an empty result.
            String path = this.currentPath.substring(0, this.currentPath.indexOf(segments.get(0), start)) + textView.getText().toString();
            if (new File(path).exists()) {
                return path;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Collects the files of every selected item without clearing the flags, so the selection
     * survives sharing. Nothing happens while the fragment is detached.
     */
    public final void shareSelected() {
        ArrayList<File> arrayList = new ArrayList<>();
        for (FileItem fileItem : this.fileList) {
            if (fileItem.selected) {
                arrayList.add(fileItem.file);
            }
        }
        if (getActivity() != null) {
            DeviceUtils.INSTANCE.shareFilesAsMultiple(getActivity(), getActivity(), arrayList);
        }
    }

    public void restorePath() {
        // Returns the path bar to its initial directory; the back button sets that directory to
        // the computed parent just before calling this.
        this.pathBar.navigateTo(this.pathBar.getInitialDirectory());
        rebuildBreadcrumb();
    }

    /**
     * Chooses a viewer by extension: images open in the image viewer with every image of the
     * listing, audio plays as a playlist, mp4, mkv, avi and 3gp open the video player, zip
     * archives are extracted next to themselves, and anything else, directories included, is
     * navigated to through the path bar. Without a path bar, the item goes to openItem instead.
     */
    public void openFile(FileItem fileItem) {
        if (this.pathBar == null) {
            openItem(fileItem);
            return;
        }
        String path = fileItem.file.toString();
        // The image viewer receives every image path in listing order plus the tapped one's index;
        // when it declines, the file goes to the generic opener and an IOException is only logged.
        if (isImage(fileItem)) {
            ArrayList<String> imagePaths = new ArrayList<>();
            for (FileItem imageItem : this.fileList) {
                if (isImage(imageItem)) {
                    imagePaths.add(imageItem.file.toString());
                }
            }
            // For a listing of a.txt, b.jpg and c.png, tapping c.png gives the paths b.jpg and
            // c.png and index 1.
            Integer imageIndex = Integer.valueOf(imagePaths.indexOf(path));
            if (DeviceUtils.INSTANCE.openImageViewer(getActivity(), imagePaths, imageIndex)) {
                return;
            }
            try {
                DeviceUtils.openFile(getActivity(), fileItem.file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (isAudio(fileItem)) {
            String audioPath = fileItem.file.toString();
            String album = getActivity().getResources().getString(R.string.unknown_album);
            String artist = getActivity().getResources().getString(R.string.unknown_artists);
            // The playlist is built only when the cache is empty, so further audio taps in the
            // same directory reuse it and just look up their own index.
            if (this.audioList.isEmpty()) {
                for (FileItem audioFile : this.fileList) {
                    if (isAudio(audioFile)) {
                        // Album and artist are reset to the localized unknown values for each
                        // file, so a file with no media-store row does not inherit the tags of the
                        // previous file.
                        album = getActivity().getResources().getString(R.string.unknown_album);
                        artist = getActivity().getResources().getString(R.string.unknown_artists);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Cursor queryAlbumArtist = MediaQuery.queryAlbumArtist(getActivity(), audioFile.file.toString());
                            if (queryAlbumArtist != null) {
                                // When the query returns several rows, the last row's album and
                                // artist win.
                                while (queryAlbumArtist.moveToNext()) {
                                    album = queryAlbumArtist.getString(queryAlbumArtist.getColumnIndex("album"));
                                    artist = queryAlbumArtist.getString(queryAlbumArtist.getColumnIndex("artist"));
                                }
                                queryAlbumArtist.close();
                            }
                            AudioItem audioItem = new AudioItem(audioFile.getDisplayName(), artist, album, audioFile.file.toString());
                            this.audioList.add(audioItem);
                        } else {
                            Cursor albumArtistCursor = MediaQuery.queryAlbumArtist(getActivity(), audioFile.file.toString());
                            if (albumArtistCursor != null) {
                                while (albumArtistCursor.moveToNext()) {
                                    album = albumArtistCursor.getString(albumArtistCursor.getColumnIndex("album"));
                                    artist = albumArtistCursor.getString(albumArtistCursor.getColumnIndex("artist"));
                                }
                                albumArtistCursor.close();
                            }
                            AudioItem audioItem = new AudioItem(audioFile.getDisplayName(), artist, album, audioFile.file.toString());
                            this.audioList.add(audioItem);
                        }
                    }
                }
            }
            // The tapped file is found by a case-insensitive path comparison, and playback starts
            // at index 0 when no entry matches. With the playlist x.mp3 then y.ogg, tapping y.ogg
            // starts at index 1.
            int songIndex = 0;
            if (!this.audioList.isEmpty()) {
                int index = 0;
                for (AudioItem audioItem : this.audioList) {
                    if (audioItem.path.equalsIgnoreCase(audioPath)) {
                        songIndex = index;
                        break;
                    }
                    index++;
                }
            }
            AppUtils.playAudioList(this, this.audioList, songIndex);
        } else if (fileItem.extension.equalsIgnoreCase("mp4") || fileItem.extension.equalsIgnoreCase("mkv") || fileItem.extension.equalsIgnoreCase("avi") || fileItem.extension.equalsIgnoreCase("3gp")) {
            Uri uri;
            // From API 24 the player gets a content URI from the FileProvider with the given
            // authority; on earlier versions FileUtils builds the URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(AppController.getAppContext(), "landatro.device.manager.pro.com.vansuita.pickimage.provider", fileItem.file);
            } else {
                uri = FileUtils.getFileUri(requireContext(), fileItem.file);
            }
            VideoPlayerActivity.Companion.start$default(VideoPlayerActivity.companion, getContext(), uri, false, false, null, null, 56);
        } else {
            // The archive is extracted into a sibling directory named after the archive without
            // its extension, so /sdcard/a/photos.zip goes into /sdcard/a/photos. The mkdirs result
            // is ignored, so an existing directory is reused, and the listing reloads when
            // extraction finishes.
            if (FileUtils.isZipFile(fileItem.file)) {
                File extractDir = new File(fileItem.file.getParentFile(), FileUtils.getFileNameWithoutExtension(requireContext(), fileItem.file));
                extractDir.mkdirs();
                FileMoveTask fileMoveTask = new FileMoveTask(getActivity());
                fileMoveTask.listener = new FileMoveTask.ExtractListener() {
                    @Override
                    public void onExtractFinished() {
                        ListFragment.this.loadFiles();
                    }
                };
                fileMoveTask.execute(fileItem.file, extractDir.getAbsolutePath());
                return;
            }
            // Every remaining case clears the playlist cache, moves the path bar to the item,
            // shows its path and rebuilds the breadcrumbs.
            this.audioList.clear();
            this.pathBar.navigateTo(fileItem.file);
            this.pathNameText.setText(fileItem.file.toString());
            rebuildBreadcrumb();
        }
    }

    /**
     * Matches the extensions ogg, mp3 and wav in any letter case; openFile uses it to pick
     * playback and to fill the playlist.
     */
    public final boolean isAudio(FileItem fileItem) {
        String extension = fileItem.extension;
        return extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("OGG") || extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("MP3") || extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("WAV");
    }

    /**
     * Matches the extensions jpg, jpeg, png and bmp in any letter case; openFile uses it both for
     * the tap check and to build the viewer's path list.
     */
    public final boolean isImage(FileItem fileItem) {
        String extension = fileItem.extension;
        return extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("JPG") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("PNG") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("BMP");
    }

    /**
     * Resets the playlist cache, every selection flag and both headers before anything else, even
     * when the file no longer exists, in which case it returns silently. A directory is loaded
     * only when it differs from currentPath, which avoids reloading the same listing; a regular
     * file goes to the shared opener.
     */
    public void openItem(FileItem fileItem) {
        this.audioList.clear();
        clearSelection();
        this.selectionMode = false;
        selectionHeader.setVisibility(View.GONE);
        normalHeader.setVisibility(View.VISIBLE);
        if (!fileItem.file.exists()) {
            return;
        }
        if (fileItem.file.isDirectory()) {
            if (!fileItem.file.getAbsolutePath().equals(this.currentPath)) {
                setCurrentDirectory(fileItem.file);
                loadFiles();
            }
        } else if (fileItem.file.isFile()) {
            FileUtils.openFile(fileItem, getActivity());
        }
    }

    /**
     * Replaces the breadcrumbs with one tappable TextView per segment of currentPath, each showing
     * the segment followed by the separator.
     */
    public void rebuildBreadcrumb() {
        int themeColor = AppUtils.getThemeColor(getContext(), R.attr.colorOnPrimary);
        // Old crumbs must go first, because resolvePath reads a crumb's child index as its depth
        // and leftover views would shift it.
        this.breadcrumbContainer.removeAllViews();
        List<String> segments = DeviceUtils.INSTANCE.splitByRegex(this.currentPath, "/");
        if (!segments.isEmpty()) {
            for (String segment : segments) {
                final TextView textView = new TextView(getActivity());
                textView.setText(new StringBuilder(segment).append(File.separator).toString().trim());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A crumb tap resolves its path again on each use, switches the current
                        // directory, reloads, moves the path bar and rebuilds the breadcrumbs in
                        // that order; a path that no longer exists only shows a toast.
                        if (!ListFragment.this.resolvePath(textView).isEmpty()) {
                            ListFragment.this.setCurrentDirectory(new File(ListFragment.this.resolvePath(textView)));
                            ListFragment.this.loadFiles();
                            ListFragment.this.pathBar.navigateTo(new File(ListFragment.this.resolvePath(textView)));
                            ListFragment.this.rebuildBreadcrumb();
                            return;
                        }
                        DeviceUtils.INSTANCE.showToast(ListFragment.this.getActivity(), ListFragment.this.getString(R.string.file_path_not_exists));
                    }
                });
                textView.setPadding(5, 10, 5, 10);
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setTextColor(themeColor);
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.breadcrumbContainer.addView(textView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 2 is the multiselect request from onOptionsItemSelected; the listing reloads
        // whatever the result code.
        if (requestCode == 2) {
            loadFiles();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImgBtn: {
                // With a non-blank title, back always goes to the activity. At the external
                // storage root or the SD card path it also leaves the screen and empties the
                // transfer items; at "/" it leaves the screen; anywhere else it moves to the
                // parent directory.
                this.audioList.clear();
                if (!InputUtils.isBlankText(this.title)) {
                    getActivity().onBackPressed();
                    return;
                }
                String currentPath = this.currentPath;
                String externalStorageDirectory = String.valueOf(Environment.getExternalStorageDirectory());
                String parentPath = "";
                // Both root comparisons ignore letter case.
                if (!currentPath.equalsIgnoreCase("" + externalStorageDirectory) && !this.currentPath.equalsIgnoreCase(DeviceUtils.INSTANCE.getSdCardPath())) {
                    if (this.currentPath.equalsIgnoreCase("/")) {
                        getActivity().onBackPressed();
                    } else {
                        PathBar pathBar = this.pathBar;
                        List<String> segments = DeviceUtils.INSTANCE.splitByRegex(this.currentPath, "/");
                        // rebuild the path without its last segment
                        for (int i = 0; i < segments.size() - 1; i++) {
                            parentPath = new StringBuilder(parentPath).append(segments.get(i)).append(File.separator).toString();
                        }
                        pathBar.setInitialDirectory(parentPath);
                        restorePath();
                        loadFiles();
                    }
                } else {
                    getActivity().onBackPressed();
                    // Leaving from a storage root drops any pending cut or copy; if clearing
                    // throws, back is sent to the activity a second time.
                    try {
                        FileTransferTask fileTransferTask = ((AppController) getActivity().getApplication()).fileTransferTask;
                        if (fileTransferTask != null) {
                            fileTransferTask.items.clear();
                        }
                    } catch (Exception e) {
                        getActivity().onBackPressed();
                    }
                }
                // Every branch ends here, so the paste button reflects the transfer task after any
                // back action.
                if (((AppController) getActivity().getApplication()).fileTransferTask.hasItems()) {
                    pasteButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    pasteButton.setVisibility(View.GONE);
                    return;
                }
            }
            case R.id.backImgBtnTwo:
                // Exits selection without acting on it: flags cleared, mode off, browsing header
                // restored and the list redrawn.
                clearSelection();
                this.selectionMode = false;
                normalHeader.setVisibility(View.VISIBLE);
                selectionHeader.setVisibility(View.GONE);
                this.adapter.notifyDataSetChanged();
                return;
            case R.id.cutImgBtn: {
                // collectSelected empties the selection before the items become the transfer list,
                // and they replace any earlier clipboard in CUT mode. Invalidating the menu lets
                // onPrepareOptionsMenu show the paste entry.
                FileTransferTask fileTransferTask = ((AppController) getActivity().getApplication()).fileTransferTask;
                List<FileItem> selected = collectSelected();
                fileTransferTask.mode = FileTransferTask.TransferMode.CUT;
                fileTransferTask.items = selected;
                updateClipboardInfo();
                getActivity().supportInvalidateOptionsMenu();
                pasteButton.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.deleteImgBtn: {
                // In selection mode every selected item goes to the multi-delete dialog;
                // putParcelableArrayList needs an ArrayList, which is why the returned list is
                // copied. Otherwise the single-item dialog gets the first selected item, or null
                // when none is selected.
                if (this.selectionMode) {
                    MultiDeleteDialog multiDeleteDialog = new MultiDeleteDialog();
                    this.activeDialog = multiDeleteDialog;
                    multiDeleteDialog.setTargetFragment(this, 0);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("org.openintents.extra.DIALOG_FILE", new ArrayList<>(collectSelected()));
                    this.activeDialog.setArguments(bundle);
                    this.activeDialog.show(getFragmentManager(), MultiDeleteDialog.class.getName());
                    return;
                }
                DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
                this.activeDialog = deleteConfirmDialog;
                deleteConfirmDialog.setTargetFragment(this, 0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("org.openintents.extra.DIALOG_FILE", pickSelected(true));
                this.activeDialog.setArguments(bundle);
                this.activeDialog.show(getFragmentManager(), DeleteConfirmDialog.class.getName());
                return;
            }
            case R.id.gridLisToggleImgBn: {
                // Builds one listener object per layout and sort option, each holding this
                // fragment, and shows the sort dialog with the current static view and sort types
                // so it can mark them.
                FragmentActivity activity = getActivity();
                String viewType = FileListFragment.viewType;
                String sortType = FileListFragment.sortType;
                LargeIconClickListener largeIconClickListener = new LargeIconClickListener(this);
                MediumIconClickListener mediumIconClickListener = new MediumIconClickListener(this);
                SmallIconClickListener smallIconClickListener = new SmallIconClickListener(this);
                LargeListClickListener largeListClickListener = new LargeListClickListener(this);
                MediumListClickListener mediumListClickListener = new MediumListClickListener(this);
                SmallListOptionListener smallListOptionListener = new SmallListOptionListener(this);
                LargeDetailsOptionListener largeDetailsOptionListener = new LargeDetailsOptionListener(this);
                MediumDetailsOptionListener mediumDetailsOptionListener = new MediumDetailsOptionListener(this);
                ListFragmentSmallDetailsClickListener smallDetailsClickListener = new ListFragmentSmallDetailsClickListener(this);
                ListFragmentNameAscClickListener nameAscClickListener = new ListFragmentNameAscClickListener(this);
                ListFragmentNameDescClickListener nameDescClickListener = new ListFragmentNameDescClickListener(this);
                SizeAscClickListener sizeAscClickListener = new SizeAscClickListener(this);
                SizeDescClickListener sizeDescClickListener = new SizeDescClickListener(this);
                ModifiedDateAscClickListener modifiedDateAscClickListener = new ModifiedDateAscClickListener(this);
                ModifiedDateDescClickListener modifiedDateDescClickListener = new ModifiedDateDescClickListener(this);
                TypeAscClickListener typeAscClickListener = new TypeAscClickListener(this);
                AppDialogs.showSortDialog(activity, viewType, sortType, largeIconClickListener, mediumIconClickListener, smallIconClickListener, largeListClickListener, mediumListClickListener, smallListOptionListener, largeDetailsOptionListener, mediumDetailsOptionListener, smallDetailsClickListener, nameAscClickListener, nameDescClickListener, sizeAscClickListener, sizeDescClickListener, modifiedDateAscClickListener, modifiedDateDescClickListener, typeAscClickListener, new TypeDescClickListener(this));
                return;
            }
            case R.id.menuImgBtn: {
                // Opens the browsing popup: show-hidden, paste, multiselect and create-folder
                // entries, anchored below menuAnchor.
                RelativeLayout popupLayout = (RelativeLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fm_simplefilelist_popup, null);
                // The popup is created focusable at full size, and its height is then reduced to
                // wrap its content before it is shown.
                this.popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                app.util.time.AppUtils.setTransparentBackground(this.popupWindow);
                this.popupWindow.setTouchable(true);
                this.popupWindow.setOutsideTouchable(true);
                this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView multiSelectText = (TextView) popupLayout.findViewById(R.id.multiSelectTxt);
                TextView createFolderText = (TextView) popupLayout.findViewById(R.id.createFolderTxt);
                TextView pasteText = (TextView) popupLayout.findViewById(R.id.pasteTxt);
                this.showHiddenText = (TextView) popupLayout.findViewById(R.id.showHiddenFilesTxt);
                this.showHiddenText.setOnClickListener(this);
                // The label reflects the static show-hidden flag shared with FileListFragment, and
                // the paste entry appears only while the transfer task has items.
                if (FileListFragment.showHiddenFiles) {
                    this.showHiddenText.setText(getActivity().getResources().getString(R.string.hide_hidden_files));
                } else {
                    this.showHiddenText.setText(getActivity().getResources().getString(R.string.show_hidden_files));
                }
                if (((AppController) getActivity().getApplication()).fileTransferTask.hasItems()) {
                    pasteText.setVisibility(View.VISIBLE);
                } else {
                    pasteText.setVisibility(View.GONE);
                }
                pasteText.setOnClickListener(new PasteClickListener(this));
                multiSelectText.setOnClickListener(new MultiSelectIntentListener(this));
                createFolderText.setOnClickListener(new ShowDialogClickListener(this));
                this.popupWindow.setTouchInterceptor(new DismissMenuTouchListener(this));
                this.popupWindow.setContentView(popupLayout);
                this.popupWindow.showAsDropDown(menuAnchor);
                return;
            }
            case R.id.menuImgBtnTwo: {
                // Opens the selection popup below the second anchor; each entry is wired to this
                // fragment's onClick and relies on the popupWindow field set here.
                RelativeLayout popupLayout = (RelativeLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fm_filemanager_pop_up, null);
                this.popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                app.util.time.AppUtils.setTransparentBackground(this.popupWindow);
                this.popupWindow.setTouchable(true);
                this.popupWindow.setOutsideTouchable(true);
                this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                RelativeLayout multipleOptionsLayout = (RelativeLayout) popupLayout.findViewById(R.id.multipleSelectOptionRel);
                RelativeLayout singleOptionsLayout = (RelativeLayout) popupLayout.findViewById(R.id.singleSelectOptionRel);
                this.multipleCopyText = (TextView) popupLayout.findViewById(R.id.multipleCopyTxt);
                this.multipleCopyText.setOnClickListener(this);
                this.multipleSendText = (TextView) popupLayout.findViewById(R.id.multipleSendTxt);
                this.multipleSendText.setOnClickListener(this);
                this.multipleCompressText = (TextView) popupLayout.findViewById(R.id.multipleCompressTxt);
                this.multipleCompressText.setOnClickListener(this);
                this.singleCopyText = (TextView) popupLayout.findViewById(R.id.singleCopyTxt);
                this.singleCopyText.setOnClickListener(this);
                this.singleCheckAllText = (TextView) popupLayout.findViewById(R.id.singleCheckAllTxt);
                this.singleCheckAllText.setOnClickListener(this);
                this.singleCompressText = (TextView) popupLayout.findViewById(R.id.singleCompressTxt);
                this.singleCompressText.setOnClickListener(this);
                this.singleShortcutText = (TextView) popupLayout.findViewById(R.id.singleCreateShortCutTxt);
                this.singleShortcutText.setOnClickListener(this);
                this.singleRenameText = (TextView) popupLayout.findViewById(R.id.singleRenameTxt);
                this.singleRenameText.setOnClickListener(this);
                this.singleSendText = (TextView) popupLayout.findViewById(R.id.singleSendTxt);
                this.singleSendText.setOnClickListener(this);
                this.singleExtractText = (TextView) popupLayout.findViewById(R.id.singleExtractTxt);
                this.singleExtractText.setOnClickListener(this);
                // More than one selected item shows the multi-item actions. Otherwise
                // pickSelected(false) reads the item without changing the selection: directories
                // hide send, and zip archives swap compress for extract.
                if (countSelected() > 1) {
                    multipleOptionsLayout.setVisibility(View.VISIBLE);
                    singleOptionsLayout.setVisibility(View.GONE);
                } else {
                    singleOptionsLayout.setVisibility(View.VISIBLE);
                    multipleOptionsLayout.setVisibility(View.GONE);
                    FileItem selectedItem = pickSelected(false);
                    if (selectedItem.file.isDirectory()) {
                        this.singleSendText.setVisibility(View.GONE);
                    } else {
                        this.singleSendText.setVisibility(View.VISIBLE);
                    }
                    if (!FileUtils.isZipFile(selectedItem.file)) {
                        this.singleExtractText.setVisibility(View.GONE);
                        this.singleCompressText.setVisibility(View.VISIBLE);
                    } else {
                        this.singleExtractText.setVisibility(View.VISIBLE);
                        this.singleCompressText.setVisibility(View.GONE);
                    }
                }
                this.popupWindow.setTouchInterceptor(new DismissPopupTouchListener(this));
                this.popupWindow.setContentView(popupLayout);
                this.popupWindow.showAsDropDown(menuAnchorTwo);
                return;
            }
            case R.id.multipleCompressTxt: {
                // Dismisses the popup, then hands every selected item to the multi-compress
                // dialog; collectSelected ends selection mode before the dialog appears.
                this.popupWindow.dismiss();
                MultiCompressDialog multiCompressDialog = new MultiCompressDialog();
                this.activeDialog = multiCompressDialog;
                multiCompressDialog.setTargetFragment(this, 0);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("org.openintents.extra.DIALOG_FILE", new ArrayList<>(collectSelected()));
                this.activeDialog.setArguments(bundle);
                this.activeDialog.show(getFragmentManager(), MultiCompressDialog.class.getName());
                return;
            }
            case R.id.multipleCopyTxt: {
                this.popupWindow.dismiss();
                // Same as cut but in COPY mode; the selected items replace the previous clipboard,
                // and the paste button and menu entry become visible.
                FileTransferTask fileTransferTask = ((AppController) getActivity().getApplication()).fileTransferTask;
                List<FileItem> selected = collectSelected();
                fileTransferTask.mode = FileTransferTask.TransferMode.COPY;
                fileTransferTask.items = selected;
                updateClipboardInfo();
                getActivity().supportInvalidateOptionsMenu();
                pasteButton.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.multipleSendTxt:
                // Shares every selected item and keeps the selection.
                this.popupWindow.dismiss();
                shareSelected();
                return;
            case R.id.pasteImgBtn:
                // Same paste flow as the options menu: transfer into currentPath, then reload and
                // refresh the menu if the fragment is still attached.
                if (((AppController) getActivity().getApplication()).fileTransferTask.hasItems()) {
                    ((AppController) getActivity().getApplication()).fileTransferTask.startTransfer(new File(this.currentPath), new FileTransferTask.TransferCallback() {
                        @Override
                        public void onTransferFinished(boolean finished) {
                            if (ListFragment.this.getActivity() == null) {
                                return;
                            }
                            ListFragment.this.loadFiles();
                            ListFragment.this.getActivity().supportInvalidateOptionsMenu();
                        }
                    });
                    return;
                } else {
                    Toast.makeText(getActivity(), R.string.nothing_to_paste, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.searchImgBtn:
                getActivity().onSearchRequested();
                return;
            case R.id.showHiddenFilesTxt:
                // Flips the static flag shared with FileListFragment. Showing hidden files reloads
                // from storage, while hiding them only filters the list already loaded.
                FileListFragment.showHiddenFiles = !FileListFragment.showHiddenFiles;
                if (FileListFragment.showHiddenFiles) {
                    this.showHiddenText.setText(getActivity().getResources().getString(R.string.hide_hidden_files));
                    loadFiles();
                } else {
                    this.showHiddenText.setText(getActivity().getResources().getString(R.string.show_hidden_files));
                    applyHiddenFilter(FileListFragment.showHiddenFiles);
                }
                this.popupWindow.dismiss();
                return;
            case R.id.singleCheckAllTxt:
                // Marks every item selected and redraws the list; selection mode and the count
                // text are left as they were.
                this.popupWindow.dismiss();
                for (FileItem fileItem : this.fileList) {
                    fileItem.selected = true;
                }
                this.adapter.notifyDataSetChanged();
                return;
            case R.id.singleCompressTxt: {
                // pickSelected(true) passes the first selected item, clears only its flag and ends
                // selection mode before the dialog opens.
                this.popupWindow.dismiss();
                SingleCompressDialog singleCompressDialog = new SingleCompressDialog();
                this.activeDialog = singleCompressDialog;
                singleCompressDialog.setTargetFragment(this, 0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("org.openintents.extra.DIALOG_FILE", pickSelected(true));
                this.activeDialog.setArguments(bundle);
                this.activeDialog.show(getFragmentManager(), SingleCompressDialog.class.getName());
                return;
            }
            case R.id.singleCopyTxt: {
                this.popupWindow.dismiss();
                // The one selected item is wrapped in a new list, which replaces the transfer
                // items in COPY mode.
                FileTransferTask fileTransferTask = ((AppController) getActivity().getApplication()).fileTransferTask;
                FileItem selectedItem = pickSelected(true);
                ArrayList<FileItem> items = new ArrayList<>();
                items.add(selectedItem);
                fileTransferTask.mode = FileTransferTask.TransferMode.COPY;
                fileTransferTask.items = items;
                updateClipboardInfo();
                getActivity().supportInvalidateOptionsMenu();
                pasteButton.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.singleCreateShortCutTxt: {
                // Builds a VIEW intent for the first selected item, with data only for a directory
                // and with data plus the item's MIME type for a file, and broadcasts it to the
                // launcher's install-shortcut action with duplicates disallowed.
                this.popupWindow.dismiss();
                FileItem selectedItem = pickSelected(true);
                Context activity = getActivity();
                Intent intent = new Intent("android.intent.action.VIEW");
                if (selectedItem.file.isDirectory()) {
                    intent.setData(Uri.fromFile(selectedItem.file));
                } else {
                    intent.setDataAndType(Uri.fromFile(selectedItem.file), selectedItem.mimeType);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent shortcutIntent = new Intent();
                shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
                shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", "Convertor");
                shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher_shortcut));
                shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                shortcutIntent.putExtra("duplicate", false);
                activity.sendBroadcast(shortcutIntent);
                return;
            }
            case R.id.singleExtractTxt: {
                this.popupWindow.dismiss();
                // pickSelected(false) is called three times and returns the same item each time,
                // because nothing changes the flags until clearSelection runs below. The target is
                // the archive's name without its extension, next to the archive.
                File file = new File(pickSelected(false).file.getParentFile(), FileUtils.getFileNameWithoutExtension(requireContext(), pickSelected(false).file));
                file.mkdirs();
                FileMoveTask fileMoveTask = new FileMoveTask(getActivity());
                fileMoveTask.listener = new FileMoveTask.ExtractListener() {
                    @Override
                    public void onExtractFinished() {
                        ListFragment.this.loadFiles();
                    }
                };
                fileMoveTask.execute(pickSelected(false).file, file.getAbsolutePath());
                // Selection is cleared only after the last pickSelected(false) call; clearing it
                // earlier would make those calls return null.
                clearSelection();
                this.selectionMode = false;
                selectionHeader.setVisibility(View.GONE);
                normalHeader.setVisibility(View.VISIBLE);
                this.adapter.notifyDataSetChanged();
                return;
            }
            case R.id.singleRenameTxt: {
                // The rename dialog gets the first selected item; pickSelected(true) clears that
                // item's flag and ends selection mode.
                this.popupWindow.dismiss();
                RenameDialog renameDialog = new RenameDialog();
                this.activeDialog = renameDialog;
                renameDialog.setTargetFragment(this, 0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("org.openintents.extra.DIALOG_FILE", pickSelected(true));
                this.activeDialog.setArguments(bundle);
                this.activeDialog.show(getFragmentManager(), RenameDialog.class.getName());
                return;
            }
            case R.id.singleSendTxt:
                // Shares every selected item; the send entry is visible only when at most one item
                // is selected.
                this.popupWindow.dismiss();
                shareSelected();
                return;
            default:
                return;
        }
    }

    /**
     * Called by the adapter on each tap. Outside selection mode it opens the adapter item at that
     * position; inside, it toggles that item's flag, swaps the headers by the new count, and ends
     * selection mode when the count reaches zero.
     */
    @Override
    public void onCountChanged(int position) {
        if (!this.selectionMode) {
            FileItem item = this.adapter.getItem(position);
            if (item != null) {
                openFile(item);
            }
            return;
        }
        // Bounds-checked because the position comes from the adapter and may exceed the current
        // list.
        if (position < this.fileList.size()) {
            this.fileList.get(position).selected = !this.fileList.get(position).selected;
        }
        if (countSelected() > 0) {
            normalHeader.setVisibility(View.GONE);
            selectionHeader.setVisibility(View.VISIBLE);
        } else {
            this.selectionMode = false;
            selectionHeader.setVisibility(View.GONE);
            normalHeader.setVisibility(View.VISIBLE);
        }
        // The count text is rewritten on every toggle, and only the tapped row is redrawn.
        this.selectedCountText.setText(countSelected() + " " + getActivity().getResources().getString(R.string.selected));
        this.adapter.notifyItemChanged(position);
    }

    @Override
    public void onKeyValueChanged(String tag, Integer position) {
        this.selectionMode = true;
        // Only in-range positions are toggled; the count text and the headers are updated either
        // way.
        if (this.fileList.size() > position.intValue()) {
            this.fileList.get(position).selected = !this.fileList.get(position).selected;
        }
        if (countSelected() > 0) {
            normalHeader.setVisibility(View.GONE);
            selectionHeader.setVisibility(View.VISIBLE);
        } else {
            selectionHeader.setVisibility(View.GONE);
            normalHeader.setVisibility(View.VISIBLE);
        }
        this.selectedCountText.setText(countSelected() + " " + getActivity().getResources().getString(R.string.selected));
        this.adapter.notifyItemChanged(position.intValue());
    }
}
