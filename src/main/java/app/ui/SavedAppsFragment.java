/*
 * Scans for archives on a background thread with RxJava, fills the static archivedApps list on the
 * main thread and shows it through a fresh SavedAppsAdapter from showList. Search text from the
 * host TabHostViewActivity filters titles into filteredApps. Adapter callbacks then report
 * positions in whichever list is on screen, for opening or deleting single archives. Checked items
 * drive bulk install, one archive per installer round trip through onActivityResult, and bulk
 * deletion after a confirmation dialog. onCreateView must build binding before bindViews, showList
 * or any scan result touches it.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.TabHostViewActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.ui.adapter.SavedAppsAdapter;
import app.model.SelectableItem;
import app.util.CameraHost;
import app.device.util.DeviceUtils;
import app.ui.binding.ListLayoutBinding;
import app.database.AppStore;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.filemanager.PermissionHelper;
import app.files.model.AppInfo;
import app.util.time.AppUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import io.reactivex.Observable;

/**
 * Lists the APK archives under the external storage folder "Landatro/" that are not one of the app
 * list's known file paths. The cached list is static, so a recreated fragment shows it again
 * without rescanning.
 */
public class SavedAppsFragment extends BaseFragment implements View.OnClickListener, OnIntCountListener, OnStringIntegerListener {


    public static Boolean reloadDone=false;

    /**
     * When true, setUpListeners and onResume rescan even if archivedApps has entries. The shown
     * code only ever clears it, just before a scan is started.
     */
    public static Boolean reloadPending=false;
    /**
     * Static, so it outlives the fragment and is shared by every instance. Each scan clears it
     * first and refills it on the main thread.
     */
    public static ArrayList<SelectableItem> archivedApps=new ArrayList<>();
    /**
     * Rebuilt on every search change. While the search box is non-empty, adapter positions index
     * this list rather than archivedApps.
     */
    public ArrayList<SelectableItem> filteredApps=new ArrayList<>();
    public static Integer counter=0;
    /**
     * Replaced by each showList call. uninstallSelected, clearSelection and onActivityResult use
     * it directly, so a list must have been shown first.
     */
    public SavedAppsAdapter archiveAdapter;
    /**
     * Kept so onDestroyView can detach it from the activity's search input, which outlives this
     * fragment's view.
     */
    private TextWatcher searchWatcher;
    public boolean selectionToggled=false;
    /**
     * Absolute path of the archive last handed to the installer; onActivityResult unchecks the
     * entry with this path.
     */
    public String installPath="";

    /**
     * Built by onCreateView; every UI update below reads its views from it.
     */
    public ListLayoutBinding binding;
    @Override

