/*
 * Lists the accounts from the contacts repository and opens the contacts of the one chosen.
 * onCreate inflates and checks the layout, loads the accounts, drops the first entry and sets up
 * the toolbar. The adapter is attached only once the GET_ACCOUNTS permission is held, either at
 * once or later in onRequestPermissionsResult under request code 15. The adapter reports a chosen
 * position through onCountChanged, and that position indexes the same accounts list the adapter
 * was given, so the list must not be replaced after the adapter is built.
 */
package landatro.device.manager.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.ui.adapter.AccountAdapter;
import app.async.tasks.AccountSelectionActivityBase;
import app.ui.binding.ContactHeaderBinding;
import app.ui.binding.LayoutRecyclerBinding;
import app.util.ButtonWord;
import app.device.util.StoragePaths;
import app.filemanager.PermissionHelper;
import app.files.listeners.OnIntCountListener;
import app.model.TextFlag;
import app.contacts.repository.ContactsRepository;

import java.util.ArrayList;
import java.util.List;

public class AccountSelectionActivity
        extends AccountSelectionActivityBase
        implements View.OnClickListener, OnIntCountListener {
    /**
     * Must be non-null before onCreate runs, since onCreate reads the accounts from it with no
     * check.
     */
    public ContactsRepository accountRepository;

    public AccountAdapter accountAdapter;
    public LayoutRecyclerBinding binding;

    /**
     * Starts empty and is replaced in onCreate; the adapter and onCountChanged both index into
     * this list.
     */
    public List<TextFlag> accounts = new ArrayList<>();
    public PermissionHelper permissionHelper;


    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSelectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCountChanged(int index) {
        // index is a position in accounts, so a value outside 0..size-1 makes get throw
        // IndexOutOfBoundsException. The account's text goes to the next screen as the
        // StoragePaths.fromKey extra.
        TextFlag accountModel = accounts.get(index);
        Intent intent = new Intent(context, SpecificAccountContactsActivity.class);
        intent.putExtra(StoragePaths.fromKey, accountModel.text);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only a view whose id is backImgBtn closes the screen; a click from any other view
        // registered here does nothing.
        if (view.getId() == R.id.backImgBtn) {
            onBackPressed();
        }


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.account_selection_activity, null, false);
        // missingId tracks which lookup is in progress, so if either view is absent the exception
        // at the end names that id.
        int missingId = R.id.accountRv;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.accountRv);
        if (recyclerView != null) {
            missingId = R.id.header;
            View header = rootView.findViewById(R.id.header);
            if (header != null) {
                ContactHeaderBinding headerBinding = ContactHeaderBinding.bind(header);
                binding = new LayoutRecyclerBinding((ConstraintLayout) rootView, recyclerView, headerBinding);
                setContentView(binding.rootView);
                accounts = accountRepository.getAccounts();

                // Guarded so an empty result doesn't throw; with accounts [A, B, C] the list shown
                // is [B, C].
                if (!accounts.isEmpty())
                    accounts.remove(0);

                binding.toolbar.subtitleText.setText(getString(R.string.phonebook_accounts));
                binding.toolbar.playButton.setOnClickListener(this);
                ButtonWord.writeUnder(binding.toolbar.playButton);
                binding.toolbar.headerLayout.setVisibility(View.GONE);

                permissionHelper = new PermissionHelper(context, this);
                // Returns true when the permission is already granted. Otherwise the adapter is
                // built in onRequestPermissionsResult, and 15 must match the code checked there.
                if (permissionHelper.checkPermissionAndRequest(Manifest.permission.GET_ACCOUNTS, 15)) {

                    accountAdapter = new AccountAdapter(accounts, "", this);
                    binding.recyclerView.setAdapter(accountAdapter);


                }
                // Reached only when both views were found, so the throw below is skipped.
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, since one permission is requested; a denial or
        // an empty result leaves the list without an adapter.
        if (requestCode == 15 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            accountAdapter = new AccountAdapter(accounts, "", this);
            binding.recyclerView.setAdapter(accountAdapter);

        }

    }

    @Override
    public void bindViews() {
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupViewModel() {
    }

}
