/*
 * Hosts a file browser around one ListFragment, tagged ListFragment, which is added only after
 * PermissionSheet reports that permission was granted. The fragment starts at a directory taken
 * from the intent's data URI or else its path extra. A data URI that names a regular file is
 * handed to FileUtils.openFile and the activity finishes, unless the intent carries the OI file
 * manager flag. Once the fragment is in place, the activity routes navigation into it: the back
 * key and home button move up directories, new intents and result code 1 open an item, and a
 * search starts from the current path.
 */
package landatro.device.manager.filemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import landatro.device.manager.application.AppController;
import landatro.device.manager.filemanager.view.PathBar;
import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.filemanager.BaseActivity;
import app.filemanager.fragments.ListFragment;
import app.filemanager.model.FileItem;
import app.file.share.FileTransferTask;
import app.file.share.FileUtils;
import app.ui.sheet2.PermissionSheet;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import support.menu.OptionsMenuHelper;

public class FileManagerActivity extends BaseActivity {
    /**
     * Set in onPermissionGranted, either to the fragment already registered under the tag
     * ListFragment or to a newly created one; null before that.
     */
    public ListFragment listFragment;

    /**
     * Starts the browser at the given directory through the path extra that onCreate reads.
     */
    public static void startWithPath(Context context, String path) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Like startWithPath, but also passes a title extra that onPermissionGranted copies into the
     * new fragment's arguments.
     */
    public static void startWithPathAndTitle(Context context, String path, String title) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra("org.openintents.extra.TITLE", title);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 1 is handled here, matching the firstRequestCode set in onCreate;
        // other codes go to the base class. A successful result opens the returned path in the
        // list.
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (resultCode == RESULT_OK && intent != null) {
            // Relies on listFragment having been set in onPermissionGranted.
            listFragment.openItem(new FileItem(new File(intent.getStringExtra("path")), this));
        }
    }

    @Override
    public void onBackPressed() {
        Log.v("backpress ", "called");
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ListFragment");
        // Back is handled only while the tagged ListFragment is attached; otherwise the press does
        // nothing.
        if (findFragmentByTag instanceof ListFragment) {
            try {
                // The active transfer is held on AppController. Its items are cleared when the
                // list sits at the external storage root or the SD card root, and any exception
                // here is swallowed so the back navigation below still runs.
                FileTransferTask transferTask = ((AppController) getApplication()).fileTransferTask;
                if (transferTask != null && listFragment.currentPath.equalsIgnoreCase("" + Environment.getExternalStorageDirectory()) || listFragment.currentPath.equalsIgnoreCase(DeviceUtils.INSTANCE.getSdCardPath())) {
                    transferTask.items.clear();
                }
            } catch (Exception e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }
            try {
                // The fragment's loaded entries are cleared before the base back handling; if that
                // throws, the back press still goes ahead.
                ListFragment fragment = (ListFragment) findFragmentByTag;
                fragment.fileList.clear();
                super.onBackPressed();
            } catch (Exception exception) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OptionsMenuHelper menuHelper = getMenuHelper();
        // Menu item ids and request codes from the helper start at 1, which is the code
        // onActivityResult handles.
        menuHelper.firstMenuItemId = 1;
        menuHelper.firstRequestCode = 1;
        // Falls back to an empty path when the intent has no path extra.
        String pathExtra = "";
        if (!(getIntent() == null || getIntent().getStringExtra("path") == null)) {
            pathExtra = getIntent().getStringExtra("path");
        }
        // Errors while enabling the home button are swallowed so that the screen still opens.
        try {
            if (getActionBar() != null) {
                getActionBar().setHomeButtonEnabled(true);
            }
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }
        // Typed keys start a local search that onSearchRequested handles.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);
        // A data URI takes priority over the path extra. A directory, or any file when the OI file
        // manager flag is set, becomes the start directory, while a plain file is opened directly
        // and the activity finishes.
        File uriFile = FileUtils.uriToFile(getIntent().getData());
        File file = null;
        if (uriFile != null) {
            if (!uriFile.isFile() || getIntent().getBooleanExtra("org.openintents.extra.FROM_OI_FILEMANAGER", false)) {
                file = FileUtils.uriToFile(getIntent().getData());
            } else {
                FileUtils.openFile(new FileItem(uriFile, this), this);
                finish();
            }
        }
        // All fragment setup waits for this sheet's callback; a denial closes the activity.
        PermissionSheet permissionSheet = new PermissionSheet();
        // Copied into effectively final locals so the anonymous listener can capture them.
        File startDir = file;
        String startPath = pathExtra;
        permissionSheet.setListener(new PermissionSheet.PermissionResultListener() {

            @Override
            public void onPermissionGranted() {
                FileManagerActivity fileManagerActivity = FileManagerActivity.this;
                // A fragment the FragmentManager restored under the tag, for example after a
                // configuration change, is reused before a new one is created.
                fileManagerActivity.listFragment = (ListFragment) fileManagerActivity.getSupportFragmentManager().findFragmentByTag("ListFragment");
                FileManagerActivity fileManagerActivity2 = FileManagerActivity.this;
                ListFragment currentFragment = fileManagerActivity2.listFragment;
                if (currentFragment == null) {
                    fileManagerActivity2.listFragment = new ListFragment();
                    Bundle bundle = new Bundle();
                    File file = startDir;
                    if (file == null) {
                        // With no start directory the path extra is used, which may be the empty
                        // string.
                        bundle.putString("org.openintents.extra.DIR_PATH", startPath);
                    } else {
                        bundle.putString("org.openintents.extra.DIR_PATH", file.toString());
                    }
                    if (FileManagerActivity.this.getIntent() != null && FileManagerActivity.this.getIntent().hasExtra("org.openintents.extra.TITLE")) {
                        bundle.putString("org.openintents.extra.TITLE", FileManagerActivity.this.getIntent().getStringExtra("org.openintents.extra.TITLE"));
                    }
                    FileManagerActivity.this.listFragment.setArguments(bundle);
                    FileManagerActivity.this.setTitle(R.string.files);
                    // Adding the fragment under the tag ListFragment is what the findFragmentByTag
                    // lookups here and in onBackPressed depend on.
                    FileManagerActivity.this.getSupportFragmentManager().beginTransaction().add(android.R.id.content, FileManagerActivity.this.listFragment, "ListFragment").commit();
                    return;
                }
                // Here bundle is onCreate's saved state, so an existing fragment opens the start
                // directory only on a fresh launch, not on a restore.
                if (bundle == null && startDir != null) {
                    currentFragment.openItem(new FileItem(new File(startDir.toString()), FileManagerActivity.this));
                }
            }

            @Override
            public void onPermissionDenied() {
                FileManagerActivity.this.finish();
            }
        });
        permissionSheet.showIfNeeded(this, getSupportFragmentManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuHelper().onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        ListFragment currentFragment = this.listFragment;
        // The back key is consumed only when the fragment handles it.
        if (currentFragment == null || keyCode != KeyEvent.KEYCODE_BACK || !currentFragment.goBack()) {
            return super.onKeyUp(keyCode, keyEvent);
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry a data URI navigate; the URI is converted to a file and opened
        // in the current list.
        if (intent.getData() != null) {
            listFragment.openItem(new FileItem(FileUtils.uriToFile(intent.getData()), this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // At the external storage root or the SD card root, the home button leaves the activity
        // just as back would.
        if (this.listFragment.currentPath.equalsIgnoreCase(String.valueOf(Environment.getExternalStorageDirectory())) || this.listFragment.currentPath.equalsIgnoreCase(DeviceUtils.INSTANCE.getSdCardPath())) {
            super.onBackPressed();
        } else {
            // Go up one directory: rebuild the path without its last segment
            ListFragment listFragment = this.listFragment;
            PathBar pathBar = listFragment.pathBar;
            // If the split of /storage/emulated/0/Music yields '', storage, emulated, 0 and Music,
            // joining every segment but the last, each followed by a separator, gives
            // /storage/emulated/0/.
            List<String> segments = DeviceUtils.INSTANCE.splitByRegex(listFragment.currentPath, "/");
            String parentPath = "";
            for (int i = 0; i < segments.size() - 1; i++) {
                parentPath = new StringBuilder().append(parentPath).append(segments.get(i)).append(File.separator).toString();
            }
            // The parent directory goes to the path bar first, and the list is then restored and
            // reloaded.
            pathBar.setInitialDirectory(parentPath);
            this.listFragment.restorePath();
            this.listFragment.loadFiles();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Builds an ALTERNATIVE-category intent on the current data URI and asks PackageManager
        // which activities offer alternative actions for it.
        Uri data = getIntent().getData();
        Intent intent = new Intent(null, data);
        intent.addCategory("android.intent.category.ALTERNATIVE");
        ComponentName componentName = new ComponentName(this, FileManagerActivity.class);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> queryIntentActivityOptions = packageManager.queryIntentActivityOptions(componentName, null, intent, 0);
        // A null query result counts as zero entries.
        int size = queryIntentActivityOptions != null ? queryIntentActivityOptions.size() : 0;
        // The group is cleared first so that each prepare does not add the entries again.
        menu.removeGroup(Menu.CATEGORY_ALTERNATIVE);
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfo = queryIntentActivityOptions.get(i);
            if (resolveInfo.specificIndex >= 0) {
                throw null;
            }
            // Each match gets its own copy of the intent, pinned to that activity's component, so
            // choosing the menu entry launches that activity directly.
            Intent alternativeIntent = new Intent(intent);
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            alternativeIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
            menu.add(Menu.CATEGORY_ALTERNATIVE, 0, 0, resolveInfo.loadLabel(packageManager)).setIcon(resolveInfo.loadIcon(packageManager)).setIntent(alternativeIntent);
        }
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        Bundle bundle = new Bundle();
        // The search starts from the directory the list currently shows, passed as app data under
        // SEARCH_INIT_PATH.
        bundle.putString("org.openintents.extra.SEARCH_INIT_PATH", listFragment.currentPath);
        startSearch(null, false, bundle, false);
        return true;
    }
}
