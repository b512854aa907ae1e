package landatro.device.manager.activity;

import android.os.Bundle;
import android.os.Environment;

import landatro.device.manager.pro.R;

import app.async.tasks.DeviceStorageActivityBase;
import app.device.util.StoragePaths;
import app.ui.FileBrowserFragment;
import app.util.ButtonWord;

/**
 * Large-file analyzer: hosts FileBrowserFragment at the path given under StoragePaths.pathKey
 * (the storage root when none is given). Each folder opened inside adds one to folderDepth and
 * one back-stack entry; back leaves one folder at a time, then the screen.
 */
public class DeviceStorageAnalyzerMainActivity extends DeviceStorageActivityBase {

    public static DeviceStorageAnalyzerMainActivity instance;

    public int folderDepth = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.device_storage_analyzer_main);
        for (int id : new int[] {R.id.pasteImgBtn, R.id.tipImgBtn, R.id.copyImgBtn, R.id.cutImgBtn, R.id.deleteImgBtn, R.id.shareImgBtn, R.id.selectDeselectAllImgBtn}) {
            ButtonWord.writeUnder(findViewById(id));
        }
        if (savedInstanceState == null) {
            String path = getIntent().getStringExtra(StoragePaths.pathKey);
            if (path == null) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            FileBrowserFragment fragment = new FileBrowserFragment();
            Bundle args = new Bundle();
            args.putString(StoragePaths.pathKey, path);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.storageFragmentTargetFrame, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (folderDepth > 0) {
            folderDepth--;
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initDependencies() {
    }
}
