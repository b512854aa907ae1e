package app.common.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import landatro.device.manager.pro.R;
import landatro.device.manager.ui.import_drive_contacts.ImportDriveContactsActivity;

/**
 * Google Drive tab of ImportParentActivity: leads to ImportDriveContactsActivity, which lists the
 * .vcf backups of the app's Drive folder and imports the one chosen.
 */
public class DriveImportFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_import_vcf, container, false);
        TextView title = root.findViewById(R.id.toolbarTitleTv);
        title.setText(R.string.google_drive_title);
        TextView open = root.findViewById(R.id.vcfEmptyTxt);
        open.setText(R.string.import_);
        open.setVisibility(View.VISIBLE);
        open.setOnClickListener(v -> startActivity(new Intent(requireContext(), ImportDriveContactsActivity.class)));
        return root;
    }
}
