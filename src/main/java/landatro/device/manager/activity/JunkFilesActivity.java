package landatro.device.manager.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.CleanerService;

import app.async.tasks.AppUtils;
import app.async.tasks.JunkFilesActivityBase;
import app.cache.JunkFinderScheduler;
import app.device.util.DeviceUtils;
import app.model.ItemDetails;
import app.ui.adapter.CleanerSubAdapter;
import app.ui.sheet2.PermissionBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Junk files screen: shows what JunkFinderWorker put in AppController.scanMediaFiles, grouped by
 * the item's type code (2 app cache, 3 stray APK, 1 thumbnail, 0 empty folder, 5 tmp file), with
 * the total size, and deletes the checked entries. A row is checked while its isHidden flag is set
 * (CleanerSubAdapter's convention); every row starts checked. The app caches the system keeps are
 * cleared through CleanerService.
 */
public final class JunkFilesActivity extends JunkFilesActivityBase implements CleanerSubAdapter.OnItemCheckedListener {

    public static final int[] GROUP_ORDER = {2, 3, 1, 0, 5};

    public final ArrayList<JunkGroup> groups = new ArrayList<>();
    public JunkGroupAdapter adapter;
    public TextView txtTotalSize;
    public TextView txtInfo;
    public ProgressBar progressBar;
    public RecyclerView recJunkFiles;
    public Button btnClean;
    public CleanerService cleanerService;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof CleanerService.LocalBinder) {
                cleanerService = ((CleanerService.LocalBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cleanerService = null;
        }
    };

    /** One kind of junk: its heading and the entries found for it. */
    public static final class JunkGroup {
        public final int type;
        public final String title;
        public final List<ItemDetails> items = new ArrayList<>();
        public boolean expanded;

        public JunkGroup(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_junk_files);
        init();
    }

    @Override
    public void initDependencies() {
        this.context = this;
    }

    @Override
    public void bindViews() {
        txtTotalSize = findViewById(R.id.txtTotalSize);
        txtInfo = findViewById(R.id.txtInfo);
        progressBar = findViewById(R.id.progressBar);
        recJunkFiles = findViewById(R.id.recJunkFiles);
        btnClean = findViewById(R.id.btnClean);
        recJunkFiles.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JunkGroupAdapter();
        recJunkFiles.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        setupToolbar(getString(R.string.junk_files), this::onBackPressed);
        btnClean.setOnClickListener(view -> cleanSelected());
    }

    @Override
    public void setupViewModel() {
        bindService(new Intent(this, CleanerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Storage access is needed to see the junk; without it the permission sheet explains why and
     * asks for it.
     */
    @Override
    public void loadData() {
        if (AppUtils.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            loadJunk();
            return;
        }
        txtInfo.setText("Storage permission is required to find junk files and duplicate files");
        progressBar.setVisibility(View.GONE);
        PermissionBottomSheet sheet = PermissionBottomSheet.Companion.newInstance(
                "Storage permission is required to find junk files and duplicate files",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (sheet != null) {
            sheet.setListener(new PermissionBottomSheet.Listener() {
                @Override
                public void onGranted() {
                    loadJunk();
                }

                @Override
                public void onPermanentlyDenied() {
                }

                @Override
                public void onNegativeAction() {
                }
            });
            sheet.showIfPermissionsMissing(this, getSupportFragmentManager());
        }
    }

    /**
     * Shows the last scan if one has finished; otherwise starts one and waits for its total on
     * JunkFinderScheduler.junkSizes.
     */
    public final void loadJunk() {
        boolean haveScan = JunkFinderScheduler.junkSizes.hasValue() && !JunkFinderScheduler.scheduled;
        if (!haveScan) {
            progressBar.setVisibility(View.VISIBLE);
            txtInfo.setText(getString(R.string.scanning));
            JunkFinderScheduler.enqueueJunkScan(this);
        }
        addDisposable(JunkFinderScheduler.junkSizes
                .filter(size -> !JunkFinderScheduler.scheduled)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(size -> showJunk(), Throwable::printStackTrace));
    }

    /** Rebuilds the groups from the scan results; every entry starts checked. */
    public final void showJunk() {
        List<ItemDetails> found = new ArrayList<>(AppController.getInstance().scanMediaFiles);
        groups.clear();
        for (int type : GROUP_ORDER) {
            JunkGroup group = new JunkGroup(type, groupTitle(type));
            for (ItemDetails item : found) {
                if (item.id != null && item.id == type) {
                    item.isHidden = true;
                    group.items.add(item);
                }
            }
            if (!group.items.isEmpty()) {
                groups.add(group);
            }
        }
        progressBar.setVisibility(View.GONE);
        txtInfo.setText(groups.isEmpty() ? getString(R.string.empty) : "");
        adapter.notifyDataSetChanged();
        updateTotals();
    }

    public final String groupTitle(int type) {
        switch (type) {
            case 2:
                return getString(R.string.cache);
            case 3:
                return "APK files";
            case 1:
                return "Thumbnails";
            case 0:
                return "Empty folders";
            default:
                return getString(R.string.temp_files);
        }
    }

    /** Bytes of one entry, read from the field the finder writes for its type. */
    public static long sizeOf(ItemDetails item) {
        int type = item.id == null ? -1 : item.id;
        switch (type) {
            case 2:
                return item.createdAt;
            case 3:
                return item.size;
            case 1:
                return item.used;
            default:
                return item.lastModified;
        }
    }

    /** Path of one entry, read from the field the finder writes for its type. */
    public static String pathOf(ItemDetails item) {
        int type = item.id == null ? -1 : item.id;
        switch (type) {
            case 2:
            case 3:
                return item.path;
            case 1:
                return item.hash;
            default:
                return item.subtitle;
        }
    }

    public static long groupSize(JunkGroup group, boolean checkedOnly) {
        long total = 0;
        for (ItemDetails item : group.items) {
            if (!checkedOnly || item.isHidden) {
                total += sizeOf(item);
            }
        }
        return total;
    }

    public final long selectedSize() {
        long total = 0;
        for (JunkGroup group : groups) {
            total += groupSize(group, true);
        }
        return total;
    }

    public final void updateTotals() {
        long total = 0;
        for (JunkGroup group : groups) {
            total += groupSize(group, false);
        }
        txtTotalSize.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(total));
        btnClean.setText(getString(R.string.cleaner) + " " + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(selectedSize()));
    }

    @Override
    public void onItemChecked(ItemDetails itemInfo) {
        adapter.notifyDataSetChanged();
        updateTotals();
    }

    /**
     * Deletes every checked entry off the main thread (a cache entry loses its contents, the rest
     * are removed), drops them from the scan results, publishes the new junk total and asks
     * CleanerService to clear the app caches. With nothing checked only a message is shown.
     */
    public final void cleanSelected() {
        final List<ItemDetails> selected = new ArrayList<>();
        for (JunkGroup group : groups) {
            for (ItemDetails item : group.items) {
                if (item.isHidden) {
                    selected.add(item);
                }
            }
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, "Select the junk files to clean", Toast.LENGTH_SHORT).show();
            return;
        }
        showWaitDialog();
        addDisposable(io.reactivex.Observable.fromCallable(() -> deleteItems(selected))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCleaned, Throwable::printStackTrace));
        if (cleanerService != null) {
            cleanerService.cleanCache();
        }
    }

    /** Returns the bytes freed; entries that could not be deleted stay in the results. */
    public static Long deleteItems(List<ItemDetails> selected) {
        long freed = 0;
        List<ItemDetails> removed = new ArrayList<>();
        for (ItemDetails item : selected) {
            String path = pathOf(item);
            if (path == null) {
                continue;
            }
            File file = new File(path);
            boolean done;
            if (item.id != null && item.id == 2) {
                File[] children = file.listFiles();
                done = true;
                if (children != null) {
                    for (File child : children) {
                        done &= DeviceUtils.INSTANCE.deleteFileOrDirectory(child);
                    }
                }
            } else {
                done = !file.exists() || DeviceUtils.INSTANCE.deleteFileOrDirectory(file);
            }
            if (done) {
                freed += sizeOf(item);
                removed.add(item);
            }
        }
        List<ItemDetails> results = AppController.getInstance().scanMediaFiles;
        synchronized (results) {
            results.removeAll(removed);
        }
        return freed;
    }

    public final void onCleaned(Long freed) {
        dismissWaitDialog();
        Toast.makeText(this, getString(R.string.freed_up) + " " + DeviceUtils.INSTANCE.formatFileSizeOneDecimal(freed), Toast.LENGTH_SHORT).show();
        double left = 0;
        for (ItemDetails item : new ArrayList<>(AppController.getInstance().scanMediaFiles)) {
            left += sizeOf(item);
        }
        // The cleaner hub shows this total on its junk row.
        JunkFinderScheduler.junkSizes.onNext(left);
    }

    @Override
    public void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    /** One card per group: heading, size, a check box for the whole group and its entries. */
    public final class JunkGroupAdapter extends RecyclerView.Adapter<JunkGroupAdapter.GroupHolder> {

        public final class GroupHolder extends RecyclerView.ViewHolder {
            public final TextView txtHeading;
            public final TextView txtSize;
            public final View imgArrow;
            public final CheckBox checkBox;
            public final RecyclerView recItems;

            public GroupHolder(View view) {
                super(view);
                txtHeading = view.findViewById(R.id.txtHeading);
                txtSize = view.findViewById(R.id.txtSize);
                imgArrow = view.findViewById(R.id.imgArrow);
                checkBox = view.findViewById(R.id.checkBox);
                recItems = view.findViewById(R.id.recItems);
                recItems.setLayoutManager(new LinearLayoutManager(view.getContext()));
            }
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        @NonNull
        @Override
        public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cleaner_group, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
            JunkGroup group = groups.get(position);
            holder.txtHeading.setText(group.title + " (" + group.items.size() + ")");
            holder.txtSize.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(groupSize(group, false)));
            boolean allChecked = true;
            for (ItemDetails item : group.items) {
                allChecked &= item.isHidden;
            }
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(allChecked);
            holder.checkBox.setOnClickListener(view -> {
                boolean checked = holder.checkBox.isChecked();
                for (ItemDetails item : group.items) {
                    item.isHidden = checked;
                }
                onItemChecked(null);
            });
            holder.recItems.setVisibility(group.expanded ? View.VISIBLE : View.GONE);
            holder.recItems.setAdapter(new CleanerSubAdapter(JunkFilesActivity.this, group.items, JunkFilesActivity.this));
            holder.itemView.setOnClickListener(view -> {
                group.expanded = !group.expanded;
                notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }
}
