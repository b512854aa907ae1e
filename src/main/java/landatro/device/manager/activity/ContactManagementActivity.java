/*
 * Shows a list of contact tools and opens the screen that matches the tapped entry. Building the
 * list first runs a contact permission check. If a permission is missing, a permission bottom
 * sheet is shown, and its grant path goes through Dexter to ContactManagementPermissionListener.
 * If both permissions are already held, the activity observes the repository's contacts LiveData
 * directly. Each delivery from that LiveData either writes the fetched contacts to a vCard through
 * the repository or shows a wait dialog. The contactsObserved flag is checked only in
 * requestContactPermissions, so the refresh menu does not add a second observer by that path.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import landatro.device.manager.pro.R;

import app.ui.adapter.ContactManagementAdapter;
import app.analytics.AnalyticsLogger;
import app.async.tasks.BaseActivity;
import app.async.tasks.ContactManagementActivityBase;
import app.ui.binding.RecyclerContentBinding;
import app.model.HeadingItem;
import app.contacts.repository.ContactsRepository;
import app.ui.sheet2.PermissionBottomSheet;
import app.filemanager.PermissionHelper;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

public final class ContactManagementActivity extends ContactManagementActivityBase implements ContactManagementAdapter.ContactClickListener {
    public final ArrayList<HeadingItem> items = new ArrayList<>();
    public RecyclerContentBinding binding;
    public PermissionHelper accountLoader;
    public ContactManagementAdapter adapter;
    public AnalyticsLogger analytics;

    public ContactsRepository contactsRepository;
    public boolean contactsObserved;

    public static final void handleContactsState(ContactManagementActivity activity, app.ui.data.Resource resource) {
        // The first status carries the fetched contacts; every other status shows progress.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            activity.dismissWaitDialog();
            List list = (List) resource.data;
            // A result with no data only dismisses the dialog, and nothing is saved.
            if (list == null) {
                return;
            }
            // The raw list from the resource is handed to the repository, which writes the vCard.
            activity.getContactsRepository().saveContactsToVcf(list);
            return;
        }
        // Every status other than the first shows the wait dialog again with the fetching message,
        // so repeated loading updates keep it visible.
        String message = activity.getString(R.string.contact_fetching);
        activity.showWaitDialogWithMessage(message);
    }

    public static final void goBack(ContactManagementActivity activity) {
        activity.onBackPressed();
    }

    @Override
    public void trackScreen() {
        analytics.logScreenViewWithClass("Contact Manager Activity", "");
    }

    @Override
    public void setupToolbar() {
        // The navigation callback routes the toolbar's back action to onBackPressed through
        // goBack.
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.contact_management), null, () -> goBack(this), 2, null);
    }

    @Override
    public void initViews() {
        // The permission check only starts work, and the menu below is built whatever its outcome,
        // so the list is visible even while the sheet is up.
        requestContactPermissions();
        String allTitle = getString(R.string.all_contacts);
        String allDescription = getString(R.string.view_manage_contacts);
        items.add(new HeadingItem(27, R.drawable.contact_all, allTitle, allDescription, 0, false, 48));
        // The unused-contacts entry is added only below Android Q (API 29), so on newer devices id
        // 29 never reaches onItemSelected from this list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String unusedTitle = getString(R.string.find_unused_contacts);
            String unusedDescription = getString(R.string.find_unused_contacts_desc);
            items.add(new HeadingItem(29, R.drawable.contact_find, unusedTitle, unusedDescription, 0, false, 48));
        }
        String accountTitle = getString(R.string.account);
        String accountDescription = getString(R.string.account_desc);
        items.add(new HeadingItem(30, R.drawable.contact_account, accountTitle, accountDescription, 0, false, 48));
        ContactManagementAdapter contactManagementAdapter = this.adapter;
        // The adapter is created and attached only on the first call; later calls hand it the same
        // items list and ask it to redraw.
        if (contactManagementAdapter == null) {
            this.adapter = new ContactManagementAdapter(items, this);
            binding.recyclerView.setAdapter(this.adapter);
        } else {
            contactManagementAdapter.items = items;
            contactManagementAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void initAnalytics() {
    }

    @Override
    public void onItemSelected(int id) {
        // Each heading id maps to one destination screen, and ids with no branch are ignored.
        if (id == 27) {
            startActivity(new Intent(this, ContactListActivity.class));
        } else if (id == 28) {
            startActivity(new Intent(this, Duplicate_Type_Option_Activity.class));
        } else if (id == 29) {
            UnusedContactActivity.start(this);
        } else if (id == 30) {
            AccountSelectionActivity.start(this);
        }
    }

    /**
     * The sheet appears only when READ_CONTACTS or WRITE_CONTACTS is not granted (0 is
     * PERMISSION_GRANTED). When both are already held, nothing is shown and contact observation is
     * started directly.
     */
    public final void requestContactPermissions() {
        // Reads the phone's contacts into the contacts database; without READ_CONTACTS the worker ends at once.
        getContactsRepository().workerManager.enqueueFetchContacts();
        boolean canRead = checkCallingOrSelfPermission("android.permission.READ_CONTACTS") == 0;
        boolean canWrite = checkCallingOrSelfPermission("android.permission.WRITE_CONTACTS") == 0;
        if (!canRead || !canWrite) {
            PermissionBottomSheet.Companion factory = PermissionBottomSheet.Companion;
            String message = getString(R.string.write_contact_read_contacts);
            PermissionBottomSheet permissionBottomSheet = factory.newInstance(message, "");
            // If the factory returns no sheet, nothing is shown and contacts are not observed on
            // this pass.
            if (permissionBottomSheet != null) {
                permissionBottomSheet.setListener(new PermissionBottomSheet.Listener() {
                    @Override
                    public void onPermanentlyDenied() {
                    }

                    @Override
                    public void onGranted() {
                        // The result goes to ContactManagementPermissionListener, which starts observing contacts
                        // and asks for GET_ACCOUNTS.
                        Dexter.withActivity(ContactManagementActivity.this).withPermissions("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS").withListener(new ContactManagementPermissionListener(ContactManagementActivity.this)).check();
                    }

                    @Override
                    public void onNegativeAction() {
                        ContactManagementActivity contactManagementActivity = ContactManagementActivity.this;
                        BaseActivity.showAlertDialogWithDefaults(contactManagementActivity, contactManagementActivity.getString(R.string.alert), ContactManagementActivity.this.getString(R.string.contacts_cant_backup), null, null, null, 28, null);
                    }
                });
            }
            if (permissionBottomSheet != null) {
                Context context = getActivityContext();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // The sheet receives the activity context and fragment manager, and
                // showIfPermissionsMissing decides whether it actually appears.
                permissionBottomSheet.showIfPermissionsMissing(context, supportFragmentManager);
            }
        } else if (!contactsObserved) {
            observeContacts();
        }
    }

    public final void observeContacts() {
        // The flag is set before registering. Each call adds a new lifecycle-bound observer, so
        // callers that skip the flag check, like the permission listener, add one per call.
        contactsObserved = true;
        getContactsRepository().getContactsLive().observe(this, resource -> handleContactsState(this, resource));
    }

    public final ContactsRepository getContactsRepository() {
        return this.contactsRepository;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initViews runs, because initViews attaches the adapter to
        // binding.recyclerView.
        this.binding = (RecyclerContentBinding) DataBindingUtil.setContentView(this, R.layout.activity_contact_management);
        analytics.logScreenViewWithClass("Contact Manager Activity", "");
        setupToolbar();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The refresh item inflated here is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Refresh repeats the permission check. With both contact permissions held, it starts
        // observing contacts unless they are observed already.
        if (menuItem.getItemId() == R.id.action_refresh) {
            requestContactPermissions();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
