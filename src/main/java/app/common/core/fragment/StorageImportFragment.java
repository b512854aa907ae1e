package app.common.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.importcontacts.ImportLocalContactsViewModel;
import app.model.FileInfo;
import app.ui.adapter.VcfListAdapter;
import app.ui.data.LoadState;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.import_local_contacts.ImportLocalContactsActivity;

/**
 * Storage tab of ImportParentActivity: the .vcf files on the device storage, newest first; a tap
 * opens the file in ExtractVcfActivity to import its contacts.
 */
public class StorageImportFragment extends Fragment {
    public VcfListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_import_vcf, container, false);
        ((TextView) root.findViewById(R.id.toolbarTitleTv)).setVisibility(View.GONE);
        ProgressBar progress = root.findViewById(R.id.vcfProgress);
        TextView emptyText = root.findViewById(R.id.vcfEmptyTxt);
        adapter = new VcfListAdapter(null, file -> ImportLocalContactsActivity.openVcf(requireActivity(), file), 1);
        RecyclerView list = root.findViewById(R.id.vcfRv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        ImportLocalContactsViewModel viewModel = new ViewModelProvider(this).get(ImportLocalContactsViewModel.class);
        viewModel.getVcfFiles().observe(getViewLifecycleOwner(), resource -> {
            progress.setVisibility(resource.status == LoadState.LOADING ? View.VISIBLE : View.GONE);
            if (resource.status == LoadState.SUCCESS) {
                adapter.items = resource.data;
                adapter.notifyDataSetChanged();
                emptyText.setText(R.string.no_item_found);
                emptyText.setVisibility(resource.data == null || resource.data.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        return root;
    }
}
