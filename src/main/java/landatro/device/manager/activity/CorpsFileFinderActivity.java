/*
 * On API 26 and above, recursively walks external storage on an RxJava io thread and collects each
 * file's and directory's name paired with its owner's name. The list is delivered on the main
 * thread to logResults, and any error goes to logError. The subscription is passed to
 * addDisposable. Below API 26, loadData does nothing.
 */
package landatro.device.manager.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.databinding.DataBindingUtil;

import landatro.device.manager.pro.R;

import app.async.tasks.BaseActivity;
import app.model.StringPair;
import app.util.InputUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.UserPrincipal;
import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public final class CorpsFileFinderActivity extends BaseActivity {

    public static final ArrayList scanStorage(CorpsFileFinderActivity activity) {
        // The scan starts at the root of external storage.
        return activity.findCorpsFiles(new File(Environment.getExternalStorageDirectory().toString() + ""));
    }

    public static final void logResults(ArrayList list) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String name = ((StringPair) iterator.next()).label;
        }
    }

    public static final void logError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataBindingUtil.setContentView(this, R.layout.activity_corps_file_finder);
        // init runs only after the layout has been set.
        init();
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void loadData() {
        // File ownership lookups need the java.nio.file API (API 26+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // fromCallable defers the scan until subscription, so the whole recursive walk runs
            // off the main thread.
            Disposable disposable = Observable.fromCallable(() -> scanStorage(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CorpsFileFinderActivity::logResults, CorpsFileFinderActivity::logError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            addDisposable(disposable);
        }
    }

    @Override
    public void setupViewModel() {
        // The toolbar's navigation action calls onBackPressed.
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.corps_file_finder), null, new BaseActivity.NavCallback() {
            @Override
            public void onNavigate() {
                CorpsFileFinderActivity.this.onBackPressed();
            }
        }, 2, null);
    }

    @Override
    public void setupListeners() {
    }

    /**
     * Depth-first: a directory's contents are added before the directory's own entry. For example,
     * a folder A holding b.txt yields b.txt and then A in its parent's list. A null listing, for a
     * path that is unreadable or not a directory, or an empty listing gives an empty list.
     */
    public final ArrayList<StringPair> findCorpsFiles(File file) {
        ArrayList<StringPair> results = new ArrayList<>();
        File[] contents = file.listFiles();
        if (contents != null && contents.length != 0) {
            for (File child : contents) {
                if (child.isDirectory()) {
                    results.addAll(findCorpsFiles(child));
                }
                try {
                    // An owner lookup that throws is printed and skipped, and the loop goes on
                    // with the next entry.
                    UserPrincipal owner = Files.getOwner(child.toPath());
                    // Entries whose owner name InputUtils.isBlankText reports as blank are left
                    // out. label holds the file name and value holds the owner name.
                    if (!InputUtils.isBlankText(owner.getName())) {
                        StringPair stringPair = new StringPair();
                        String name = child.getName();
                        stringPair.label = name;
                        String ownerName = owner.getName();
                        stringPair.value = ownerName;
                        results.add(stringPair);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return results;
    }
}
