/*
 * Base fragment that lists one directory in a RecyclerView. It settles the starting path, checks
 * the write-storage permission, runs a FileLoader and takes its result through UpdateHandler, then
 * publishes the merged list to the adapter. A ViewFlipper holds the loading view and the content
 * view, switched by setLoadingVisible and the handler. fileList is the working list that the
 * handler, applyHiddenFilter and sortFiles rewrite before pushing a copy to the adapter's differ.
 * The static viewType and sortType are shared by every instance and written by several click
 * listeners. A clipboard bar mirrors the pending items of the app-wide transfer task.
 */
package app.filemanager.fragments;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.file.share.FileTransferTask;
import app.file.share.MimeTypeRegistry;
import app.file.share.SpacingItemDecoration;
import app.filebrowser.adapter.FileItemAdapter;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;

import landatro.device.manager.application.AppController;
import landatro.device.manager.filemanager.view.ListRecyclerView;
import landatro.device.manager.pro.R;

import app.filemanager.model.FileItem;
import app.common.core.filemanager.model.FileLoadResult;
import app.common.core.filemanager.model.FileLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class FileListFragment extends HiltFragment implements OnIntCountListener, OnStringIntegerListener {
    /**
     * Shared by all instances and empty until onViewCreated defaults it or a view listener sets
     * it. setViewType turns this value into a layout manager.
     */
    public static String viewType="";
    /**
     * A static boolean, so it starts false. While it is false, every load result is passed through
     * applyHiddenFilter.
     */
    public static boolean showHiddenFiles;

    /**
     * Reset to "name_asc" in every onViewCreated. The sort listeners write it just before calling
     * sortFiles.
     */
    public static String sortType="";
    /**
     * The loader most recently built by createFileLoader, kept so that loadFiles and onDestroy can
     * set its cancelled flag.
     */
    public FileLoader fileLoader;
    public FileItemAdapter adapter;
    public ListRecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public TextView emptyView;
    public ViewFlipper flipper;
    public View clipboardInfoView;
    public TextView clipboardContentText;
    public TextView clipboardActionText;

    /**
     * Holds the directory shown before the last successful setCurrentDirectory. After a load, the
     * handler scrolls to the entry with this name.
     */
    public File previousDirectory = null;
    public String currentPath;
    public File currentDirectory;

    /**
     * Comes from the arguments, or from the path itself when that path names a file rather than a
     * directory.
     */
    public String fileName;

   /**
    * Working list that the handler rebuilds and that applyHiddenFilter and sortFiles rewrite. The
    * differ only ever receives copies of it, and it is saved with the instance state.
    */
   public ArrayList<FileItem> fileList = new ArrayList<>();

    /**
     * Returns false while no activity is attached, so callers in that state take their
     * permission-request branch.
     */
    public final boolean hasStoragePermission() {
        return getActivity()!=null && ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any change to the default shared preferences reloads the listing, but only while an activity
     * is attached. The listener is registered in onViewCreated.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (sharedPreferences, key) -> {
        if (FileListFragment.this.getActivity() != null) {
            FileListFragment.this.loadFiles();
        }
     };
    /**
     * Applies a loader result to the views. Only messages whose what is 500 are handled, and
     * nothing changes once the activity is gone.
     */
    public class UpdateHandler extends Handler {
        UpdateHandler() {
        }

        public void handleMessage(@NonNull Message message) {
            if (message.what == 500) {
                if (FileListFragment.this.getActivity() == null) {
                } else {
                    FileLoadResult list = (FileLoadResult) message.obj;

                    // The three groups keep their order: leading items, then middle, then
                    // trailing.
                    FileListFragment.this.fileList.clear();
                    FileListFragment.this.fileList.addAll(list.leadingItems);
                    FileListFragment.this.fileList.addAll(list.middleItems);
                    FileListFragment.this.fileList.addAll(list.trailingItems);

                    if (FileListFragment.this.fileList.isEmpty()) {
                        FileListFragment.this.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        FileListFragment.this.emptyView.setVisibility(View.GONE);
                    }

                    // The differ gets its own list, so later edits to fileList, such as the hidden
                    // filter just below, leave the submitted list unchanged.
                    FileListFragment.this.adapter.getDiffer().submitList(new ArrayList<>(FileListFragment.this.fileList));
                    // With hidden files off, the hidden entries are removed from fileList and the
                    // adapter is rebuilt through setViewType.
                    if (!showHiddenFiles) {
                        FileListFragment.this.applyHiddenFilter(showHiddenFiles);
                    }

                    if (FileListFragment.this.previousDirectory != null) {
                        // Scroll back to the directory we came from
                        String name = FileListFragment.this.previousDirectory.getName();
                        // The lookup matches by name only and stops at the first hit. If no entry
                        // matches, the scroll position is left as it was.
                        List<FileItem> fileItems = FileListFragment.this.adapter.getDiffer().getCurrentList();
                        int position = 0;
                        while (true) {
                            if (position >= fileItems.size()) {
                                break;
                            }
                            if (fileItems.get(position).getName().equals(name)) {
                                FileListFragment.this.recyclerView.getLayoutManager().scrollToPosition(position);
                                break;
                            }
                            ++position;
                        }
                    } else if (!FileListFragment.this.fileList.isEmpty()) {
                        FileListFragment.this.recyclerView.getLayoutManager().scrollToPosition(0);
                    }

                    // Child 1 of the flipper is the content view; child 0 is the loading view.
                    FileListFragment.this.flipper.setDisplayedChild(1);
                    // Subclasses get the hook only after the list, the scroll position and the
                    // flipper have been updated.
                    FileListFragment.this.onFilesLoaded();
                    FileListFragment.this.updateClipboardInfo();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 matches the code used by loadFiles and onViewCreated. A first result of 0
        // is PackageManager.PERMISSION_GRANTED and retries the load. Anything else, including an
        // empty result array, ends the loading state and shows a toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                loadFiles();
            } else {
                setLoadingVisible(false);
                Toast.makeText(getActivity(), R.string.details_permissions, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * With permission, it flags the running loader as cancelled and starts a fresh one built from
     * currentPath. Without permission, it shows the loading child and asks for permission, and the
     * answer arrives in onRequestPermissionsResult.
     */
    public void loadFiles() {
        if (hasStoragePermission()) {
            // Relies on fileLoader already holding the loader that onViewCreated created.
            fileLoader.cancelled = true;
            fileLoader = null;
            setLoadingVisible(true);
            createFileLoader().start();
        } else {
            setLoadingVisible(true);
            if (isAdded()) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
    }

    /**
     * Builds a loader for currentPath, so currentPath must be set first. Missing filter extras
     * become empty strings and missing boolean extras read as false. The new loader replaces
     * fileLoader and is returned without being started.
     */
    public FileLoader createFileLoader() {
        String fileTypeFilter = getArguments().getString("org.openintents.extra.FILTER_FILETYPE");
        String mimeTypeFilter = getArguments().getString("org.openintents.extra.FILTER_MIMETYPE");
        boolean writeable = getArguments().getBoolean("org.openintents.extra.WRITEABLE_ONLY");
        boolean directoriesOnly = getArguments().getBoolean("org.openintents.extra.DIRECTORIES_ONLY");
        FileLoader loader = new FileLoader(
                new File(this.currentPath),
                getActivity(),
                new UpdateHandler(),
                MimeTypeRegistry.getInstance(),
                fileTypeFilter == null ? "" : fileTypeFilter,
                mimeTypeFilter == null ? "" : mimeTypeFilter,
                writeable,
                directoriesOnly
                );
        this.fileLoader = loader;
        return loader;
    }

    /**
     * Loading shows child 0 and anything else shows child 1. onFilesLoaded is called in both
     * cases, so the hook also fires when loading begins.
     */
    public final void setLoadingVisible(boolean isLoadingVisible) {
        this.flipper.setDisplayedChild(!isLoadingVisible ? 1 : 0);
        onFilesLoaded();
    }

    public void onFilesLoaded() {
    }

    /**
     * A path that is missing or is not a directory leaves all three fields unchanged. Otherwise
     * the old directory becomes previousDirectory, which the handler uses to scroll back.
     */
    public final void setCurrentDirectory(File currentDirectory) {
        if (currentDirectory.exists() && currentDirectory.isDirectory()) {
            this.previousDirectory = this.currentDirectory;
            this.currentDirectory = currentDirectory;
            this.currentPath = currentDirectory.getAbsolutePath();
        }
    }

    /**
     * "large_icon", "medium_icon" and "small_icon", in any case, give grids of 4, 5 and 6 columns.
     * Every other value uses the shared linear layout manager. Each call creates a new adapter
     * over the current fileList.
     */
    public void setViewType(String typeOfView){

        if(typeOfView.equalsIgnoreCase("large_icon")){
            gridLayoutManager = new GridLayoutManager(getActivity(),4);
            recyclerView.setLayoutManager(gridLayoutManager);
        }else if(typeOfView.equalsIgnoreCase("medium_icon")){
            gridLayoutManager = new GridLayoutManager(getActivity(),5);
            recyclerView.setLayoutManager(gridLayoutManager);
        }else if(typeOfView.equalsIgnoreCase("small_icon")){
            gridLayoutManager = new GridLayoutManager(getActivity(),6);
            recyclerView.setLayoutManager(gridLayoutManager);
        }else{
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The fragment is passed as both the count listener and the string-integer listener.
        adapter = new FileItemAdapter(getActivity(),fileList,typeOfView,this,this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passing true reloads from disk. Passing false keeps only entries whose file is not hidden,
     * so [".git", "Music"] becomes ["Music"].
     */
    public void applyHiddenFilter(boolean showHidden) {
        if (showHidden) {
           loadFiles();
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator it = fileList.iterator();
            while (it.hasNext()) {
                FileItem file = (FileItem) it.next();
                if (!file.file.isHidden()) {
                    arrayList.add(file);
                }
            }
            // fileList now refers to a new list, so the adapter has to be rebuilt around it
            // through setViewType.
            fileList = arrayList;
            setViewType(viewType);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The keys "path" and "files" are read back in onViewCreated whenever the bundle is
        // non-null.
        bundle.putString("path", this.currentPath);
        bundle.putParcelableArrayList("files", this.fileList);
    }
    /**
     * Shows the bar while the app-wide transfer task holds items, with a pluralized count and an
     * action label chosen by mode: COPY offers dismiss, CUT offers undo, and any other mode leaves
     * both texts unchanged. With no items it hides the bar and the shared paste button. It needs
     * an attached activity.
     */
    public void updateClipboardInfo() {
        FileTransferTask  tr_clipboard = ((AppController) getActivity().getApplication()).phoneNumberUtil;
        if (tr_clipboard.hasItems()) {
            clipboardInfoView.setVisibility(View.VISIBLE);
            int items= 0;
            if(tr_clipboard.hasItems()){
                items = tr_clipboard.items.size();
            }

            if (FileTransferTask.TransferMode.COPY.equals(tr_clipboard.mode)) {
                clipboardContentText.setText(
                        getResources().getQuantityString(R.plurals.clipboard_info_items_to_copy, items, items));

                clipboardActionText.setText(getString(R.string.clipboard_dismiss));
            } else if (FileTransferTask.TransferMode.CUT.equals(tr_clipboard.mode)) {
                clipboardContentText.setText(
                        getResources().getQuantityString(R.plurals.clipboard_info_items_to_move, items, items));
                clipboardActionText.setText(getString(R.string.clipboard_undo));
            }
        }else{
            clipboardInfoView.setVisibility(View.GONE);
            try{
                // pasteButton is static on ListFragment. Any exception here, such as a
                // NullPointerException while it is null, is printed and ignored.
                ListFragment.pasteButton.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against the container.
        return layoutInflater.inflate(R.layout.fm_filerecyclerlist, null);
    }



    @Override
    public void onDestroy() {
        // Marks the loader that createFileLoader stored as cancelled.
        this.fileLoader.cancelled = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Registering here means preference changes can trigger reloads as soon as the view
        // exists.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this.preferenceListener);
        this.linearLayoutManager = new LinearLayoutManager(getActivity());
        this.gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        // Only an empty view type gets the default, so a choice made earlier survives; the sort
        // type, by contrast, is reset every time.
        if(viewType.isEmpty()){
            viewType = "small_details";
        }
        sortType = "name_asc";
        this.emptyView = view.findViewById(android.R.id.empty);
        this.flipper = view.findViewById(R.id.flipper);

        this.clipboardInfoView = view.findViewById(R.id.clipboard_info);
        this.clipboardContentText = view.findViewById(R.id.clipboard_content);
        this.clipboardActionText = view.findViewById(R.id.clipboard_action);
        this.clipboardActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the pending items whatever their mode, refreshes the bar so it hides, and
                // rebuilds the options menu.
                FileTransferTask  tr_clipboard = ((AppController) getActivity().getApplication()).phoneNumberUtil;
                tr_clipboard.items.clear();
                updateClipboardInfo();
                getActivity().supportInvalidateOptionsMenu();
            }
        });

        this.recyclerView =  view.findViewById(R.id.rvlist);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0));
        // A fresh start reads the path and the file name from the arguments. A restored start
        // takes the saved path and list instead.
        if (bundle == null) {
            this.currentPath = getArguments().getString("org.openintents.extra.DIR_PATH");
            this.fileName = getArguments().getString("org.openintents.extra.FILENAME");
        } else {
            this.currentPath = bundle.getString("path");
            this.fileList = bundle.getParcelableArrayList("files");
        }

        File currentPathFile = new File(this.currentPath);
        // A path that names a file is split. For example, "/sdcard/Download/a.pdf" gives
        // currentPath "/sdcard/Download" and fileName "a.pdf". A missing path also fails
        // isDirectory and is split in the same way.
        if (!currentPathFile.isDirectory() && currentPathFile.getParentFile() != null) {
            this.fileName = currentPathFile.getName();
            this.currentPath = currentPathFile.getParentFile().getAbsolutePath();
        }

        // Created only after the path is settled, because the loader reads currentPath. It is
        // started below, and only once permission is confirmed.
        FileLoader createFileLoader = createFileLoader();
        fileList.size();
        emptyView.setVisibility(View.GONE);
        // setViewType builds the adapter that setAdapterView then receives.
        setViewType(viewType);
        recyclerView.setAdapterView(adapter);


        // Same permission branch as loadFiles, but it starts the loader created above.
        if (hasStoragePermission()) {
            createFileLoader.start();
        } else {
            setLoadingVisible(true);
            if (this.isAdded()) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
    }
    /**
     * Sorts fileList in place by an exact key, ignoring case. An unknown key keeps the current
     * order but still hands the list to the adapter. Names compare ignoring case, and Collections.sort is
     * stable, so ties keep their previous order.
     */
    public void sortFiles(String sortType) {
        if (sortType.equalsIgnoreCase("name_asc")) {
            Collections.sort(fileList, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem fileItem1 = (FileItem) first;
                            FileItem fileItem2 = (FileItem) second;
                            return fileItem1.getName().compareToIgnoreCase(fileItem2.getName());
                }
            });
        } else if (sortType.equalsIgnoreCase("name_desc")) {
            Collections.sort(fileList, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem fileItem1 = (FileItem) first;
                                FileItem fileItem2 = (FileItem) second;
                                return fileItem2.getName().compareToIgnoreCase(fileItem1.getName());
                }
            });
        } else if (sortType.equalsIgnoreCase("size_asc")) {
            // Sizes are compared as doubles, smallest first, and equal sizes keep their earlier
            // order.
            Collections.sort(fileList, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem fileItem1 = (FileItem) first;
                                FileItem fileItem2 = (FileItem) second;
                                return Double.compare(fileItem1.size, fileItem2.size);
                }
            });
        } else if (sortType.equalsIgnoreCase("size_desc")) {
            Collections.sort(fileList, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem fileItem1 = (FileItem) first;
                                FileItem fileItem2 = (FileItem) second;
                                return Double.compare(fileItem2.size, fileItem1.size);
                }
            });
        } else if (sortType.equalsIgnoreCase("modified_date_asc")) {
            // Modification dates are compared as doubles, oldest first.
            Collections.sort(fileList, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem fileItem1 = (FileItem) first;
                                FileItem fileItem2 = (FileItem) second;
                                return Double.compare(fileItem1.modifiedDate, fileItem2.modifiedDate);
                }
            });
        } else if (sortType.equalsIgnoreCase("modified__date_desc")) {
            // Newest first. Callers have to spell this key with the double underscore for it to
            // match.
            Collections.sort(fileList, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem fileItem1 = (FileItem) first;
                            FileItem fileItem2 = (FileItem) second;
                            return Double.compare(fileItem2.modifiedDate, fileItem1.modifiedDate);
                }
            });
        } else if (sortType.equalsIgnoreCase("type_asc")) {
            // Directories and files are split apart, each group is sorted by name ignoring case,
            // and directories go first. For example, [b.txt, Docs, a.txt] becomes [Docs, a.txt,
            // b.txt].
            ArrayList directories = new ArrayList();

            ArrayList files = new ArrayList();
            for (FileItem fileItem : fileList) {
                if (fileItem.file.isDirectory()) {
                    directories.add(fileItem);
                } else {
                    files.add(fileItem);
                }
            }
            Collections.sort(directories, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem dir1 = (FileItem) first;
                    FileItem dir2 = (FileItem) second;
                            return dir1.getName().compareToIgnoreCase(dir2.getName());
                }
            });
            Collections.sort(files, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem files1 = (FileItem) first;
                    FileItem files2 = (FileItem) second;
                            return files1.getName().compareToIgnoreCase(files2.getName());
                }
            });
            this.fileList.clear();
            this.fileList.addAll(directories);
            this.fileList.addAll(files);
        } else if (sortType.equalsIgnoreCase("type_desc")) {
            ArrayList directories = new ArrayList();
            ArrayList files = new ArrayList();
            for (FileItem fileItem : fileList) {
                if (fileItem.file.isDirectory()) {
                    directories.add(fileItem);
                } else {
                    files.add(fileItem);
                }
            }
            Collections.sort(directories, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem dir1 = (FileItem) first;
                    FileItem dir2 = (FileItem) second;
                            return dir1.getName().compareToIgnoreCase(dir2.getName());
                }
            });
            Collections.sort(files, new Comparator() {
                public int compare(Object first, Object second) {
                    FileItem files1 = (FileItem) first;
                    FileItem files2 = (FileItem) second;
                            return files1.getName().compareToIgnoreCase(files2.getName());
                }
            });
            this.fileList.clear();
            this.fileList.addAll(files);
            this.fileList.addAll(directories);
        }

        // A copy is submitted, so the differ compares it with its previous list and later edits to
        // fileList leave it unchanged.
        adapter.getDiffer().submitList(new ArrayList<>(fileList));

    }

}