    public void bindViews(View view) {
        // Returns before touching the binding when the fragment is not attached.
        if(getContext()==null)
            return;
        new AppStore.DbHelper(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.ServoRecycleView.setLayoutManager(linearLayoutManager);
        binding.loadingContainer.setVisibility(View.GONE);;
        // Resets the host toolbar icon to the check_off image, the same image clearSelection sets
        // after unchecking everything.
        if(getActivity() instanceof TabHostViewActivity)
        ((TabHostViewActivity)getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);

    }

    @Override
    public void loadData() {}

    @Override
    public void setUpListeners() {
        // A cached list is shown as is. Otherwise a scan is scheduled 120 ms later on this
        // thread's Handler, and only when storage permission is already held.
        if(!archivedApps.isEmpty()&&!reloadPending)
            showList(archivedApps);
        else
        {
            PermissionHelper permissionsHelper=new PermissionHelper(getContext(),getActivity());
            if(permissionsHelper.checkStoragePermission())
            {
                reloadPending=false;
                new Handler().postDelayed(this::loadArchivedApps, 120);
            }

        }
    }

    @Override
    public void setUpViews() {
        if(getActivity() instanceof TabHostViewActivity)
        ((TabHostViewActivity)getActivity()).binding.searchInput.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(getActivity() instanceof TabHostViewActivity)
                {
                    // An empty box restores the full list; the adapter gets the archivedApps
                    // object itself, not a copy.
                    if(((TabHostViewActivity)getActivity()).binding.searchInput.length()==0)
                        showList(archivedApps);
                    else
                    {
                        filteredApps.clear();
                        for(SelectableItem l:archivedApps){
                            try {

                                // Case-insensitive prefix match on the trimmed query: " Cam "
                                // becomes "cam", which matches "Camera" but not "MyCamera". An
                                // item that throws here, such as one with a null title, is printed
                                // and skipped.
                                if (l.title.toLowerCase().startsWith(((TabHostViewActivity)getActivity()).binding.searchInput.getText().toString().toLowerCase().trim())) {
                                    filteredApps.add(l);
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        // Each keystroke builds a new adapter over filteredApps.
                        showList(filteredApps);
                    }


                }
            }


            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    @Override
    public void onDestroyView() {
        // Detaches the watcher before the view goes, so later typing in the activity no longer
        // filters through this fragment.
        if (getActivity() instanceof TabHostViewActivity && searchWatcher != null) {
            ((TabHostViewActivity) getActivity()).binding.searchInput.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = null;
        super.onDestroyView();
    }

    public void confirmUninstall()
    {
        if(getActivity() instanceof TabHostViewActivity) {
            boolean syncPending=false;
            // One checked entry anywhere in archivedApps is enough to ask, including entries
            // hidden by a search.
            for (SelectableItem info : archivedApps) {
                if (info.checked) {
                    syncPending = true;
                    break;
                }
            }
            if(syncPending)
            {
                Context context = getContext();
                String message = getString(R.string.sure_to_delete);
                // The listener for No wraps clearSelection and the one for Yes wraps
                // uninstallSelected. With no context the dialog is not shown at all.
                DismissOnClickListener dismissOnClickListener=new DismissOnClickListener(this::clearSelection);
                DismissAndNotifyListener dismissAndNotifyListener=new DismissAndNotifyListener(view -> uninstallSelected());
                if (context != null)
                    AppUtils.messageDialogNegativeAction(context, R.string.no, AppUtils.messageDialog(context, message).setPositiveButton(context.getString(R.string.yes), dismissAndNotifyListener), dismissOnClickListener);
            }
            else
                DeviceUtils.INSTANCE.showToast(getContext(), getString(R.string.select_app));
        }

    }


    /**
     * Deletes the checked archive files from storage rather than uninstalling packages; subtitle
     * holds each archive's absolute path.
     */
    public void uninstallSelected() {
        ArrayList<SelectableItem> filesToBeRemovedFromArray=new ArrayList<>();
        boolean allRemoved=true;

        for(int i = 0; i< archivedApps.size(); i++)
        {
            SelectableItem file= archivedApps.get(i);
            if(file.checked)
            {
                File filetobeDeleted=new File(file.subtitle);
                // A file that was deleted or was already absent leaves the list. One that still
                // exists keeps its entry and its check, and turns off the success snackbar.
                if(filetobeDeleted.delete() || !filetobeDeleted.exists())
                    filesToBeRemovedFromArray.add(file);
                else
                    allRemoved=false;
            }
        }

        if(getActivity() instanceof TabHostViewActivity) {
            // List and toolbar updates run only inside TabHostViewActivity, while the deletions
            // above run in any host.
            archivedApps.removeAll(filesToBeRemovedFromArray);
            if(allRemoved)
                DeviceUtils.INSTANCE.showSnackbar(getContext(), getString(R.string.successfully_removed), binding.rootView);
            ((TabHostViewActivity)getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.GONE);
            ((TabHostViewActivity)getActivity()).binding.toolbarBinding.selectedCountTxt.setText("");
            ((TabHostViewActivity)getActivity()).binding.toolbarBinding.timeText.setVisibility(View.VISIBLE);

            ((TabHostViewActivity)getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);
            // The adapter is pointed back at the full list, so a filtered view is replaced by
            // every remaining archive.
            archiveAdapter.items = archivedApps;
            archiveAdapter.notifyDataSetChanged();
            // The empty message is set only if the title is hidden, so it never overwrites a
            // message already on screen.
            if(archivedApps.size()==0 && binding.titleText.getVisibility() == View.GONE)
            {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.no_archived_file));
            }
        }
    }

    /**
     * Same prefix filter as the search watcher, for a caller that supplies the EditText directly.
     */
    public void filterApps(EditText editText)
    {
        if(editText.length()==0)
            showList(archivedApps);
        else
        {
            filteredApps.clear();
            for(SelectableItem l:archivedApps){
                try {

                    if (l.title.toLowerCase().startsWith(editText.getText().toString().toLowerCase().trim())) {
                        filteredApps.add(l);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            showList(filteredApps);
        }
    }

    public void loadArchivedApps() {
        // Cleared up front; the scan result is appended to this same static list.
        archivedApps.clear();
        // The scan runs on the io scheduler and its result is delivered on the main thread, where
        // views may be touched.
        Observable<ArrayList<SelectableItem>> observable=Observable.fromCallable(this::scanApkFiles);
        addDisposable(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe
                ((r)->{
                    // scanApkFiles returns null when the folder is missing or holds no matching
                    // file. RxJava 2's fromCallable turns null into an error, so those cases reach
                    // the error handler below with the same empty-list message. An empty list here
                    // means every found archive was skipped, whether it matched a known app path
                    // or threw.
                    if(r!=null&&r.size()==0)
                    {
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText(getString(R.string.no_archived_file));
                    }
                    else
                        binding.titleText.setVisibility(View.GONE);

                    archivedApps.addAll(r);
                    showList(archivedApps);
                },(Throwable e)->{
                    binding.titleText.setText(getString(R.string.no_archived_file));
                    binding.titleText.setVisibility(View.VISIBLE);}, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }

    public void installSelected() {
        // Only the first checked entry is sent per call; onActivityResult calls this again to move
        // on to the next one.
        for(int i=0;i<archivedApps.size();i++)
        {
            SelectableItem app=archivedApps.get(i);
            if(app.checked)
            {
                installPath=app.subtitle;
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
                {
                    Uri photoURI = FileProvider.getUriForFile(getContext(),
                            "landatro.device.manager.pro.com.vansuita.pickimage.provider", new File(app.subtitle));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//FLAG_GRANT_READ_URI_PERMISSION grants read permission on the file to the installer
                    intent.setData(photoURI);
                }
                else
                {
                    Uri uri = Uri.fromFile(new File(app.subtitle));
                    intent.setData(uri);
                }
                // Request code 8 is the value onActivityResult tests for a completed install.
                startActivityForResult(intent,8);
                break;
            }
        }
    }

    public void clearSelection(View view) {

        // Clears every archived entry, including any hidden by the current search.
        Iterator<SelectableItem> apps = archivedApps.iterator();
        while(apps.hasNext())
            apps.next().checked = false;

        if(getActivity() instanceof TabHostViewActivity) {
            ((TabHostViewActivity)getActivity()).binding.toolbarBinding.iconImage.setImageResource(R.drawable.check_off);
            archiveAdapter.items = archivedApps;
            archiveAdapter.notifyDataSetChanged();
        }

    }

    public ArrayList scanApkFiles() throws Exception{
        ArrayList<SelectableItem> list_apkPath=new ArrayList<>();

            // Fixed folder Landatro under the external storage root.
            File dir = new File(Environment.getExternalStorageDirectory() + "/Landatro/");
        if (!dir.isDirectory()) {
            return null;
        }

        // TrueFileFilter as the folder filter makes the listing descend into every subfolder. The
        // case-sensitive regex must match the whole name, so "a.apk" and "xapk" qualify but
        // "a.APK" does not.
        Collection files =org.apache.commons.io.FileUtils.listFiles(dir, new org.apache.commons.io.filefilter.RegexFileFilter(".*apk"), org.apache.commons.io.filefilter.TrueFileFilter.TRUE);

        if(files.size()==0)
            return null;
        AppController appController = AppController.instance;
        ArrayMap<String, AppInfo> arrayMap = new ArrayMap<>();
        // Indexes the known apps by file path so each archive needs one lookup; for duplicate
        // paths the last app wins.
        for (AppInfo appInfo:AppController.ensureInstance().apps
        ) {
                    arrayMap.put(appInfo.filePath, appInfo);
        }


        // only APKs that are not already listed as known apps
        for(Object file: files) {
            try {
                    if (arrayMap.get(((File) file).getAbsolutePath()) == null) {
                        SelectableItem item = new SelectableItem();
                        // replace strips every ".apk", not just the suffix: "my.apk.old.apk"
                        // becomes "my.old".
                        item.title = ((File) file).getName().replace(".apk", "");
                        item.subtitle = ((File) file).getAbsolutePath();
                        item.size = ((File) file).length();
                        // If the fragment detached mid-scan, the null context throws inside the
                        // try, so this file is printed and skipped.
                        Context context = getContext();
                        String absolutePath = ((File) file).getAbsolutePath();
                        PackageManager packageManager = context.getPackageManager();
                        // an unreadable archive counts as installed; a readable one only if its package is present
                        boolean installed = true;
                        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
                        if (archiveInfo != null) {
                            try {
                                packageManager.getPackageInfo(archiveInfo.packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                installed = false;
                            }
                        }
                        item.visible = installed;
                        list_apkPath.add(item);
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return list_apkPath;
    }

    /**
     * postion indexes archivedApps. The entry is kept when the file still exists after a failed
     * delete, and a bad index ends in the silent catch.
     */
    public void removeArchivedAt(Integer postion,View view)
    {

        try {
            File filetobeDeleted=new File( archivedApps.get(postion).subtitle);
            if(!filetobeDeleted.delete() && filetobeDeleted.exists())
                return;
            // Removes by object equality, taking the first entry equal to the one at postion.
            archivedApps.remove(archivedApps.get(postion));
            DeviceUtils.INSTANCE.showSnackbar(getContext(), getString(R.string.successfully_removed), binding.rootView);
            archiveAdapter.notifyDataSetChanged();
            if(archivedApps.size()==0&&binding.titleText.getVisibility() == View.GONE)
            {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.no_archived_file));
            }
        }
        catch (Exception e)
        {
            // a failed removal is ignored
        }
    }

    public void removeFilteredAt(Integer postion,View view)
    {

        try {
            File filetobeDeleted=new File( filteredApps.get(postion).subtitle);
            if(!filetobeDeleted.delete() && filetobeDeleted.exists())
                return;
            // archivedApps is updated first so that filteredApps.get(postion) still returns the
            // same entry. Removing from filteredApps first would make the second get return its
            // neighbour.
            archivedApps.remove(filteredApps.get(postion));
            filteredApps.remove(filteredApps.get(postion));
            DeviceUtils.INSTANCE.showSnackbar(getContext(), getString(R.string.successfully_removed), binding.rootView);
            // The adapter holds filteredApps while a search is active, so this refresh shows the
            // removal. Unlike removeArchivedAt, no empty-list message is set.
            archiveAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            // a failed removal is ignored
        }
    }

    public final void showList(ArrayList<SelectableItem> list) {
        // Skipped when detached, since both the adapter and getString need a context.
        if(getContext()!=null)
        {
            // A new adapter is built on every call, so any state held by the previous adapter is
            // dropped.
            archiveAdapter  = new SavedAppsAdapter(getContext(),list, getString(R.string.archive), this,this);
            archiveAdapter.notifyDataSetChanged();
            binding.ServoRecycleView.setAdapter(archiveAdapter);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful install under request code 8 stops here, leaving that archive checked.
        // A cancel or failure, or any other request code, continues the install chain.
        if (requestCode == 8&&resultCode == Activity.RESULT_OK)
        {
            return;
        }
        else
        {
            // Unchecks the archive just attempted, then launches the next checked one. Example:
            // with A, B and C checked and A cancelled, A is unchecked, B goes to the installer and
            // the toolbar count reads 2.
            for(SelectableItem saved:archivedApps)
                if(saved.subtitle.equalsIgnoreCase(installPath))
                {
                    saved.checked=false;
                }
            installSelected();
            selectionToggled=!selectionToggled;
            int selection=0;
            for (SelectableItem app :
                    archivedApps) {
                if(app.checked)
                    selection++;
            }

                    if(getActivity() instanceof TabHostViewActivity&&isAdded()) {
                        // With nothing left checked, the bottom bar hides and the toolbar text
                        // falls back to the search_apps string.
                        if(selection!=0) {
                            ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(MessageFormat.format("{0} {1}", selection, getString(R.string.apps_selected)));
                            ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.VISIBLE);
                        }
                        else {
                            ((TabHostViewActivity) getActivity()).binding.toolbarBinding.layoutBottom.setVisibility(View.GONE);
                            ((TabHostViewActivity) getActivity()).binding.toolbarBinding.timeText.setText(getString(R.string.search_apps));
                            ((TabHostViewActivity) getActivity()).binding.toolbarBinding.selectedCountTxt.setVisibility(View.GONE);
                        }
                    }
                    archiveAdapter.items = archivedApps;
                    archiveAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        // backupApkTxt starts installing the checked archives; uninstallCountTxt asks before
        // deleting them.
        int i = view.getId();
        if (i == R.id.backupApkTxt){
            installSelected();
        }
        else if (i == R.id.uninstallCountTxt){
            confirmUninstall();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.saved_fragment, container, false);
        // The layout root must be a LinearLayout; it is cast here and passed twice to the binding.
        LinearLayout contentLayout = (LinearLayout) view;
        // the id of the view looked up last, reported if it is missing
        int missingId = R.id.messageTxt;
        TextView messageText = (TextView) view.findViewById(R.id.messageTxt);
        if (messageText != null) {
            // Each view that is found moves missingId on to the next lookup, so if progressBar1 is
            // absent the exception below names progressBar1.
            missingId = R.id.progressBar1;
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            if (progressBar != null) {
                missingId = R.id.savedAppRel;
                RelativeLayout savedAppLayout = (RelativeLayout) view.findViewById(R.id.savedAppRel);
                if (savedAppLayout != null) {
                    missingId = R.id.savedAppRv;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.savedAppRv);
                    if (recyclerView != null) {
                        missingId = R.id.subHeaderRel;
                        RelativeLayout subHeaderLayout = (RelativeLayout) view.findViewById(R.id.subHeaderRel);
                        if (subHeaderLayout != null) {
                            binding = new ListLayoutBinding((LinearLayout) view, contentLayout, messageText, progressBar, savedAppLayout, recyclerView, subHeaderLayout);
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        // Thrown instead of returning a view, so a layout missing any of these five ids fails on
        // creation.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 17) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                String path=archivedApps.get(0).subtitle;
                try {
                    new CameraHost(getContext());
                } catch (Exception e) {
                    return;
                }
                throw new NullPointerException();
            }
        } else if (requestCode ==10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                reloadPending=false;
                new Handler().postDelayed(this::loadArchivedApps, 120);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same cache rule as setUpListeners, but the scan starts at once, and the permission
        // checked here is WRITE_EXTERNAL_STORAGE.
        if(!archivedApps.isEmpty()&&!reloadPending)
            showList(archivedApps);
        else
        {
            PermissionHelper permissionsHelper=new PermissionHelper(getContext(),getActivity());
            if(permissionsHelper.hasPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                archivedApps.clear();
                Observable<ArrayList<SelectableItem>> observable=Observable.fromCallable(this::scanApkFiles);
                // Same scan and handlers as loadArchivedApps, including the null result that
                // arrives as an error.
                addDisposable(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe
                        ((r)->{
                            if(r!=null&&r.size()==0)
                            {
                                binding.titleText.setVisibility(View.VISIBLE);
                                binding.titleText.setText(getString(R.string.no_archived_file));
                            }
                            else
                                binding.titleText.setVisibility(View.GONE);

                            archivedApps.addAll(r);
                            showList(archivedApps);
                        },(Throwable e)->{
                            binding.titleText.setText(getString(R.string.no_archived_file));
                            binding.titleText.setVisibility(View.VISIBLE);
                        }, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
            }
            else
            {
                // Without the permission, the list area shows the
                // read_permission_storage_app_message string instead of scanning.
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(getString(R.string.read_permission_storage_app_message));
            }

        }
    }

    @Override
    public void onCountChanged(int pos) {
        // pos indexes filteredApps during a search and archivedApps otherwise. A bad index or a
        // failed open is printed and ignored.
        try
        {
            ArrayList<SelectableItem> shown = (getActivity() instanceof TabHostViewActivity && AppUtils.getInputLength(((TabHostViewActivity) getActivity()).binding.searchInput) != 0) ? filteredApps : archivedApps;
            DeviceUtils.openDocument(getContext(),new File(shown.get(pos).subtitle));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onKeyValueChanged(String key, Integer pos) {
        // Only the key "delete", in any case, is handled; other keys are ignored.
        if (key.equalsIgnoreCase("delete")) {
            if (getActivity() instanceof TabHostViewActivity) {

                // The search length at callback time decides which list pos indexes, matching what
                // the adapter shows.
                if (AppUtils.getInputLength(((TabHostViewActivity) getActivity()).binding.searchInput) == 0) {
                    String selectedLabel = pos + " " + archivedApps.get(pos).title;
                    Context context = getContext();
                    String message = getString(R.string.sure_to_delete);
                    // The No button runs an empty action; only Yes removes anything.
                    DismissOnClickListener dismissOnClickListener=new DismissOnClickListener(view -> {
                    });
                    DismissAndNotifyListener dismissAndNotifyListener=new DismissAndNotifyListener(view -> {
                        removeArchivedAt(pos, view);
                    });
                    if (context != null)
                        AppUtils.messageDialogNegativeAction(context, R.string.no, AppUtils.messageDialog(context, message).setPositiveButton(context.getString(R.string.yes), dismissAndNotifyListener), dismissOnClickListener);
                } else {
                    String selectedLabel = pos + " " + filteredApps.get(pos).title;
                    Context context = getContext();
                    String message = getString(R.string.sure_to_delete);
                    DismissOnClickListener dismissOnClickListener=new DismissOnClickListener(view -> {
                    });
                    DismissAndNotifyListener dismissAndNotifyListener=new DismissAndNotifyListener(view -> {
                        // During a search, Yes removes the entry from both lists through
                        // removeFilteredAt.
                        removeFilteredAt(pos, view);
                    });
                    if (context != null)
                        AppUtils.messageDialogNegativeAction(context, R.string.no, AppUtils.messageDialog(context, message).setPositiveButton(context.getString(R.string.yes), dismissAndNotifyListener), dismissOnClickListener);
                }

            }
        }
    }
}
