/*
 * Lists the files in an "Apk" folder inside a Drive folder named after the app, and lets the user
 * search, select, download and act on them. When a Google account is signed in and the static
 * driveFiles list is empty, onResume runs fetchDriveFiles on an IO thread; it finds or creates
 * both folders, lists the child folder and refills driveFiles on the UI thread, and onFilesLoaded
 * then shows the result. Search text filters driveFiles into filteredFiles, and position-based
 * actions read whichever list matches the state of the search box. Downloads run as one Rx task
 * per item and are counted by pendingDownloads, which releases a blocking dialog when it drops
 * back to zero. Every subscription is registered through addDisposable.
 */
package app.ui;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.FileList;

import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.ui.adapter.FileSelectAdapter;
import app.model.DataItem;
import app.util.FileHelper;
import app.device.util.DeviceUtils;
import app.drive.DriveHelper;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.ui.dialog2.AppDialogs;
import app.ui.binding.GoogleDriveAppsBinding;
import app.filemanager.PermissionHelper;
import app.util.time.AppUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public class DriveFragment extends DriveFragmentBase implements View.OnClickListener, OnBooleanIntegerListener, OnIntCountListener, OnStringIntegerListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Replaced by showList with a new FileSelectAdapter each time a non-empty list is shown. The
     * adapter built in bindViews has an empty list and is not attached to the recycler there.
     */
    public FileSelectAdapter adapter;
    public GoogleDriveAppsBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * Static, so the list outlives this fragment instance, and onResume only refetches when it is
     * empty. fetchDriveFiles fills each item with url = Drive file name, title = Drive file id and
     * subtitle = webContentLink, and the rest of the class relies on that mapping.
     */
    public static ArrayList<DataItem> driveFiles = new ArrayList<>();
    /**
     * Items from driveFiles whose name starts with the search text. The text watcher and
     * filterByText rebuild it on each change.
     */
    public ArrayList<DataItem> filteredFiles = new ArrayList<>();
    /**
     * restoreSelected adds one for each selected item. The success handler and the error handler
     * of downloadInBackground each subtract one, and reaching zero dismisses the blocking dialog
     * and hides the bottom progress bar.
     */
    public int pendingDownloads = 0;
    /**
     * Written from the IO thread inside downloadInBackground.
     */
    public String currentFileId = "";
    /**
     * updateSelectionUi recomputes allSelected and selectedCount from driveFiles each time it
     * runs.
     */
    public static Boolean allSelected = false;
    public static Integer selectedCount = 0;
    public Drive driveService;
    /**
     * True between onResume and onPause. The download success handler only changes selections and
     * the adapter while this is true.
     */
    public boolean isResumed = true;
    public PermissionHelper permissionHelper;
    /**
     * When this is set, onResume replays pendingAction once GET_ACCOUNTS is granted, using
     * pendingPosition for the single-item actions. A pendingPosition of -1 means no item.
     */
    public boolean awaitingPermission = false;
    public String pendingAction = "";
    public int pendingPosition = -1;
    /**
     * Kept so onDestroyView can detach it from the activity's search input, which outlives this
     * fragment's view. Without that, later keystrokes would call into a destroyed binding.
     */
    private TextWatcher searchWatcher;

    public DriveFragment() {
        new Handler();
    }

    @Override
    public void bindViews(View view) {
        // onResume uses this helper for its GET_ACCOUNTS check.
        permissionHelper = new PermissionHelper(getContext(), getActivity());
        binding.loadingLayout.setVisibility(View.GONE);
        binding.emptyText.setText(getString(R.string.google_drive_message));
        layoutManager = new LinearLayoutManager(getContext());
        binding.appsRecycler.setLayoutManager(layoutManager);
        CacheHolder.getDriveAccountName();
        CacheHolder.getGoogleDriveId();

        AppController controller = AppController.instance;
        AppController.getInstance();
        // Starts with an empty adapter so that adapter is non-null before the first showList,
        // because onFilesLoaded calls notifyDataSetChanged on it.
        adapter = new FileSelectAdapter(new ArrayList<>(), "", this, this, this);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setUpViews() {
        // Title clicks go to onClick, which only acts on the googleDriveFb id.
        binding.titleText.setOnClickListener(this);
        // The search box belongs to the host activity, so filtering is only wired up when the host
        // is TabHostViewActivity.
        if (getActivity() instanceof TabHostViewActivity) {
            ((TabHostViewActivity) getActivity()).binding.searchInput.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty box restores the full list. Otherwise the match is a
                    // case-insensitive prefix match on the file name with the query trimmed: " Cam
                    // " matches "camera.apk" but not "MyCam.apk".
                    if (((TabHostViewActivity) getActivity()).binding.searchInput.length() != 0) {
                        filteredFiles.clear();
                        for (DataItem childInfo : driveFiles) {
                            // An item that throws here, such as one with a null url, is left out
                            // of the filtered list, and the loop goes on.
                            try {
                                if (childInfo.url.toLowerCase().startsWith(((TabHostViewActivity) getActivity()).binding.searchInput.getText().toString().toLowerCase().trim())) {
                                    filteredFiles.add(childInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        showList(filteredFiles);
                    } else {
                        showList(driveFiles);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The watcher is removed before super.onDestroyView so it can't fire against a binding
        // whose view is gone.
        if (getActivity() instanceof TabHostViewActivity && searchWatcher != null) {
            ((TabHostViewActivity) getActivity()).binding.searchInput.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = GoogleDriveAppsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * Sets pendingAction to "delete_in_loop" and asks for confirmation. No clears every selection
     * and refreshes the toolbar icon. Yes collects the selected items from driveFiles, not
     * filteredFiles, and hands them to downloadSelected.
     */
    public void confirmDeleteSelected() {
        pendingAction = "delete_in_loop";
        // show confirmation dialog
        Context context = getContext();
        String message = getContext().getString(R.string.sure_to_delete);
        // Wrapped in DismissOnClickListener below and used as the negative button.
        View.OnClickListener noListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the selection on every item, including items hidden by the current
                // filter.
                for (DataItem packageInfo : driveFiles) {
                    packageInfo.selected = false;
                }

                // The adapter refresh and the selection recount only happen when the host is
                // TabHostViewActivity.
                if (getActivity() instanceof TabHostViewActivity) {
                    ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);
                    adapter.notifyDataSetChanged();
                    updateSelectionUi();
                }

            }
        };

        View.OnClickListener yesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get selected files
                ArrayList<DataItem> selectedFiles = new ArrayList<>();
                // Selection is read from the full list whatever the search text, so selected items
                // hidden by the filter are included.
                for (int i = 0; i < driveFiles.size(); i++) {
                    DataItem data = driveFiles.get(i);
                    if (data.selected) {
                        selectedFiles.add(data);
                    }
                }
                downloadSelected(DriveFragment.this, selectedFiles);
            }
        };
        DismissOnClickListener dismissOnClickYesListener = new DismissOnClickListener(noListener);
        DismissAndNotifyListener dismissAndNotifyListener = new DismissAndNotifyListener(yesListener);
        if (context != null) {
            AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, message).setPositiveButton(context.getString(R.string.yes), dismissAndNotifyListener), dismissOnClickYesListener);
        }

    }

    /**
     * The position refers to filteredFiles while the search box has text and to driveFiles
     * otherwise, so it has to come from the list the adapter is showing. The item is marked
     * selected before the dialog opens, and No does nothing, so it stays selected after a refusal.
     */
    public final void deleteItem(int position) {

        ArrayList<DataItem> selectedFiles = new ArrayList<>();
        // Casts the host unconditionally, so this method needs a TabHostViewActivity host or it
        // throws ClassCastException.
        if (AppUtils.getInputLength(((TabHostViewActivity) getActivity()).binding.searchInput) == 0) {
            driveFiles.get(position).selected = true;
            selectedFiles.add(driveFiles.get(position));
        } else {
            filteredFiles.get(position).selected = true;
            selectedFiles.add(filteredFiles.get(position));
        }
        // show confirmation dialog
        Context context = getContext();
        String message = getContext().getString(R.string.sure_to_delete);
        View.OnClickListener noListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };

        View.OnClickListener yesListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadSelected(DriveFragment.this, selectedFiles);

            }
        };
        DismissOnClickListener dismissOnClickYesListener = new DismissOnClickListener(noListener);
        DismissAndNotifyListener dismissAndNotifyListener = new DismissAndNotifyListener(yesListener);
        if (context != null) {
            AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, message).setPositiveButton(context.getString(R.string.yes), dismissAndNotifyListener), dismissOnClickYesListener);
        }
    }

    /**
     * Chooses the list the same way deleteItem does. The download only starts when a non-empty
     * Drive account name is cached, and the arguments are passed in the order downloadInBackground
     * reads them: name, id, link.
     */
    public final void downloadItem(int position) {

        if (AppUtils.getInputLength(((TabHostViewActivity) getActivity()).binding.searchInput) == 0) {
            String file_path = driveFiles.get(position).url;

            String url = CacheHolder.getDriveAccountName();
            if (url != null && !url.isEmpty()) {
                downloadInBackground(driveFiles.get(position).url, driveFiles.get(position).title, driveFiles.get(position).subtitle);
            }
        } else {
            String file_path = filteredFiles.get(position).url;

            String url = CacheHolder.getDriveAccountName();
            if (url != null && !url.isEmpty()) {
                downloadInBackground(filteredFiles.get(position).url, filteredFiles.get(position).title, filteredFiles.get(position).subtitle);
            }
        }

    }

    /**
     * Static, so the fragment is passed explicitly. It refreshes driveService, shows the top
     * progress bar and runs DriveDeleteTask on an IO thread. On the main thread,
     * RemoveAppsConsumer handles success and ErrorLogConsumer handles errors.
     */
    public static void downloadSelected(DriveFragment driveFragment, ArrayList<DataItem> selectedFiles) {

        Context context = driveFragment.getContext();
        driveFragment.driveService = (context != null) ? DriveHelper.getDriveService(context) : null;

        // The same list instance goes to both the task and the success consumer, so they share it
        // across the thread switch.
        ArrayList<DataItem> deletedItems = new ArrayList<>();

        driveFragment.binding.topProgress.setVisibility(View.VISIBLE);
        Disposable disposable = Observable.fromCallable(new DriveDeleteTask(driveFragment, selectedFiles, driveFragment.driveService, deletedItems)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveAppsConsumer(driveFragment, deletedItems), new ErrorLogConsumer(driveFragment), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Registered so the subscription can be disposed together with the fragment's other
        // subscriptions.
        driveFragment.addDisposable(disposable);
    }


    /**
     * Does the same prefix filtering as the search watcher, but on the EditText passed in.
     */
    public void filterByText(EditText s) {
        if (s.length() != 0) {
            filteredFiles.clear();
            for (DataItem childInfo : driveFiles) {
                try {
                    if (childInfo.url.toLowerCase().startsWith(s.getText().toString().toLowerCase().trim())) {
                        filteredFiles.add(childInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            showList(filteredFiles);
        } else {
            showList(driveFiles);
        }
    }


    /**
     * msgs[0] is the Drive file name and msgs[1] is the Drive file id. The download runs on an IO
     * thread and both handlers run on the main thread. Each completion, whether it succeeds or
     * fails, lowers pendingDownloads by one.
     */
    public final void downloadInBackground(String... msgs) {
        Disposable disposable = Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {

                // Blocks this IO thread until the media download returns.
                downloadFile(DriveFragment.this, msgs[0], msgs[1]);
                // Records the Drive id just downloaded.
                currentFileId = msgs[1];
                return true;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {

                                // With three items selected, restoreSelected sets the counter to
                                // 3. The third completion brings it to 0, which resets
                                // pendingPosition, dismisses AppDialogs.fileDeleteDialog and hides
                                // the bottom progress bar.
                                pendingDownloads--;
                                if (pendingDownloads == 0) {
                                    pendingPosition = -1;
                                    AppDialogs.fileDeleteDialog.dismiss();
                                    binding.bottomProgress.setVisibility(View.GONE);

                                }
                                // Skips the UI work while the fragment is paused. The counter
                                // above is still updated.
                                if (isResumed) {
                                    String fileId = msgs[1];
                                    for (DataItem item : driveFiles) {
                                        // Items are matched by title, which holds the Drive id, so
                                        // only the item just downloaded is deselected.
                                        if (item.title.equalsIgnoreCase(fileId)) {
                                            item.selected = false;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateSelectionUi();
                                }


                                // Set after each successful download, not only after the last one.
                                SavedAppsFragment.reloadPending = true;

                            }
                        },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Repeats the counter logic so that a failed download still counts
                                // toward releasing the blocking dialog.
                                throwable.printStackTrace();
                                pendingDownloads--;
                                if (pendingDownloads == 0) {
                                    pendingPosition = -1;
                                    AppDialogs.fileDeleteDialog.dismiss();
                                    binding.bottomProgress.setVisibility(View.GONE);
                                }
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        addDisposable(disposable);
    }

    /**
     * allSelected starts true and is cleared by any unselected item, and an empty list forces it
     * false. Example: three items with two selected gives selectedCount 2, allSelected false and
     * hasSelected true, which shows the check_deselectl icon. With none selected, check_off is
     * shown and the bottom layout is hidden.
     */
    public final void updateSelectionUi() {

        allSelected = true;
        selectedCount = 0;
        if (driveFiles.isEmpty()) {
            allSelected = false;
        }

        boolean hasSelected = false;
        for (int i = 0; i < driveFiles.size(); i++) {
            if (driveFiles.get(i).selected) {
                hasSelected = true;
                selectedCount++;
            } else {
                allSelected = false;
            }
        }

        if (getActivity() instanceof TabHostViewActivity) {
            // The toolbar text becomes the count plus the apps_selected string, for example "2 "
            // followed by that string.
            if (selectedCount != 0) {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(selectedCount + " " + getString(R.string.apps_selected));
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.VISIBLE);
            } else {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.GONE);
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(getString(R.string.search_apps));
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.GONE);
            }
        }
        if (getActivity() instanceof TabHostViewActivity) {
            // Picks one of three icons: all selected, none selected, or some selected. Each branch
            // calls applyTabVisibility with the google_drive title.
            if (allSelected) {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_select_all);

                ((TabHostViewActivity) getActivity()).applyTabVisibility(getString(R.string.google_drive));

            } else if (!hasSelected) {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);

                ((TabHostViewActivity) getActivity()).applyTabVisibility(getString(R.string.google_drive));
            } else {
                ((TabHostViewActivity) getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_deselectl);

                ((TabHostViewActivity) getActivity()).applyTabVisibility(getString(R.string.google_drive));


            }
        }

    }

    /**
     * Runs on an IO thread from onResume and returns "" on every path. It finds or creates the
     * app-named folder, looks for an "Apk" child only if that folder already existed, creates
     * "Apk" if none is found, and lists its untrashed children. Each list call is made once, so
     * only the first page of results is read.
     */
    public String fetchDriveFiles() throws Exception {
        try {
            GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(getContext());
            // With no signed-in account, driveFiles is left as it was.
            if (googleSignInAccount == null) {
                return "";
            }
            Drive service = DriveHelper.getDriveService(getContext());


            boolean folderMissing = false;
            String parentFolderId = null;

            // The folder name from app_name is inserted directly into the query string.
            FileList result = service.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='" + getString(landatro.device.manager.pro.R.string.app_name) + "' and trashed = false")
                    .setFields("nextPageToken, files(id, name)")
                    .setPageToken(null)
                    .setSpaces("drive")
                    .execute();

            // If several folders match, the first one returned is used.
            if (result.getFiles().size() > 0) {
                parentFolderId = result.getFiles().get(0).getId();
            } else {
                folderMissing = true;
                //Folder does not exist
                com.google.api.services.drive.model.File parent = new com.google.api.services.drive.model.File();
                parent.setName(getString(landatro.device.manager.pro.R.string.app_name));
                parent.setMimeType("application/vnd.google-apps.folder");
                parentFolderId = service.files().create(parent)
                        .setFields("id").execute().getId();
            }

            FileList apkFolders = null;
            // A folder that was just created can't have children yet, so the search is skipped and
            // "Apk" is created straight away.
            if (!folderMissing) {
                apkFolders = service.files().list().setQ("mimeType = 'application/vnd.google-apps.folder' and '" + parentFolderId + "' in parents and trashed = false and name = 'Apk'")
                        .setFields("nextPageToken, files(id, name)")
                        .setSpaces("drive")
                        .execute();
            }

            String childFolderId = null;
            if (apkFolders == null || apkFolders.getFiles().size() == 0) {
                com.google.api.services.drive.model.File child = new com.google.api.services.drive.model.File();
                child.setName("Apk");
                child.setParents(Collections.singletonList(parentFolderId));
                child.setMimeType("application/vnd.google-apps.folder");
                childFolderId = service.files().create(child).setFields("id").execute().getId();
            } else {
                childFolderId = apkFolders.getFiles().get(0).getId();
            }

            FileList resultApps = service.files().list().setQ("'" + childFolderId + "' in parents and trashed = false")
                    .setFields("nextPageToken, files(id, name,webContentLink,mimeType)")
                    .setSpaces("drive")
                    .setPageToken(null)
                    .execute();


            // This mapping (url = name, subtitle = link, title = id) is what the download, delete
            // and search code read back.
            ArrayList<DataItem> fetched = new ArrayList<>();
            for (com.google.api.services.drive.model.File file : resultApps.getFiles()) {
                DataItem dataItem = new DataItem();
                dataItem.url = file.getName();
                dataItem.subtitle = file.getWebContentLink();
                dataItem.title = file.getId();
                fetched.add(dataItem);
            }

            Activity activity = getActivity();
            if (activity != null) {
                // The shared list is swapped on the UI thread, where the adapters read it. With no
                // activity, the fetched items are dropped.
                activity.runOnUiThread(() -> {
                    driveFiles.clear();
                    driveFiles.addAll(fetched);
                });
            }




        } catch (final UserRecoverableAuthIOException e) {
            // Starts the consent intent with request code 7. Any other exception escapes the
            // callable and reaches the Rx error handler in onResume.
            getActivity().startActivityForResult(e.getIntent(), 7);
            return "";

        }
        return "";
    }

    /**
     * Posts to the UI thread and does nothing if the fragment has no activity. A non-empty list
     * gets a new adapter over that same list object. An empty list hides the recycler and shows
     * the empty text only while contentLayout is hidden.
     */
    public final void showList(ArrayList<DataItem> files) {
        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!files.isEmpty()) {
                            binding.emptyText.setVisibility(View.GONE);
                            binding.appsRecycler.setVisibility(View.VISIBLE);
                            adapter = new FileSelectAdapter(files, "", DriveFragment.this, DriveFragment.this, DriveFragment.this);
                            adapter.notifyDataSetChanged();
                            binding.appsRecycler.setAdapter(adapter);
                        } else {

                            if (binding.contentLayout.getVisibility() == View.GONE) {
                                binding.emptyText.setVisibility(View.VISIBLE);
                            }
                            binding.appsRecycler.setVisibility(View.GONE);
                        }
                    }
                });
        } catch (Exception e) {
            // Exceptions thrown while posting are swallowed.
            Intrinsics.checkNotNullParameter(e, "e");
        }
    }

    /**
     * The string argument is not used. showList only posts its work, so the visibility changes
     * below run first on this pass. contentLayout is hidden in both branches.
     */
    public void onFilesLoaded(String cloudFiles) throws Exception {

        showList(driveFiles);
        try {
            if (!driveFiles.isEmpty()) {
                binding.contentLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.GONE);
                binding.appsRecycler.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();

            } else {
                binding.contentLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                binding.appsRecycler.setVisibility(View.GONE);
            }

        } catch (NullPointerException e) {
            Intrinsics.checkNotNullParameter(e, "e");

        }
    }

    /**
     * Adds the number of selected items to pendingDownloads, without resetting it first. If the
     * result is non-zero, it shows the bottom progress bar and a blocking dialog, then starts one
     * download per selected item. Example: two selected items give a count of 2, and the dialog
     * stays up until both downloads finish or fail. With nothing selected, no dialog is shown and
     * no download starts.
     */
    public void restoreSelected() {
        pendingAction = "restore_in_loop";

        for (int i = 0; i < driveFiles.size(); i++) {
            if (driveFiles.get(i).selected) {
                pendingDownloads++;
            }
        }
        if (pendingDownloads != 0) {
            DriveFragment.this.binding.bottomProgress.setVisibility(View.VISIBLE);
            {
                // full-screen invisible dialog that blocks input while downloads run
                Context mContext = getContext();
                // Throws if the fragment has no context, for example once it is detached.
                Intrinsics.checkNotNullParameter(mContext, "mContext");
                // A full-screen, non-cancelable dialog with no title is shown so the list can't be
                // touched while the downloads run. It is dismissed from the download handlers once
                // pendingDownloads reaches zero.
                AppDialogs.fileDeleteDialog = new Dialog(mContext, R.style.Dialog_3);
                Dialog dialog = AppDialogs.fileDeleteDialog;

                if (dialog != null) {
                    // The no-title feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                }

                dialog = AppDialogs.fileDeleteDialog;
                if (dialog != null) {
                    dialog.setContentView(R.layout.invisible_alert);
                }

                Dialog deleteDialog = AppDialogs.fileDeleteDialog;
                Window window;
                if (deleteDialog == null) {
                    window = null;
                } else {
                    window = deleteDialog.getWindow();
                }

                // Throws if the dialog has no window, before setLayout is called.
                Intrinsics.checkNotNull(window);
                // MATCH_PARENT for both width and height, so the invisible layout covers the
                // whole screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog = AppDialogs.fileDeleteDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }

                dialog = AppDialogs.fileDeleteDialog;
                if (dialog != null) {
                    dialog.show();

                }
            }

        }
        // Starts one background download per selected item. Each one lowers pendingDownloads when
        // it finishes.
        for (int i = 0; i < driveFiles.size(); i++) {
            DataItem data = driveFiles.get(i);
            if (data.selected) {
                // Arguments are name, id and link, in the order downloadInBackground reads them.
                downloadInBackground(data.url, data.title, data.subtitle);
            }
        }


    }


    @Override
    public void setUpListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the googleDriveFb view is handled, and any other click is ignored.
        if (v.getId() == R.id.googleDriveFb) {
            // With no cached account name, the host is asked to sign in. Otherwise the account
            // picker opens with request code 3, and onActivityResult handles the choice.
            // getDriveAccountName must return non-null here, or isEmpty throws.
            if (CacheHolder.getDriveAccountName().isEmpty()) {
                AppController controller = AppController.instance;
                AppController.getInstance();
                AppController.getInstance();
                if (getActivity() instanceof TabHostViewActivity) {
                    ((TabHostViewActivity) getActivity()).requestDriveSignIn();
                }

            } else {
                String[] accountType = new String[]{"com.google"};
                // Limited to accounts of type "com.google". The false argument means a single
                // matching account may be returned without showing a prompt.
                Intent intent = AccountPicker.newChooseAccountIntent(null, null, accountType, false, null, null, null, null);
                startActivityForResult(intent, 3);
            }
        }
    }

    @Override
    public void onCountChanged(int count) {
        // Any count change reported by the adapter triggers a full recount of the selection.
        updateSelectionUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 8 asks the host to connect Drive. Code 3 comes from the picker in onClick:
        // it stores the chosen account and asks the host to sign in again, or restores the sign-in
        // message on cancel. Code 1 comes from the resolution in onConnectionFailed and stores the
        // account name if one is returned.
        if (requestCode == 8) {
            if ((getActivity() instanceof TabHostViewActivity)) {
                TabHostViewActivity activity = (TabHostViewActivity) getActivity();
                activity.connectDrive();
            }
        } else {
            if (requestCode == 3) {
                //Account Picker
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    CacheHolder.setDriveAccountName(accountName);
                    if (getActivity() instanceof TabHostViewActivity) {
                        ((TabHostViewActivity) getActivity()).signInRequested = false;
                        ((TabHostViewActivity) getActivity()).requestDriveSignIn();
                    }
                } else {
                    binding.emptyText.setText(getContext().getString(R.string.google_drive_message));
                }
            } else if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                    String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    CacheHolder.setDriveAccountName(accountName);
                }
            }

        }

    }

    @Override
    public void onToggleChanged(boolean value, Integer position) {
        // Recounts from driveFiles. The toggled position is not used.
        updateSelectionUi();
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // When offline, only a toast is shown. Otherwise a resolvable failure starts its
        // resolution with request code 1, and any other failure shows Play Services' error dialog
        // with request code 0.
        if (DeviceUtils.INSTANCE.isNetworkConnected(getContext())) {
            if (connectionResult.hasResolution()) {
                try {
                    connectionResult.startResolutionForResult(getActivity(), 1);
                } catch (IntentSender.SendIntentException e) {
                    // A failure to send the resolution intent is swallowed.
                    Intrinsics.checkNotNullParameter(e, "e");
                }
            } else {
                GoogleApiAvailability.getInstance().getErrorDialog(getActivity(), connectionResult.getErrorCode(), 0).show();
            }
        } else {
            DeviceUtils.INSTANCE.showToast(getContext(), getString(R.string.no_internet_connection));
        }

    }

    /**
     * Downloads one Drive file into a local APK file. Callers pass the item's url (the Drive file
     * name) as driveFileName and its title (the Drive file id) as driveFileId; the first only
     * picks the local file name and the second is the id sent to files().get(). Runs on the calling thread and blocks until the media download finishes.
     */
    public static void downloadFile(DriveFragment driveFragment, String driveFileName, String driveFileId) {

        java.io.File apkFile = null;
        Context context = driveFragment.getContext();
        // Refreshes the fragment's driveService as a side effect. The download itself uses the
        // service obtained again below.
        if (context != null) {
            driveFragment.driveService = DriveHelper.getDriveService(context);
        } else {
            driveFragment.driveService = null;
        }


        List<String> nameList = DeviceUtils.INSTANCE.splitByRegex(driveFileName, ".apk");

        // The first element of the split names the local file, so the split must return at least
        // one element.
        String apkName = nameList.get(0);
        apkFile = FileHelper.instance.getApkFile(apkName);

        FileOutputStream outputStream = null;
        try {
            // Opening the local file stream must succeed before the media download can write to
            // it.
            outputStream = new FileOutputStream(apkFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            {
                Context currentContext = driveFragment.getContext();
                Drive drive = (currentContext != null) ? DriveHelper.getDriveService(currentContext) : null;
                // Streams the file body into the local file on the calling thread.
                drive.files().get(driveFileId).executeMediaAndDownloadTo(outputStream);
            }
        } catch (IOException e) {
            // The IOException is swallowed, so the success handler in downloadInBackground still
            // runs when the transfer fails this way.
            Intrinsics.checkNotNullParameter(e, "e");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The flag is cleared first, so the pending action is replayed at most once. "delete" and
        // "download" need a valid position, "restore_in_loop" restores the selection, and any
        // other value, including "delete_in_loop" and "", falls through to confirmDeleteSelected.
        if (awaitingPermission) {
            awaitingPermission = false;
            if (permissionHelper.hasPermission(getActivity(), Manifest.permission.GET_ACCOUNTS)) {
                if (pendingAction.equalsIgnoreCase("delete")) {
                    if (pendingPosition != -1) {
                        deleteItem(pendingPosition);
                    }
                } else if (pendingAction.equalsIgnoreCase("download")) {
                    if (pendingPosition != -1) {
                        downloadItem(pendingPosition);
                    }
                } else if (pendingAction.equalsIgnoreCase("restore_in_loop")) {
                    restoreSelected();
                } else {
                    confirmDeleteSelected();
                }
            }
        }

        // Signed in: the host loads the folder, the sign-in panel is hidden, and files are fetched
        // only when the static list is empty, so a cached list is reused.
        if (GoogleSignIn.getLastSignedInAccount(getContext()) != null) {
            if ((getActivity() instanceof TabHostViewActivity)) {
                ((TabHostViewActivity) getActivity()).loadDriveFolder();
            }
            binding.contentLayout.setVisibility(View.GONE);
            if (driveFiles.isEmpty()) {
                driveFiles.clear();
                // fetchDriveFiles runs on an IO thread and onFilesLoaded runs on the main thread.
                // Errors are only printed.
                Disposable disposable = Observable.fromCallable(this::fetchDriveFiles).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onFilesLoaded,

                        /**
                         *on error
                         * */
                        Throwable::printStackTrace, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                ObjectHelper.requireNonNull(disposable, "disposable is null");
                try {
                    addDisposable(disposable);
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {

            // Not signed in and no cached account name: shows the sign-in panel. With a cached
            // name, it shows the empty text and asks the host to load the folder or to sign in.
            if (CacheHolder.getDriveAccountName().isEmpty()) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                if ((getActivity() instanceof TabHostViewActivity)) {

                    // Checks sign-in state again before choosing between loading and signing in.
                    if (GoogleSignIn.getLastSignedInAccount(getContext()) != null) {
                        ((TabHostViewActivity) getActivity()).loadDriveFolder();
                    } else {
                        ((TabHostViewActivity) getActivity()).requestDriveSignIn();
                    }
                }
            }
        }
    }

    @Override
    public void onKeyValueChanged(String key, Integer data) {
        // A "delete" key deletes the item, and any other key downloads it. The position and action
        // are saved first so onResume can replay them.
        if (key.equalsIgnoreCase("delete")) {
            pendingPosition = data;
            pendingAction = "delete";
            deleteItem(data);
        } else {
            pendingPosition = data;
            pendingAction = "download";
            downloadItem(data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the download success handler from updating selections while paused.
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 15) {
            // Only the first grant result is checked before the bulk confirmation is shown.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                confirmDeleteSelected();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the host is asked to request Drive sign-in.
        if (isVisibleToUser) {
            if ((getActivity() instanceof TabHostViewActivity)) {
                ((TabHostViewActivity) getActivity()).requestDriveSignIn();
            }
        }
    }
}
