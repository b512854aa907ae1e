package landatro.device.manager.ui.dashboard.files;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import java.util.Arrays;

import app.analytics.AnalyticsLogger;
import app.billing.BillingHelper;
import app.context.ContextHolder;
import app.files.coroutines.AdvancedSearchAction;
import app.files.coroutines.CleanerItem;
import app.files.coroutines.ClickEvent;
import app.files.coroutines.FetchRecentFilesCoroutineKt;
import app.files.coroutines.FileExplorerClick;
import app.files.coroutines.FilesBaseFragment;
import app.files.coroutines.FilesMenuAction;
import app.files.coroutines.FilesRowAdapter;
import app.files.coroutines.HeadingItem;
import app.files.coroutines.OpenFileExplorerAction;
import app.files.coroutines.RecentFilesItem;
import app.files.coroutines.ScanFilesAction;
import app.files.coroutines.SearchHeaderItem;
import app.files.coroutines.StorageInfoCoroutineKt;
import app.files.coroutines.StorageStatusItem;
import app.files.coroutines.ToolsItem;
import app.ui.adapter.RecentFilesAdapter;
import app.ui.binding.FilesFragmentBinding;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import landatro.device.manager.filemanager.activity.AdvanceSearchActivity;
import landatro.device.manager.filemanager.activity.MediaActivity;
import landatro.device.manager.pro.R;

/**
 * The Files tab: a search header, the internal/SD storage cards, the media type cards, the file
 * tools (explorer, large files, WhatsApp and Facebook media) and the recently created files grouped
 * by age (FilesViewModel). Storage and recent files load when the view is created.
 */
public final class FilesFragment extends FilesBaseFragment {
    public FilesFragmentBinding binding;
    public BillingHelper playBillingHelper;
    public AnalyticsLogger analyticsLogger;
    public FilesViewModel viewModel;

    public StorageStatusItem storageItem;
    public RecentFilesItem recentFilesItem;
    public CleanerItem cleanerItem;
    public FilesRowAdapter rowAdapter;
    public RecentFilesAdapter recentFilesAdapter;

    public FilesViewModel getViewModel() {
        return viewModel;
    }

    public AnalyticsLogger getAnalyticsLogger() {
        if (analyticsLogger == null) analyticsLogger = new AnalyticsLogger(requireContext());
        return analyticsLogger;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void bindViews(@NonNull View view) {
        final Application application = requireActivity().getApplication();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FilesViewModel(application, new ContextHolder(application));
            }
        }).get(FilesViewModel.class);
        if (playBillingHelper == null) playBillingHelper = new BillingHelper(requireContext());
    }

    @Override
    public void loadData() {
        final FilesViewModel model = viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    StorageInfoCoroutineKt.getInternalExternalStorege(model);
                    return FetchRecentFilesCoroutineKt.fetchRecentFiles(model, false, continuation);
                });
    }

    @Override
    public void setUpViews() {
        FilesMenuAction menuAction = new FilesMenuAction(this);
        storageItem = new StorageStatusItem(new OpenFileExplorerAction(this), info -> {
            new FileExplorerClick(this).invoke(new ClickEvent(getView()));
            return Unit.INSTANCE;
        });
        recentFilesItem = new RecentFilesItem(new ScanFilesAction(this));
        cleanerItem = new CleanerItem(menuAction);
        cleanerItem.showWhatsappCleaner = isInstalled("com.whatsapp");
        cleanerItem.showFacebookCleaner = isInstalled("com.facebook.katana") || isInstalled("com.facebook.lite");
        rowAdapter = new FilesRowAdapter(Arrays.asList(
                new SearchHeaderItem(() -> {
                    AdvanceSearchActivity.Companion.start(getContext());
                    return Unit.INSTANCE;
                }),
                storageItem,
                new HeadingItem(getString(R.string.files)),
                new ToolsItem(type -> {
                    openMedia(type);
                    return Unit.INSTANCE;
                }),
                cleanerItem,
                recentFilesItem));
        recentFilesAdapter = new RecentFilesAdapter(new AdvancedSearchAction(this));
        binding.rvFiles.setAdapter(new ConcatAdapter(rowAdapter, recentFilesAdapter));

        viewModel.getSelection().observe(getViewLifecycleOwner(), info -> {
            storageItem.internalStorageInfo = info;
            rowAdapter.notifyItemChanged(rowAdapter.rows.indexOf(storageItem));
        });
        viewModel.getStatus().observe(getViewLifecycleOwner(), info -> {
            storageItem.externalStorageInfo = info;
            rowAdapter.notifyItemChanged(rowAdapter.rows.indexOf(storageItem));
        });
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            recentFilesItem.showRecentFiles = Boolean.TRUE.equals(loading);
            rowAdapter.notifyItemChanged(rowAdapter.rows.indexOf(recentFilesItem));
        });
        viewModel.getHasMore().observe(getViewLifecycleOwner(), more -> {
            recentFilesItem.showAllVisible = Boolean.TRUE.equals(more);
            rowAdapter.notifyItemChanged(rowAdapter.rows.indexOf(recentFilesItem));
        });
        viewModel.getFiles().observe(getViewLifecycleOwner(), groups -> recentFilesAdapter.submitList(groups == null ? null : new java.util.ArrayList<>(groups)));
    }

    @Override
    public void setUpListeners() {
    }

    /** Opens the media list of one type (MediaActivity reads it from the R.string.type extra). */
    public void openMedia(int type) {
        Context context = getContext();
        if (context == null) return;
        context.startActivity(new Intent(context, MediaActivity.class).putExtra(getString(R.string.type), type));
    }

    private boolean isInstalled(String packageName) {
        Context context = getContext();
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
