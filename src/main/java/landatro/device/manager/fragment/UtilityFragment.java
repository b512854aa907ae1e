/*
 * Shows a list of feature tiles and opens the screen behind the one tapped. loadContent clears and
 * refills the shared items list with six entries, ids 41, 42, 14, 15, 16 and 17. It then creates
 * the FeatureAdapter on first use or hands the list to the existing one. The adapter calls back
 * into onOptionClick with an id, and every branch other than 49 logs an event before opening its
 * screen, while 49 navigates with the NavController. The vault and private camera branches first
 * check the stored password and may send the user to CreatePasswordActivity instead.
 */
package landatro.device.manager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import landatro.device.manager.activity.AppCategoryActivity;
import landatro.device.manager.activity.ContactManagementActivity;
import landatro.device.manager.activity.ImportExportActivity;
import landatro.device.manager.activity.MyDeviceActivity;
import landatro.device.manager.activity.PrivateCameraActivity;
import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.pro.R;

import devicemanager.app.core.access.Guard;
import devicemanager.app.core.adapter.FeatureAdapter;
import devicemanager.app.core.analytics.EventLogger;
import devicemanager.app.core.databinding.FragmentUtilityBinding;
import devicemanager.app.core.helper.AppPreferences;
import devicemanager.app.core.helper.PasswordHelper;
import devicemanager.app.core.model.FeatureItem;
import devicemanager.app.core.ui.BaseFragment;
import devicemanager.app.core.util.NavigationTabs;

import java.util.ArrayList;

public final class UtilityFragment extends BaseFragment implements FeatureAdapter.Listener {

    public FeatureAdapter adapter;
    public FragmentUtilityBinding binding;
    /**
     * Request code passed to VerifyPassword.startForResult from the vault branch.
     */
    public final int requestCode = 124;
    /**
     * Reused across loadContent calls and shared with the adapter, which receives this same list
     * object.
     */
    public final ArrayList<FeatureItem> items = new ArrayList<>();

    @Override
    public void loadContent() {
        // Clearing first keeps repeated loads from appending a second set of six tiles.
        items.clear();

        // the last argument is the mask of the parameters left at their defaults
        Guard.Checker.check(getContext());
        items.add(new FeatureItem(41,
                R.drawable.ic_vault,
                getString(R.string.vault),
                getString(R.string.my_vault_desc), 0, false, 16));

        Guard.Checker.check(getContext());
        items.add(new FeatureItem(42,
                R.drawable.ic_pvt_cam,
                getString(R.string.private_camera),
                getString(R.string.private_camera_desc), 0, false, 16
        ));

        // These entries pass no description string and so use the shorter constructor; their mask
        // is 24, which has one more bit set than the 16 used above.
        items.add(new FeatureItem(14,
                R.drawable.utility_info,
                getString(R.string.my_device_info), 0, false, 24));

        items.add(new FeatureItem(15,
                R.drawable.utility_help,
                getString(R.string.contact_management), 0, false, 24));

        items.add(new FeatureItem(16,
                R.drawable.utility_imp_exp,
                getString(R.string.import_export_contact), 0, false, 24));

            items.add(new FeatureItem(17,
                    R.drawable.utility_category,
                    getString(R.string.category), 0, false, 24));

        // The adapter is made only once. If the fragment has no context yet, it stays null and the
        // next loadContent tries again. binding must already be set by onCreateView, or the
        // recOptions access fails.
        if (adapter == null) {
            Context context = getContext();
            if (context != null) {
                adapter = new FeatureAdapter(context, items, this);
                binding.recOptions.setAdapter(adapter);
            }
        } else {
            adapter.setItems(items);
        }
    }

    @Override
    public void initListeners() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil inflates fragment_utility, and loadContent relies on this binding for
        // recOptions.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_utility, container, false);

        return binding.getRoot();

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onTabSelected(@NavigationTabs.TabId int i) {
    }

    // option ids are the ones given to the items in loadContent()
    @Override
    public void onOptionClick(int i) {
        if (i == 14) {

            new EventLogger(getContext()).log("My Device Info");

            Context context = getContext();
            Intent intent = new Intent(context, MyDeviceActivity.class);
            if (context != null) {
                context.startActivity(intent);
            }
            return;
        }else if (i == 15) {

            new EventLogger(getContext()).log("Contact Management");

            Context context = getContext();
            if (context != null) {
                Intent intent = new Intent(context, ContactManagementActivity.class);
                context.startActivity(intent);
            }
            return;

        }else if (i == 17) {

            new EventLogger(getContext()).log("Apps Categories");

            // Unlike the other branches, this uses the fragment's own startActivity with no
            // context check.
            startActivity(new Intent(getContext(), AppCategoryActivity.class));

        }else if (i == 16) {

            new EventLogger(getContext()).log("Import Export Contacts");

            Context context = getContext();
            if (context != null) {
                Intent intent = new Intent(context, ImportExportActivity.class);
                context.startActivity(intent);
            }
            return;
        }else if (i == 42) {
            Guard.Checker.check(getContext());
            new EventLogger(getContext()).log("Private Camera");

            // A true result from isPasswordSet sends the user to CreatePasswordActivity; a false
            // one opens PrivateCameraActivity directly.
            if (PasswordHelper.isPasswordSet(new AppPreferences(getContext()).getPassword())) {
                startActivity(CreatePasswordActivity.launcher.createIntent(getContext(), null, false));
            } else {

                Context context = getContext();
                Intent intent = new Intent(context, PrivateCameraActivity.class);
                if (context != null) {
                    context.startActivity(intent);
                }
            }
            return;
        }else if (i == 41) {
            Guard.Checker.check(getContext());
            new EventLogger(getContext()).log("Vault");

            if (PasswordHelper.isPasswordSet(new AppPreferences(getContext()).getPassword())) {
                startActivity(CreatePasswordActivity.launcher.createIntent(getContext(), null, false));
            } else {
                // Same check as the camera branch, but the false case opens VerifyPassword with
                // request code 124 instead of the feature itself.
                VerifyPassword.startForResult(this, this.requestCode, 5);
            }
            return;
        } else if (i == 49) {
            // findNavController throws if this fragment is not hosted in a NavHost, so id 49 only
            // works under navigation.
            NavController findNavController = FragmentKt.findNavController(this);
            findNavController.navigate(new ActionOnlyNavDirections(R.id.action_utilityFragment_to_notificationInsightFragment));
        }
    }


}
