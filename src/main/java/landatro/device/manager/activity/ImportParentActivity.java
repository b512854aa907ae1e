package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.common.core.adapter.ViewPagerAdapter;
import app.common.core.dialog.PermissionDialog;
import app.common.core.fragment.DriveImportFragment;
import app.common.core.fragment.StorageImportFragment;
import app.common.core.guide.HelpGuide;
import app.common.core.helper.Constants;
import app.common.core.ui.BaseActivity;
import app.common.core.ui.ImportPermissionCancelAction;
import app.common.core.ui.ImportPermissionListener;
import app.common.core.ui.ImportPermissionOkAction;
import app.common.core.util.TabPageTransformer;
import app.util.ButtonWord;

import landatro.device.manager.pro.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

import unnamed.DialogActionListener;

/**
 * Hosts a two-tab pager for importing contacts from device storage or Google Drive. The tabs are
 * added only once both storage permissions are granted.
 */
public class ImportParentActivity extends BaseActivity implements View.OnClickListener
{
    public ImageView backButton;
    public boolean rationaleShown;
    public ViewPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public TextView titleText;
    public ViewPager viewPager;
    
    /**
     * The count check keeps a second call, such as one after a permission grant, from adding the
     * tabs twice. Tab 0 is storage and tab 1 is Drive.
     */
    public final void setupPages(final ViewPager viewPager) {
        if (this.pagerAdapter.getCount() == 0) {
            final ViewPagerAdapter adapter = this.pagerAdapter;
            final StorageImportFragment storageFragment = new StorageImportFragment();
            final String storageTitle = this.getString(R.string.storage_device);
            adapter.fragments.add(storageFragment);
            adapter.titles.add(storageTitle);
            final ViewPagerAdapter adapter1 = this.pagerAdapter;
            final DriveImportFragment driveFragment = new DriveImportFragment();
            final String driveTitle = this.getString(R.string.google_drive);
            adapter1.fragments.add(driveFragment);
            adapter1.titles.add(driveTitle);
        }
        // The adapter and a page listener are attached on every call, even when the tabs already
        // exist.
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {
            }
            
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }
            
            @Override
            public void onPageSelected(final int position) {
            }
        });
    }
    
    public static void start(final Context context) {
        context.startActivity(new Intent(context, ImportParentActivity.class));
    }
    
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded only to the Drive tab (index 1), and only while it is visible.
        if (this.pagerAdapter.getItem(1).isVisible()) {
            this.pagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, intent);
        }
    }
    
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.backImgBtn) {
            this.onBackPressed();
        }
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.contact_list_activity);
        new HelpGuide(this).show(this, "Import Contacts");
        this.pagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager());
        (this.titleText = (TextView)this.findViewById(R.id.titleTxt)).setText(this.getString(R.string.import_));
        (this.backButton = (ImageView)this.findViewById(R.id.backImgBtn)).setOnClickListener(this);
        ButtonWord.writeUnder(this.backButton);
        (this.tabLayout = (TabLayout)this.findViewById(R.id.tabs)).setTabMode(TabLayout.MODE_FIXED);
        (this.viewPager = (ViewPager)this.findViewById(R.id.viewpager)).setPageTransformer(true, new TabPageTransformer());
        // Linking the tabs before an adapter exists lets them fill in when setupPages sets the
        // adapter later.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Both read and write must be granted to build the pages now. Otherwise a permission
        // dialog is shown and the pages wait for the result.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            this.setupPages(this.viewPager);
        }
        else {
            final PermissionDialog dialog = PermissionDialog.Companion.newInstance(this.getString(R.string.read_and_write_permission), "");
            dialog.setListener(new ImportPermissionListener(this));
            dialog.show(this, this.getSupportFragmentManager());
        }
    }
    
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled, and only the first grant result is checked.
        if (requestCode == Constants.STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.setupPages(this.viewPager);
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                this.finish();
            }
            else if (!this.rationaleShown) {
                final String message = this.getString(R.string.read_permission_message);
                final ImportPermissionCancelAction cancelAction = new ImportPermissionCancelAction(this);
                final ImportPermissionOkAction okAction = new ImportPermissionOkAction(this);
                final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this);
                materialAlertDialogBuilder.setMessage(message).setPositiveButton(this.getString(R.string.ok), new DialogActionListener(0, okAction)).setNegativeButton(this.getString(R.string.cancel), new DialogActionListener(1, cancelAction)).show();
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void setupObservers() {
    }
    
    @Override
    public void setupClickListeners() {
    }
    
    @Override
    public void setupViews() {
    }
    
    @Override
    public void loadData() {
    }
    
    @Override
    public void showHelp() {
    }
}
